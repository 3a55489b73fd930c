/*
 * Runs a background service that keeps a CPU-sampling task and several notifications in step with
 * broadcasts. onCreate resets a persisted start flag and spawns a thread that registers
 * ServiceBroadcastReceiver for app, library and screen on/off actions, plus a battery receiver,
 * then announces that creation finished. The receiver turns each action into a NotifyManager call
 * or into startServiceCpuServiceTask or stopServiceCpuServiceTask. Those two create or tear down a
 * CpuManager and flip the shared PREF_BOOLEAN_CAN_START_CPU_SERVICE_TASK flag, so a second start
 * is refused while a task runs. onDestroy unregisters both receivers and stops the task.
 */
package com.elvitor.cpugauge;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.sollerel.librarymanager.battery.BatteryBroadcastReceiver;
import com.sollerel.librarymanager.battery.BatteryBroadcastVar;
import com.sollerel.librarymanager.cpu.CpuManager;
import com.sollerel.librarymanager.cpu.CpuManagerBroadcastVar;

public class CpuGaugeService extends Service{

	
	/**
	 * Holds this service so the Runnable and the inner receiver, where this means the inner
	 * object, can hand the service to NotifyManager.
	 */
	public Service service;
	public ServiceBroadcastReceiver serviceBroadcastReceiver;
	public IntentFilter filterServiceBroadcastReceiver;

	public NotifyManager notifyManager;

	public CpuManager cpuManager;

	public BatteryBroadcastReceiver batteryBroadcastReceiver;

	/**
	 * The start flag lives in these preferences, so it outlives this instance;
	 * setCanStartCpuTaskTrue and setCanStartCpuTaskFalse reload this field and the editor before
	 * each write.
	 */
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;

	
	@Override
	public void onCreate() {
		super.onCreate();
		service=this;

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();

		// Setting up the ServiceBroadcast Receiver.
		initBroadcastReceiver();	
		// ONE TIME USE ONLY 
		editor.putBoolean(PrefVar.PREF_BOOLEAN_CAN_START_CPU_SERVICE_TASK, true);
		// Writing true on creation means a false value left by an earlier instance cannot keep
		// this one from starting the task; commit writes it synchronously.
		editor.commit();
		Log.i("CPU GAUGE SERVICE ONCREATE", "===========");
	}

	//____________________________________________
	//SERVICE BROADCASTRECEIVER 
	// Set up the broadcastReceiver. on a new thread.

