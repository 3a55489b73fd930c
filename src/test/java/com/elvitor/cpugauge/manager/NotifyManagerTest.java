/*
 * Exercises NotifyManager directly: each test writes the stored battery, CPU and setting values,
 * calls a show or cancel method, and reads back what Robolectric's notification manager holds.
 * Icons are checked by resource entry name, whose number follows the stored value. The older
 * com.elvitor.cpugauge.NotifyManager is checked on one case, and a last test stores values under
 * which neither manager posts anything.
 */
package com.elvitor.cpugauge.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elvitor.cpugauge.var.PrefVar;
import com.mini.media.MediaLibVar;
import com.mini.media.MediaPrefVar;
import com.mini.up.UpPrefVar;
import com.sollerel.librarymanager.battery.BatteryPrefVar;
import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotifyManagerTest {
	Application app;
	SharedPreferences prefs;
	ShadowNotificationManager notifications;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	String icon(int id) {
		return app.getResources().getResourceEntryName(notifications.getNotification(id).icon);
	}

	/**
	 * 100 is the top usage with an icon ("n100"); 101 falls back to the plain notification_icon.
	 */
	@Test
	public void cpuIconShowsUsageOnlyWithinZeroToHundred() {
		prefs.edit().putInt(CpuManagerPrefVar.CPU_USAGE, 100).commit();
		new NotifyManager(app).showCpuNotification();
		assertEquals("n100", icon(NotifyManager.CPU_NOTIFICATION_ID));

		prefs.edit().putInt(CpuManagerPrefVar.CPU_USAGE, 101).commit();
		new NotifyManager(app).showCpuNotification();
		assertEquals("notification_icon", icon(NotifyManager.CPU_NOTIFICATION_ID));
	}

	@Test
	public void temperatureIconFollowsTheChosenUnit() {
		// 36.9°C gives "ctemp36", so the icon number drops the fraction; 5 percent gives "b5".
		prefs.edit().putFloat(BatteryPrefVar.BATTERY_TEMP_C, 36.9f).putFloat(BatteryPrefVar.BATTERY_TEMP_F, 98f).putInt(BatteryPrefVar.BATTERY_PERCENTAGE, 5).commit();
		new NotifyManager(app).showBatteryUsageNotification();
		assertEquals("ctemp36", icon(NotifyManager.BATTERY_TEMP_NOTIFICATION_ID));
		assertEquals("b5", icon(NotifyManager.BATTERY_NOTIFICATION_ID));

		// Both unit flags are written, since the C flag defaults to on.
		prefs.edit().putBoolean(PrefVar.BATTERY_TEMP_TYPE_C_NOTIFICATION, false).putBoolean(PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, true).commit();
		new NotifyManager(app).showBatteryUsageNotification();
		assertEquals("ftemp98", icon(NotifyManager.BATTERY_TEMP_NOTIFICATION_ID));

		// The temperature notification is cancelled first, so its absence afterwards comes only
		// from both unit flags being off.
		new NotifyManager(app).cancelBatteryTempNotification();
		prefs.edit().putBoolean(PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, false).commit();
		new NotifyManager(app).showBatteryUsageNotification();
		assertNull(notifications.getNotification(NotifyManager.BATTERY_TEMP_NOTIFICATION_ID));
	}

	@Test
	public void olderManagerPostsNoTemperatureBelowZero() {
		// Older manager's own preference key; no percentage is stored, so its battery icon reads
		// "b0".
		prefs.edit().putFloat(com.elvitor.cpugauge.PrefVar.PREF_FLOAT_BATTERY_TEMP_C, -5f).commit();
		new com.elvitor.cpugauge.NotifyManager(app).showBatteryUsageNotification();
		assertNull(notifications.getNotification(NotifyManager.BATTERY_TEMP_NOTIFICATION_ID));
		assertEquals("b0", icon(NotifyManager.BATTERY_NOTIFICATION_ID));
	}

	@Test
	public void anotherStoredLicenceStatePostsNothing() {
		// Any PREF_MED_STT value other than what gPMLdd() returns is enough for neither show
		// method to post.
		prefs.edit().putInt(MediaPrefVar.PREF_MED_STT, MediaLibVar.gPMLdd() + 1).commit();
		NotifyManager notifyManager = new NotifyManager(app);
		notifyManager.showCpuNotification();
		notifyManager.showBatteryUsageNotification();
		assertEquals(0, notifications.size());

		// With PREF_MED_STT removed and PREF_OL_APP_C_W false, nothing is posted either.
		prefs.edit().remove(MediaPrefVar.PREF_MED_STT).putBoolean(UpPrefVar.PREF_OL_APP_C_W, false).commit();
		notifyManager.showCpuNotification();
		notifyManager.showBatteryUsageNotification();
		assertEquals(0, notifications.size());
	}
}
