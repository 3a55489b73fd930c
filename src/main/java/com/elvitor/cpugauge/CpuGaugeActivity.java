/*
 * Shows one gauge view that can switch between CPU and battery readings, plus a settings panel
 * whose controls save to the default SharedPreferences and send broadcasts that the CPU and
 * battery services act on. onCreate wires the views, registers one receiver for service updates
 * and loads saved settings before attaching listeners. onResume starts both services and sets a
 * shared "not paused or destroyed" flag. onPause and onDestroy clear that flag and stop each
 * service whose notification is off. Incoming update broadcasts only schedule a redraw of the
 * gauge.
 */
package com.elvitor.cpugauge;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvitor.cpugauge.manager.GaugeBitmapManager;
import com.elvitor.cpugauge.service.BatteryService;
import com.elvitor.cpugauge.service.CpuService;
import com.elvitor.cpugauge.var.CpuGaugeVar;
import com.elvitor.cpugauge.var.IntentVar;
import com.elvitor.cpugauge.var.PrefVar;
import com.elvitor.cpugauge.view.GaugeView;
import com.sollerel.librarymanager.ActivityBaseF;
import com.sollerel.librarymanager.AnimationManager;
import com.sollerel.librarymanager.battery.BatteryIntentVar;
import com.sollerel.librarymanager.cpu.CpuIntentVar;
import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;
import com.sollerel.librarymanager.dialog.DialogManager;
import com.mini.media.MediaManagerListener;

import java.util.TimerTask;

/**
 * Besides the activity lifecycle, it takes the MediaManagerListener callbacks (mddSttRnd,
 * mddSttSqr, mddSttErr) defined near the end.
 */
public class CpuGaugeActivity extends ActivityBaseF implements MediaManagerListener{

	@Override
	public void onStop() {
		Log.e("CpuGaugeActivity-ON STOP", "=========");
		super.onStop();
	}

	@Override
	public void onStart() {
		Log.e("CpuGaugeActivity-ON START", "=========");
		super.onStart();
	}

	@Override
	public void onDestroy() {
		// Runs the same pause/destroy cleanup as onPause, then unregisters the receiver that
		// onCreate registered; the two calls must stay paired or the receiver leaks.
		super.onDestroy();
		activityOnPauseOrDestroyCalled();
		unregisterReceiver(cpuActivityBroadcastReceiver);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		Log.e("CpuGaugeActivity-ON RESTART", "=========");
	}


