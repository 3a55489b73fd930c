/*
 * Starts the app's background services once the device finishes booting, driven by default shared
 * preferences. When auto-start is enabled, the CPU service is started with a command extra asking
 * it to begin its usage loop. The battery service is started if either battery notification is
 * enabled. Every preference read defaults to true when the key is unset.
 */
package com.elvitor.cpugauge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.elvitor.cpugauge.service.BatteryService;
import com.elvitor.cpugauge.service.CpuService;
import com.elvitor.cpugauge.var.CpuGaugeVar;
import com.elvitor.cpugauge.var.PrefVar;

public class BootBroadcastReceiver extends BroadcastReceiver {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    

    @Override
    public void onReceive(Context context, Intent intent) {
    	prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        // The action check ignores case; any other action falls through, and nothing is started or
        // logged.
        if (intent.getAction().equalsIgnoreCase(

               Intent.ACTION_BOOT_COMPLETED)) {
        	
        	// A missing key reads as true, so a fresh install starts the services on boot.
        	boolean isRunOnBoot = prefs.getBoolean(PrefVar.AUTO_START_ON_BOOT_ENABLED, true);
        	
        	if(isRunOnBoot){
            	boolean canShowCpuUsageNotification = prefs.getBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true);
            	if(canShowCpuUsageNotification){
                	startServiceCpuUsageLoop(context);
            	}
            	boolean canShowBatteryUsage = prefs.getBoolean(PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION, true);
            	boolean canShowBatteryTemp = prefs.getBoolean(PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true);
            	// One battery service handles both the usage and the temperature notifications, so
            	// it is started once if either flag is set.
            	if(canShowBatteryUsage || canShowBatteryTemp){
                	Intent service = new Intent(context, BatteryService.class);
                	context.startService(service);
            	}
        	}
        	
        	
        	

            Log.i("BOOT COMPLETE INTENT RECEIVED-br receiver", 
                    "==========");
        }
    }
    
	  /**
	   * The command travels as a string extra; CpuService.onStartCommand compares it with equals
	   * and then calls startCpuUsageTimerLoop.
	   */
	  public void startServiceCpuUsageLoop(Context context){
		  Intent intent1 = new Intent(context, CpuService.class);
		  String serviceCpuMessage = CpuGaugeVar.serviceCommandStartCpuUsageLoop;

		  intent1.putExtra(CpuGaugeVar.serviceCommandExtraString, serviceCpuMessage);
		  context.startService(intent1);
	  }
}
