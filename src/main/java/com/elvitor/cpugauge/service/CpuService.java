/*
 * Runs a foreground service that samples CPU usage through a library CPU manager and keeps a CPU
 * notification up to date. Start and stop requests arrive either as a command extra through
 * onStartCommand or as app broadcasts handled by an inner receiver, and both paths call
 * startCpuUsageTimerLoop and stopCpuUsageTimerLoop. A boolean in default shared preferences acts
 * as a start guard. It is set false after a manager starts and reset to true on stop, creation and
 * destruction, so repeated start requests do not build a second manager. Screen-off stops
 * sampling, and screen-on restarts it when the activity flag or the notification setting is true.
 */
package com.elvitor.cpugauge.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.elvitor.cpugauge.manager.NotifyManager;
import com.elvitor.cpugauge.var.CpuGaugeVar;
import com.elvitor.cpugauge.var.IntentVar;
import com.elvitor.cpugauge.var.PrefVar;
import com.sollerel.librarymanager.battery.BatteryIntentVar;
import com.sollerel.librarymanager.cpu.CpuBaseManager;
import com.sollerel.librarymanager.cpu.CpuFreeManager;
import com.sollerel.librarymanager.cpu.CpuIntentVar;
import com.sollerel.librarymanager.cpu.CpuProManager;

public class CpuService extends Service {
	
	  public SharedPreferences prefs;
	  public SharedPreferences.Editor editor;
	  public NotifyManager notifyManager;
	  
	//services command receiver var
	  public ServiceBroadcastReceiver serviceBroadcastReceiver;
	  public IntentFilter filterServiceBroadcastReceiver;
	  
	  /**
	   * Gates the refresh on each CPU usage broadcast. startCpuUsageTimerLoop sets it true and
	   * cancelCpuNotification sets it false, so a stop also halts notification refreshes.
	   */
	  public boolean canShowCpuUsageNotification = true;
	  //Notification Var
	  public int notificationId = 32323;
	  
	  // cpu manager base class
	  public CpuBaseManager cpuBaseManager;
	  
	  public Service service;
	  @Override
	  public void onCreate() {
	    super.onCreate();
		service = this;
	    prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    editor = prefs.edit();
	    
	    notifyManager = new NotifyManager(service);
	    
	    
	    
	    
	    
	    initBroadcastReceiver();
	    // The preference outlives the service, so this clears any false value left from an earlier
	    // run; a stale false would otherwise block the first start.
	    setCanStartCpuUsageTimerLoopTrue();
		
		
        // Needs the notification from the manager built above; it is posted under the CPU
        // notification id.
        startForeground(NotifyManager.CPU_NOTIFICATION_ID, notifyManager.notificationCpu);

	    
	  }
	  

	  @Override
	  public int onStartCommand(Intent intent, int flags, int startid) {
	    
	    // The intent can be null when the system recreates a sticky service, and then no command
	    // is read.
	    if(intent != null){
	    	String cpuCommand = intent.getStringExtra(CpuGaugeVar.serviceCommandExtraString);
			if(cpuCommand != null){
				// A missing or unknown command is ignored; the start command is the one
				// BootBroadcastReceiver sends.
				if(cpuCommand.equals(CpuGaugeVar.serviceCommandStartCpuUsageLoop)){
					startCpuUsageTimerLoop();
				}
				else if(cpuCommand.equals(CpuGaugeVar.serviceCommandStopCpuUsageLoop)){
					stopCpuUsageTimerLoop();
				}
			}
	    }


		// The default implementation also calls onStart and returns the platform's default restart
		// mode.
		return super.onStartCommand(intent, flags, startid);
	  }
	  
