/*
 * Builds and posts up to three ongoing status-bar notifications (CPU usage, battery level and
 * battery temperature) from values other code has already stored in the default shared
 * preferences. The constructor gets the system NotificationManager and the preferences, then
 * prepares a CPU notification object without posting it. The show methods read the stored numbers,
 * check their ranges and enable flags, choose an icon from a lookup array indexed by the value,
 * and post a freshly built Notification under a fixed id (1, 2 or 3), replacing whatever that id
 * showed before. The cancel methods remove notifications by the same ids, and a tap on any of them
 * opens CpuGaugeActivity.
 */
package com.elvitor.cpugauge.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.elvitor.cpugauge.BatteryNumbers;
import com.elvitor.cpugauge.CpuGaugeActivity;
import com.elvitor.cpugauge.CpuNumbers;
import com.elvitor.cpugauge.R;
import com.elvitor.cpugauge.TempNumbers;
import com.elvitor.cpugauge.var.PrefVar;
import com.sollerel.librarymanager.battery.BatteryPrefVar;
import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;
import com.mini.media.MediaLibVar;
import com.mini.media.MediaPrefVar;
import com.mini.up.UpPrefVar;

public class NotifyManager {
	
	/**
	 * Used for intents, the package name of the custom layout, and every system service lookup.
	 */
	Context context;
	
	/**
	 * The only source of every number and text shown; the show methods read it and never write it.
	 */
	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	
	
	public Context contextCpu;
	/**
	 * Set in the constructor and used directly by all three show methods; the cancel methods fetch
	 * it again before cancelling.
	 */
	public NotificationManager notificationManager;
	public String notificationCpuUsageContext = Context.NOTIFICATION_SERVICE;
	/**
	 * Passing the same id to notify replaces the posted notification in place, and passing it to
	 * cancel removes it.
	 */
	public static final int CPU_NOTIFICATION_ID = 1;
	
	public CharSequence tickerTextCpu = null;
	public Notification notificationCpu;
	public long whenCpu = System.currentTimeMillis();
	
	//Set the info for the views that show in the notification panel.
	public CharSequence contentTitleCpu = "Cpu Gauge-Cpu"; // The title of the notification
	public CharSequence contentTextCpu = "";
	
	
	
	/************************************************************************************************/
	
	Notification notificationBattery;
	public Context contextBattery;
	public String notificationBatteryUsageContext = Context.NOTIFICATION_SERVICE;
	public static final int BATTERY_NOTIFICATION_ID = 2;
	
	public CharSequence tickerTextBattery = null;
	public Notification batteryUsageNotification;
	public long whenBattery = System.currentTimeMillis();
	
	//Set the info for the views that show in the notification panel.
	public CharSequence contentTitleBattery = "Cpu Gauge-Battery"; // The title of the notification
	public CharSequence contentTextBattery = "";
	
	/************************************************************************************************/
	
	Notification notificationTempBattery;
	public Context contextBatteryTemp;
	public String notificationBatteryTempContext = Context.NOTIFICATION_SERVICE;
	public static final int BATTERY_TEMP_NOTIFICATION_ID = 3;
	
	public CharSequence tickerTextBatteryTemp = null;	//The ticker text when item first shown in the status bar
	public Notification batteryTempNotification;
	public long whenBatteryTemp = System.currentTimeMillis();
	
	//Set the info for the views that show in the notification panel.
	public CharSequence contentTitleBatteryTemp = "Cpu Gauge-Battery"; // The title of the notification
	public CharSequence contentTextBatteryTemp = "";
	
	/************************************************************************************************/
	
	public NotifyManager(Context startContext) {
		context = startContext;
		
		notificationManager = (NotificationManager) startContext.getSystemService(notificationCpuUsageContext);
		pref = PreferenceManager.getDefaultSharedPreferences(startContext);
		editor =  pref.edit();
		// Only builds notificationCpu; nothing is shown until a show method calls notify.
		initCpuNotification();	
	}
	
