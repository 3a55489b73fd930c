package com.elvitor.cpugauge;

/**
 * Settings of this build: the store it is sold in and the package of its PRO version.
 */
public class AppVar {
	public boolean isSlideMeAppStore = false;
	public boolean isSamsungAppStore = false;
	public String appPackageGoProName = "com.elvitor.cpugaugepro";
}
