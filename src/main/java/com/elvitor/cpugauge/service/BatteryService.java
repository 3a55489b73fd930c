/*
 * Runs a background service that keeps battery notifications in step with battery readings and
 * with settings changes. On creation it registers two receivers on a separate thread. One is a
 * library receiver for the system battery-changed broadcast. The other is an inner receiver for
 * app setting actions plus the library's battery-values-changed action, and it maps each action to
 * a show or cancel call on a NotifyManager. onDestroy unregisters whichever receivers exist, and
 * onStartCommand returns START_STICKY so the system may recreate the service after killing it.
 */
package com.elvitor.cpugauge.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.elvitor.cpugauge.manager.NotifyManager;
import com.elvitor.cpugauge.var.IntentVar;
import com.sollerel.librarymanager.battery.BatteryBroadcastReceiver;
import com.sollerel.librarymanager.battery.BatteryIntentVar;

public class BatteryService extends Service {
	  public SharedPreferences prefs;
	  public SharedPreferences.Editor editor;
	  public NotifyManager notifyManager;
	  public BatteryBroadcastReceiver batteryBroadcastReceiver;
	  
	  public ServiceBroadcastReceiver serviceBroadcastReceiver;
	  public IntentFilter filterServiceBroadcastReceiver;
	  
	  /**
	   * Holds this service so the anonymous Runnable and the inner receiver can pass it to
	   * NotifyManager as a context.
	   */
	  public Service service;
	  //Notification Var
	  public int notificationId = 32323;
	  
	  @Override
	  public void onCreate() {
	    super.onCreate();
		service = this;
	    prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    editor = prefs.edit();
	    
	    // Registration runs on a background thread, so the receivers and notifyManager may still
	    // be null right after onCreate returns; onDestroy and the inner receiver check for null
	    // before using them.
	    initBroadcastReceiver();
	    Log.i("CPU GAUGE SERVICE ONCREATE", "===========");
	  }
	  
	  public void initBroadcastReceiver(){
		    new Thread(new Runnable() {
				

				
				@Override
				public void run() {
					serviceBroadcastReceiver = new ServiceBroadcastReceiver();
				    filterServiceBroadcastReceiver = new IntentFilter();
				    filterServiceBroadcastReceiver.addAction(IntentVar.ON_CANCEL_BATTERY_USAGE_NOTIFICATION_SETTING_SELECTED);
				    filterServiceBroadcastReceiver.addAction(IntentVar.ON_SHOW_BATTERY_USAGE_NOTIFICATION_SETTING_SELECTED);
				    filterServiceBroadcastReceiver.addAction(IntentVar.ON_CANCEL_BATTERY_TEMP_NOTIFICATION_SETTING_SELECTED);
				    filterServiceBroadcastReceiver.addAction(IntentVar.ON_SHOW_BATTERY_TEMP_NOTIFICATION_SETTING_SELECTED);
				    filterServiceBroadcastReceiver.addAction(IntentVar.ON_BATTERY_TEMP_TYPE_SETTING_CHANGED);
				    filterServiceBroadcastReceiver.addAction(BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED);

				    registerReceiver(serviceBroadcastReceiver,filterServiceBroadcastReceiver);
					
				    batteryBroadcastReceiver = new BatteryBroadcastReceiver();
				    // ACTION_BATTERY_CHANGED is a sticky broadcast, so the library receiver gets
				    // the current battery state right after registering, not only on the next
				    // change.
				    registerReceiver(batteryBroadcastReceiver, new IntentFilter(
							Intent.ACTION_BATTERY_CHANGED));
				    
				    
					// Assigned after both registrations; if a broadcast arrives before this line
					// runs, the inner receiver builds a NotifyManager itself.
					notifyManager = new NotifyManager(service);
					
				    
				}
		    }).start();

	  }
	  
	  @Override
	  public void onDestroy() {
	    super.onDestroy();
	    // Each receiver is unregistered only if the background thread got far enough to create it.
	    if(serviceBroadcastReceiver != null){
	    	unregisterReceiver(serviceBroadcastReceiver);
		    
	    }
	    if(batteryBroadcastReceiver != null){
		    unregisterReceiver(batteryBroadcastReceiver);	    	
	    }
	    
	    
	    stopSelf();
	    
	    Log.i("BATTERY GAUGE SERVICE ON DESTROY", "==============");
	    
	    

	  }
	  @Override
	  public int onStartCommand(Intent intent, int flags, int startId) {
	    super.onStartCommand(intent, flags, startId);
	    // Only logs; a start request has no per-intent effect here, and all the work comes from
	    // the receivers registered in onCreate.
	    Log.i("LocalService", "Received start id " + startId + ": " + intent);
	    
	    
	    
	    

	    // We want this service to continue running until it is explicitly
	    // stopped, so return sticky.
	    return START_STICKY;
	  }
	  @Override
	  public void onStart(Intent intent, int startid) {
	    super.onStart(intent, startid);
	    Log.i("ONSTART-SERVICE", 
	            "==============================");	    
	    
	  }
	  @Override
	  public IBinder onBind(Intent intent) {
	    // Returning null makes the service start-only, with no binding.
	    return null;
	  }
	  
	  
	  /**
	   * Called on the main thread for each matching broadcast; it dispatches on the action string,
	   * comparing case-insensitively.
	   */
	  public class ServiceBroadcastReceiver extends BroadcastReceiver{
		  @Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();	
				
				
				
				
				// Covers broadcasts that arrive before the registration thread assigns
				// notifyManager.
				if(notifyManager == null){
					notifyManager = new NotifyManager(service);
				}
				
				// Each new battery reading refreshes the usage notification.
				if (action.equalsIgnoreCase(BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED)) {
					notifyManager.showBatteryUsageNotification();
					Log.i("Intent Received From Service", BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED + "==============/=");

				}
				
				else if (action.equalsIgnoreCase(IntentVar.ON_CANCEL_BATTERY_USAGE_NOTIFICATION_SETTING_SELECTED)) {
					notifyManager.cancelBatteryUsageNotification();
					
				}
				
				else if (action.equalsIgnoreCase(IntentVar.ON_SHOW_BATTERY_USAGE_NOTIFICATION_SETTING_SELECTED)) {
					notifyManager.showBatteryUsageNotification();
				}
				
				else if (action.equalsIgnoreCase(IntentVar.ON_CANCEL_BATTERY_TEMP_NOTIFICATION_SETTING_SELECTED)) {
					notifyManager.cancelBatteryTempNotification();
					
				}
				
				else if (action.equalsIgnoreCase(IntentVar.ON_SHOW_BATTERY_TEMP_NOTIFICATION_SETTING_SELECTED)) {
					// The show-temperature setting and a temperature-type change both call
					// showBatteryUsageNotification, the same call used for each battery reading.
					notifyManager.showBatteryUsageNotification();
				}
				
				else if (action.equalsIgnoreCase(IntentVar.ON_BATTERY_TEMP_TYPE_SETTING_CHANGED)) {
					notifyManager.showBatteryUsageNotification();
				}
				
			   
			    
				
				
				
				
			}//end of onReceive
		  
	  }
	  
	  

	 



	}