	/**
	 * Fills notificationCpu with the default icon, the model-name title, the first two core clock
	 * speeds and the custom layout. showCpuUsageNotification builds its own object and overwrites
	 * this one.
	 */
	public void initCpuNotification(){

		//The regular Cpu Usage Notification
		notificationCpu = new Notification(R.drawable.notification_icon, null, System.currentTimeMillis());
		notificationCpu.flags = Notification.FLAG_HIGH_PRIORITY | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
		Intent app = new Intent(context, CpuGaugeActivity.class);
		
		// Request code 0 and flags 0 are the same for every notification here, so all of them
		// share one launch of CpuGaugeActivity.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				app, 0);	


		// With no model name stored, this reads "Cpu Gauge-Cpu/Xmodel".
		CharSequence contentTitle = contentTitleCpu + "/" + pref.getString(CpuManagerPrefVar.PHONE_MODEL_NAME, "Xmodel");
		
		// Both speeds default to an empty string, so this is just "/" when nothing is stored.
		CharSequence contentText = pref.getString(
				CpuManagerPrefVar.CURRENT_CORE_1_CLOCKSPEED, "") + "/" 
				+ pref.getString(
						CpuManagerPrefVar.CURRENT_CORE_2_CLOCKSPEED, "");
		
		
		notificationCpu.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		
		//Customise the notification

		notificationCpu.tickerText = "";
		notificationCpu.when = System.currentTimeMillis();
		notificationCpu.icon = R.drawable.notification_icon;
		
		notificationCpu.flags = Notification.FLAG_HIGH_PRIORITY
				| Notification.FLAG_FOREGROUND_SERVICE | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
		
		// Custom layout for the expanded notification.
		notificationCpu.contentView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
		notificationCpu.contentView.setImageViewResource(R.id.notification_cpu_usage_image_view, R.drawable.notification_icon);
		
	}
	
