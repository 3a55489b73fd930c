/*
 * Posts, refreshes and cancels up to three status-bar notifications (CPU load, battery level and
 * battery temperature), each drawn with an icon picked from a lookup table by the current reading.
 * The readings and on/off switches all come from the default SharedPreferences, and missing values
 * fall back to the defaults passed to each getter. The two no-argument show methods check those
 * switches and ranges, then call the matching int overload with the chosen icon resource. Each
 * kind has its own fixed ID, so posting again replaces the earlier notification of that kind and
 * each cancel method removes one kind. Tapping any of them opens CpuGaugeActivity.
 */
package com.elvitor.cpugauge;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;

public class NotifyManager {

	//Our Variables
	Context context;
	public Context contextCpu;
	public Notification notificationCpu;
	public String notificationCpuUsageContext= "notification";
	public CharSequence tickerTextCpu=null; //null
	public long whenCpu=System.currentTimeMillis();
	/**
	 * Prefix of the CPU notification title, which is joined with the phone model, e.g. "Cpu
	 * Gauge-Cpu/<model>".
	 */
	public CharSequence contentTitleCpu="Cpu Gauge-Cpu";
	public CharSequence contentTextCpu="";
	
	/**
	 * Fixed per kind, so notify with this ID replaces the CPU notification already shown instead
	 * of stacking a new one, and cancelCpuNotification removes it by the same ID; IDs 1, 2 and 3
	 * must stay distinct.
	 */
	public static final int CPU_NOTIFICATION_ID = 1;
	
	public Notification batteryUsageNotification;
	public String notificationBatteryUsageContext= "notification";
	public CharSequence tickerTextBattery=null; //null
	public long whenBattery=System.currentTimeMillis();
	public CharSequence contentTitleBattery="Cpu Gauge-Battery";
	public CharSequence contentTextBattery="";
	
	public static final int BATTERY_NOTIFICATION_ID = 2;
	
	public Context contextBattery;
	
	public Notification batteryTempNotification;
	public String notificationBatteryTempContext= "notification";
	public CharSequence tickerTextBatteryTemp=null; //null
	public long whenBatteryTemp=System.currentTimeMillis();
	public CharSequence contentTitleBatteryTemp="Cpu Gauge-Battery";
	public CharSequence contentTextBatteryTemp="";
	
	public static final int BATTERY_TEMP_NOTIFICATION_ID = 3;
	
	public Context contextBatteryTemp;
	
	public NotificationManager notificationManager;
	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	
	//---------------------------------------------
	//Constructur
	public NotifyManager(Context context)
	{
		this.context = context;
		// Every show method posts through this field.
		notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// All readings and switches are read from the app's default preferences.
		pref =  PreferenceManager.getDefaultSharedPreferences(context);
	    editor = pref.edit();
	}
	