	@Override
	public void onResume() {
		super.onResume();
		// adslot comes from findViewById in onCreate and is null only if the layout lacks that id,
		// so the check just skips the ad call in that case.
		if (adslot!=null){
			addAdView(adslot);
		}
		// Sets the "not paused or destroyed" flag again, then starts the CPU loop and the battery
		// service that onPause may have stopped.
		editor.putBoolean(PrefVar.IS_ACTIVITY_NOT_PAUSED_OR_DESTROYED, true);
		editor.commit();
		// The CPU service gets an explicit start-loop command, while BatteryService is started
		// with no extras; starting an already running service only delivers the intent again.
		startServiceCpuUsageLoop();
		startService(new Intent(this, BatteryService.class)); 
		Log.e("CpuGaugeActivity-ON RESUME", "=========");
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adslot!=null){
			removeAdView(adslot); 
		}
		// Clears the flag and stops each service whose notification is turned off.
		activityOnPauseOrDestroyCalled();
	}

	/**
	 * Default shared preferences for this app; services and other components can read the same
	 * keys, so every setting written here is visible to them.
	 */
	public SharedPreferences prefs;
	/**
	 * One editor is reused for every write, and each change is followed by commit(), which writes
	 * synchronously before any broadcast that follows it.
	 */
	public SharedPreferences.Editor editor;
	public AppVar appVar = new AppVar();
	public int vis=8;
	public LinearLayout mainlay;

	public LinearLayout adView;
	public LinearLayout adslot; 
	public Button go_pro_button;
	
	/**
	 * Ids handed to NotificationManager.cancel; a cancel only removes a notification that was
	 * posted under the same id.
	 */
	public static final int CPU_NOTIFICATION_ID = 1;
	public static final int BATTERY_NOTIFICATION_ID = 2;
	public static final int BATTERY_TEMP_NOTIFICATION_ID = 3;
	public RotateAnimation rotateright;
	public RotateAnimation rotateleft;
	public AnimationManager animationManager;
	public GaugeView cpuGaugeView;
	/**
	 * Static, so the reference outlives this activity instance and is replaced each time onCreate
	 * runs.
	 */
	public static SeekBar refresh_seek_bar;
	public TextView refresh_cpu_text_view;
	public Button show_hide_settings_button;
	public Button close_cpu_guage_activity;
	
	public Button show_cpugauge_button;
	public Button show_batterygauge_button;
	
	public CheckBox auto_start_on_boot_checkbox;
	public CheckBox cpu_usage_notification_checkbox;
	public CheckBox battery_usage_notification_checkbox;

	public CheckBox battery_temp_notification_checkbox;
	public Spinner battery_temp_type_spinner;
	
	public Spinner cpu_gauge_theme_spinner;
	public Spinner battery_gauge_theme_spinner;
	
	public LinearLayout settings_view_linear_layout; 
	/**
	 * Created and registered in onCreate, unregistered in onDestroy.
	 */
	public CpuActivityBroadcastReceiver cpuActivityBroadcastReceiver;
	public IntentFilter filterCpuActivityBroadcastReceiever;
	public NotificationManager mNotificationManagerCpu;
	public NotificationManager mNotificationManagerBattery;
	public NotificationManager mNotificationManagerBatteryTemp;
	
	/**
	 * One intent built once and resent every time the temperature unit changes.
	 */
	public Intent sendServiceUpdateIntentBatteryNotification;
	
	public Animation pushleft;
	public Animation pushright;
	public Animation animontouchonoff;
	public Animation animonoff;
	public Animation animtouchclose;
	public Animation animclose;
	public TimerTask scanTask;

	public LinearLayout linear_layout;
	public float cpuGaugeDefaultAngleDegree = 80;
	
	/**
	 * Last free theme index accepted by the theme spinners; a paid choice snaps the spinner back
	 * to this value.
	 */
	public int previousCpuThemeSelection=0;
	public int previousBatteryThemeSelection=0;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		// The AppVar is handed to the base class before its onCreate runs.
		super.setBaseAppVar(appVar);
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
		// Marks the activity as active as soon as it is created; onPause and onDestroy write false
		// and onResume writes true again.
		editor.putBoolean(PrefVar.IS_ACTIVITY_NOT_PAUSED_OR_DESTROYED, true);
		editor.commit();

		// Window hardware acceleration exists only from API 11 (HONEYCOMB), hence the version
		// guard.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED , WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}

		setContentView(R.layout.main);
		adslot = (LinearLayout) findViewById(R.id.adslot);

		// The receiver listens for four actions: CPU usage updates, battery value changes, CPU
		// service creation finished and CPU manager init finished.
		cpuActivityBroadcastReceiver = new CpuActivityBroadcastReceiver();
		filterCpuActivityBroadcastReceiever = new IntentFilter();
		filterCpuActivityBroadcastReceiever.addAction(CpuIntentVar.ON_CPU_MANAGER_UPDATING_CPU_USAGE);
		filterCpuActivityBroadcastReceiever.addAction(BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED);
		filterCpuActivityBroadcastReceiever.addAction(IntentVar.ON_CPU_SERVICE_CREATION_COMPLETED);
		filterCpuActivityBroadcastReceiever.addAction(CpuIntentVar.ON_CPU_MANAGER_INIT_COMPLETED);
		registerReceiver(cpuActivityBroadcastReceiver, filterCpuActivityBroadcastReceiever);
		sendServiceUpdateIntentBatteryNotification = new Intent(IntentVar.ON_BATTERY_TEMP_TYPE_SETTING_CHANGED);
		pushleft = AnimationUtils.loadAnimation(getApplication().getApplicationContext(), R.anim.push_left);
		pushright = AnimationUtils.loadAnimation(getApplication().getApplicationContext(), R.anim.push_right);

		// Full turns about the view centre over 1700 ms; the linear interpolator keeps the
		// rotation speed constant.
		rotateright = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateright.setDuration(1700);
		rotateright.setInterpolator(new LinearInterpolator());
		rotateleft = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateleft.setDuration(1700);
		rotateleft.setInterpolator(new LinearInterpolator());
		animclose = AnimationUtils.loadAnimation(CpuGaugeActivity.this, R.anim.animredfan);
		animtouchclose = AnimationUtils.loadAnimation(CpuGaugeActivity.this, R.anim.animredfan);
		animontouchonoff = AnimationUtils.loadAnimation(CpuGaugeActivity.this, R.anim.animfanshort);			
		animonoff = AnimationUtils.loadAnimation(CpuGaugeActivity.this, R.anim.animfan);
		animationManager = new AnimationManager(CpuGaugeActivity.this);
		mainlay = (LinearLayout)findViewById(R.id.mainlay);
		show_hide_settings_button = (Button)findViewById(R.id.onoff);
		close_cpu_guage_activity = (Button)findViewById(R.id.close);
		go_pro_button = (Button)findViewById(R.id.go_pro_button);
		show_cpugauge_button = (Button)findViewById(R.id.show_cpugauge_button);
		show_batterygauge_button = (Button)findViewById(R.id.show_batterygauge_button);
		refresh_cpu_text_view = (TextView)findViewById(R.id.refreshspeedtextview);
		refresh_seek_bar = (SeekBar)findViewById(R.id.refreshrate);
		auto_start_on_boot_checkbox = (CheckBox)findViewById(R.id.auto_start_on_boot_checkbox);
		cpu_usage_notification_checkbox = (CheckBox)findViewById(R.id.cpu_usage_notification_checkbox);
		battery_usage_notification_checkbox = (CheckBox)findViewById(R.id.battery_usage_notification_checkbox);
		battery_temp_notification_checkbox = (CheckBox)findViewById(R.id.battery_temp_notification_checkbox);
		
		battery_temp_type_spinner = (Spinner) findViewById(R.id.battery_temp_type_spinner);
		ArrayAdapter<CharSequence> adapterBatteryTempType = ArrayAdapter.createFromResource(
				this, R.array.battery_temp_type_array, android.R.layout.simple_spinner_item);
		adapterBatteryTempType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		battery_temp_type_spinner.setAdapter(adapterBatteryTempType);
		
		cpu_gauge_theme_spinner = (Spinner) findViewById(R.id.cpu_gauge_theme_spinner);
		ArrayAdapter<CharSequence> adapterCpuTheme = ArrayAdapter.createFromResource(
				this, R.array.cpu_gauge_theme, android.R.layout.simple_spinner_item);
		adapterCpuTheme.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cpu_gauge_theme_spinner.setAdapter(adapterCpuTheme);
		
		battery_gauge_theme_spinner = (Spinner) findViewById(R.id.battery_gauge_theme_spinner);
		ArrayAdapter<CharSequence> adapterBatteryGaugeTheme = ArrayAdapter.createFromResource(
				this, R.array.battery_gauge_theme, android.R.layout.simple_spinner_item);
		adapterBatteryGaugeTheme.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		battery_gauge_theme_spinner.setAdapter(adapterBatteryGaugeTheme);
		
		settings_view_linear_layout = (LinearLayout) findViewById(R.id.settings_view_linear_layout);
		cpuGaugeView = (GaugeView) findViewById(R.id.cpu_gauge_view);

		// Layer types also need API 11; a hardware layer lets the panel fade animate as a single
		// texture.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			settings_view_linear_layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		// Loading runs before any listener is set, so setProgress here does not write the refresh
		// rate back to preferences.
		loadPrefs();

		if (appVar.isSlideMeAppStore){
			go_pro_button.setVisibility(5);
		}

		battery_temp_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 stores the C flag and position 1 the F flag; both keys are written
				// each time so only one is true, then the battery service is told to refresh.
				if (position==0){
					editor.putBoolean(PrefVar.BATTERY_TEMP_TYPE_C_NOTIFICATION, true);
					editor.putBoolean(PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, false);
					editor.commit();
					sendBroadcast(sendServiceUpdateIntentBatteryNotification);
				}else if(position==1){
					editor.putBoolean(PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, true);
					editor.putBoolean(PrefVar.BATTERY_TEMP_TYPE_C_NOTIFICATION, false);
					editor.commit();
					sendBroadcast(sendServiceUpdateIntentBatteryNotification);
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Do nothing.
			}
		});
		
		cpu_gauge_theme_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// themes 2 and 3 are PRO only
				if (position==2 || position==3 ) {
					// One store flag in appVar picks an info dialog or a dialog offering the paid
					// app; the ternary picks the label, position 2 orange and 3 red.
					if (appVar.isSamsungAppStore){
						DialogManager.launchSamsungDialog(CpuGaugeActivity.this, ((position==2)?"Orange Theme ":"Red Theme ")+"is only available in PRO version");
					}else{
						DialogManager.launchFeatureGoProDialog(CpuGaugeActivity.this, "Do you want to enable "+ ((position==2)?"Orange Theme?":"Red Theme?"), appVar.appPackageGoProName);
					}
					// Resetting the spinner can call this listener again with the previous free
					// position, which takes the else branch and saves the same theme again.
					cpu_gauge_theme_spinner.setSelection(previousCpuThemeSelection);
				}else{
					// An accepted theme goes to four places: the remembered index, the preference,
					// the static PrefVar state used by the show buttons, and the gauge view, then
					// a broadcast tells other components.
					previousCpuThemeSelection=position;
					editor.putInt(PrefVar.CPU_GAUGE_THEME, position);
					editor.commit();
					PrefVar.cpuGaugeThemeState=position;
					cpuGaugeView.setCpuGaugeTheme(position);
					sendBroadcast(new Intent(IntentVar.ON_CPU_THEME_SETTING_CHANGED));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Do nothing.
			}
		});

		// Same rules as the CPU theme spinner, applied to the battery theme keys, static state and
		// view setter.
		battery_gauge_theme_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// themes 2 and 3 are PRO only
				if (position==2 || position==3 ) {
					if (appVar.isSamsungAppStore){
						DialogManager.launchSamsungDialog(CpuGaugeActivity.this, ((position==2)?"Orange Theme ":"Red Theme ")+"is only available in PRO version");
					}else{
						DialogManager.launchFeatureGoProDialog(CpuGaugeActivity.this, "Do you want to enable "+ ((position==2)?"Orange Theme?":"Red Theme?"), appVar.appPackageGoProName);
					}
					battery_gauge_theme_spinner.setSelection(previousBatteryThemeSelection);
				}else{
					previousBatteryThemeSelection=position;
					editor.putInt(PrefVar.BATTERY_GAUGE_THEME, position);
					editor.commit();
					PrefVar.batteryGaugeThemeState=position;
					cpuGaugeView.setBatteryGaugeTheme(position);
					sendBroadcast(new Intent(IntentVar.ON_BATTERY_THEME_SETTING_CHANGED));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Do nothing.
			}
		});
		// These are click listeners, so setChecked in loadPrefs never fires them; only a user tap
		// writes the preference.
		auto_start_on_boot_checkbox.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				// Perform action on clicks
				if (((CheckBox) v).isChecked()) {
					editor.putBoolean(PrefVar.AUTO_START_ON_BOOT_ENABLED, true);
					editor.commit();
				} else {
					editor.putBoolean(PrefVar.AUTO_START_ON_BOOT_ENABLED, false);
					editor.commit();
				}
			}
		});
		cpu_usage_notification_checkbox.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				// Perform action on clicks
				if (((CheckBox) v).isChecked()) {
					editor.putBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true);
					editor.commit();
					sendBroadcast(new Intent(IntentVar.ON_SHOW_CPU_NOTIFICATION_SETTING_SELECTED));
				} else {
					editor.putBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, false);
					editor.commit();
					// Unchecking cancels the notification at once here and also broadcasts so the
					// service stops posting it.
					mNotificationManagerCpu = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
					mNotificationManagerCpu.cancel(CPU_NOTIFICATION_ID);
					sendBroadcast(new Intent(IntentVar.ON_CANCEL_CPU_NOTIFICATION_SETTING_SELECTED));
				}
			}
		});
		battery_usage_notification_checkbox.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				// Perform action on clicks
				if (((CheckBox) v).isChecked()) {
					editor.putBoolean(PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION, true);
					editor.commit();
					sendBroadcast(new Intent(IntentVar.ON_SHOW_BATTERY_USAGE_NOTIFICATION_SETTING_SELECTED));
				} else {
					editor.putBoolean(PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION, false);
					editor.commit();
					mNotificationManagerBattery = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
					mNotificationManagerBattery.cancel(BATTERY_NOTIFICATION_ID);
					sendBroadcast(new Intent(IntentVar.ON_CANCEL_BATTERY_USAGE_NOTIFICATION_SETTING_SELECTED));
				}
			}
		});
		battery_temp_notification_checkbox.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				// Perform action on clicks
				if (((CheckBox) v).isChecked()) {
					editor.putBoolean(PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true);
					editor.commit();
					sendBroadcast(new Intent(IntentVar.ON_SHOW_BATTERY_TEMP_NOTIFICATION_SETTING_SELECTED));
				} else {
					editor.putBoolean(PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION, false);
					editor.commit();
					mNotificationManagerBatteryTemp = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
					mNotificationManagerBatteryTemp.cancel(BATTERY_TEMP_NOTIFICATION_ID);
					sendBroadcast(new Intent(IntentVar.ON_CANCEL_BATTERY_TEMP_NOTIFICATION_SETTING_SELECTED));
				}
			}
		});

		refresh_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// Progress 0 is ignored, so the stored rate and label keep the last positive
				// value; for example, sliding 3 down to 0 leaves "Refresh Every 3secs" and a
				// stored 3.
				if (progress>0){
					refresh_cpu_text_view.setText("Refresh Every "+progress+"secs");
					editor.putInt(CpuManagerPrefVar.CPU_USAGE_TIMER_REFRESH_RATE, progress);
					editor.commit();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}      
		});

		go_pro_button.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				// The same store flag as in the theme spinners picks the local dialog or the store
				// page intent.
				if (appVar.isSamsungAppStore){
					launchSamsungDialog();
				}else{
					startGoProIntent();
				}
			}
		});

		show_hide_settings_button.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				animonoff.reset();
				show_hide_settings_button.clearAnimation();
				show_hide_settings_button.startAnimation(animonoff);

				// Only the INVISIBLE and VISIBLE states toggle. GONE leaves the panel as it is.
				// The ad slot is set to GONE while settings are shown and back to VISIBLE when
				// they are hidden.
				if (settings_view_linear_layout.getVisibility()==View.INVISIBLE){
					adslot.setVisibility(View.GONE);
					settings_view_linear_layout.setVisibility(View.VISIBLE); 
					animationManager.animate(settings_view_linear_layout, AnimationManager.fade_in_anim);
				}else if (settings_view_linear_layout.getVisibility()==View.VISIBLE){
					adslot.setVisibility(View.VISIBLE);
					animationManager.animate(settings_view_linear_layout, AnimationManager.fade_out_anim);
					settings_view_linear_layout.setVisibility(View.INVISIBLE);
				}
			}
		});
		close_cpu_guage_activity.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				animclose.reset();
				close_cpu_guage_activity.clearAnimation();
				close_cpu_guage_activity.startAnimation(animclose);
				// finish() leads to onPause and onDestroy, which stop each service whose
				// notification is off.
				finish();
			}
		});
		show_cpugauge_button.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				animationManager.animate(show_cpugauge_button, AnimationManager.quick_fade_anim);
				// The CPU type is set by the CPU button and the battery type by the battery button.
				// The matching theme is applied again before redrawing.
				cpuGaugeView.gaugeTypeInView = GaugeBitmapManager.gaugeTypeCpu;
				cpuGaugeView.setCpuGaugeTheme(PrefVar.cpuGaugeThemeState);
				cpuGaugeView.invalidate();
				Log.i("CPU GAUGE SHOW BUTTON PRESSED", "=========");
			}
		});
		
		// Battery counterpart of the CPU button: it sets the battery gauge type and reapplies the
		// battery theme kept in PrefVar.
		show_batterygauge_button.setOnClickListener(new View.OnClickListener() {     
			@Override
			public void onClick(View v) {
				animationManager.animate(show_batterygauge_button, AnimationManager.quick_fade_anim);
				cpuGaugeView.gaugeTypeInView = GaugeBitmapManager.gaugeTypeBattery;
				cpuGaugeView.setBatteryGaugeTheme(PrefVar.batteryGaugeThemeState);
				cpuGaugeView.invalidate();
				Log.i("BATTERY GAUGE SHOW BUTTON PRESSED", "=========");
			}
		});
	}


	/**
	 * The command travels as a string extra under serviceCommandExtraString; CpuService reads it
	 * when the intent is delivered.
	 */
	public void startServiceCpuUsageLoop(){
		Intent serviceIntent = new Intent(this, CpuService.class);
		String extraString = CpuGaugeVar.serviceCommandStartCpuUsageLoop;
		serviceIntent.putExtra(CpuGaugeVar.serviceCommandExtraString, extraString);
		startService(serviceIntent);
	}

	/**
	 * Stopping also goes through startService with a different command, so if the service is not
	 * running this call starts it to deliver the stop.
	 */
	public void stopServiceCpuUsageLoop(){
		Intent serviceIntent = new Intent(this, CpuService.class);
		String extraString = CpuGaugeVar.serviceCommandStopCpuUsageLoop;
		serviceIntent.putExtra(CpuGaugeVar.serviceCommandExtraString, extraString);
		startService(serviceIntent);
	}


	/**
	 * Actions are compared ignoring case; any action that matches none of the branches is ignored.
	 */
	public class CpuActivityBroadcastReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();  
			if (action.equalsIgnoreCase(CpuIntentVar.ON_CPU_MANAGER_UPDATING_CPU_USAGE)){
				updateCpuValues();
			}else if (action.equalsIgnoreCase(IntentVar.ON_CPU_SERVICE_CREATION_COMPLETED)){
				// Once the service reports it is created, the activity answers with a broadcast
				// asking it to start its usage timer.
				sendBroadcast(new Intent(IntentVar.START_CPU_USAGE_TIMER_LOOP));

			}else if (action.equalsIgnoreCase(CpuIntentVar.ON_CPU_MANAGER_INIT_COMPLETED )){
				Log.e("Cpu Manager Init completed START ADS NOW", "===============");
			}
			// Checked in its own if rather than the else-if chain, but an action can only match
			// one branch anyway.
			if (action.equalsIgnoreCase(BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED)){
				updateBatteryValues();
			}
		}	 	  
	}

	/**
	 * Defaults when a key is missing: auto start off, refresh rate 1 second, all three
	 * notifications on, Celsius on and Fahrenheit off.
	 */
	public void loadPrefs() {
		auto_start_on_boot_checkbox.setChecked(prefs.getBoolean(PrefVar.AUTO_START_ON_BOOT_ENABLED, false));
		refresh_cpu_text_view.setText("Refresh Every "+prefs.getInt(CpuManagerPrefVar.CPU_USAGE_TIMER_REFRESH_RATE, 1)+"secs");
		refresh_seek_bar.setProgress(prefs.getInt(CpuManagerPrefVar.CPU_USAGE_TIMER_REFRESH_RATE, 1));
		cpu_usage_notification_checkbox.setChecked(prefs.getBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true));
		battery_usage_notification_checkbox.setChecked(prefs.getBoolean(PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION, true));
		battery_temp_notification_checkbox.setChecked(prefs.getBoolean(PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true));
		// If both unit flags are stored true, the later Fahrenheit check wins and position 1 is
		// shown; if both are false the spinner stays at its first entry.
		if (prefs.getBoolean(PrefVar.BATTERY_TEMP_TYPE_C_NOTIFICATION, true)){
			battery_temp_type_spinner.setSelection(0);
		}
		if (prefs.getBoolean(PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, false)){
			battery_temp_type_spinner.setSelection(1);
		}
		
		// The static theme states default to 0 while the spinners default to the named theme
		// constants.
		PrefVar.batteryGaugeThemeState=prefs.getInt(PrefVar.BATTERY_GAUGE_THEME, 0);
		PrefVar.cpuGaugeThemeState=prefs.getInt(PrefVar.CPU_GAUGE_THEME, 0);
		cpu_gauge_theme_spinner.setSelection(prefs.getInt(PrefVar.CPU_GAUGE_THEME, PrefVar.CPU_GAUGE_BLUE_THEME));
		battery_gauge_theme_spinner.setSelection(prefs.getInt(PrefVar.BATTERY_GAUGE_THEME, PrefVar.BATTERY_GAUGE_GREEN_THEME));
		
		// Seeds the revert targets with the saved themes so a paid choice returns to what was
		// stored.
		previousCpuThemeSelection = prefs.getInt(PrefVar.CPU_GAUGE_THEME, PrefVar.CPU_GAUGE_BLUE_THEME);
		previousBatteryThemeSelection = prefs.getInt(PrefVar.BATTERY_GAUGE_THEME, PrefVar.BATTERY_GAUGE_GREEN_THEME);
	}


	/**
	 * Clears the shared flag first, then each end method checks its own notification settings to
	 * decide whether its service keeps running.
	 */
	public void activityOnPauseOrDestroyCalled() {

		editor.putBoolean(PrefVar.IS_ACTIVITY_NOT_PAUSED_OR_DESTROYED, false);
		editor.commit();
		endCpuService();
		endBatteryService();

	}


	public void endCpuService() {
		// The CPU service keeps running while its notification is on; when off, the loop is
		// stopped, the notification removed, the service stopped and the bitmap manager reset, in
		// that order.
		if(!prefs.getBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, true) ){
			stopServiceCpuUsageLoop();
			cancelCpuNotification();
			stopService(new Intent(this, CpuService.class));
			// Runs only on this path, after the service is stopped.
			GaugeBitmapManager.getInstance(this).setGaugeBitmapManagerNil();
		}
	}


	/** Stops the battery service when neither battery notification is enabled. */
	public void endBatteryService() {
		// The battery service stays up if either battery notification is on.
		if(!prefs.getBoolean(PrefVar.CAN_SHOW_BATTERY_TEMP_NOTIFICATION, true) && ! prefs.getBoolean(PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION, true) ){
			cancelBatteryNotification();
			stopService( new Intent(this, BatteryService.class) );
		}
	}

	/**
	 * Removes the CPU notification locally and broadcasts the cancel action so the service stops
	 * reposting it.
	 */
	public void cancelCpuNotification(){
		mNotificationManagerCpu = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		mNotificationManagerCpu.cancel(CPU_NOTIFICATION_ID);
		sendBroadcast(new Intent(IntentVar.ON_CANCEL_CPU_NOTIFICATION_SETTING_SELECTED));
	}

	/**
	 * Cancels both battery notification ids and sends both cancel actions, covering usage and
	 * temperature together.
	 */
	public void cancelBatteryNotification(){
		mNotificationManagerBattery = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		mNotificationManagerBattery.cancel(BATTERY_NOTIFICATION_ID);
		mNotificationManagerBattery.cancel(BATTERY_TEMP_NOTIFICATION_ID);
		sendBroadcast(new Intent(IntentVar.ON_CANCEL_BATTERY_TEMP_NOTIFICATION_SETTING_SELECTED));
		sendBroadcast(new Intent(IntentVar.ON_CANCEL_BATTERY_USAGE_NOTIFICATION_SETTING_SELECTED));
	}

	/**
	 * Not cancelable, so only the Close button dismisses it.
	 */
	public void launchSamsungDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Widgets are available only in PRO version")
		.setCancelable(false)
		.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {	 
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}


	/**
	 * No values are passed; this only schedules a redraw of the gauge view.
	 */
	public void updateCpuValues() {
		cpuGaugeView.invalidate();
	}

	/**
	 * Same as updateCpuValues: battery updates only schedule a redraw.
	 */
	public void updateBatteryValues() {
		cpuGaugeView.invalidate();
	}


	public void startGoProIntent(){
		Intent intent =new Intent("android.intent.action.VIEW",Uri.parse("http://market.android.com/details?id=com.elvitor.cpugaugepro"));
		// Any exception from startActivity, such as no app handling the view intent, is printed
		// and the tap does nothing else.
		try{
			startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Logs only.
	 */
	@Override
	public void mddSttRnd() {
		Log.i("CpuGaugeActivity-mddRnd", "================");
	}
	@Override
	public void mddSttSqr() {
		Log.i("CpuGaugeActivity-mddSttSqr()", "================");
		// Logs, then runs onCnx.
		onCnx();

	}
	@Override
	public void mddSttErr() {
	}
	/**
	 * Writes the CPU and battery usage notifications, both temperature unit flags and auto start
	 * as false, broadcasts the three cancel actions, sends the stop-loop command and stops
	 * BatteryService; with both unit flags false, the next loadPrefs keeps the unit spinner at its
	 * first entry.
	 */
	public void onCnx() {
		editor.putBoolean(PrefVar.CAN_SHOW_CPU_USAGE_NOTIFICATION, false);
		editor.putBoolean(PrefVar.CAN_SHOW_BATTERY_USAGE_NOTIFICATION, false);
		editor.putBoolean(PrefVar.BATTERY_TEMP_TYPE_C_NOTIFICATION, false);
		editor.putBoolean(PrefVar.BATTERY_TEMP_TYPE_F_NOTIFICATION, false);
		editor.putBoolean(PrefVar.AUTO_START_ON_BOOT_ENABLED, false);
		editor.commit();
		sendBroadcast(new Intent(IntentVar.ON_CANCEL_CPU_NOTIFICATION_SETTING_SELECTED));
		sendBroadcast(new Intent(IntentVar.ON_CANCEL_BATTERY_TEMP_NOTIFICATION_SETTING_SELECTED));
		sendBroadcast(new Intent(IntentVar.ON_CANCEL_BATTERY_USAGE_NOTIFICATION_SETTING_SELECTED));
		stopServiceCpuUsageLoop();
		stopService( new Intent(this, BatteryService.class) );
	}
}
