/*
 * Feeds BatteryBroadcastReceiver battery intents directly and checks what it stores in default
 * shared preferences and broadcasts. Each call builds the intent with Host.batteryChanged, fixing
 * voltage at 3900 and technology at "Li-poly". The tests cover the integer percentage, the Celsius
 * and Fahrenheit conversions from tenths of a degree, clamping at the top, and health and status
 * codes that map to no word.
 */
package com.sollerel.librarymanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import com.elvitor.cpugauge.Host;
import com.sollerel.librarymanager.battery.BatteryBroadcastReceiver;
import com.sollerel.librarymanager.battery.BatteryIntentVar;
import com.sollerel.librarymanager.battery.BatteryPrefVar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryBroadcastReceiverTest {
	Application app;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
	}

	void receive(int level, int scale, int temperature, int health, int status) {
		// onReceive is called on a new receiver, so nothing is registered and the result is only
		// what this call writes.
		new BatteryBroadcastReceiver().onReceive(app, Host.batteryChanged(level, scale, temperature, 3900, health, status, "Li-poly"));
	}

	@Test
	public void storesTruncatedPercentageTemperaturesAndWords() {
		// Level 1 of scale 3 is 33.3 percent, stored as 33; 374 tenths is 37.4°C, and 37.4 × 9/5 +
		// 32 = 99.32°F, stored as 99.
		receive(1, 3, 374, BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_STATUS_FULL);
		assertEquals(33, prefs.getInt(BatteryPrefVar.BATTERY_PERCENTAGE, -1));
		assertEquals(37.4f, prefs.getFloat(BatteryPrefVar.BATTERY_TEMP_C, -1), 0.0001f);
		assertEquals(99f, prefs.getFloat(BatteryPrefVar.BATTERY_TEMP_F, -1), 0.0001f);
		assertEquals(3900, prefs.getInt(BatteryPrefVar.BATTERY_VOLTAGE, -1));
		assertEquals("Li-poly", prefs.getString(BatteryPrefVar.BATTERY_TECH, null));
		assertEquals("OVERHEAT", prefs.getString(BatteryPrefVar.BATTERY_HEALTH, null));
		assertEquals("FULL", prefs.getString(BatteryPrefVar.BATTERY_STATUS, null));
		// After storing, the receiver sends this action; it is the first broadcast recorded in the
		// test.
		assertEquals(BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED,
				shadowOf(app).getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void valuesAboveTheIconsAreClamped() {
		// 150 of 100 is stored as 100 percent; 1100 tenths is 110°C, stored as 100°C and 212°F.
		receive(150, 100, 1100, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_CHARGING);
		assertEquals(100, prefs.getInt(BatteryPrefVar.BATTERY_PERCENTAGE, -1));
		assertEquals(100f, prefs.getFloat(BatteryPrefVar.BATTERY_TEMP_C, -1), 0.0001f);
		assertEquals(212f, prefs.getFloat(BatteryPrefVar.BATTERY_TEMP_F, -1), 0.0001f);
	}

	@Test
	public void unknownHealthAndStatusCodesKeepTheStoredWords() {
		// The first call stores "DEAD" and "NOT CHARGING".
		receive(50, 100, 300, BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
		// Cold health and status -1 get no word from the receiver, so the words from the first
		// call must stay.
		receive(50, 100, 300, BatteryManager.BATTERY_HEALTH_COLD, -1);
		assertEquals("DEAD", prefs.getString(BatteryPrefVar.BATTERY_HEALTH, null));
		assertEquals("NOT CHARGING", prefs.getString(BatteryPrefVar.BATTERY_STATUS, null));
	}
}
