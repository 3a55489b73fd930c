/*
 * Robolectric tests that drive CpuGaugeActivity. Each test seeds the default SharedPreferences and
 * builds the activity through its lifecycle. It then clicks views, moves spinners and the seek
 * bar, draws the gauge onto a RecordingCanvas, or sends broadcasts. Results are checked where they
 * land: stored preferences, services started or stopped in order, broadcasts sent, activities
 * started and the latest AlertDialog. The gauge singleton is reset before each test. Assertions
 * that depend on queued main-looper work come after idle().
 */
package com.elvitor.cpugauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.elvitor.cpugauge.manager.DrawableManager;
import com.elvitor.cpugauge.manager.GaugeBitmapManager;
import com.elvitor.cpugauge.service.BatteryService;
import com.elvitor.cpugauge.service.CpuService;
import com.elvitor.cpugauge.var.CpuGaugeVar;
import com.elvitor.cpugauge.var.IntentVar;
import com.elvitor.cpugauge.var.PrefVar;
import com.sollerel.librarymanager.battery.BatteryIntentVar;
import com.sollerel.librarymanager.battery.BatteryPrefVar;
import com.sollerel.librarymanager.cpu.CpuIntentVar;
import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * NATIVE graphics mode makes Robolectric run real drawing code, so the gauge view can paint into a
 * canvas.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CpuGaugeActivityTest {
	Application app;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// The gauge manager is a process-wide singleton: drop the one an earlier test built.
		GaugeBitmapManager.getInstance(app).setGaugeBitmapManagerNil();
	}

	/**
	 * setup() takes the activity through create, start and resume. When it returns, the services
	 * have been started and the ad placeholder is already in the slot.
	 */
	CpuGaugeActivity launch() {
		return Robolectric.buildActivity(CpuGaugeActivity.class).setup().get();
	}

	/**
	 * Runs every task queued on the main looper. Broadcasts sent through the application reach
	 * their receivers only when this runs.
	 */
	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchLoadsSettingsAndStartsBothServices() {
		// CAN_SHOW_CPU_USAGE_NOTIFICATION is left unset, yet its checkbox is expected to be
		// checked, so an unset flag loads as on.
		prefs.edit().putBoolean(PrefVar.AUTO_START_ON_BOOT_ENABLED, true).putInt(CpuManagerPrefVar.CPU_USAGE_TIMER_REFRESH_RATE, 3)
				.putBoolean(PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION, false).putInt(PrefVar.CPU_GAUGE_THEME, 1).commit();
		CpuGaugeActivity activity = launch();

		assertTrue(activity.auto_start_on_boot_checkbox.isChecked());
		assertFalse(activity.battery_temp_notification_checkbox.isChecked());
		assertTrue(activity.cpu_usage_notification_checkbox.isChecked());
		assertEquals(3, activity.refresh_seek_bar.getProgress());
		assertEquals("Refresh Every 3secs", activity.refresh_cpu_text_view.getText().toString());
		assertEquals(1, activity.cpu_gauge_theme_spinner.getSelectedItemPosition());

		// Started services come out in start order: first CpuService, carrying the start-loop
		// command in its extra, then BatteryService.
		Intent cpu = shadowOf(app).getNextStartedService();
		assertEquals(CpuService.class.getName(), cpu.getComponent().getClassName());
		assertEquals(CpuGaugeVar.serviceCommandStartCpuUsageLoop, cpu.getStringExtra(CpuGaugeVar.serviceCommandExtraString));
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void bothTemperatureFlagsSetLoadsFahrenheit() {
		prefs.edit().putBoolean(PrefVar.BATTERY_TEMP_TYPE_C_NOTIFICATION, true).putBoolean(PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, true).commit();
		// With both unit flags set, the type spinner lands on position 1, so the Fahrenheit flag
		// wins.
		assertEquals(1, launch().battery_temp_type_spinner.getSelectedItemPosition());
	}

	@Test
	public void cpuGaugeDrawsReadingsAndRedrawsOnUpdate() {
		// The clock keys are written as raw strings in the per-core pattern. The processor name
		// keeps its leading space, and the test expects it to be drawn unchanged.
		prefs.edit().putInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE, 40).putString(CpuManagerPrefVar.PREF_STRING_PHONE_MODEL_NAME, "Phone-X")
				.putString(CpuManagerPrefVar.PREF_STRING_PROCESSOR_NAME, " ARMv7 Processor").putInt(CpuManagerPrefVar.PREF_INT_NUMBER_OF_CPU_CORES, 2)
				.putString("PREF_STRING_MAX_CORE_1_CLOCKSPEED", "Core1-MAX:1.5Ghz")
				.putString("CURRENT_CORE_1_CLOCKSPEED", "Core-1 NOW:1.2Ghz").putString("CURRENT_CORE_2_CLOCKSPEED", "Core-2 NOW:OFFLINE").commit();
		CpuGaugeActivity activity = launch();

		RecordingCanvas canvas = new RecordingCanvas();
		activity.cpuGaugeView.draw(canvas);
		assertTrue(canvas.texts.containsAll(java.util.Arrays.asList("40%", "Phone-X", " ARMv7 Processor", "Core1-MAX:1.5Ghz",
				"Core-1 NOW:1.2Ghz", "Core-2 NOW:OFFLINE")));
		// The first rotation the draw records is pinned for a usage of 40, so any change to the
		// angle arithmetic fails here.
		assertEquals(Float.valueOf(160f), canvas.rotations.get(0));

		// Six cores: the box is drawn under the clock texts, and core 6, alone in the right column
		// of its group, is drawn below the box top.
		prefs.edit().putInt(CpuManagerPrefVar.PREF_INT_NUMBER_OF_CPU_CORES, 6).putString("CURRENT_CORE_6_CLOCKSPEED", "Core-6 NOW:1.1Ghz").commit();
		canvas = new RecordingCanvas();
		// Drawing the same view again, with no broadcast, shows the six-core layout, so the view
		// reads preferences while it draws.
		activity.cpuGaugeView.draw(canvas);
		float[] box = canvas.rects.get(0);
		assertTrue(box[1] <= canvas.texts.indexOf("Core-1 NOW:1.2Ghz"));
		assertTrue(canvas.textYs.get(canvas.texts.indexOf("Core-6 NOW:1.1Ghz")) > box[0]);

		// The flag is cleared first so that only an invalidate caused by the update broadcast can
		// pass the check; idle() delivers that broadcast.
		shadowOf(activity.cpuGaugeView).clearWasInvalidated();
		app.sendBroadcast(new Intent(CpuIntentVar.ON_CPU_MANAGER_UPDATING_CPU_USAGE));
		idle();
		assertTrue(shadowOf(activity.cpuGaugeView).wasInvalidated());
	}

	@Test
	public void batteryButtonAndGaugeTapSwitchGauges() {
		// The seeded values are checked as drawn text. Floats come out with one decimal, so 88f
		// becomes "88.0°F", and the voltage gets an "Mv" suffix.
		prefs.edit().putInt(BatteryPrefVar.BATTERY_PERCENTAGE, 57).putFloat(BatteryPrefVar.BATTERY_TEMP_C, 31.2f).putFloat(BatteryPrefVar.BATTERY_TEMP_F, 88f)
				.putString(BatteryPrefVar.BATTERY_TECH, "Li-ion").putInt(BatteryPrefVar.BATTERY_VOLTAGE, 4105)
				.putString(BatteryPrefVar.BATTERY_HEALTH, "GOOD").putString(BatteryPrefVar.BATTERY_STATUS, "CHARGING").commit();
		CpuGaugeActivity activity = launch();

		activity.show_batterygauge_button.performClick();
		assertEquals(2, activity.cpuGaugeView.gaugeTypeInView);
		RecordingCanvas canvas = new RecordingCanvas();
		activity.cpuGaugeView.draw(canvas);
		assertTrue(canvas.texts.containsAll(java.util.Arrays.asList("57%", "Temp : 31.2°C", "Temp : 88.0°F",
				"Battery/Li-ion Voltage/4105Mv", "Health/GOOD Status/CHARGING")));
		assertEquals(Float.valueOf(194f), canvas.rotations.get(0));

		shadowOf(activity.cpuGaugeView).clearWasInvalidated();
		app.sendBroadcast(new Intent(BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED));
		idle();
		assertTrue(shadowOf(activity.cpuGaugeView).wasInvalidated());

		// A y just under GaugeBitmapManager.gaugeHeight is inside the gauge, so that tap switches
		// back to the CPU gauge (type 1). A tap just past that height leaves the type unchanged.
		tap(activity.cpuGaugeView, GaugeBitmapManager.gaugeHeight - 1);
		assertEquals(1, activity.cpuGaugeView.gaugeTypeInView);
		tap(activity.cpuGaugeView, GaugeBitmapManager.gaugeHeight + 1);
		assertEquals(1, activity.cpuGaugeView.gaugeTypeInView);
		activity.show_batterygauge_button.performClick();
		activity.show_cpugauge_button.performClick();
		assertEquals(1, activity.cpuGaugeView.gaugeTypeInView);
	}

	/**
	 * Only ACTION_DOWN is dispatched, with x fixed at 10, so these checks depend on the view
	 * reacting to the down event alone.
	 */
	void tap(View view, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
	}

	@Test
	public void settingsButtonTogglesPanelAndAdSlotAndCloseFinishes() {
		CpuGaugeActivity activity = launch();
		// The panel starts INVISIBLE, not GONE, and hiding it returns it to INVISIBLE. The ad slot
		// is GONE only while the panel shows.
		assertEquals(View.INVISIBLE, activity.settings_view_linear_layout.getVisibility());

		activity.show_hide_settings_button.performClick();
		assertEquals(View.VISIBLE, activity.settings_view_linear_layout.getVisibility());
		assertEquals(View.GONE, activity.adslot.getVisibility());
		activity.show_hide_settings_button.performClick();
		assertEquals(View.INVISIBLE, activity.settings_view_linear_layout.getVisibility());
		assertEquals(View.VISIBLE, activity.adslot.getVisibility());

		activity.close_cpu_guage_activity.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void seekBarStoresRefreshRateAndIgnoresZero() {
		CpuGaugeActivity activity = launch();
		activity.refresh_seek_bar.setProgress(4);
		assertEquals(4, prefs.getInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE_REFRESH_RATE, 1));
		assertEquals("Refresh Every 4secs", activity.refresh_cpu_text_view.getText().toString());

		// Progress 0 changes neither the stored rate nor the label, which both keep 4. If nothing
		// had been stored, the getInt default of 1 would show instead.
		activity.refresh_seek_bar.setProgress(0);
		assertEquals(4, prefs.getInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE_REFRESH_RATE, 1));
		assertEquals("Refresh Every 4secs", activity.refresh_cpu_text_view.getText().toString());
	}

	@Test
	public void freeThemesApplyAndProThemesRollBack() {
		CpuGaugeActivity activity = launch();
		// Position 1 is a free theme. It is stored, copied into the static
		// PrefVar.cpuGaugeThemeState, and the CPU hand drawable switches to hand_green.
		activity.cpu_gauge_theme_spinner.setSelection(1);
		idle();
		assertEquals(1, prefs.getInt(PrefVar.CPU_GAUGE_THEME, 0));
		assertEquals(1, PrefVar.cpuGaugeThemeState);
		// The drawables are compared by the resource id they were created from, because each load
		// gives a new object.
		assertEquals(shadowOf(app.getResources().getDrawable(R.drawable.hand_green)).getCreatedFromResId(),
				shadowOf(DrawableManager.hand_cpu).getCreatedFromResId());
		assertTrue(sent(IntentVar.ON_CPU_THEME_SETTING_CHANGED));

		// Position 3 on the battery spinner brings up the go-PRO question instead; both the
		// spinner and the stored theme stay at 1.
		activity.battery_gauge_theme_spinner.setSelection(3);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to enable Red Theme?", shadowOf(dialog).getMessage().toString());
		assertEquals(1, activity.battery_gauge_theme_spinner.getSelectedItemPosition());
		assertEquals(1, prefs.getInt(PrefVar.BATTERY_GAUGE_THEME, -1));

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.elvitor.cpugaugepro", market.getDataString());

		// The store flag is read when the selection happens, so setting it after launch replaces
		// the go-PRO question with the Samsung message. The theme still rolls back to 1.
		activity.appVar.isSamsungAppStore = true;
		activity.cpu_gauge_theme_spinner.setSelection(2);
		idle();
		assertEquals("Orange Theme is only available in PRO version", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(1, prefs.getInt(PrefVar.CPU_GAUGE_THEME, 0));
		assertEquals(1, activity.cpu_gauge_theme_spinner.getSelectedItemPosition());
	}

	/**
	 * Searches every broadcast the application has sent during this test, matching on the action
	 * only.
	 */
	boolean sent(String action) {
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void autoStartCheckboxStoresFlag() {
		CpuGaugeActivity activity = launch();
		// Each click flips the box and stores the new state. The opposite getBoolean defaults
		// prove that a value was actually written.
		activity.auto_start_on_boot_checkbox.performClick();
		assertTrue(prefs.getBoolean(PrefVar.AUTO_START_ON_BOOT_ENABLED, false));
		activity.auto_start_on_boot_checkbox.performClick();
		assertFalse(prefs.getBoolean(PrefVar.AUTO_START_ON_BOOT_ENABLED, true));
	}

	@Test
	public void goProButtonOpensMarketOrSamsungDialog() {
		CpuGaugeActivity activity = launch();
		// Go PRO opens the market page with ACTION_VIEW, unless isSamsungAppStore is set. In that
		// case it shows the Samsung message and starts no activity.
		activity.go_pro_button.performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertTrue(market.getDataString().endsWith("details?id=com.elvitor.cpugaugepro"));

		activity.appVar.isSamsungAppStore = true;
		activity.go_pro_button.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Widgets are available only in PRO version", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void pauseAndDestroyStopOnlyServicesWithAllNotificationsOff() {
		// Only the CPU and battery usage notifications are switched off. The temperature
		// notification is left unset, and in that state pause stops CpuService alone.
		prefs.edit().putBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, false).putBoolean(PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION, false).commit();
		ActivityController<CpuGaugeActivity> controller = Robolectric.buildActivity(CpuGaugeActivity.class).setup();
		assertNull(shadowOf(app).getNextStoppedService());
		assertTrue(prefs.getBoolean(PrefVar.IS_ACTIVITY_NOT_PAUSED_OR_DESTROYED, false));

		controller.pause();
		assertFalse(prefs.getBoolean(PrefVar.IS_ACTIVITY_NOT_PAUSED_OR_DESTROYED, true));
		assertEquals(CpuService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStoppedService());
		controller.resume();
		assertTrue(prefs.getBoolean(PrefVar.IS_ACTIVITY_NOT_PAUSED_OR_DESTROYED, false));

		// Once the temperature notification is also off, running pause, stop and destroy yields
		// CpuService and then BatteryService as stopped services.
		prefs.edit().putBoolean(PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION, false).commit();
		controller.pause().stop().destroy();
		assertEquals(CpuService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void licenceCallbackSwitchesEverythingOff() {
		CpuGaugeActivity activity = launch();
		// Drops the start intents from launch, so the next started service is the one that
		// mddSttSqr sends.
		shadowOf(app).clearStartedServices();
		activity.mddSttSqr();

		// All five flags must read false even with a default of true, which proves each was
		// written. A started-service intent must then carry the stop-loop command, and
		// BatteryService must be stopped.
		for (String flag : new String[] {PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION,
				PrefVar.BATTERY_TEMP_TYPE_C_NOTIFICATION, PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, PrefVar.AUTO_START_ON_BOOT_ENABLED}) {
			assertFalse(flag, prefs.getBoolean(flag, true));
		}
		assertEquals(CpuGaugeVar.serviceCommandStopCpuUsageLoop,
				shadowOf(app).getNextStartedService().getStringExtra(CpuGaugeVar.serviceCommandExtraString));
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void adSlotHoldsAnAdOnlyWhileResumed() {
		ActivityController<CpuGaugeActivity> controller = Robolectric.buildActivity(CpuGaugeActivity.class).setup();
		// The slot holds the one placeholder while the activity is resumed and is empty after
		// pause. addAdView reuses the same TextView and adds it only when it has no parent, so
		// resume puts back one child, not two.
		assertEquals(1, controller.get().adslot.getChildCount());
		assertNotNull(controller.get().adslot.getChildAt(0));
		controller.pause();
		assertEquals(0, controller.get().adslot.getChildCount());
		controller.resume();
		assertEquals(1, controller.get().adslot.getChildCount());
	}
}
