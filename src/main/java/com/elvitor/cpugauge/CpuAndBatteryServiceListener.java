package com.elvitor.cpugauge;

/** Interface for broadcast callbacks.
 */
public interface CpuAndBatteryServiceListener {

	/**
	 * No data is passed; implementers read the current usage themselves.
	 */
	public void updateCpuUsage();
	
}
