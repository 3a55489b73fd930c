/*
 * Runs as an Android started service that samples CPU load with the top command and core clock
 * speeds from sysfs files read through cat. It also listens to ACTION_BATTERY_CHANGED for level,
 * temperature, health, status, plug type and voltage, and stores these results in the default
 * SharedPreferences through one shared editor. The notifications read those preferences back: the
 * stored number picks an icon from the drawable lists that addToArray fills, and the CPU,
 * battery-level and battery-temperature notifications are reposted under fixed ids. onCreate
 * registers the receivers, fills the lists and may start the CpuManager loops, startServiceLoop
 * drives the CPU reads on a Timer thread, and onDestroy undoes this setup.
 */
package com.elvitor.cpugauge;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.sollerel.librarymanager.cpu.CpuManager;
import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 *		 This service class will get the core current/max speed of cpu and
 *		 statistics of use and create notification for it,it will also get the battery %usage
 *		 and temperature, and other information like status,health,voltage, technology
 *		
 *		 Database  : SharedPreferences
 */
public class CpuAndBatteryService extends Service{

	/**
	 * Created in onCreate with this service as context; onCreate may start its terminal process
	 * and two loops, and onDestroy stops all three, so any new start call added there needs a
	 * matching stop here.
	 */
	CpuManager cpuManager;
	
	/**
	 * Fixed ids: each notify under the same id replaces the icon already shown instead of adding
	 * another notification, and onDestroy cancels by these three ids.
	 */
	private static final int CPU_NOTIFICATION_ID = 1; 
		private static final int BATTERY_NOTIFICATION_ID = 2;
		private static final int BATTERY_TEMP_NOTIFICATION_ID = 3;
	/**
	 * Obtained in onCreate before the first show call; the three show methods post through it, so
	 * they cannot run before onCreate has set it.
	 */
	NotificationManager mNotificationManager;
	
	
    
	/**
	 * Static, so a listener can be set before the service exists and stays set across service
	 * instances; every call site checks it for null before calling updateCpuUsage.
	 */
	static CpuAndBatteryServiceListener cpuAndBatteryServiceListener;
	
	/**
	 * Built in onCreate with the service-update action; every sendBroadcast in this class sends
	 * this same instance, which serviceUpdateReceiver turns into a CPU notification repost.
	 */
	Intent sendServiceUpdateIntent;
	//to interact with screen
	IntentFilter filter;
	/**
	 * Handles both actions in filter; registered in onCreate and unregistered in onDestroy, and
	 * the two must stay paired because unregistering a receiver that is not registered throws
	 * IllegalArgumentException.
	 */
	ServiceUpdateBroadcastReceiver serviceUpdateReceiver;
	//timer
	Timer timerCpuUsage;
    

	//output line of the top command
	public String strCommandTop="";
	//cpu info
	String clockspeed ="";
	/**
	 * Set only by getCpuName, from the text after the colon of a Processor line, leading space
	 * included.
	 */
	String PROCESSOR_NAME;
	String PHONE_MODEL_NAME="";
	/**
	 * Written by getNumberOfCpu as 1 or 2; getCpuCoreMax and getCpuCoreCurrentOnline read the
	 * second core only when it is 2, so until getNumberOfCpu has run, the 0 here skips every
	 * second-core read.
	 */
	int NUMBER_OF_CPU_CORES =0;
	/**
	 * getCpuCoreMax builds these strings, e.g. Core1-MAX:1.512Ghz, and also writes each one to
	 * preferences.
	 */
	String CPU_CORE_MAX_1_CLOCKSPEED="";
	String CPU_CORE_MAX_2_CLOCKSPEED="";
	/**
	 * getCpuCoreCurrentOnline builds these strings, e.g. Core-1 NOW:998Mhz;
	 * showCpuUsageNotification reads the preference copies of them, not these fields.
	 */
	String CPU_CORE_CURRENT_1_CLOCKSPEED="";
	String CPU_CORE_CURRENT_2_CLOCKSPEED="";

	

	//static so other classes can read the current cpu usage
	public static int CPU_USAGE;

	/**
	 * Holds Context.NOTIFICATION_SERVICE; onCreate and onDestroy pass it to getSystemService to
	 * obtain the NotificationManager.
	 */
	String ns_cpu =Context.NOTIFICATION_SERVICE;
	CharSequence tickerTextCpu =null;
	long whenCpu=System.currentTimeMillis();
	Notification notificationCpu;
	/**
	 * Title prefix for the CPU notification; showCpuUsageNotification appends a slash and the
	 * phone model to it.
	 */
	CharSequence contentTitleCpu = "Cpu Gauge-Cpu";
	CharSequence contentTextCpu="";
	

	String ns_battery =Context.NOTIFICATION_SERVICE;
	CharSequence tickerTextBattery =null;
	long whenBattery=System.currentTimeMillis();
	Notification notificationBattery;
	/**
	 * Title prefix for the battery-level notification, followed by a slash and the stored battery
	 * technology.
	 */
	CharSequence contentTitleBattery = "Cpu Gauge-Battery";
	CharSequence contentTextBattery="";
	

	String ns_battery_temp =Context.NOTIFICATION_SERVICE;
	CharSequence tickerTextBatteryTemp =null;
	long whenBatteryTemp=System.currentTimeMillis();
	Notification notificationBatteryTemp;
	/**
	 * Same text as contentTitleBattery; the temperature notification appends the battery
	 * technology in the same way.
	 */
	CharSequence contentTitleBatteryTemp = "Cpu Gauge-Battery";
	CharSequence contentTextBatteryTemp="";

	Context contextCpu;
	Context contextBattery;
	Context contextBatteryTemp;
	
	//terminal related-Input stream reader-buffered
	Process processCommandTop;
	/**
	 * Each cat or top command gets its own Process, stream reader and buffered reader; the methods
	 * reassign these per call and set them back to null on the normal path, so no call depends on
	 * what an earlier one left here.
	 */
	Process processCommandCpuInfo;
	 InputStreamReader isrCommandTop;
	InputStreamReader isrCommandCpuInfo;
	 BufferedReader brCommandTop;
	BufferedReader brCommandCpuInfo;

	//name of the processor
	Process processCommandCpuName;
	InputStreamReader isrCommandCpuName;
	BufferedReader brCommandCpuName;

	//get number of cpu
	Process processCommandGetNumberOfCpu;
	InputStream isCommandGetNumberOfCpu;
	InputStreamReader isrCommandGetNumberOfCpu;
	BufferedReader brCommandGetNumberOfCpu;

	//CPU CORE max
	Process processCommandCpuCoreMax;
	InputStream isCommandCpuCoreMax;
	InputStreamReader isrCommandCpuCoreMax;
	BufferedReader brCommandCpuCoreMax;

	//CPU CORE current
	Process processCommandCpuCoreCurrent;
	InputStream isCommandCpuCoreCurrent;
	InputStreamReader isrCommandCpuCoreCurrent;
	BufferedReader brCommandCpuCoreCurrent;

	//declare shared preferences
	SharedPreferences prefs;

	//declare shared preferences editor
	SharedPreferences.Editor editor;

	//Regex
	Pattern patternCpuDigit;
	/**
	 * Compiled once in onCreate; newshowcpuusage uses patternUserStr to find the usage line and
	 * patternCpuDigit to pull every run of digits out of it.
	 */
	Pattern patternUserStr;
	Matcher matcherUserStr;
	/**
	 * Kept as a field, so after a call in which no line matched it still holds the previous call's
	 * matcher, already run to its end by the find loop; on the very first call it is null.
	 */
	Matcher matcherCpuDigit;

	//image cache
		ArrayList<Integer>cpu_numbers;
		/**
		 * Each list maps a value to the drawable at that index, as filled by addToArray:
		 * cpu_numbers and battery_numbers cover 0..100, ctemp_numbers 0..100 °C and ftemp_numbers
		 * 0..212 °F, so the show callers must keep their index inside these ranges.
		 */
		ArrayList<Integer>battery_numbers;
		ArrayList<Integer>ctemp_numbers;
		ArrayList<Integer>ftemp_numbers;

	boolean CAN_SHOW_NEXT_NOTI_1=false;boolean CAN_SHOW_NEXT_NOTI_2=false;

	/**
	 * A Handler created without a Looper binds to the looper of the thread that constructs the
	 * service, which is the main thread when the system creates it.
	 */
	Handler handler=new Handler();
	Handler handler1=new Handler();

	/**
	 * Replaces any earlier listener; passing null turns the updateCpuUsage callbacks off, since
	 * every caller checks for null.
	 */
	public static void setCpuAndBatteryServiceListener(CpuAndBatteryServiceListener l) {
		cpuAndBatteryServiceListener = l;
		
	}
	