	  	/**
	  	 * Registers on a background thread and, once done, broadcasts
	  	 * ON_CPU_SERVICE_CREATION_COMPLETED, so listeners know that broadcasts to the receiver
	  	 * below are now delivered.
	  	 */
	  	public void initBroadcastReceiver(){
		    new Thread(new Runnable() {
				
				@Override
				public void run() {
					
					serviceBroadcastReceiver = new ServiceBroadcastReceiver();
				    filterServiceBroadcastReceiver = new IntentFilter();
				    filterServiceBroadcastReceiver.addAction(IntentVar.ON_CANCEL_CPU_NOTIFICATION_SETTING_SELECTED);
				    filterServiceBroadcastReceiver.addAction(IntentVar.ON_SHOW_CPU_NOTIFICATION_SETTING_SELECTED);
				    filterServiceBroadcastReceiver.addAction(IntentVar.START_CPU_USAGE_TIMER_LOOP);
				    filterServiceBroadcastReceiver.addAction(IntentVar.STOP_CPU_USAGE_TIMER_LOOP);

				    // The CPU manager's progress broadcast drives each notification refresh.
				    filterServiceBroadcastReceiver.addAction(CpuIntentVar.ON_CPU_MANAGER_UPDATING_CPU_USAGE);
				    
				    filterServiceBroadcastReceiver.addAction(BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED);
				    // Screen on and off broadcasts are delivered only to receivers registered at
				    // run time, as this one is.
				    filterServiceBroadcastReceiver.addAction(Intent.ACTION_SCREEN_ON);
				    filterServiceBroadcastReceiver.addAction(Intent.ACTION_SCREEN_OFF);

				    
				    
				    registerReceiver(serviceBroadcastReceiver,filterServiceBroadcastReceiver);
				    
				    Intent intent = new Intent(IntentVar.ON_CPU_SERVICE_CREATION_COMPLETED);

					sendBroadcast(intent);
				}
		    }).start();

	  }
	  
	  @Override
	  public void onDestroy() {
	    super.onDestroy();
	    // The receiver is null if the registration thread has not yet created it.
	    if(serviceBroadcastReceiver != null){
	    	unregisterReceiver(serviceBroadcastReceiver);
		    
	    }
	    
	    // Stops the manager's loops and terminal process before the start guard is reset.
	    stopCpuUsageTimerLoop();
	    
	    setCanStartCpuUsageTimerLoopTrue();
	    
	    cancelCpuNotification();
	    
	    // Passing true also removes the notification shown by startForeground.
	    stopForeground(true);
	    
	    stopSelf();
	    
	    

	  }
	  
	  /**
	   * Marks the notification as showable, then builds a manager only if the guard preference,
	   * which defaults to true, allows it. On API 14–15 a CpuFreeManager is built; its terminal
	   * process is created and its reader loop started before the usage loop. On other versions a
	   * CpuProManager starts only its usage loop. The guard is then set false.
	   */
	  public void startCpuUsageTimerLoop(){
		  canShowCpuUsageNotification = true;
		  
		  boolean canStartCpuUsageTimerLoop = prefs.getBoolean(PrefVar.CAN_START_CPU_USAGE_TIMER_LOOP_ONCE, true);
		  if(canStartCpuUsageTimerLoop){
			  // Example: on API 15 isAndroidSdk40 returns true and the CpuFreeManager path runs;
			  // on API 16 it returns false and CpuProManager is used.
			  if(isAndroidSdk40()){ // for free version
				  cpuBaseManager = new CpuFreeManager(this);  
				  cpuBaseManager.createTerminalProcess();
				  cpuBaseManager.startCpuInputStreamReaderLoop();
				  cpuBaseManager.startCpuUsageLoop();
				  
			  }
			  else { // for pro version
				  
				  cpuBaseManager = new CpuProManager(this);
				  cpuBaseManager.startCpuUsageLoop();
			  }
			  
			  setCanStartCpuUsageTimerLoopFalse();
		  }
		  else {
			  // A start while the guard is false builds nothing; it only broadcasts
			  // init-completed, so listeners waiting on it still hear back.
			  sendBroadcast(new Intent(CpuIntentVar.ON_CPU_MANAGER_INIT_COMPLETED));

		  }

		  
	  }
	  
	  /**
	   * Cancels the notification first, so no refresh posts after a stop. It then stops the
	   * manager pieces the start path created and finally resets the guard. With no manager, only
	   * the cancel and the guard reset happen.
	   */
	  public void stopCpuUsageTimerLoop(){
		  cancelCpuNotification();
		  
		  if(cpuBaseManager != null){
			  // Must match the start branch, because the terminal process and reader loop exist
			  // only for managers started on API 14–15.
			  if(isAndroidSdk40()){
				  cpuBaseManager.stopTerminalProcess();
				  cpuBaseManager.stopCpuUsageLoop();
				  cpuBaseManager.stopCpuInputStreamReaderLoop();
				  
				  
			  }
			  else {
				  cpuBaseManager.stopCpuUsageLoop();
				  
			  }
		  }

		  
		  setCanStartCpuUsageTimerLoopTrue();

	  
	  }
	  
