package com.elvitor.cpugauge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays the Android host's part for services, which Robolectric only records: each service the
 * app starts is created once and handed every start intent; each one it stops is destroyed.
 * Robolectric keeps starts and stops in two lists, so within one step the stops come first.
 */
public class Host {
	public final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	public int startId = 0;

	/** Hands on what the app asked for since the last call, then runs the main looper's queue. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void step() throws Exception {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		while ((intent = app.getNextStoppedService()) != null) {
			ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
			if (controller != null) {
				controller.destroy();
			}
		}
		while ((intent = app.getNextStartedService()) != null) {
			String name = intent.getComponent().getClassName();
			ServiceController<? extends Service> controller = services.get(name);
			if (controller == null) {
				controller = Robolectric.buildService((Class) Class.forName(name), intent).create();
				services.put(name, controller);
			}
			controller.withIntent(intent).startCommand(0, ++startId);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Steps for about the given real time, so the app's own threads and timers can post. */
	public void runFor(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		do {
			Thread.sleep(50);
			step();
		} while (System.currentTimeMillis() < end);
	}

	/** Steps until the condition holds, for at most the given real time; says whether it held. */
	public boolean await(BooleanSupplier condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		step();
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			step();
		}
		return condition.getAsBoolean();
	}

	/** The device's ACTION_BATTERY_CHANGED: the battery stand-in. */
	public static Intent batteryChanged(int level, int scale, int temperature, int voltage, int health, int status, String technology) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, level);
		battery.putExtra(BatteryManager.EXTRA_SCALE, scale);
		battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
		battery.putExtra(BatteryManager.EXTRA_VOLTAGE, voltage);
		battery.putExtra(BatteryManager.EXTRA_HEALTH, health);
		battery.putExtra(BatteryManager.EXTRA_STATUS, status);
		battery.putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology);
		return battery;
	}

	public <T extends Service> T get(Class<T> serviceClass) {
		ServiceController<? extends Service> controller = services.get(serviceClass.getName());
		return controller == null ? null : serviceClass.cast(controller.get());
	}
}