	/**
	 * Sets up state in a fixed order: the update receiver and image lists, the Timer, the
	 * NotificationManager, the battery receiver, preferences and editor, the regex patterns, the
	 * phone model and the update intent. Only then come the optional CpuManager start and the
	 * first notifications, so everything they touch already exists.
	 */
	@Override
	public void onCreate(){
		super.onCreate();
		
		Log.i("SERVICE ONCREATE","@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

		// Needs only this service as its context.
		cpuManager = new CpuManager(CpuAndBatteryService.this);

		//will allow interaction to screen
		serviceUpdateReceiver=new ServiceUpdateBroadcastReceiver();
        // Both actions go to serviceUpdateReceiver: the battery-notification action reposts the
        // battery and temperature icons, and the service-update action reposts the CPU icon.
        filter=new IntentFilter();
        filter.addAction(BroadcastVar.INTENT_STRING_SERVICE_UPDATE_BATTERY_NOTIFICATION);
        filter.addAction(BroadcastVar.INTENT_STRING_SERVICE_UPDATE_BROADCAST);
        // serviceUpdateReceiver is registered before the sendBroadcast calls below so those
        // updates reach this service, and it is unregistered in onDestroy. addToArray has to run
        // before any show* call, since those methods index the image lists.
        registerReceiver(serviceUpdateReceiver, filter);
		//adding the images into an array list
        addToArray();


		// One timer for the service's whole life; startServiceLoop schedules on it and onDestroy
		// cancels it, after which a java.util.Timer accepts no further tasks.
		timerCpuUsage=new Timer();


		// Must be set before the first show call at the end of onCreate, because every show method
		// posts through this manager.
		mNotificationManager = (NotificationManager)this.getSystemService(ns_cpu);


		//battery usage and information(temperature,health,status,technology,voltage etc) use broadcast receiver of ACTION_BATTERY_CHANGED
		//it will be called every time the value changed EG. percentage,temp,health,status,technology voltage etc..
		registerReceiver(onBatteryChanged,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


		//sharedpreference and editor
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// One editor shared by every write in the class, from the Timer thread and from the
		// main-thread receivers alike; each put is followed by commit, which writes synchronously
		// before returning.
		editor=prefs.edit();

		//Regex patterns
		//Cpu usage get the digit without %
		patternCpuDigit=Pattern.compile("[0-9]+",Pattern.CASE_INSENSITIVE | Pattern.COMMENTS);
		//Cpu usage get the string User
		patternUserStr=Pattern.compile("User",Pattern.CASE_INSENSITIVE | Pattern.COMMENTS);


		//to get the model of the phone
		PHONE_MODEL_NAME=Build.MODEL;
		// Build.MODEL is stored once here and also kept in PHONE_MODEL_NAME, which the CPU
		// notification title appends.
		editor.putString(PrefVar.PREF_STRING_PHONE_MODEL_NAME,PHONE_MODEL_NAME);
		editor.commit();
		
		
		// Created after the battery receiver is registered, which still works because registered
		// receivers run on the main thread, so onBatteryChanged cannot use this intent before
		// onCreate returns.
		sendServiceUpdateIntent = new Intent(BroadcastVar.INTENT_STRING_SERVICE_UPDATE_BROADCAST);
		
		
		new Thread(new Runnable(){	
			
			@Override
			public void run() {

			}}).start();

		
		
		// A missing key counts as true, so a first start runs the CpuManager start-up; onDestroy
		// stores false, so a later onCreate skips it until the key is set true again.
		if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_START_SERVICE_TASK_ONCE, true)){
			
			// Started in this order: the terminal process first, then the stream-reader loop and
			// the usage loop; onDestroy stops them in the order process, usage loop, reader loop.
			cpuManager.createTerminalProcess();
			cpuManager.startCpuInputStreamReaderLoop();
			cpuManager.startCpuUsageLoop();

			Log.i("can_Start_serviceLoop","===");			
			
		}
		

		// With both battery toggles on, the default when unset, the broadcast, the listener call
		// and the battery repost run twice and then once more unconditionally below; every repost
		// reads the same preferences and replaces the notification under the same id, so the icons
		// end up the same.
		if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_BATTERY_USAGE_NOTIFICATION, true)){
			// Delivered later on the main thread to serviceUpdateReceiver, which reposts the CPU
			// notification from the stored usage value.
			sendBroadcast(sendServiceUpdateIntent);
			if(cpuAndBatteryServiceListener != null)
				cpuAndBatteryServiceListener.updateCpuUsage();
			// On a first start with nothing stored yet, the defaults give a Celsius value of 0 and
			// a percentage of 0, so the ctemp0 and b0 icons are posted until a battery broadcast
			// arrives.
			showNotificationsFromBatteryUpdate();
		}
		if(prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true)){
			sendBroadcast(sendServiceUpdateIntent);
			if(cpuAndBatteryServiceListener != null)
				cpuAndBatteryServiceListener.updateCpuUsage();
			showNotificationsFromBatteryUpdate();
		}
		
		// Runs regardless of the toggles checked above; the toggles are checked again inside
		// showNotificationsFromBatteryUpdate, so a disabled notification is not posted here
		// either.
		showNotificationsFromBatteryUpdate();
		
	}
	
	

	/**
	 * Returning null means clients cannot bind; the service runs only as a started service, kept
	 * alive by START_STICKY in onStartCommand.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Schedules one repeating task on timerCpuUsage with no initial delay; the period is the
	 * stored refresh rate in seconds times 1000, so the default 1 gives 1000 ms and 5 gives 5000
	 * ms. A stored 0 or a negative value gives a period that Timer rejects with
	 * IllegalArgumentException, and each call adds another task to the same timer.
	 */
	public void startServiceLoop(){

		timerCpuUsage.scheduleAtFixedRate(
				new TimerTask(){
					@Override
					public void run(){

						// Both run on the Timer's own thread, not the main thread, so their
						// preference writes, the broadcast and the notify calls all happen there;
						// the usage read comes first, then the core speeds.
						newshowcpuusage();
						getCpuCoreCurrentOnline();

						Log.i("SERVICE Loop","=");
					}
				},0,prefs.getInt("PREFS_INT_CPU_USAGE_REFRESH_RATE", 1)*1000);

	}

	/**
	 * Takes one snapshot of top, adds up the numbers on its first line that holds both User (in
	 * any case) and a percent sign into CPU_USAGE, stores the sum, broadcasts, reposts the CPU
	 * notification and resets CPU_USAGE to 0. For a line such as User 5%, System 3%, IOW 0%, IRQ
	 * 0% the sum is 8. If no line matches on the first call, matcherCpuDigit is still null and the
	 * RuntimeException catch ends the call before anything is stored.
	 */
	public void newshowcpuusage(){
		


		try{
			//use top command to get the usage of cpu
			processCommandTop = Runtime.getRuntime().exec("top -n 1");
			isrCommandTop = new InputStreamReader(processCommandTop.getInputStream());
			brCommandTop = new BufferedReader(isrCommandTop);
			// Stops at the first matching line; the lines after it stay unread before the process
			// is destroyed.
			while ((strCommandTop = brCommandTop.readLine()) != null) {
				matcherUserStr=patternUserStr.matcher(strCommandTop.trim());
				//the line containing "User" and percentages holds the usage values
				if( matcherUserStr.find() && strCommandTop.contains("%")){
					matcherCpuDigit=patternCpuDigit.matcher(strCommandTop.trim());
					break;
				}
			}
			// Every digit run on the matched line is added, whatever it stands for: User 12%,
			// System 4% gives 16.
			while(matcherCpuDigit.find()){
				CPU_USAGE+=Integer.valueOf(matcherCpuDigit.group());
			}
			// Committed synchronously before the broadcast and the direct repost below read the
			// preferences.
			editor.putInt(PrefVar.PREF_INT_CPU_USAGE,CPU_USAGE);
			editor.commit();
				
			// This service's own serviceUpdateReceiver receives this action too. It reposts the
			// CPU notification later on the main thread, on top of the direct call below.
			sendBroadcast(sendServiceUpdateIntent);
				
			
			Log.i("sendingBroadCastFromcpuupdate :","===");
			//this is the notification part
			showNotificationsFromCpuUpdate();
			Log.i("sendingnotificationFromCpuUpdate :","===");
			//reset the usage to zero again
			CPU_USAGE=0;

			//reset
			processCommandTop.destroy();
			// Clearing strCommandTop too means this public field reads null between calls, not the
			// last line from top.
			processCommandTop=null;isrCommandTop=null;brCommandTop=null;strCommandTop=null;
		}catch(RuntimeException e){
		}catch(IOException err){}
    
	}
	
	/**
	 * Posts the CPU icon when the static CPU_USAGE is below 101, the CPU notification toggle is on
	 * (default true), and either the service-task key (default false here, though onCreate treats
	 * a missing key as true) or the activity-on key (default true) is set. The icon index is the
	 * stored CpuManagerPrefVar.PREF_INT_CPU_USAGE value, default 0, not CPU_USAGE, and it must lie
	 * in 0..100 to fit cpu_numbers.
	 */
	public void showNotificationsFromCpuUpdate(){
		
		if(CPU_USAGE<101 && prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_CPU_USAGE_NOTIFICATION, true)
				&& (prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_START_SERVICE_TASK_ONCE, false)
				|| prefs.getBoolean(PrefVar.PREF_BOOLEAN_ACTIVITY_ON, true))){
		
			showCpuUsageNotification(cpu_numbers.get(prefs.getInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE, 0)));
		}
	}
	public void showNotificationsFromBatteryUpdate(){
		
		// Celsius wins when both temperature types are on. Fahrenheit is shown only when this
		// branch fails, which includes a Celsius reading below 0. The (int) cast truncates toward
		// zero, so 37.4 picks index 37 and -0.5 also picks index 0. The bounds 0..100 and 32..212
		// keep to the images of ctemp_numbers (101) and ftemp_numbers (213, images from 32).
		if((int)prefs.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_C, 0)<101 && (int)prefs.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_C, 0)>=0
				&& prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true)
				&& (prefs.getBoolean(PrefVar.PREF_BOOLEAN_BATTERY_TEMP_TYPE_C_NOTIFICATION, true))){
		
			// The float is read again and truncated the same way, so the index equals the value
			// just bounds-checked, e.g. 37.4 gives ctemp37.
			showBatteryTempNotification(ctemp_numbers.get((int)(prefs.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_C, 0))));
		}else if((int)prefs.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_F, 0)<213 && (int)prefs.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_F, 0)>=32
				&& prefs.getBoolean(PrefVar.PREF_BOOLEAN_BATTERY_TEMP_TYPE_F_NOTIFICATION, false)
				&& (prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true))){
		
			showBatteryTempNotification(ftemp_numbers.get((int)(prefs.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_F, 0))));
		}
		// onBatteryChanged caps the stored percentage at 100, so with this check the index fits
		// battery_numbers; this notification is independent of the temperature branches above and
		// is decided after them.
		if(prefs.getInt(PrefVar.PREF_INT_BATTERY_PERCENTAGE, 0)<101 && prefs.getBoolean(PrefVar.PREF_BOOLEAN_CAN_SHOW_BATTERY_USAGE_NOTIFICATION, true)){
		
			showBatteryUsageNotification(battery_numbers.get(prefs.getInt(PrefVar.PREF_INT_BATTERY_PERCENTAGE, 0)));
		}
	}




	/**
	 * Runs cat /proc/cpuinfo and reads it to the end; an IOException from starting cat or from
	 * reading is swallowed, and the fields are cleared only on the normal path.
	 */
	public void getcpuinfo(){
		//command cat /proc/cpuinfo and bufferreader
		//to get some information of the cpu
		try{

			processCommandCpuInfo= Runtime.getRuntime().exec("cat /proc/cpuinfo");
			isrCommandCpuInfo = new InputStreamReader(processCommandCpuInfo.getInputStream());
			brCommandCpuInfo = new BufferedReader(isrCommandCpuInfo);

			String str;
			while ((str = brCommandCpuInfo.readLine()) != null) {

				if (str.startsWith("BogoMIPS")) {
					str.split(":");
				}

			}
			//release memory
			processCommandCpuInfo=null;
			brCommandCpuInfo =null;
			isrCommandCpuInfo=null;
		}catch(IOException err){}
		

	}


	/**
	 * Scans all of /proc/cpuinfo; every line starting with Processor (case-sensitive) overwrites
	 * PROCESSOR_NAME and the stored preference, so the last such line wins. The stored name is the
	 * text after the first colon with its leading space, so Processor : X gives a space followed
	 * by X.
	 */
	public void getCpuName(){
		try{

			//get name of the processor String
			processCommandCpuName = Runtime.getRuntime().exec("cat /proc/cpuinfo");
			isrCommandCpuName = new InputStreamReader(processCommandCpuName.getInputStream());
			brCommandCpuName = new BufferedReader(isrCommandCpuName);

			String str;
			while ((str=brCommandCpuName.readLine()) != null) {
				if (str != null && str.startsWith("Processor")) {
					// A matching line without a colon gives a one-element array, and the
					// ArrayIndexOutOfBoundsException that index 1 then throws is not caught by the
					// IOException handler.
					String[] proname = str.split(":");
					PROCESSOR_NAME=proname[1];
					editor.putString(PrefVar.PREF_STRING_PROCESSOR_NAME,PROCESSOR_NAME);
					editor.commit();
				}
			}
			//release memory
			processCommandCpuName = null;
			brCommandCpuName = null;
			isrCommandCpuName = null;
		}catch(IOException err){}
	}


	public void getNumberOfCpu(){
		//get number of cpu cores
		try{

			processCommandGetNumberOfCpu = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/present");
			isrCommandGetNumberOfCpu = new InputStreamReader(processCommandGetNumberOfCpu.getInputStream());
			brCommandGetNumberOfCpu = new BufferedReader(isrCommandGetNumberOfCpu);
			String strGetNumberOfCpu = brCommandGetNumberOfCpu.readLine();
			if(strGetNumberOfCpu!=null){
				// Only '0', '1' and a range's '-' are checked, so the count becomes 1 or 2: "0" gives
				// 1, "0-1" and "0-3" give 2. A line with none keeps the previous count.
				if(strGetNumberOfCpu.trim().contains("0")){
					NUMBER_OF_CPU_CORES=1;
					Log.i("NUMBER OF CPUS:"+strGetNumberOfCpu,"===");
				}
				if(strGetNumberOfCpu.trim().contains("1") || strGetNumberOfCpu.trim().contains("-")){
					Log.i("NUMBER OF CPUS:"+strGetNumberOfCpu,"===");
					NUMBER_OF_CPU_CORES=2;
				}
				//insert it into sharedpref
				editor.putInt(PrefVar.PREF_INT_NUMBER_OF_CPU_CORES,NUMBER_OF_CPU_CORES);
				editor.commit();

				//release memory
				processCommandGetNumberOfCpu = null;
				isrCommandGetNumberOfCpu = null;
				brCommandGetNumberOfCpu = null;
			}
		}catch(IOException err){}
	} 


	/**
	 * Reads cpu0's scaling_max_freq, a value in kHz, and formats it: 1000000 kHz or more is shown
	 * unrounded in GHz (1512000 gives Core1-MAX:1.512Ghz), less is shown unrounded in MHz (998400
	 * gives Core1-MAX:998.4Mhz). Core 2 is read the same way only when NUMBER_OF_CPU_CORES is 2. A
	 * non-numeric line throws NumberFormatException, which the IOException catch does not handle.
	 */
	public void getCpuCoreMax(){
		//get cpu core 0 max speed and core 1 max speed
		try{
			processCommandCpuCoreMax = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
			isrCommandCpuCoreMax = new InputStreamReader(processCommandCpuCoreMax.getInputStream());
			brCommandCpuCoreMax = new BufferedReader(isrCommandCpuCoreMax);
			String strCpuCore0Max = brCommandCpuCoreMax.readLine();
			if(strCpuCore0Max!=null){
				strCpuCore0Max.trim();
					// The threshold here is 1000000 or more, but strictly more in
					// getCpuCoreCurrentOnline, so exactly 1000000 kHz reads as 1.0Ghz for the
					// maximum and as 1000Mhz for the current speed.
					if((Float.parseFloat(strCpuCore0Max))>=1000000){
						float clockspeed_cpu_1=(Float.parseFloat(strCpuCore0Max)/1000000);
						CPU_CORE_MAX_1_CLOCKSPEED="Core1-MAX:"+clockspeed_cpu_1+"Ghz";
						editor.putString(PrefVar.PREF_STRING_MAX_CORE_1_CLOCKSPEED,CPU_CORE_MAX_1_CLOCKSPEED);
						editor.commit();
					}else{
						float clockspeed_cpu_1=(Float.parseFloat(strCpuCore0Max)/1000);
						CPU_CORE_MAX_1_CLOCKSPEED="Core1-MAX:"+clockspeed_cpu_1+"Mhz";
						editor.putString(PrefVar.PREF_STRING_MAX_CORE_1_CLOCKSPEED,CPU_CORE_MAX_1_CLOCKSPEED);
						editor.commit();
					}

			}
			//release memory
			processCommandCpuCoreMax = null;
			isrCommandCpuCoreMax = null;
			brCommandCpuCoreMax = null;


			// Needs getNumberOfCpu to have run first; otherwise the count is 0 or 1 and core 2 is
			// skipped.
			if(NUMBER_OF_CPU_CORES==2){
				processCommandCpuCoreMax = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/cpu1/cpufreq/scaling_max_freq");
				isrCommandCpuCoreMax = new InputStreamReader(processCommandCpuCoreMax.getInputStream());
				brCommandCpuCoreMax = new BufferedReader(isrCommandCpuCoreMax);
				String strCpuCore1Max = brCommandCpuCoreMax.readLine();
				if(strCpuCore1Max!=null){
					strCpuCore1Max.trim();
					if((Float.parseFloat(strCpuCore1Max))>=1000000){
						float clockspeed_cpu_2=(Float.parseFloat(strCpuCore1Max)/1000000);
						 
						 // Starts with a slash, unlike the core-1 string, and uses the same GHz
						 // and MHz split.
						 CPU_CORE_MAX_2_CLOCKSPEED="/Core2-MAX:"+clockspeed_cpu_2+"Ghz";
							editor.putString(PrefVar.PREF_STRING_MAX_CORE_2_CLOCKSPEED,CPU_CORE_MAX_2_CLOCKSPEED);
							editor.commit();
						}else{
							float clockspeed_cpu_2=(Float.parseFloat(strCpuCore1Max)/1000);
							CPU_CORE_MAX_2_CLOCKSPEED="/Core2-MAX:"+clockspeed_cpu_2+"Mhz";
							editor.putString(PrefVar.PREF_STRING_MAX_CORE_2_CLOCKSPEED,CPU_CORE_MAX_2_CLOCKSPEED);
							editor.commit();
						}
				}
				//release memory 
				processCommandCpuCoreMax = null;
				isrCommandCpuCoreMax = null;
				brCommandCpuCoreMax = null;
			}
		}catch(IOException err){}
	}



	/**
	 * Reads the online-CPU list. For a list containing the digit 0 it reads cpu0's current speed
	 * and, on a two-core count, marks core 2 OFFLINE; for a list containing 1 it reads cpu1 and
	 * overwrites that mark. So 0 leaves core 2 OFFLINE, 0-1 ends with a cpu1 speed, and 0-3,
	 * having no 1, also leaves OFFLINE. Over 1000000 kHz gives unrounded GHz (1188000 gives Core-1
	 * NOW:1.188Ghz); otherwise it gives rounded MHz (998400 gives 998Mhz).
	 */
	public void getCpuCoreCurrentOnline(){
		//get cpu core 0 current speed and core 1 current speed
		try{
			processCommandCpuCoreCurrent = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/online");
			isrCommandCpuCoreCurrent = new InputStreamReader(processCommandCpuCoreCurrent.getInputStream());
			brCommandCpuCoreCurrent = new BufferedReader(isrCommandCpuCoreCurrent);
			String strCpuCoreCurrent = brCommandCpuCoreCurrent.readLine();
			if(strCpuCoreCurrent!=null){

				if(strCpuCoreCurrent.trim().contains("0")){
					// The online-list process is destroyed before the field is reused for the cpu0
					// read, so the final destroy below reaches only the last process started.
					processCommandCpuCoreCurrent.destroy();
					processCommandCpuCoreCurrent = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
					isrCommandCpuCoreCurrent = new InputStreamReader(processCommandCpuCoreCurrent.getInputStream());
					brCommandCpuCoreCurrent = new BufferedReader(isrCommandCpuCoreCurrent);
					String strCpuCore0Current = brCommandCpuCoreCurrent.readLine();
					if(strCpuCore0Current!=null){

						if(Float.parseFloat(strCpuCore0Current)>1000000){
							float clockspeed_cpu_1_current=(Float.parseFloat(strCpuCore0Current)/1000000);
							CPU_CORE_CURRENT_1_CLOCKSPEED="Core-1 NOW:"+clockspeed_cpu_1_current+"Ghz";
							editor.putString(PrefVar.PREF_STRING_CURRENT_CORE_1_CLOCKSPEED,CPU_CORE_CURRENT_1_CLOCKSPEED);
							editor.commit();
						}else{
							float clockspeed_cpu_1_current=(Float.parseFloat(strCpuCore0Current)/1000);
							CPU_CORE_CURRENT_1_CLOCKSPEED="Core-1 NOW:"+Math.round(clockspeed_cpu_1_current)+"Mhz";
							editor.putString(PrefVar.PREF_STRING_CURRENT_CORE_1_CLOCKSPEED,CPU_CORE_CURRENT_1_CLOCKSPEED);
							editor.commit();

						}

					}
					//core 2 is off
					if(NUMBER_OF_CPU_CORES==2){
						editor.putString(PrefVar.PREF_STRING_CURRENT_CORE_2_CLOCKSPEED,"Core-2 NOW:OFFLINE");
						editor.commit();
					}
				}

				if(strCpuCoreCurrent.trim().contains("1")){
					// Destroys the cpu0 process, or the online-list process when 0 was absent,
					// before the field is reused for cpu1.
					processCommandCpuCoreCurrent.destroy();
					processCommandCpuCoreCurrent = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/cpu1/cpufreq/scaling_cur_freq");
					isrCommandCpuCoreCurrent = new InputStreamReader(processCommandCpuCoreCurrent.getInputStream());
					brCommandCpuCoreCurrent = new BufferedReader(isrCommandCpuCoreCurrent);
					String strCpuCore1Current = brCommandCpuCoreCurrent.readLine();
					if(strCpuCore1Current!=null){

						if(Float.parseFloat(strCpuCore1Current)>1000000){
							float clockspeed_cpu_2_current=(Float.parseFloat(strCpuCore1Current)/1000000);
							CPU_CORE_CURRENT_2_CLOCKSPEED="Core-2 NOW:"+clockspeed_cpu_2_current+"Ghz";
							editor.putString(PrefVar.PREF_STRING_CURRENT_CORE_2_CLOCKSPEED,CPU_CORE_CURRENT_2_CLOCKSPEED);
							editor.commit();
						}else{
							float clockspeed_cpu_2_current=( Float.parseFloat(strCpuCore1Current)/1000);
							CPU_CORE_CURRENT_2_CLOCKSPEED="Core-2 NOW:"+Math.round(clockspeed_cpu_2_current)+"Mhz";
							editor.putString(PrefVar.PREF_STRING_CURRENT_CORE_2_CLOCKSPEED,CPU_CORE_CURRENT_2_CLOCKSPEED);
							editor.commit();
						}

					}
				}
			}
			//release memory 
			processCommandCpuCoreCurrent.destroy();
			processCommandCpuCoreCurrent = null;
			isrCommandCpuCoreCurrent = null;
			brCommandCpuCoreCurrent = null;
		}catch(IOException err){}
	}



	/**
	 * START_STICKY asks the system to recreate the service after it is killed and to call this
	 * again with a null intent; the intent is only logged, and nothing here calls
	 * startServiceLoop.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("LocalService", "Received start id " + startId + ": " + intent);
		// We want this service to continue running until it is explicitly
		// stopped, so return sticky.
		return START_STICKY;
	}

	@Override
	public void onStart(Intent intent,int startid){
							
	}

	/**
	 * Tears down what onCreate set up: the CpuManager loops, the timer and both receivers. It then
	 * stores false under the service-task key, so the next onCreate skips the CpuManager start,
	 * and cancels the three notifications by id. Both unregisterReceiver calls must match a
	 * registration from onCreate or they throw IllegalArgumentException.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
	
		cpuManager.stopTerminalProcess();
		cpuManager.stopCpuUsageLoop();
		cpuManager.stopCpuInputStreamReaderLoop();
		//cancel all tasks in timer & destroy it
		timerCpuUsage.cancel();
		//cleanup
		timerCpuUsage=null;
		
		//unregister receivers
		unregisterReceiver(serviceUpdateReceiver);
		
		unregisterReceiver(onBatteryChanged);
		
		editor.putBoolean(PrefVar.PREF_BOOLEAN_CAN_START_SERVICE_TASK_ONCE, false);
		editor.commit();
	
        // Fetched again, then used to cancel each id; cancelling an id with nothing posted has no
        // effect.
        mNotificationManager = (NotificationManager)this.getSystemService(ns_cpu);
        mNotificationManager.cancel(CPU_NOTIFICATION_ID);
        mNotificationManager.cancel(BATTERY_NOTIFICATION_ID);
        mNotificationManager.cancel(BATTERY_TEMP_NOTIFICATION_ID);
        
        stopSelf();
        
        Log.i("SERVICE ONDESTROY","#########################################################################");
	}

	

	/**
	 * The small icon is the drawable id passed in, so the status bar shows the CPU number image,
	 * with no ticker and the current time. The title is Cpu Gauge-Cpu/ plus the model, and the
	 * text is the two stored current-speed strings joined by a slash. Reposting under
	 * CPU_NOTIFICATION_ID replaces the previous icon.
	 */
	private void showCpuUsageNotification(int getcpunumber){
		
		Notification notificationCpu = new Notification(getcpunumber,null, System.currentTimeMillis());
			// All three show methods use request code 0, flags 0 and the same CpuGaugeActivity
			// intent, so they share one PendingIntent that opens that activity when tapped.
			PendingIntent contentIntentCpu = PendingIntent.getActivity(this, 0,
          	  new Intent(this, CpuGaugeActivity.class), 0);
			notificationCpu.setLatestEventInfo(this, contentTitleCpu+"/"+PHONE_MODEL_NAME,prefs.getString(PrefVar.PREF_STRING_CURRENT_CORE_1_CLOCKSPEED, "")+"/"+prefs.getString(PrefVar.PREF_STRING_CURRENT_CORE_2_CLOCKSPEED, "")  , contentIntentCpu);
	   
	    	mNotificationManager.notify(CPU_NOTIFICATION_ID, notificationCpu);
	    	
	}
	

	/**
	 * The icon is the battery-percentage drawable; the text reads Health: plus the stored health,
	 * a slash and the stored voltage followed by MV, with 4120 shown if no voltage was ever
	 * stored.
	 */
	private void showBatteryUsageNotification(int getbatterynumber){
		
		Notification notificationBattery = new Notification(getbatterynumber,null, System.currentTimeMillis());
			PendingIntent contentIntentBattery = PendingIntent.getActivity(this, 0,
          	  new Intent(this, CpuGaugeActivity.class), 0);
			notificationBattery.setLatestEventInfo(this, contentTitleBattery+"/"+prefs.getString(PrefVar.PREF_STRING_BATTERY_TECH,""),"Health:"+prefs.getString(PrefVar.PREF_STRING_BATTERY_HEALTH,"")+"/"+prefs.getInt(PrefVar.PREF_INT_BATTERY_VOLTAGE,4120)+"MV" , contentIntentBattery);						
	    	mNotificationManager.notify(BATTERY_NOTIFICATION_ID, notificationBattery);
	   
	    	
	}
	
	/**
	 * The icon is the Celsius or Fahrenheit drawable chosen by the caller; the text shows both
	 * stored temperatures, falling back to 41 and 91 when a key is absent, e.g.
	 * Temp:31.2°C/88.0°F.
	 */
	private void showBatteryTempNotification(int getbatterytempnumber){
	
		Notification notificationTempBattery = new Notification(getbatterytempnumber,null, System.currentTimeMillis());
			PendingIntent contentIntentTempBattery = PendingIntent.getActivity(this, 0,
          	  new Intent(this, CpuGaugeActivity.class), 0);
			notificationTempBattery.setLatestEventInfo(this, contentTitleBatteryTemp+"/"+prefs.getString(PrefVar.PREF_STRING_BATTERY_TECH,""),"Temp:"+prefs.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_C,41)+"°C/"+prefs.getFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_F,91)+"°F" , contentIntentTempBattery);						
	    	mNotificationManager.notify(BATTERY_TEMP_NOTIFICATION_ID, notificationTempBattery);
	   
	    	
	}
	
	/**
	 * Runs on the main thread for each matching broadcast, including the ones this service sends
	 * itself, and routes by action, ignoring case: the battery-notification action goes to
	 * showNotificationsFromBatteryUpdate, the service-update action to
	 * showNotificationsFromCpuUpdate.
	 */
	public class ServiceUpdateBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			
			String action=intent.getAction();
			if(action.equalsIgnoreCase(BroadcastVar.INTENT_STRING_SERVICE_UPDATE_BATTERY_NOTIFICATION)){
				Log.i("----------intent received","receiving  intent");
				showNotificationsFromBatteryUpdate();
				
			}else if(action.equalsIgnoreCase(BroadcastVar.INTENT_STRING_SERVICE_UPDATE_BROADCAST)){
				showNotificationsFromCpuUpdate();
			}
		}
		
	}
	
	//receives ACTION_BATTERY_CHANGED and stores the battery information in sharedprefs
	BroadcastReceiver onBatteryChanged=new BroadcastReceiver(){
	
		@Override
		public void onReceive(Context context, Intent intent) {
			// Integer division after scaling: level 57 of scale 100 gives 57, and level 3 of scale
			// 4 gives 75; with both extras missing, the defaults give 1*100/1 = 100.
			int battery_percentage=intent.getIntExtra("level", 1)*100/
			intent.getIntExtra("scale", 1);
			int battery_temp = intent.getIntExtra("temperature", 1);
			// A missing technology extra gives null, and putString with null removes the key, so
			// readers then fall back to their default empty string.
			String battery_tech = intent.getStringExtra("technology");
			int battery_health = intent.getIntExtra("health", 1);
			int battery_voltage = intent.getIntExtra("voltage", 1);
			
			int battery_status = intent.getIntExtra("status", -1);
			int battery_plugged = intent.getIntExtra("plugged", -1);
			
			//clamp the percentage to 100
			if(battery_percentage>100){
				battery_percentage=100;
			}
			
			//putting those results inside of sharedpref's editor and save it
			editor.putInt(PrefVar.PREF_INT_BATTERY_PERCENTAGE,battery_percentage);
			// Each value is committed at once, so the notifications posted at the end of this
			// method read the new values.
			editor.commit();
			editor.putInt(PrefVar.PREF_INT_BATTERY_VOLTAGE,battery_voltage);
			editor.commit();
			
			editor.putString(PrefVar.PREF_STRING_BATTERY_TECH,battery_tech);
			editor.commit();
			
			
			// Temperature arrives in tenths of a degree Celsius: 312 becomes 31.2 °C, and
			// round(31.2*1.8+32) = round(88.16) gives 88 °F, stored as 88.0.
			float tempCelcius=battery_temp / 10f;
			float tempFah=Math.round(((battery_temp / 10f) * 1.8f) + 32);
			// These clamps keep the stored values inside the image lists: 212 is the last index of
			// ftemp_numbers and 100 the last of ctemp_numbers. There is no lower clamp; negative
			// readings are filtered by the lower bounds in showNotificationsFromBatteryUpdate.
			if(tempFah>212){
				tempFah=212;
			}
			if(tempCelcius>100){
				tempCelcius=100;
			}
			editor.putFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_C,tempCelcius);
			editor.commit();
			editor.putFloat(PrefVar.PREF_FLOAT_BATTERY_TEMP_F,tempFah);
			editor.commit();
			
			// Any other health code leaves the previously stored health string in place.
			switch(battery_health){
			case BatteryManager.BATTERY_HEALTH_UNKNOWN:
				editor.putString(PrefVar.PREF_STRING_BATTERY_HEALTH,"UNKNOWN");
				editor.commit();
				break;
				case BatteryManager.BATTERY_HEALTH_GOOD:
					editor.putString(PrefVar.PREF_STRING_BATTERY_HEALTH,"GOOD");
					editor.commit();
					break;
				case BatteryManager.BATTERY_HEALTH_OVERHEAT:
					editor.putString(PrefVar.PREF_STRING_BATTERY_HEALTH,"OVERHEAT");
					editor.commit();
					break;
				case BatteryManager.BATTERY_HEALTH_DEAD:
					editor.putString(PrefVar.PREF_STRING_BATTERY_HEALTH,"DEAD");
					editor.commit();
					break;
				case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
					editor.putString(PrefVar.PREF_STRING_BATTERY_HEALTH,"OVER VOLTAGE");
					editor.commit();
					break;
				case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
					editor.putString(PrefVar.PREF_STRING_BATTERY_HEALTH,"UNSPECIFIED FAILURE");
					editor.commit();
					break;
			}
			
			// The default -1 or any other status code keeps the stored status string.
			switch(battery_status){
				case BatteryManager.BATTERY_STATUS_UNKNOWN:
					editor.putString(PrefVar.PREF_STRING_BATTERY_STATUS,"UNKNOWN");
					editor.commit();
					break;
	
				case BatteryManager.BATTERY_STATUS_CHARGING:
					editor.putString(PrefVar.PREF_STRING_BATTERY_STATUS,"CHARGING");
					editor.commit();
					break;
				case BatteryManager.BATTERY_STATUS_DISCHARGING:
					editor.putString(PrefVar.PREF_STRING_BATTERY_STATUS,"DISCHARGING");
					editor.commit();
					break;
				case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
					editor.putString(PrefVar.PREF_STRING_BATTERY_STATUS,"NOT CHARGING");
					editor.commit();
					break;
				case BatteryManager.BATTERY_STATUS_FULL:
					editor.putString(PrefVar.PREF_STRING_BATTERY_STATUS,"FULL");
					editor.commit();
					break;
			}
			
			switch (battery_status) {
			case BatteryManager.BATTERY_STATUS_CHARGING:
				editor.putString(PrefVar.PREF_STRING_BATTERY_STATUS,"CHARGING");
				editor.commit();
				break;
			case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
				editor.putString(PrefVar.PREF_STRING_BATTERY_STATUS,"NOT CHARGING");
				editor.commit();
				break;
			}
		
			  
			// 0, meaning on battery, matches no case, so the stored plugged string keeps its last
			// value.
			switch(battery_plugged){
				case BatteryManager.BATTERY_PLUGGED_AC:
					editor.putString(PrefVar.PREF_STRING_BATTERY_PLUGGED,"PLUGGED AC");
					editor.commit();
					break;				
				case BatteryManager.BATTERY_PLUGGED_USB:
					editor.putString(PrefVar.PREF_STRING_BATTERY_PLUGGED,"PLUGGED USB");
					editor.commit();
					break;
			}
			
			 // serviceUpdateReceiver, registered in onCreate for this action, answers with
			 // showNotificationsFromCpuUpdate, so every battery change also reposts the CPU
			 // notification. The listener is told through updateCpuUsage even though the change
			 // came from the battery.
			 sendBroadcast(sendServiceUpdateIntent);
			if(cpuAndBatteryServiceListener != null)
				cpuAndBatteryServiceListener.updateCpuUsage();
			// Reposts the battery and temperature icons directly from the values just committed;
			// the CPU repost caused by the broadcast above comes later.
			showNotificationsFromBatteryUpdate();
			 
		}
	};
	
	private Runnable getcpuusageRunnable=new Runnable(){

		@Override
		public void run() {
				}
			};
	
	
	/**
	 * Builds the four value-to-drawable lists. Each add(index, id) call here appends, because its
	 * index equals the list's current size; an index out of order would throw
	 * IndexOutOfBoundsException, so entries must stay ascending without gaps. Index i holds the
	 * drawable whose name ends in i, which is what lets the show callers index by the stored
	 * value.
	 */
	public void addToArray(){
				cpu_numbers=new ArrayList<Integer>(); 
				cpu_numbers.clear();
				battery_numbers=new ArrayList<Integer>(); 
				battery_numbers.clear();
				ctemp_numbers=new ArrayList<Integer>(); 
				ctemp_numbers.clear();
				ftemp_numbers=new ArrayList<Integer>(); 
				ftemp_numbers.clear();
				
				
				//cpu part
				cpu_numbers.add(0, R.drawable.n0);
				cpu_numbers.add(1, R.drawable.n1);
				cpu_numbers.add(2, R.drawable.n2);
				cpu_numbers.add(3, R.drawable.n3);
				cpu_numbers.add(4, R.drawable.n4);
				cpu_numbers.add(5, R.drawable.n5);
				cpu_numbers.add(6, R.drawable.n6);
				cpu_numbers.add(7, R.drawable.n7);
				cpu_numbers.add(8, R.drawable.n8);
				cpu_numbers.add(9, R.drawable.n9);
				cpu_numbers.add(10, R.drawable.n10);
				cpu_numbers.add(11, R.drawable.n11);
				cpu_numbers.add(12, R.drawable.n12);
				cpu_numbers.add(13, R.drawable.n13);
				cpu_numbers.add(14, R.drawable.n14);
				cpu_numbers.add(15, R.drawable.n15);
				cpu_numbers.add(16, R.drawable.n16);
				cpu_numbers.add(17, R.drawable.n17);
				cpu_numbers.add(18, R.drawable.n18);
				cpu_numbers.add(19, R.drawable.n19);
				cpu_numbers.add(20, R.drawable.n20);
				cpu_numbers.add(21, R.drawable.n21);
				cpu_numbers.add(22, R.drawable.n22);
				cpu_numbers.add(23, R.drawable.n23);
				cpu_numbers.add(24, R.drawable.n24);
				cpu_numbers.add(25, R.drawable.n25);
				cpu_numbers.add(26, R.drawable.n26);
				cpu_numbers.add(27, R.drawable.n27);
				cpu_numbers.add(28, R.drawable.n28);
				cpu_numbers.add(29, R.drawable.n29);
				cpu_numbers.add(30, R.drawable.n30);  
				cpu_numbers.add(31, R.drawable.n31);
				cpu_numbers.add(32, R.drawable.n32);
				cpu_numbers.add(33, R.drawable.n33);
				cpu_numbers.add(34, R.drawable.n34);
				cpu_numbers.add(35, R.drawable.n35);
				cpu_numbers.add(36, R.drawable.n36);
				cpu_numbers.add(37, R.drawable.n37);
				cpu_numbers.add(38, R.drawable.n38);
				cpu_numbers.add(39, R.drawable.n39);  
				cpu_numbers.add(40, R.drawable.n40);
				cpu_numbers.add(41, R.drawable.n41);
				cpu_numbers.add(42, R.drawable.n42);
				cpu_numbers.add(43, R.drawable.n43);
				cpu_numbers.add(44, R.drawable.n44);
				cpu_numbers.add(45, R.drawable.n45);
				cpu_numbers.add(46, R.drawable.n46);
				cpu_numbers.add(47, R.drawable.n47);
				cpu_numbers.add(48, R.drawable.n48);  
				cpu_numbers.add(49, R.drawable.n49);
				cpu_numbers.add(50, R.drawable.n50);
				cpu_numbers.add(51, R.drawable.n51);
				cpu_numbers.add(52, R.drawable.n52);
				cpu_numbers.add(53, R.drawable.n53);
				cpu_numbers.add(54, R.drawable.n54);
				cpu_numbers.add(55, R.drawable.n55);
				cpu_numbers.add(56, R.drawable.n56);
				cpu_numbers.add(57, R.drawable.n57);  
				cpu_numbers.add(58, R.drawable.n58);
				cpu_numbers.add(59, R.drawable.n59);
				cpu_numbers.add(60, R.drawable.n60);
				cpu_numbers.add(61, R.drawable.n61);
				cpu_numbers.add(62, R.drawable.n62);
				cpu_numbers.add(63, R.drawable.n63);
				cpu_numbers.add(64, R.drawable.n64);
				cpu_numbers.add(65, R.drawable.n65);
				cpu_numbers.add(66, R.drawable.n66);
				cpu_numbers.add(67, R.drawable.n67);
				cpu_numbers.add(68, R.drawable.n68);
				cpu_numbers.add(69, R.drawable.n69);
				cpu_numbers.add(70, R.drawable.n70);  
				cpu_numbers.add(71, R.drawable.n71);
				cpu_numbers.add(72, R.drawable.n72);
				cpu_numbers.add(73, R.drawable.n73);
				cpu_numbers.add(74, R.drawable.n74);
				cpu_numbers.add(75, R.drawable.n75);
				cpu_numbers.add(76, R.drawable.n76);
				cpu_numbers.add(77, R.drawable.n77);
				cpu_numbers.add(78, R.drawable.n78);
				cpu_numbers.add(79, R.drawable.n79);  
				cpu_numbers.add(80, R.drawable.n80);
				cpu_numbers.add(81, R.drawable.n81);
				cpu_numbers.add(82, R.drawable.n82);
				cpu_numbers.add(83, R.drawable.n83);
				cpu_numbers.add(84, R.drawable.n84);
				cpu_numbers.add(85, R.drawable.n85);
				cpu_numbers.add(86, R.drawable.n86);
				cpu_numbers.add(87, R.drawable.n87);
				cpu_numbers.add(88, R.drawable.n88);  
				cpu_numbers.add(89, R.drawable.n89);
				cpu_numbers.add(90, R.drawable.n90);
				cpu_numbers.add(91, R.drawable.n91);
				cpu_numbers.add(92, R.drawable.n92);
				cpu_numbers.add(93, R.drawable.n93);
				cpu_numbers.add(94, R.drawable.n94);
				cpu_numbers.add(95, R.drawable.n95);
				cpu_numbers.add(96, R.drawable.n96);
				cpu_numbers.add(97, R.drawable.n97);
				cpu_numbers.add(98, R.drawable.n98);
				cpu_numbers.add(99, R.drawable.n99);
				cpu_numbers.add(100, R.drawable.n100);
				//battery part
				battery_numbers.add(0,R.drawable.b0);
				battery_numbers.add(1,R.drawable.b1);
				battery_numbers.add(2,R.drawable.b2);
				battery_numbers.add(3,R.drawable.b3);
				battery_numbers.add(4,R.drawable.b4);
				battery_numbers.add(5,R.drawable.b5);
				battery_numbers.add(6,R.drawable.b6);
				battery_numbers.add(7,R.drawable.b7);
				battery_numbers.add(8,R.drawable.b8);
				battery_numbers.add(9,R.drawable.b9);
				battery_numbers.add(10,R.drawable.b10);
				battery_numbers.add(11,R.drawable.b11);
				battery_numbers.add(12,R.drawable.b12);
				battery_numbers.add(13,R.drawable.b13);
				battery_numbers.add(14,R.drawable.b14);
				battery_numbers.add(15,R.drawable.b15);
				battery_numbers.add(16,R.drawable.b16);
				battery_numbers.add(17,R.drawable.b17);
				battery_numbers.add(18,R.drawable.b18);
				battery_numbers.add(19,R.drawable.b19);
				battery_numbers.add(20,R.drawable.b20);
				battery_numbers.add(21,R.drawable.b21);
				battery_numbers.add(22,R.drawable.b22);
				battery_numbers.add(23,R.drawable.b23);
				battery_numbers.add(24,R.drawable.b24);
				battery_numbers.add(25,R.drawable.b25);
				battery_numbers.add(26,R.drawable.b26);
				battery_numbers.add(27,R.drawable.b27);
				battery_numbers.add(28,R.drawable.b28);
				battery_numbers.add(29,R.drawable.b29);
				battery_numbers.add(30,R.drawable.b30);
				battery_numbers.add(31,R.drawable.b31);
				battery_numbers.add(32,R.drawable.b32);
				battery_numbers.add(33,R.drawable.b33);
				battery_numbers.add(34,R.drawable.b34);
				battery_numbers.add(35,R.drawable.b35);
				battery_numbers.add(36,R.drawable.b36);
				battery_numbers.add(37,R.drawable.b37);
				battery_numbers.add(38,R.drawable.b38);
				battery_numbers.add(39,R.drawable.b39);
				battery_numbers.add(40,R.drawable.b40);
				battery_numbers.add(41,R.drawable.b41);
				battery_numbers.add(42,R.drawable.b42);
				battery_numbers.add(43,R.drawable.b43);
				battery_numbers.add(44,R.drawable.b44);
				battery_numbers.add(45,R.drawable.b45);
				battery_numbers.add(46,R.drawable.b46);
				battery_numbers.add(47,R.drawable.b47);
				battery_numbers.add(48,R.drawable.b48);
				battery_numbers.add(49,R.drawable.b49);
				battery_numbers.add(50,R.drawable.b50);
				battery_numbers.add(51,R.drawable.b51);
				battery_numbers.add(52,R.drawable.b52);
				battery_numbers.add(53,R.drawable.b53);
				battery_numbers.add(54,R.drawable.b54);
				battery_numbers.add(55,R.drawable.b55);
				battery_numbers.add(56,R.drawable.b56);
				battery_numbers.add(57,R.drawable.b57);
				battery_numbers.add(58,R.drawable.b58);
				battery_numbers.add(59,R.drawable.b59);
				battery_numbers.add(60,R.drawable.b60);
				battery_numbers.add(61,R.drawable.b61);
				battery_numbers.add(62,R.drawable.b62);
				battery_numbers.add(63,R.drawable.b63);
				battery_numbers.add(64,R.drawable.b64);
				battery_numbers.add(65,R.drawable.b65);
				battery_numbers.add(66,R.drawable.b66);
				battery_numbers.add(67,R.drawable.b67);
				battery_numbers.add(68,R.drawable.b68);
				battery_numbers.add(69,R.drawable.b69);
				battery_numbers.add(70,R.drawable.b70);
				battery_numbers.add(71,R.drawable.b71);
				battery_numbers.add(72,R.drawable.b72);
				battery_numbers.add(73,R.drawable.b73);
				battery_numbers.add(74,R.drawable.b74);
				battery_numbers.add(75,R.drawable.b75);
				battery_numbers.add(76,R.drawable.b76);
				battery_numbers.add(77,R.drawable.b77);
				battery_numbers.add(78,R.drawable.b78);
				battery_numbers.add(79,R.drawable.b79);
				battery_numbers.add(80,R.drawable.b80);
				battery_numbers.add(81,R.drawable.b81);
				battery_numbers.add(82,R.drawable.b82);
				battery_numbers.add(83,R.drawable.b83);
				battery_numbers.add(84,R.drawable.b84);
				battery_numbers.add(85,R.drawable.b85);
				battery_numbers.add(86,R.drawable.b86);
				battery_numbers.add(87,R.drawable.b87);
				battery_numbers.add(88,R.drawable.b88);
				battery_numbers.add(89,R.drawable.b89);
				battery_numbers.add(90,R.drawable.b90);
				battery_numbers.add(91,R.drawable.b91);
				battery_numbers.add(92,R.drawable.b92);
				battery_numbers.add(93,R.drawable.b93);
				battery_numbers.add(94,R.drawable.b94);
				battery_numbers.add(95,R.drawable.b95);
				battery_numbers.add(96,R.drawable.b96);
				battery_numbers.add(97,R.drawable.b97);
				battery_numbers.add(98,R.drawable.b98);
				battery_numbers.add(99,R.drawable.b99);
				battery_numbers.add(100,R.drawable.b100);
				//celcius part
				ctemp_numbers.add(0,R.drawable.ctemp0);
				ctemp_numbers.add(1,R.drawable.ctemp1);
				ctemp_numbers.add(2,R.drawable.ctemp2);
				ctemp_numbers.add(3,R.drawable.ctemp3);
				ctemp_numbers.add(4,R.drawable.ctemp4);
				ctemp_numbers.add(5,R.drawable.ctemp5);
				ctemp_numbers.add(6,R.drawable.ctemp6);
				ctemp_numbers.add(7,R.drawable.ctemp7);
				ctemp_numbers.add(8,R.drawable.ctemp8);
				ctemp_numbers.add(9,R.drawable.ctemp9);
				ctemp_numbers.add(10,R.drawable.ctemp10);
				ctemp_numbers.add(11,R.drawable.ctemp11);
				ctemp_numbers.add(12,R.drawable.ctemp12);
				ctemp_numbers.add(13,R.drawable.ctemp13);
				ctemp_numbers.add(14,R.drawable.ctemp14);
				ctemp_numbers.add(15,R.drawable.ctemp15);
				ctemp_numbers.add(16,R.drawable.ctemp16);
				ctemp_numbers.add(17,R.drawable.ctemp17);
				ctemp_numbers.add(18,R.drawable.ctemp18);
				ctemp_numbers.add(19,R.drawable.ctemp19);
				ctemp_numbers.add(20,R.drawable.ctemp20);
				ctemp_numbers.add(21,R.drawable.ctemp21);
				ctemp_numbers.add(22,R.drawable.ctemp22);
				ctemp_numbers.add(23,R.drawable.ctemp23);
				ctemp_numbers.add(24,R.drawable.ctemp24);
				ctemp_numbers.add(25,R.drawable.ctemp25);
				ctemp_numbers.add(26,R.drawable.ctemp26);
				ctemp_numbers.add(27,R.drawable.ctemp27);
				ctemp_numbers.add(28,R.drawable.ctemp28);
				ctemp_numbers.add(29,R.drawable.ctemp29);
				ctemp_numbers.add(30,R.drawable.ctemp30);
				ctemp_numbers.add(31,R.drawable.ctemp31);
				ctemp_numbers.add(32,R.drawable.ctemp32);
				ctemp_numbers.add(33,R.drawable.ctemp33);
				ctemp_numbers.add(34,R.drawable.ctemp34);
				ctemp_numbers.add(35,R.drawable.ctemp35);
				ctemp_numbers.add(36,R.drawable.ctemp36);
				ctemp_numbers.add(37,R.drawable.ctemp37);
				ctemp_numbers.add(38,R.drawable.ctemp38);
				ctemp_numbers.add(39,R.drawable.ctemp39);
				ctemp_numbers.add(40,R.drawable.ctemp40);
				ctemp_numbers.add(41,R.drawable.ctemp41);
				ctemp_numbers.add(42,R.drawable.ctemp42);
				ctemp_numbers.add(43,R.drawable.ctemp43);
				ctemp_numbers.add(44,R.drawable.ctemp44);
				ctemp_numbers.add(45,R.drawable.ctemp45);
				ctemp_numbers.add(46,R.drawable.ctemp46);
				ctemp_numbers.add(47,R.drawable.ctemp47);
				ctemp_numbers.add(48,R.drawable.ctemp48);
				ctemp_numbers.add(49,R.drawable.ctemp49);
				ctemp_numbers.add(50,R.drawable.ctemp50);
				ctemp_numbers.add(51,R.drawable.ctemp51);
				ctemp_numbers.add(52,R.drawable.ctemp52);
				ctemp_numbers.add(53,R.drawable.ctemp53);
				ctemp_numbers.add(54,R.drawable.ctemp54);
				ctemp_numbers.add(55,R.drawable.ctemp55);
				ctemp_numbers.add(56,R.drawable.ctemp56);
				ctemp_numbers.add(57,R.drawable.ctemp57);
				ctemp_numbers.add(58,R.drawable.ctemp58);
				ctemp_numbers.add(59,R.drawable.ctemp59);
				ctemp_numbers.add(60,R.drawable.ctemp60);
				ctemp_numbers.add(61,R.drawable.ctemp61);
				ctemp_numbers.add(62,R.drawable.ctemp62);
				ctemp_numbers.add(63,R.drawable.ctemp63);
				ctemp_numbers.add(64,R.drawable.ctemp64);
				ctemp_numbers.add(65,R.drawable.ctemp65);
				ctemp_numbers.add(66,R.drawable.ctemp66);
				ctemp_numbers.add(67,R.drawable.ctemp67);
				ctemp_numbers.add(68,R.drawable.ctemp68);
				ctemp_numbers.add(69,R.drawable.ctemp69);
				ctemp_numbers.add(70,R.drawable.ctemp70);
				ctemp_numbers.add(71,R.drawable.ctemp71);
				ctemp_numbers.add(72,R.drawable.ctemp72);
				ctemp_numbers.add(73,R.drawable.ctemp73);
				ctemp_numbers.add(74,R.drawable.ctemp74);
				ctemp_numbers.add(75,R.drawable.ctemp75);
				ctemp_numbers.add(76,R.drawable.ctemp76);
				ctemp_numbers.add(77,R.drawable.ctemp77);
				ctemp_numbers.add(78,R.drawable.ctemp78);
				ctemp_numbers.add(79,R.drawable.ctemp79);
				ctemp_numbers.add(80,R.drawable.ctemp80);
				ctemp_numbers.add(81,R.drawable.ctemp81);
				ctemp_numbers.add(82,R.drawable.ctemp82);
				ctemp_numbers.add(83,R.drawable.ctemp83);
				ctemp_numbers.add(84,R.drawable.ctemp84);
				ctemp_numbers.add(85,R.drawable.ctemp85);
				ctemp_numbers.add(86,R.drawable.ctemp86);
				ctemp_numbers.add(87,R.drawable.ctemp87);
				ctemp_numbers.add(88,R.drawable.ctemp88);
				ctemp_numbers.add(89,R.drawable.ctemp89);
				ctemp_numbers.add(90,R.drawable.ctemp90);
				ctemp_numbers.add(91,R.drawable.ctemp91);
				ctemp_numbers.add(92,R.drawable.ctemp92);
				ctemp_numbers.add(93,R.drawable.ctemp93);
				ctemp_numbers.add(94,R.drawable.ctemp94);
				ctemp_numbers.add(95,R.drawable.ctemp95);
				ctemp_numbers.add(96,R.drawable.ctemp96);
				ctemp_numbers.add(97,R.drawable.ctemp97);
				ctemp_numbers.add(98,R.drawable.ctemp98);
				ctemp_numbers.add(99,R.drawable.ctemp99);
				ctemp_numbers.add(100,R.drawable.ctemp100);
				//fahrenheit part
				ftemp_numbers.add(0,0);
				ftemp_numbers.add(1,1);
				ftemp_numbers.add(2,2);
				ftemp_numbers.add(3,3);
				ftemp_numbers.add(4,4);
				ftemp_numbers.add(5,5);
				ftemp_numbers.add(6,6);
				ftemp_numbers.add(7,7);
				ftemp_numbers.add(8,8);
				ftemp_numbers.add(9,9);
				ftemp_numbers.add(10,10);
				ftemp_numbers.add(11,11);
				ftemp_numbers.add(12,12);
				ftemp_numbers.add(13,13);
				ftemp_numbers.add(14,14);
				ftemp_numbers.add(15,15);
				ftemp_numbers.add(16,16);
				ftemp_numbers.add(17,17);
				ftemp_numbers.add(18,18);
				ftemp_numbers.add(19,19);
				ftemp_numbers.add(20,20);
				ftemp_numbers.add(21,21);
				ftemp_numbers.add(22,22);
				ftemp_numbers.add(23,23);
				ftemp_numbers.add(24,24);
				ftemp_numbers.add(25,25);
				ftemp_numbers.add(26,26);
				ftemp_numbers.add(27,27);
				ftemp_numbers.add(28,28);
				ftemp_numbers.add(29,29);
				ftemp_numbers.add(30,30);
				ftemp_numbers.add(31,31);
				// ftemp images begin here at 32°F, which is 0°C. The entries before this hold the
				// plain integers 0..31, not R.drawable ids. The Fahrenheit branch needs 32 or more,
				// so they are never used as an icon.
				ftemp_numbers.add(32,R.drawable.ftemp32);
				ftemp_numbers.add(33,R.drawable.ftemp33);
				ftemp_numbers.add(34,R.drawable.ftemp34);
				ftemp_numbers.add(35,R.drawable.ftemp35);
				ftemp_numbers.add(36,R.drawable.ftemp36);
				ftemp_numbers.add(37,R.drawable.ftemp37);
				ftemp_numbers.add(38,R.drawable.ftemp38);
				ftemp_numbers.add(39,R.drawable.ftemp39);
				ftemp_numbers.add(40,R.drawable.ftemp40);
				ftemp_numbers.add(41,R.drawable.ftemp41);
				ftemp_numbers.add(42,R.drawable.ftemp42);
				ftemp_numbers.add(43,R.drawable.ftemp43);
				ftemp_numbers.add(44,R.drawable.ftemp44);
				ftemp_numbers.add(45,R.drawable.ftemp45);
				ftemp_numbers.add(46,R.drawable.ftemp46);
				ftemp_numbers.add(47,R.drawable.ftemp47);
				ftemp_numbers.add(48,R.drawable.ftemp48);
				ftemp_numbers.add(49,R.drawable.ftemp49);
				ftemp_numbers.add(50,R.drawable.ftemp50);
				ftemp_numbers.add(51,R.drawable.ftemp51);
				ftemp_numbers.add(52,R.drawable.ftemp52);
				ftemp_numbers.add(53,R.drawable.ftemp53);
				ftemp_numbers.add(54,R.drawable.ftemp54);
				ftemp_numbers.add(55,R.drawable.ftemp55);
				ftemp_numbers.add(56,R.drawable.ftemp56);
				ftemp_numbers.add(57,R.drawable.ftemp57);
				ftemp_numbers.add(58,R.drawable.ftemp58);
				ftemp_numbers.add(59,R.drawable.ftemp59);
				ftemp_numbers.add(60,R.drawable.ftemp60);
				ftemp_numbers.add(61,R.drawable.ftemp61);
				ftemp_numbers.add(62,R.drawable.ftemp62);
				ftemp_numbers.add(63,R.drawable.ftemp63);
				ftemp_numbers.add(64,R.drawable.ftemp64);
				ftemp_numbers.add(65,R.drawable.ftemp65);
				ftemp_numbers.add(66,R.drawable.ftemp66);
				ftemp_numbers.add(67,R.drawable.ftemp67);
				ftemp_numbers.add(68,R.drawable.ftemp68);
				ftemp_numbers.add(69,R.drawable.ftemp69);
				ftemp_numbers.add(70,R.drawable.ftemp70);
				ftemp_numbers.add(71,R.drawable.ftemp71);
				ftemp_numbers.add(72,R.drawable.ftemp72);
				ftemp_numbers.add(73,R.drawable.ftemp73);
				ftemp_numbers.add(74,R.drawable.ftemp74);
				ftemp_numbers.add(75,R.drawable.ftemp75);
				ftemp_numbers.add(76,R.drawable.ftemp76);
				ftemp_numbers.add(77,R.drawable.ftemp77);
				ftemp_numbers.add(78,R.drawable.ftemp78);
				ftemp_numbers.add(79,R.drawable.ftemp79);
				ftemp_numbers.add(80,R.drawable.ftemp80);
				ftemp_numbers.add(81,R.drawable.ftemp81);
				ftemp_numbers.add(82,R.drawable.ftemp82);
				ftemp_numbers.add(83,R.drawable.ftemp83);
				ftemp_numbers.add(84,R.drawable.ftemp84);
				ftemp_numbers.add(85,R.drawable.ftemp85);
				ftemp_numbers.add(86,R.drawable.ftemp86);
				ftemp_numbers.add(87,R.drawable.ftemp87);
				ftemp_numbers.add(88,R.drawable.ftemp88);
				ftemp_numbers.add(89,R.drawable.ftemp89);
				ftemp_numbers.add(90,R.drawable.ftemp90);
				ftemp_numbers.add(91,R.drawable.ftemp91);
				ftemp_numbers.add(92,R.drawable.ftemp92);
				ftemp_numbers.add(93,R.drawable.ftemp93);
				ftemp_numbers.add(94,R.drawable.ftemp94);
				ftemp_numbers.add(95,R.drawable.ftemp95);
				ftemp_numbers.add(96,R.drawable.ftemp96);
				ftemp_numbers.add(97,R.drawable.ftemp97);
				ftemp_numbers.add(98,R.drawable.ftemp98);
				ftemp_numbers.add(99,R.drawable.ftemp99);
				ftemp_numbers.add(100,R.drawable.ftemp100);
				ftemp_numbers.add(101,R.drawable.ftemp101);
				ftemp_numbers.add(102,R.drawable.ftemp102);
				ftemp_numbers.add(103,R.drawable.ftemp103);
				ftemp_numbers.add(104,R.drawable.ftemp104);
				ftemp_numbers.add(105,R.drawable.ftemp105);
				ftemp_numbers.add(106,R.drawable.ftemp106);
				ftemp_numbers.add(107,R.drawable.ftemp107);
				ftemp_numbers.add(108,R.drawable.ftemp108);
				ftemp_numbers.add(109,R.drawable.ftemp109);
				ftemp_numbers.add(110,R.drawable.ftemp110);
				ftemp_numbers.add(111,R.drawable.ftemp111);
				ftemp_numbers.add(112,R.drawable.ftemp112);
				ftemp_numbers.add(113,R.drawable.ftemp113);
				ftemp_numbers.add(114,R.drawable.ftemp114);
				ftemp_numbers.add(115,R.drawable.ftemp115);
				ftemp_numbers.add(116,R.drawable.ftemp116);
				ftemp_numbers.add(117,R.drawable.ftemp117);
				ftemp_numbers.add(118,R.drawable.ftemp118);
				ftemp_numbers.add(119,R.drawable.ftemp119);
				ftemp_numbers.add(120,R.drawable.ftemp120);
				ftemp_numbers.add(121,R.drawable.ftemp121);
				ftemp_numbers.add(122,R.drawable.ftemp122);
				ftemp_numbers.add(123,R.drawable.ftemp123);
				ftemp_numbers.add(124,R.drawable.ftemp124);
				ftemp_numbers.add(125,R.drawable.ftemp125);
				ftemp_numbers.add(126,R.drawable.ftemp126);
				ftemp_numbers.add(127,R.drawable.ftemp127);
				ftemp_numbers.add(128,R.drawable.ftemp128);
				ftemp_numbers.add(129,R.drawable.ftemp129);
				ftemp_numbers.add(130,R.drawable.ftemp130);
				ftemp_numbers.add(131,R.drawable.ftemp131);
				ftemp_numbers.add(132,R.drawable.ftemp132);
				ftemp_numbers.add(133,R.drawable.ftemp133);
				ftemp_numbers.add(134,R.drawable.ftemp134);
				ftemp_numbers.add(135,R.drawable.ftemp135);
				ftemp_numbers.add(136,R.drawable.ftemp136);
				ftemp_numbers.add(137,R.drawable.ftemp137);
				ftemp_numbers.add(138,R.drawable.ftemp138);
				ftemp_numbers.add(139,R.drawable.ftemp139);
				ftemp_numbers.add(140,R.drawable.ftemp140);
				ftemp_numbers.add(141,R.drawable.ftemp141);
				ftemp_numbers.add(142,R.drawable.ftemp142);
				ftemp_numbers.add(143,R.drawable.ftemp143);
				ftemp_numbers.add(144,R.drawable.ftemp144);
				ftemp_numbers.add(145,R.drawable.ftemp145);
				ftemp_numbers.add(146,R.drawable.ftemp146);
				ftemp_numbers.add(147,R.drawable.ftemp147);
				ftemp_numbers.add(148,R.drawable.ftemp148);
				ftemp_numbers.add(149,R.drawable.ftemp149);
				ftemp_numbers.add(150,R.drawable.ftemp150);
				ftemp_numbers.add(151,R.drawable.ftemp151);
				ftemp_numbers.add(152,R.drawable.ftemp152);
				ftemp_numbers.add(153,R.drawable.ftemp153);
				ftemp_numbers.add(154,R.drawable.ftemp154);
				ftemp_numbers.add(155,R.drawable.ftemp155);
				ftemp_numbers.add(156,R.drawable.ftemp156);
				ftemp_numbers.add(157,R.drawable.ftemp157);
				ftemp_numbers.add(158,R.drawable.ftemp158);
				ftemp_numbers.add(159,R.drawable.ftemp159);
				ftemp_numbers.add(160,R.drawable.ftemp160);
				ftemp_numbers.add(161,R.drawable.ftemp161);
				ftemp_numbers.add(162,R.drawable.ftemp162);
				ftemp_numbers.add(163,R.drawable.ftemp163);
				ftemp_numbers.add(164,R.drawable.ftemp164);
				ftemp_numbers.add(165,R.drawable.ftemp165);
				ftemp_numbers.add(166,R.drawable.ftemp166);
				ftemp_numbers.add(167,R.drawable.ftemp167);
				ftemp_numbers.add(168,R.drawable.ftemp168);
				ftemp_numbers.add(169,R.drawable.ftemp169);
				ftemp_numbers.add(170,R.drawable.ftemp170);
				ftemp_numbers.add(171,R.drawable.ftemp171);
				ftemp_numbers.add(172,R.drawable.ftemp172);
				ftemp_numbers.add(173,R.drawable.ftemp173);
				ftemp_numbers.add(174,R.drawable.ftemp174);
				ftemp_numbers.add(175,R.drawable.ftemp175);
				ftemp_numbers.add(176,R.drawable.ftemp176);
				ftemp_numbers.add(177,R.drawable.ftemp177);
				ftemp_numbers.add(178,R.drawable.ftemp178);
				ftemp_numbers.add(179,R.drawable.ftemp179);
				ftemp_numbers.add(180,R.drawable.ftemp180);
				ftemp_numbers.add(181,R.drawable.ftemp181);
				ftemp_numbers.add(182,R.drawable.ftemp182);
				ftemp_numbers.add(183,R.drawable.ftemp183);
				ftemp_numbers.add(184,R.drawable.ftemp184);
				ftemp_numbers.add(185,R.drawable.ftemp185);
				ftemp_numbers.add(186,R.drawable.ftemp186);
				ftemp_numbers.add(187,R.drawable.ftemp187);
				ftemp_numbers.add(188,R.drawable.ftemp188);
				ftemp_numbers.add(189,R.drawable.ftemp189);
				ftemp_numbers.add(190,R.drawable.ftemp190);
				ftemp_numbers.add(191,R.drawable.ftemp191);
				ftemp_numbers.add(192,R.drawable.ftemp192);
				ftemp_numbers.add(193,R.drawable.ftemp193);
				ftemp_numbers.add(194,R.drawable.ftemp194);
				ftemp_numbers.add(195,R.drawable.ftemp195);
				ftemp_numbers.add(196,R.drawable.ftemp196);
				ftemp_numbers.add(197,R.drawable.ftemp197);
				ftemp_numbers.add(198,R.drawable.ftemp198);
				ftemp_numbers.add(199,R.drawable.ftemp199);
				ftemp_numbers.add(200,R.drawable.ftemp200);
				ftemp_numbers.add(201,R.drawable.ftemp201);
				ftemp_numbers.add(202,R.drawable.ftemp202);
				ftemp_numbers.add(203,R.drawable.ftemp203);
				ftemp_numbers.add(204,R.drawable.ftemp204);
				ftemp_numbers.add(205,R.drawable.ftemp205);
				ftemp_numbers.add(206,R.drawable.ftemp206);
				ftemp_numbers.add(207,R.drawable.ftemp207);
				ftemp_numbers.add(208,R.drawable.ftemp208);
				ftemp_numbers.add(209,R.drawable.ftemp209);
				ftemp_numbers.add(210,R.drawable.ftemp210);
				ftemp_numbers.add(211,R.drawable.ftemp211);
				// The last entry, index 212, matches the Fahrenheit cap in onBatteryChanged; an
				// index above 212 would be out of range.
				ftemp_numbers.add(212,R.drawable.ftemp212);
	}

        
}