	  /**
	   * Re-reads the default preferences and commits synchronously, so the next read of the guard
	   * sees true.
	   */
	  public void setCanStartCpuUsageTimerLoopTrue(){
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			editor = prefs.edit();
			editor.putBoolean(PrefVar.CAN_START_CPU_USAGE_TIMER_LOOP_ONCE, true);
			editor.commit();
			
		}
		
		/**
		 * The synchronous commit makes later start requests skip building a manager until a stop
		 * resets the guard.
		 */
		public void setCanStartCpuUsageTimerLoopFalse(){
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			editor = prefs.edit();
			editor.putBoolean(PrefVar.CAN_START_CPU_USAGE_TIMER_LOOP_ONCE, false);
			editor.commit();
		}

	  
	  
	  
	  /**
	   * Clears the flag before cancelling, so CPU usage broadcasts still on their way do not post
	   * the notification again.
	   */
	  public void cancelCpuNotification(){
		  canShowCpuUsageNotification = false;
		  if(notifyManager != null){
			  notifyManager.cancelCpuNotification();
  
		  }
	  }



	  
	  public boolean isAndroidSdk40(){
		  boolean is40 = false;
		  
		  // The range is inclusive, ICE_CREAM_SANDWICH (14) to ICE_CREAM_SANDWICH_MR1 (15); SDK 15
		  // gives true, while 13 and 16 give false.
		  if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			  is40 = true;
		  }
		  else {
			  is40 = false;
		  }

		  
		  
		  return is40;
	  }
	  @Override
	  public void onStart(Intent intent, int startid) {
	    super.onStart(intent, startid);
	    
	    
	  }
	  @Override
	  public IBinder onBind(Intent intent) {
	    return null;
	  }
	  
	  
	  /**
	   * The app actions are compared case-insensitively, the screen actions exactly.
	   */
	  public class ServiceBroadcastReceiver extends BroadcastReceiver{
		  @Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();	
				
				
				
				
				// onCreate builds notifyManager before starting registration, so this only matters
				// if it is null.
				if(notifyManager == null){
					notifyManager = new NotifyManager(service);
				}
				
				if (action.equalsIgnoreCase(CpuIntentVar.ON_CPU_MANAGER_UPDATING_CPU_USAGE)) {
					
					// Usage updates are dropped after a stop or cancel until the next start sets
					// the flag again.
					if(canShowCpuUsageNotification){
						notifyManager.showCpuNotification();
					}

				}
				
				else if (action.equalsIgnoreCase(IntentVar.ON_CANCEL_CPU_NOTIFICATION_SETTING_SELECTED)) {
					// Cancels through the manager directly, leaving canShowCpuUsageNotification
					// unchanged, unlike the service's own cancelCpuNotification.
					notifyManager.cancelCpuNotification();
					
				}
				
				else if (action.equalsIgnoreCase(IntentVar.ON_SHOW_CPU_NOTIFICATION_SETTING_SELECTED)) {
					notifyManager.showCpuNotification();
				}
				
				else if (action.equalsIgnoreCase(IntentVar.START_CPU_USAGE_TIMER_LOOP)) {
					startCpuUsageTimerLoop();
				}
				
				else if (action.equalsIgnoreCase(IntentVar.STOP_CPU_USAGE_TIMER_LOOP)) {
					stopCpuUsageTimerLoop();
				}
				
				else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
					Log.e("SCREEN OFF", "=========");
					// Screen-off halts sampling, removes the notification and resets the start
					// guard.
					stopCpuUsageTimerLoop();
					
					
				   } 
				else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
					// Both flags default to true when unset. The stop runs first to reset the
					// guard, so the start that follows builds a fresh manager instead of only
					// broadcasting init-completed.
					if(prefs.getBoolean(PrefVar.IS_ACTIVITY_NOT_PAUSED_OR_DESTROYED, true) || prefs.getBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true)){
						stopCpuUsageTimerLoop();
						startCpuUsageTimerLoop();
						Log.e("Activity is On||Widget On||cpu notification showing", "===========");
					}
					
					
					
					Log.e("SCREEN ON", "=========");
					
					   } 
				
				
			    
				
				
				
				
			}//end of onReceive
		  
	  }
	  
	  

	 



	}//end of cpugaugeservice