	//---------------------------------------------
	//-Cpu Monitors
	public void showCpuNotification()
	{
		// Both halves need a usage of at most 100 and the CPU switch on; they differ only in
		// needing the activity flag or the background-service flag, so either one suffices.
		// Switches missing from preferences default to true, and a missing usage defaults to 0.
		if(((pref.getInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE, 0)<101) && (pref.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_CPU_USAGE_NOTIFICATION, true)) && (pref.getBoolean(PrefVar.PREF_BOOLEAN_ACTIVITY_ON, true))) || ((pref.getInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE, 0)<101) && (pref.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_CPU_USAGE_NOTIFICATION, true)) && (pref.getBoolean(PrefVar.PREF_BOOLEAN_CAN_RUN_SERVICE_IN_BACKGROUND, true))))
		{
	// The usage picks the icon directly, e.g. 57 percent uses CpuNumbers.number[57], so the table
	// needs an entry for every value up to 100.
	showCpuUsageNotification(CpuNumbers.number[pref.getInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE, 0)]);
		}
	}
	//-Property Monitors
	public void showBatteryUsageNotification()
	{
		// Celsius takes priority. Fahrenheit is tried only if this whole condition fails, and its
		// flag defaults to false. The cast truncates, e.g. 36.9 gives index 36. Below 0°C or
		// 32°F there is no icon, so no temperature notification is posted.
		if(((int)pref.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_C, 0)<101) && ((int)pref.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_C, 0)>-1) && (pref.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true)) && (pref.getBoolean(PrefVar.PREF_BOOLEAN_BATTERY_TEMP_TYPE_C_NOTIFICATION, true)))
	showBatteryTempNotification(TempNumbers.numberCelcius[(int)pref.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_C, 0)]);
		else 
		if(((int)pref.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_F, 0)<213) && ((int)pref.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_F, 0)>31) && (pref.getBoolean(PrefVar.PREF_BOOLEAN_BATTERY_TEMP_TYPE_F_NOTIFICATION, false)) && (pref.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true)))
	showBatteryTempNotification(TempNumbers.numberFahrenheit[(int)pref.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_F, 0)]);
	
	// Runs whether or not a temperature notification was posted; the battery level is the icon
	// index, e.g. 80 picks BatteryNumbers.number[80].
	if(pref.getInt(PrefVar.PREF_INT_BATTERY_PERCENTAGE, 0)<101&& (pref.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_BATTERY_USAGE_NOTIFICATION, true)))
		
	showBatteryUsageNotification(BatteryNumbers.number[pref.getInt(PrefVar.PREF_INT_BATTERY_PERCENTAGE, 0)]);
	}
	
	//---------------------------------------------
	//-cancel notifications
	
	//Cpu Cancel
	public void cancelCpuNotification()
	{
		// Re-fetches the manager into the shared field, then cancels by the CPU ID; cancelling
		// when nothing is shown has no effect.
		notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(CPU_NOTIFICATION_ID);
	}
	
	//Battery Cancel
	public void cancelBatteryUsageNotification()
	{
		notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(BATTERY_NOTIFICATION_ID);
	}
	//Battery Temp Cancel
	public void cancelBatteryTempNotification()
	{
		notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(BATTERY_TEMP_NOTIFICATION_ID);
	}
	
	//---------------------------------------------
	//-Cpu Notification
	public void showCpuUsageNotification(int getcpunumber)
	{
		//initiating
		Notification notificationCpu = new Notification(getcpunumber,//icon 
				null,//tickertext
				System.currentTimeMillis());//when
		
		// Tapping opens CpuGaugeActivity; all three kinds build it with the same request code 0
		// and flags 0.
		PendingIntent contentIntentCpu=PendingIntent.getActivity(context,0,
				new Intent(context,CpuGaugeActivity.class),
				0);
		
		CharSequence contentTitleCpuModel = contentTitleCpu +"/"+ pref.getString(CpuManagerPrefVar.PREF_STRING_PHONE_MODEL_NAME, "Xmodel");//Phone model
		// Joins the two stored core clock strings with a slash; with neither stored the text is
		// just "/".
		CharSequence contentTextCpuClock =  pref.getString(PrefVar.PREF_STRING_CURRENT_CORE_1_CLOCKSPEED, "")+"/"+ pref.getString(PrefVar.PREF_STRING_CURRENT_CORE_2_CLOCKSPEED, "");// clock speed
		
		notificationCpu.setLatestEventInfo(context,
				contentTitleCpuModel,
				contentTextCpuClock,
				contentIntentCpu);
		
		// Because the ID is fixed, each call replaces the previous CPU notification with the new
		// icon and text.
		notificationManager.notify(CPU_NOTIFICATION_ID,notificationCpu);
	}

	//---------------------------------------------
	//-Battery Usage Notification
	public void showBatteryUsageNotification(int getbatterynumber)
	{
		//initiating
		Notification notificationBattery = new Notification(getbatterynumber,//icon 
				null,//tickertext
				System.currentTimeMillis());//when
		

		PendingIntent contentIntentBattery=PendingIntent.getActivity(context,0,
				new Intent(context,CpuGaugeActivity.class),
				0);

		CharSequence contentTitleBatteryTech = contentTitleBattery +"/"+ pref.getString(PrefVar.PREF_STRING_BATTERY_TECH, "");
		// For example, health "Good" and 3900 give "Health:Good/3900MV"; a missing voltage shows
		// 4120.
		CharSequence batteryHealth =  "Health:"+pref.getString(PrefVar.PREF_STRING_BATTERY_HEALTH, "")+"/"+pref.getInt(PrefVar.PREF_INT_BATTERY_VOLTAGE, 4120)+"MV";// health and voltage

		notificationBattery.setLatestEventInfo(context,
				contentTitleBatteryTech,
				batteryHealth,
				contentIntentBattery);
		notificationManager.notify(BATTERY_NOTIFICATION_ID,notificationBattery);
	}

	//---------------------------------------------
	//Battery Temp Notification
	public void showBatteryTempNotification(int getbatterytempnumber)
	{
		//initiating
		Notification notificationTempBattery = new Notification(getbatterytempnumber,//icon 
				null,//tickertext
				System.currentTimeMillis());//when


		PendingIntent contentIntentTempBattery=PendingIntent.getActivity(context,0,
				new Intent(context,CpuGaugeActivity.class),
				0);

		CharSequence contentTitleBatteryTempTech = contentTitleBatteryTemp +"/"+ pref.getString(PrefVar.PREF_STRING_BATTERY_TECH, "");
		// Both units are shown whichever one chose the icon; floats print with a decimal, e.g.
		// 36.5 and 97.7 give "Temp:36.5°C/97.7°F", and missing values print as 41.0 and 91.0.
		CharSequence batteryTemp =  "Temp:"+pref.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_C, 41)+"\u00b0C/"+pref.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_F, 91)+"\u00b0F";

		notificationTempBattery.setLatestEventInfo(context,
				contentTitleBatteryTempTech,
				batteryTemp,
				contentIntentTempBattery);
		// Replaces any earlier temperature notification, since the ID is fixed.
		notificationManager.notify(BATTERY_TEMP_NOTIFICATION_ID,notificationTempBattery);
	}
}
