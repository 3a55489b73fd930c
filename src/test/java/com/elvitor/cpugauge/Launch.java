/*
 * Runs the app in Robolectric for a few seconds and shows what it looks like and what it posts. It
 * builds and resumes CpuGaugeActivity, lets Host hand on the services the activity started, then
 * broadcasts a battery state taken from -Dbattery.* properties and keeps stepping Host so the
 * services' threads and timers can post notifications. Afterwards it draws the window into
 * target/cpugauge-screen.png, prints each active notification's icon name, title and text, and
 * tears the activity down.
 */
package com.elvitor.cpugauge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.service.notification.StatusBarNotification;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric as a launcher tap would, with Host as the Android host.
 * The battery is a stand-in: its ACTION_BATTERY_CHANGED carries the values given as -Dbattery.*
 * properties. Saves the screen to target/cpugauge-screen.png and prints each posted notification.
 *   mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dbattery.level=57
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

	/**
	 * With xhdpi's factor of two, the 360dp by 640dp qualifiers give a 720 by 1280 pixel screen.
	 */
	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Host host = new Host();
		ActivityController<CpuGaugeActivity> controller = Robolectric.buildActivity(CpuGaugeActivity.class).setup();
		// setup() only asks for the activity's services; this step creates and starts them through
		// Host.
		host.step();

		// Sticky, so receivers the services register after this still get it. With no properties
		// set it carries 76 of 100, 312 tenths of a degree (31.2°C), 4105 mV, good health,
		// discharging, Li-ion.
		app.sendStickyBroadcast(Host.batteryChanged(Integer.getInteger("battery.level", 76), Integer.getInteger("battery.scale", 100),
				Integer.getInteger("battery.temperature", 312), Integer.getInteger("battery.voltage", 4105),
				Integer.getInteger("battery.health", BatteryManager.BATTERY_HEALTH_GOOD),
				Integer.getInteger("battery.status", BatteryManager.BATTERY_STATUS_DISCHARGING), System.getProperty("battery.technology", "Li-ion")));

		// Default 4 seconds is 4000 ms, about eighty 50 ms sleep-and-step rounds.
		host.runFor(Long.getLong("launch.seconds", 4) * 1000);

		View screen = controller.get().getWindow().getDecorView();
		// The decor view has been laid out by setup(), so its width and height size the bitmap.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/cpugauge-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + png.getAbsolutePath());

		// Only notifications still active after the run are printed, in the shadow's order.
		for (StatusBarNotification posted : shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
			Notification notification = posted.getNotification();
			System.out.println("notification " + posted.getId() + ": icon " + app.getResources().getResourceEntryName(notification.icon)
					+ " | " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
					+ " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		// Steps the activity back through its lifecycle; the last step hands Host any services it
		// stopped so they are destroyed.
		controller.pause().stop().destroy();
		host.step();
	}
}
