/*
 * Holds three mutable static strings, each equal to its own field name, used as command and extra
 * keys.
 */
package com.elvitor.cpugauge.var;

public class CpuGaugeVar {
	public static String serviceCommandStartCpuUsageLoop = "serviceCommandStartCpuUsageLoop";
	public static String serviceCommandStopCpuUsageLoop = "serviceCommandStopCpuUsageLoop";
	public static String serviceCommandExtraString = "serviceCommandExtraString";
}