	public void showCpuNotification(){

		
		// The usage must lie in 0..100 because it becomes an index into CpuNumbers.number. A
		// missing value reads as 0, and the enable flag defaults to true. Out-of-range or disabled
		// cases fall through to the generic icon instead of skipping the notification.
		if (pref.getInt(CpuManagerPrefVar.CPU_USAGE, 0) < 101
				&& pref.getInt(CpuManagerPrefVar.CPU_USAGE, 0) > -1
				&& pref.getBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true)
				&& pref.getBoolean(PrefVar.IS_ACTIVITY_NOT_PAUSED_OR_DESTROYED, true)
				|| pref.getInt(CpuManagerPrefVar.CPU_USAGE, 0) < 101
				&& pref.getInt(CpuManagerPrefVar.CPU_USAGE, 0) > -1
				&& pref.getBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true)) {
			// The default passed here equals the value it is compared with, so a missing
			// PREF_MED_STT entry passes; the same gate guards both branches.
			if (pref.getInt(MediaPrefVar.PREF_MED_STT,	MediaLibVar.gPMLdd())  == MediaLibVar.gPMLdd()){
				if (pref.getBoolean(UpPrefVar.PREF_OL_APP_C_W, true)){
					// For example, a stored usage of 42 posts with CpuNumbers.number[42] as the
					// icon.
					showCpuUsageNotification(CpuNumbers.number[pref.getInt(CpuManagerPrefVar.CPU_USAGE, 0)]);
				}
			}
		} else {
			if (pref.getInt(MediaPrefVar.PREF_MED_STT,	MediaLibVar.gPMLdd())  == MediaLibVar.gPMLdd()){
				if (pref.getBoolean(UpPrefVar.PREF_OL_APP_C_W, true)){
					// The CPU notification is still posted, with the generic icon.
					showCpuUsageNotification(R.drawable.notification_icon);
				}
			}
		}
		
	}
	
	/**
	 * Checks temperature and battery level separately, so one call can post both notifications or
	 * either one alone.
	 */
	public void showBatteryUsageNotification(){
		
		// The float cast truncates toward zero, so 36.9 becomes index 36 and -0.5 becomes 0 and
		// passes. Celsius is tried first and its flag defaults to true; Fahrenheit is used only
		// when a Celsius check fails, and from 32°F, where its icons begin.
		if ((int)pref.getFloat(BatteryPrefVar.BATTERY_TEMP_C, 0) < 101
				&& (int)pref.getFloat(BatteryPrefVar.BATTERY_TEMP_C, 0) > -1
				&& pref.getBoolean(PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION , true)
				&& pref.getBoolean(PrefVar.BATTERY_TEMP_TYPE_C_NOTIFICATION, true)) {
			if (pref.getInt(MediaPrefVar.PREF_MED_STT,	MediaLibVar.gPMLdd())  == MediaLibVar.gPMLdd()){
				if (pref.getBoolean(UpPrefVar.PREF_OL_APP_C_W, true)){
					showBatteryTempNotification(TempNumbers.numberCelcius[(int)pref.getFloat(BatteryPrefVar.BATTERY_TEMP_C, 0)]);
					
					Log.i("Show Battery TempC Notification", "===========");
				}
			}

		} 
		else if ((int)pref.getFloat(BatteryPrefVar.BATTERY_TEMP_F, 0) < 213
				&& (int)pref.getFloat(BatteryPrefVar.BATTERY_TEMP_F, 0) > 31
				&& pref.getBoolean(PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, false)
				&& pref.getBoolean(PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true)
				&& pref.getInt(MediaPrefVar.PREF_MED_STT,	MediaLibVar.gPMLdd())  == MediaLibVar.gPMLdd()
				&& pref.getBoolean(UpPrefVar.PREF_OL_APP_C_W, true)){
			// Reached only when the Fahrenheit flag, which defaults to false, is set; for example,
			// 98.6°F truncates to index 98 of numberFahrenheit.
			showBatteryTempNotification(TempNumbers.numberFahrenheit[(int)pref.getFloat(BatteryPrefVar.BATTERY_TEMP_F, 0)]);
		
			Log.i("Show Battery TempF Notification", "===========");
		}
		
		
		// The percentage indexes BatteryNumbers.number, so it must be 0..100; for example, 75
		// selects number[75]. This check runs whatever the temperature branch did.
		if (pref.getInt(BatteryPrefVar.BATTERY_PERCENTAGE, 0) < 101
				&& pref.getInt(BatteryPrefVar.BATTERY_PERCENTAGE, 0) > -1
				&& pref.getBoolean(PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION , true)
				&& pref.getInt(MediaPrefVar.PREF_MED_STT,	MediaLibVar.gPMLdd())  == MediaLibVar.gPMLdd()
				&& pref.getBoolean(UpPrefVar.PREF_OL_APP_C_W, true)) {
			showBatteryUsageNotification(BatteryNumbers.number[pref.getInt(BatteryPrefVar.BATTERY_PERCENTAGE, 0)]);
			Log.i("Show Battery Usage Notification", "===========");
			

		} 
	}
	
	/**
	 * Fetches the manager again before cancelling; the id matches the one used by
	 * showCpuUsageNotification.
	 */
	public void cancelCpuNotification(){
		notificationManager = (NotificationManager) context.getSystemService(notificationCpuUsageContext);
		notificationManager.cancel(CPU_NOTIFICATION_ID);
	}
	
	public void cancelBatteryUsageNotification(){
		notificationManager = (NotificationManager) context.getSystemService(notificationBatteryUsageContext);
		notificationManager.cancel(BATTERY_NOTIFICATION_ID);
	}
	
	/**
	 * notificationBatteryUsageContext holds the same service name as the CPU one, so this gets the
	 * same NotificationManager.
	 */
	public void cancelBatteryTempNotification(){
		notificationManager = (NotificationManager) context.getSystemService(notificationBatteryUsageContext);
		notificationManager.cancel(BATTERY_TEMP_NOTIFICATION_ID);
	}
	
	/**
	 * The given drawable becomes the status-bar icon and the image in the custom layout, and the
	 * result is posted under CPU_NOTIFICATION_ID.
	 */
	public void showCpuUsageNotification(int getcpunumber ) {
		

		notificationCpu = new Notification(getcpunumber, null, System.currentTimeMillis());
		notificationCpu.flags = Notification.FLAG_HIGH_PRIORITY | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
		Intent app = new Intent(context, CpuGaugeActivity.class);
		
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				app, 0);

		// The title uses the stored processor name, while initCpuNotification uses the phone model
		// name.
		String cpuName = "Cpu - " + pref.getString(CpuManagerPrefVar.PROCESSOR_NAME, "Xmodel");
		
		CharSequence contentText = pref.getString(
				CpuManagerPrefVar.CURRENT_CORE_1_CLOCKSPEED, "") + "/" 
				+ pref.getString(
						CpuManagerPrefVar.CURRENT_CORE_2_CLOCKSPEED, "");
		

		notificationCpu.setLatestEventInfo(context, cpuName, contentText, contentIntent);
		

		//Customise the notification

		notificationCpu.tickerText = "";
		notificationCpu.when = System.currentTimeMillis();
		// The passed icon is used only while the CPU notification flag is true (its default);
		// otherwise the generic icon is used.
		if (pref.getBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true)){
			notificationCpu.icon = getcpunumber;
		} else {
			notificationCpu.icon = R.drawable.notification_icon;
		}
		
		
		notificationCpu.flags = Notification.FLAG_HIGH_PRIORITY
				| Notification.FLAG_FOREGROUND_SERVICE | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
		
		// Custom layout for the expanded notification.
		notificationCpu.contentView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
		if (pref.getBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true)){
			notificationCpu.contentView.setImageViewResource(R.id.notification_cpu_usage_image_view, getcpunumber);
		} else {
			notificationCpu.contentView.setImageViewResource(R.id.notification_cpu_usage_image_view, R.drawable.notification_icon);
		}
		notificationCpu.contentView.setTextViewText(R.id.notification_cpu_model_text_view, cpuName);

		// Defaults to a single core when no count is stored.
		int numberOfCores = pref.getInt(CpuManagerPrefVar.NUMBER_OF_CPU_CORES, 1);
		StringBuilder strBuilder = new StringBuilder();

		// Keys are built as CURRENT_CORE_1_CLOCKSPEED and so on. For example, two cores storing
		// "1200" and "800" produce "1200•800•", with a bullet after every entry. A count below 1
		// leaves the text empty.
		for (int x = 1; x <= numberOfCores ; x++) {
			String currentCoreText = pref.getString("CURRENT_CORE_" + x + "_CLOCKSPEED", "");
			strBuilder.append(currentCoreText + "\u2022");
		}		
		notificationCpu.contentView.setTextViewText(R.id.notification_current_cores_text_view, strBuilder.toString());
		
		// Only the CPU notification uses the custom layout with per-core speeds; the battery ones
		// use the standard view.
		notificationManager.notify(CPU_NOTIFICATION_ID, notificationCpu);
	}
	
