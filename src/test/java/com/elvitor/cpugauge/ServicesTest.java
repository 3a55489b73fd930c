/*
 * Checks CpuService, BatteryService, the older CpuGaugeService and the boot receiver against the
 * notifications and preferences they leave behind. Services are started with real startService
 * calls and driven by Host, whose step() creates each service once and passes it every start
 * intent, and whose await() steps until a condition holds or five seconds pass. Notification ids
 * 1, 2 and 3 are the CPU, battery and temperature notifications. A CPU loop left running would
 * outlive a test, so each test's loop is stopped afterwards.
 */
package com.elvitor.cpugauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.elvitor.cpugauge.manager.GaugeBitmapManager;
import com.elvitor.cpugauge.service.BatteryService;
import com.elvitor.cpugauge.service.CpuService;
import com.elvitor.cpugauge.var.CpuGaugeVar;
import com.elvitor.cpugauge.var.IntentVar;
import com.elvitor.cpugauge.var.PrefVar;
import com.sollerel.librarymanager.cpu.CpuBaseManager;
import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;
import com.sollerel.librarymanager.cpu.CpuProManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesTest {
	Application app;
	SharedPreferences prefs;
	ShadowNotificationManager notifications;
	/**
	 * One Host per test instance, so its services map and start ids begin empty each test.
	 */
	Host host = new Host();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		// GaugeBitmapManager is reached through getInstance, so this call on it runs before every
		// test.
		GaugeBitmapManager.getInstance(app).setGaugeBitmapManagerNil();
	}

	/**
	 * CpuService's timer loop runs off the main thread; without this it would keep ticking after
	 * the test. get() is null when the test never started the service, as in the boot test.
	 */
	@After
	public void stopCpuLoop() {
		CpuService cpuService = host.get(CpuService.class);
		if (cpuService != null) {
			cpuService.stopCpuUsageTimerLoop();
		}
	}

	/**
	 * The command extra decides what CpuService does with the start; step() creates the service on
	 * its first start and reuses it after.
	 */
	void startCpuService(String command) throws Exception {
		Intent intent = new Intent(app, CpuService.class);
		intent.putExtra(CpuGaugeVar.serviceCommandExtraString, command);
		app.startService(intent);
		host.step();
	}

	BatteryService startBatteryService() throws Exception {
		app.startService(new Intent(app, BatteryService.class));
		host.step();
		final BatteryService service = host.get(BatteryService.class);
		// The service is used only once its notifyManager is set; five seconds of real time is the
		// limit before the test fails.
		assertTrue(host.await(() -> service.notifyManager != null, 5000));
		return service;
	}

	void sendBattery() throws Exception {
		// 57 of 100 gives 57 percent; 312 tenths gives 31.2°C, which is 88.16°F.
		app.sendStickyBroadcast(Host.batteryChanged(57, 100, 312, 4105, BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_STATUS_CHARGING, "Li-ion"));
		host.step();
	}

	String iconName(int id) {
		// Notification icons are compared by resource entry name, such as "b57", not by id.
		return app.getResources().getResourceEntryName(notifications.getNotification(id).icon);
	}

	String text(int id) {
		return notifications.getNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
	}

	@Test
	public void cpuServicePostsUsageNotificationUntilStopped() throws Exception {
		// One tick only, so the stored usage stays the one the notification shows.
		prefs.edit().putString(CpuManagerPrefVar.PREF_STRING_PROCESSOR_NAME, " Test Processor").putInt(CpuManagerPrefVar.CPU_USAGE_TIMER_REFRESH_RATE, 60).commit();
		startCpuService(CpuGaugeVar.serviceCommandStartCpuUsageLoop);
		CpuService service = host.get(CpuService.class);
		// The CPU loop runs as a foreground service on notification id 1.
		assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
		assertTrue(service.cpuBaseManager instanceof CpuProManager);
		// Starting the loop clears this flag; the default true makes the assertion fail if it was
		// never written.
		assertFalse(prefs.getBoolean(PrefVar.CAN_START_CPU_USAGE_TIMER_LOOP_ONCE, true));

		// The first post uses the plain notification_icon; the wait ends once a tick has replaced
		// it with a usage icon.
		assertTrue(host.await(() -> notifications.getNotification(1).icon != R.drawable.notification_icon, 5000));
		Notification notification = notifications.getNotification(1);
		// The icon name is "n" plus the stored usage, so a usage of 42 must show "n42"; the -1
		// default cannot match an icon.
		assertEquals("n" + prefs.getInt(CpuManagerPrefVar.CPU_USAGE, -1), iconName(1));
		// The stored name begins with a space, so the title has two spaces after the dash.
		assertEquals("Cpu -  Test Processor", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// contentView is a RemoteViews; applying it inflates the layout so the cores text can be
		// read.
		TextView cores = notification.contentView.apply(app, null).findViewById(R.id.notification_current_cores_text_view);
		assertTrue(cores.getText().toString().endsWith("\u2022"));

		// Stopping the loop must remove notification 1, end the manager's loop and set the
		// start-once flag again.
		startCpuService(CpuGaugeVar.serviceCommandStopCpuUsageLoop);
		assertNull(notifications.getNotification(1));
		assertFalse(service.cpuBaseManager.canLoopTimerCpuUsage);
		assertTrue(prefs.getBoolean(PrefVar.CAN_START_CPU_USAGE_TIMER_LOOP_ONCE, false));
	}

	@Test
	public void screenAndLoopBroadcastsStopAndRestartTheLoopUntilDestroyed() throws Exception {
		startCpuService(CpuGaugeVar.serviceCommandStartCpuUsageLoop);
		final CpuService service = host.get(CpuService.class);
		// The receiver is registered after start, so the test waits for it before sending
		// broadcasts.
		assertTrue(host.await(() -> service.serviceBroadcastReceiver != null, 5000));
		CpuProManager first = (CpuProManager) service.cpuBaseManager;

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		host.step();
		// Screen off ends the current manager's loop without replacing it.
		assertFalse(first.canLoopTimerCpuUsage);
		assertTrue(prefs.getBoolean(PrefVar.CAN_START_CPU_USAGE_TIMER_LOOP_ONCE, false));

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		host.step();
		// Screen on restarts by putting a new manager in place rather than reviving the stopped
		// one.
		assertTrue(service.cpuBaseManager != first && service.cpuBaseManager.canLoopTimerCpuUsage);
		assertFalse(prefs.getBoolean(PrefVar.CAN_START_CPU_USAGE_TIMER_LOOP_ONCE, true));

		CpuBaseManager second = service.cpuBaseManager;
		// The app's own stop and start actions behave like screen off and on.
		app.sendBroadcast(new Intent(IntentVar.STOP_CPU_USAGE_TIMER_LOOP));
		host.step();
		assertFalse(second.canLoopTimerCpuUsage);
		app.sendBroadcast(new Intent(IntentVar.START_CPU_USAGE_TIMER_LOOP));
		host.step();
		assertTrue(service.cpuBaseManager != second && service.cpuBaseManager.canLoopTimerCpuUsage);

		// step() reads this stop and destroys the service, which must end the current loop.
		app.stopService(new Intent(app, CpuService.class));
		host.step();
		assertFalse(service.cpuBaseManager.canLoopTimerCpuUsage);
	}

	@Test
	public void olderCpuGaugeServiceStopsItsTaskOnDestroy() {
		// Built directly, without Host, since the test calls the task method itself.
		ServiceController<CpuGaugeService> controller = Robolectric.buildService(CpuGaugeService.class).create();
		CpuGaugeService service = controller.get();
		service.startServiceCpuServiceTask();
		controller.destroy();
		assertFalse(service.cpuManager.canLoopTimerCpuUsage);
		assertFalse(service.cpuManager.canLoopTerminalInputStream);
		assertNull(service.cpuManager.terminalManager.terminalProcess);
	}

	@Test
	public void batteryChangePostsBatteryAndTemperatureNotifications() throws Exception {
		startBatteryService();
		sendBattery();
		// Notification 3 is awaited so that both 2 and 3 are there before the checks.
		assertTrue(host.await(() -> notifications.getNotification(3) != null, 5000));
		assertEquals("b57", iconName(2));
		assertEquals("Health:GOOD/4105MV", text(2));
		assertEquals("Cpu Gauge-Battery/Li-ion", notifications.getNotification(2).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("ctemp31", iconName(3));
		// 31.2°C is 88.16°F, shown to one decimal as 88.0.
		assertEquals("Temp:31.2\u00b0C/88.0\u00b0F", text(3));
	}

	@Test
	public void temperatureUnitSpinnerRepostsInFahrenheit() throws Exception {
		CpuGaugeActivity activity = Robolectric.buildActivity(CpuGaugeActivity.class).setup().get();
		startBatteryService();
		sendBattery();
		// Celsius is the default unit, so the icon is "ctemp" plus the whole degrees, 31.
		assertEquals("ctemp31", iconName(3));

		// Index 1 of the spinner is Fahrenheit; selecting it swaps both unit preferences and
		// reposts with "ftemp88".
		activity.battery_temp_type_spinner.setSelection(1);
		host.step();
		assertTrue(prefs.getBoolean(PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, false));
		assertFalse(prefs.getBoolean(PrefVar.BATTERY_TEMP_TYPE_C_NOTIFICATION, true));
		assertEquals("ftemp88", iconName(3));
	}

	@Test
	public void notificationCheckboxesCancelAndShowTheirNotification() throws Exception {
		CpuGaugeActivity activity = Robolectric.buildActivity(CpuGaugeActivity.class).setup().get();
		// Setup asks for both services; this step creates them so host.get finds them.
		host.step();
		final BatteryService batteryService = host.get(BatteryService.class);
		final CpuService cpuService = host.get(CpuService.class);
		assertTrue(host.await(() -> batteryService.notifyManager != null && cpuService.serviceBroadcastReceiver != null, 5000));
		sendBattery();
		assertTrue(host.await(() -> notifications.getNotification(1) != null, 5000));

		TextView[] boxes = {activity.cpu_usage_notification_checkbox, activity.battery_usage_notification_checkbox, activity.battery_temp_notification_checkbox};
		String[] flags = {PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION, PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION};
		// Checkbox x, flag x and notification id x+1 line up, so each box must cancel and then
		// restore only its own notification.
		for (int x = 0; x < 3; x++) {
			boxes[x].performClick();
			host.step();
			assertFalse(flags[x], prefs.getBoolean(flags[x], true));
			assertNull(flags[x], notifications.getNotification(x + 1));
			boxes[x].performClick();
			host.step();
			assertTrue(flags[x], prefs.getBoolean(flags[x], false));
			assertTrue(flags[x], notifications.getNotification(x + 1) != null);
		}
	}

	@Test
	public void bootStartsServicesAsSettingsAllow() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Only the looper is run, not Host, so the started intents stay in Robolectric's list to
		// be read and nothing is created.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// With default settings the CPU service is started first, with the start-loop command, and
		// BatteryService second.
		assertEquals(CpuGaugeVar.serviceCommandStartCpuUsageLoop,
				shadowOf(app).getNextStartedService().getStringExtra(CpuGaugeVar.serviceCommandExtraString));
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// With CPU notifications off, boot starts only BatteryService.
		prefs.edit().putBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, false).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertNull(shadowOf(app).getNextStartedService());

		// With auto-start off, boot starts nothing even with CPU notifications back on.
		prefs.edit().putBoolean(PrefVar.AUTO_START_ON_BOOT_ENABLED, false).putBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());
	}
}
