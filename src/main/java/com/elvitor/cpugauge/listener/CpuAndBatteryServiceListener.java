package com.elvitor.cpugauge.listener;

//Handler used between Background Service and GUI
public interface CpuAndBatteryServiceListener
{
	/**
	 * The only callback and it carries no value, so the implementer reads current usage itself.
	 */
	public void updateCpuUsage();
	
}