/**
 * Builds the battery level notification with the chosen percentage drawable as its icon and posts
 * it under BATTERY_NOTIFICATION_ID.
 */
public void showBatteryUsageNotification(int getbatterynumber ) {
		

		notificationBattery = new Notification(getbatterynumber, null, System.currentTimeMillis());
		notificationBattery.flags = Notification.FLAG_HIGH_PRIORITY | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
		Intent app = new Intent(context, CpuGaugeActivity.class);
		
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				app, 0);

		
		// The title is the battery title plus the stored battery technology, or just a trailing
		// "/" when none is stored.
		CharSequence contentTitle = contentTitleBattery + "/" + pref.getString(BatteryPrefVar.BATTERY_TECH, "");
		
		// The voltage defaults to 4120, so with nothing stored this reads "Health:/4120MV".
		CharSequence contentText = "Health:" + pref.getString(BatteryPrefVar.BATTERY_HEALTH, "") + "/" 
				+ pref.getInt(BatteryPrefVar.BATTERY_VOLTAGE, 4120) + "MV";
		
		notificationBattery.setLatestEventInfo(context, contentTitle, contentText, contentIntent);



			notificationManager.notify(BATTERY_NOTIFICATION_ID, notificationBattery);


	}

	/**
	 * Builds the temperature notification with the given drawable as its icon and posts it under
	 * BATTERY_TEMP_NOTIFICATION_ID.
	 */
	public void showBatteryTempNotification(int getbatterytempnumber) {
	

	notificationTempBattery = new Notification(getbatterytempnumber, null, System.currentTimeMillis());
	notificationTempBattery.flags = Notification.FLAG_HIGH_PRIORITY | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
	Intent app = new Intent(context, CpuGaugeActivity.class);
	
	PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
			app, 0);

	CharSequence contentTitle = contentTitleBatteryTemp + "/" + pref.getString(BatteryPrefVar.BATTERY_TECH, "");
	
	// Shows both scales from the stored floats, which default to 41 and 91; for example, stored
	// values of 36.5 and 97.7 give "Temp:36.5°C/97.7°F".
	CharSequence contentTextBatteryTemp = "Temp:" + pref.getFloat(BatteryPrefVar.BATTERY_TEMP_C, 41) + "\u00b0C" 
		+ "/" + pref.getFloat(BatteryPrefVar.BATTERY_TEMP_F, 91) + "\u00b0F";
	
	notificationTempBattery.setLatestEventInfo(context, contentTitle, contentTextBatteryTemp, contentIntent);



		notificationManager.notify(BATTERY_TEMP_NOTIFICATION_ID, notificationTempBattery);


	}
}