	public void initBroadcastReceiver(){
		// Registration runs on a worker thread, so onCreate returns before the receivers exist;
		// serviceBroadcastReceiver may still be null if onDestroy runs early, which is why
		// onDestroy checks it.
		Thread thread=new Thread(new Runnable(){
			public void run() {

				serviceBroadcastReceiver=new ServiceBroadcastReceiver();	
				filterServiceBroadcastReceiver=new IntentFilter();
				filterServiceBroadcastReceiver.addAction(BroadcastVar.INTENT_CANCEL_CPU_NOTIFICATION);
				filterServiceBroadcastReceiver.addAction(BroadcastVar.INTENT_SHOW_CPU_NOTIFICATION);
				filterServiceBroadcastReceiver.addAction(BroadcastVar.INTENT_CANCEL_BATTERY_USAGE_NOTIFICATION);
				filterServiceBroadcastReceiver.addAction(BroadcastVar.INTENT_SHOW_BATTERY_USAGE_NOTIFICATION);
				filterServiceBroadcastReceiver.addAction(BroadcastVar.INTENT_CANCEL_BATTERY_TEMP_NOTIFICATION);
				filterServiceBroadcastReceiver.addAction(BroadcastVar.INTENT_SHOW_BATTERY_TEMP_NOTIFICATION);
				filterServiceBroadcastReceiver.addAction(BroadcastVar.INTENT_STRING_START_CPU_SERVICE_TASK);
				filterServiceBroadcastReceiver.addAction(BroadcastVar.INTENT_STRING_STOP_CPU_SERVICE_TASK);
				filterServiceBroadcastReceiver.addAction(CpuManagerBroadcastVar.INTENT_STRING_CPU_MANAGER_UPDATE_CPU_USAGE_BROADCAST);
				filterServiceBroadcastReceiver.addAction(BatteryBroadcastVar.INTENT_STRING_BATTERY_USAGE_UPDATE_BROADCAST);
				// Screen on and off are delivered only to receivers registered in code, so they
				// belong in this dynamic filter.
				filterServiceBroadcastReceiver.addAction(Intent.ACTION_SCREEN_ON);  
				filterServiceBroadcastReceiver.addAction(Intent.ACTION_SCREEN_OFF); 
				registerReceiver(serviceBroadcastReceiver,filterServiceBroadcastReceiver);

				// Init the Battery Receiver.
				batteryBroadcastReceiver = new BatteryBroadcastReceiver();
				registerReceiver(batteryBroadcastReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

				// Sent only after both receivers are registered, so a listener that answers with a
				// start or show action reaches a registered receiver.
				sendBroadcast(new Intent(BroadcastVar.INTENT_STRING_SERVICE_ON_SERVICE_CREATION_COMPLETED));
				Log.i("init Service Broadcast Recevier ", "Thread Completed=======");
				notifyManager = new NotifyManager(service);
			}
		});
		thread.start();
	}

	/**
	 * Matches the action case-insensitively; each notification branch builds a new NotifyManager
	 * from the service before calling it, replacing the one made by the registration thread.
	 */
	public class ServiceBroadcastReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			String action=intent.getAction();
			if(action.equalsIgnoreCase(CpuManagerBroadcastVar.INTENT_STRING_CPU_MANAGER_UPDATE_CPU_USAGE_BROADCAST)){
				notifyManager =new NotifyManager(service);
				notifyManager.showCpuNotification();
			}
			else if(action.equalsIgnoreCase(BatteryBroadcastVar.INTENT_STRING_BATTERY_USAGE_UPDATE_BROADCAST)){
				notifyManager =new NotifyManager(service);
				notifyManager.showBatteryUsageNotification();

				Log.i("Intent Received From Service", BatteryBroadcastVar.INTENT_STRING_BATTERY_USAGE_UPDATE_BROADCAST+"===");
			}
			else if(action.equalsIgnoreCase(BroadcastVar.INTENT_STRING_START_CPU_SERVICE_TASK)){
				startServiceCpuServiceTask();
				Log.i("Intent Received From Service", "BroadcastVar.INTENT_STRING_START_CPU_SERVICE_TASK");
			}
			else if(action.equalsIgnoreCase(BroadcastVar.INTENT_STRING_STOP_CPU_SERVICE_TASK)){
				stopServiceCpuServiceTask();
				Log.i("Intent Received From Service", "BroadcastVar.INTENT_STRING_STOP_CPU_SERVICE_TASK=====");
			}
			else if(action.equalsIgnoreCase(BroadcastVar.INTENT_CANCEL_CPU_NOTIFICATION)){
				notifyManager =new NotifyManager(service);
				notifyManager.cancelCpuNotification();
			}
			else if(action.equalsIgnoreCase(BroadcastVar.INTENT_SHOW_CPU_NOTIFICATION)){
				notifyManager =new NotifyManager(service);
				notifyManager.showCpuNotification();
			}

			else if(action.equalsIgnoreCase(BroadcastVar.INTENT_CANCEL_BATTERY_USAGE_NOTIFICATION)){
				notifyManager =new NotifyManager(service);
				notifyManager.cancelBatteryUsageNotification();
			}
			else if(action.equalsIgnoreCase(BroadcastVar.INTENT_SHOW_BATTERY_USAGE_NOTIFICATION)){
				notifyManager =new NotifyManager(service);
				notifyManager.showBatteryUsageNotification();

			}else if(action.equalsIgnoreCase(BroadcastVar.INTENT_CANCEL_BATTERY_TEMP_NOTIFICATION)){
				notifyManager =new NotifyManager(service);
				notifyManager.cancelBatteryTempNotification();
			}
			else if(action.equalsIgnoreCase(BroadcastVar.INTENT_SHOW_BATTERY_TEMP_NOTIFICATION)){
				notifyManager =new NotifyManager(service);
				notifyManager.showBatteryUsageNotification();
			}
			else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF) ) { 
				//Do Stuff Screen Off.
				Log.e("SCREEN OFF", "=========");
				// The preferences default to true, so a missing PREF_BOOLEAN_ACTIVITY_ON counts as
				// the activity being on and leaves the task alone; the task stops only when the
				// activity is off and both the background and notification flags are true.
				if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_ACTIVITY_ON, true)){
					Log.e("Activity is On Dont Stop Cpu Service Task", "===========");
				}
				else{  // activity is off;                                              
					// check if can run in background;                                                   
					if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_RUN_SERVICE_IN_BACKGROUND, true)){
						// if can run in background                                                              
						if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_CPU_USAGE_NOTIFICATION,true) ){
							stopServiceCpuServiceTask();    
							Log.e("SCREEN OFF no need to run the cpu task for background notification stopServiceCpuTask", "===========");
						}
					}
				}
			}  
			else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON) ) {          

				// Mirrors the screen-off branch and starts the task under the same three
				// conditions.
				if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_ACTIVITY_ON, true)){
					Log.e("Activity is On No need To Start Cpu Service Task", "===========");                             
				}
				else{   // activity is off;                                                           
					if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_RUN_SERVICE_IN_BACKGROUND,true)){                                                            
						// if can run in background                                                              
						if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_CPU_USAGE_NOTIFICATION,true)){
							startServiceCpuServiceTask();
							Log.e("SCREEN ON need to run the cpu task for background notification startServiceCpuTask", "===========");
						}
					}                                                          
				}      
				Log.e("SCREEN ON", "=========");
			}


		}

	}


	// SERVICE ONDESTROY
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregister the broadcast receiver..
		if(serviceBroadcastReceiver != null) {    	
			unregisterReceiver(serviceBroadcastReceiver);
		}

		if(batteryBroadcastReceiver != null) {    	
			unregisterReceiver(batteryBroadcastReceiver);
		}

		// Stops the terminal process and both loops, then leaves the flag true so the next
		// instance of the service is allowed to start the task.
		stopServiceCpuServiceTask();
		setCanStartCpuTaskTrue();
		stopSelf();

		Log.i("CPU GAUGE SERVICE ON DESTROY", "==============");
	}
	
 

	/**
	 * Starts only when the persisted flag is true (true when unset): it builds a fresh CpuManager,
	 * creates its terminal process, starts both loops and then stores false. A second start with
	 * no stop in between finds false and takes the else branch.
	 */
	public void startServiceCpuServiceTask(){
		if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_START_CPU_SERVICE_TASK, true)){

			cpuManager = new CpuManager(this);
			cpuManager.createTerminalProcess();
			cpuManager.startCpuInputStreamReaderLoop();
			cpuManager.startCpuUsageLoop();

			setCanStartCpuTaskFalse();
			Log.i("CAN START Cpu Service Task", "==============");
		}
		else{
			// Instead of starting a duplicate, it announces init-completed, so a caller waiting
			// for that broadcast still proceeds against the task already running.
			sendBroadcast(new Intent(CpuManagerBroadcastVar.INTENT_STRING_CPU_MANAGER_INIT_COMPLETED));
			Log.i("CANNOT START Cpu Service Task is Already Started", "==============");
		}
	}

	/**
	 * Stops the process and both loops of the last CpuManager and keeps the reference, so a
	 * repeated stop calls them again; the flag goes back to true even when no manager exists, so
	 * the next start is allowed.
	 */
	public void stopServiceCpuServiceTask(){
		if(cpuManager != null){
			cpuManager.stopTerminalProcess();
			cpuManager.stopCpuUsageLoop();
			cpuManager.stopCpuInputStreamReaderLoop();

			Log.i("stopServiceCpuServiceTask", "==============");
		}
		else{
			Log.i("Cpu Gauge Service- Could not stopServiceCpuServiceTask is null", "==============");
		}
		setCanStartCpuTaskTrue();
	}

	// Guards against starting the cpu task more than once
	public void setCanStartCpuTaskTrue(){
		// Commits synchronously, so the flag is stored before the method returns.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();

		editor.putBoolean(PrefVar.PREF_BOOLEAN_CAN_START_CPU_SERVICE_TASK, true);
		editor.commit();
	}

	public void setCanStartCpuTaskFalse(){
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();

		editor.putBoolean(PrefVar.PREF_BOOLEAN_CAN_START_CPU_SERVICE_TASK, false);
		editor.commit();
	}


	/**
	 * START_STICKY asks the system to recreate the service after it is killed; onCreate then
	 * resets the flag again, and the intent logged here can be null.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("LocalService", "Received start id " + startId + ": " + intent);

		return START_STICKY;
	}
	
	@Override
    public void onStart(Intent intent,int startid)
    {
         
    }
	/**
	 * Returning null means the service cannot be bound and is driven only by start requests and
	 * broadcasts.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


}
