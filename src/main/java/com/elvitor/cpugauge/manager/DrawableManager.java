/*
 * Holds one shared set of gauge images in static fields, so every gauge draws from the same loaded
 * drawables. Constructing the manager or calling initDrawables loads each image only once and
 * keeps any field that is already set. The two theme setters then replace the CPU or battery
 * images according to a PrefVar theme constant. setDrawablesNil clears every field, so the next
 * initDrawables call loads all the defaults again.
 */
package com.elvitor.cpugauge.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.elvitor.cpugauge.R;
import com.elvitor.cpugauge.var.PrefVar;

public class DrawableManager {
	
	/**
	 * Background image shared by both gauges.
	 */
	public static Drawable gauge_bck;
	
	/**
	 * CPU gauge parts, loaded from the blue images by default.
	 */
	public static Drawable meter_wheel_cpu;
	public static Drawable center_wheel_cpu;
	public static Drawable numbers_cpu;
	public static Drawable hand_cpu;
	public static Drawable title_cpu;
	
	/**
	 * Battery gauge parts, loaded from the green images by default.
	 */
	public static Drawable meter_wheel_battery;
	public static Drawable center_wheel_battery;
	public static Drawable numbers_battery;
	public static Drawable hand_battery;
	public static Drawable title_battery;
	
	//Init drawables, to avoid double memory usage
	public DrawableManager(Context app_ctx)
	{
		// The constructor only forwards to the static loader, so creating another manager loads
		// nothing that is already held.
		initDrawables(app_ctx);
	}
	
	/**
	 * Each field is loaded only while it is null. Calling this again after a theme change
	 * therefore keeps the themed images and does not restore the defaults.
	 */
	public static void initDrawables(Context app_ctx)
	{
		//gauge 
		if(gauge_bck==null)
		{
			gauge_bck = app_ctx.getResources().getDrawable(R.drawable.gauge_bck);
			Log.i("Drawable-Manager-gauge_bck==null LOADING-DRAWABLE","======================");
		}

		if(meter_wheel_cpu==null){ meter_wheel_cpu = app_ctx.getResources().getDrawable(R.drawable.meter_wheel_blue);}
		if(center_wheel_cpu==null){ center_wheel_cpu = app_ctx.getResources().getDrawable(R.drawable.center_wheel_blue);}
		if(numbers_cpu==null){numbers_cpu = app_ctx.getResources().getDrawable(R.drawable.numbers_cpu);}
		if(hand_cpu==null){ hand_cpu = app_ctx.getResources().getDrawable(R.drawable.hand_blue);}
		if(title_cpu==null){ title_cpu = app_ctx.getResources().getDrawable(R.drawable.title_cpu_blue);}

		if(meter_wheel_battery==null){ meter_wheel_battery = app_ctx.getResources().getDrawable(R.drawable.meter_wheel_green);}
		if(center_wheel_battery==null){center_wheel_battery = app_ctx.getResources().getDrawable(R.drawable.center_wheel_green);}
		if(numbers_battery==null){numbers_battery = app_ctx.getResources().getDrawable(R.drawable.numbers_battery);}
		if(hand_battery==null){ hand_battery = app_ctx.getResources().getDrawable(R.drawable.hand_green);}
		if(title_battery==null){ title_battery = app_ctx.getResources().getDrawable(R.drawable.title_battery_green);}
	}
	
	/**
	 * For the blue or green constant, the wheel, center, hand and title images are reloaded in
	 * that colour. For any other value those four images stay as they were.
	 */
	public void setCpuGaugeTheme(int cpuTheme,Context app_ctx){
		
		if(cpuTheme == PrefVar.CPU_GAUGE_BLUE_THEME){
			DrawableManager.meter_wheel_cpu = app_ctx.getResources().getDrawable(R.drawable.meter_wheel_blue);
			DrawableManager.center_wheel_cpu = app_ctx.getResources().getDrawable(R.drawable.center_wheel_blue);
			DrawableManager.hand_cpu = app_ctx.getResources().getDrawable(R.drawable.hand_blue);
			DrawableManager.title_cpu = app_ctx.getResources().getDrawable(R.drawable.title_cpu_blue);
		}else if(cpuTheme == PrefVar.CPU_GAUGE_GREEN_THEME){
			DrawableManager.meter_wheel_cpu = app_ctx.getResources().getDrawable(R.drawable.meter_wheel_green);
			DrawableManager.center_wheel_cpu = app_ctx.getResources().getDrawable(R.drawable.center_wheel_green);
			DrawableManager.hand_cpu = app_ctx.getResources().getDrawable(R.drawable.hand_green);
			DrawableManager.title_cpu = app_ctx.getResources().getDrawable(R.drawable.title_cpu_green);	
		}else if(cpuTheme == PrefVar.CPU_GAUGE_ORANGE_THEME){
			//orange
		}else if(cpuTheme == PrefVar.CPU_GAUGE_RED_THEME){
			//red
		}else{
		}
		
		// The numbers image has a single version, so it is reloaded whatever theme is passed.
		DrawableManager.numbers_cpu = app_ctx.getResources().getDrawable(R.drawable.numbers_cpu);
	}

	/**
	 * Works like setCpuGaugeTheme for the battery gauge, but with the battery title images. For
	 * example, BATTERY_GAUGE_BLUE_THEME loads the blue meter, center and hand images and
	 * title_battery_blue.
	 */
	public void setBatteryGaugeTheme(int batteryTheme,Context app_ctx){
		
		if(batteryTheme == PrefVar.BATTERY_GAUGE_BLUE_THEME){
			DrawableManager.meter_wheel_battery = app_ctx.getResources().getDrawable(R.drawable.meter_wheel_blue);
			DrawableManager.center_wheel_battery = app_ctx.getResources().getDrawable(R.drawable.center_wheel_blue);
			DrawableManager.hand_battery = app_ctx.getResources().getDrawable(R.drawable.hand_blue);
			DrawableManager.title_battery = app_ctx.getResources().getDrawable(R.drawable.title_battery_blue);
		}else if(batteryTheme == PrefVar.BATTERY_GAUGE_GREEN_THEME){
			DrawableManager.meter_wheel_battery = app_ctx.getResources().getDrawable(R.drawable.meter_wheel_green);
			DrawableManager.center_wheel_battery = app_ctx.getResources().getDrawable(R.drawable.center_wheel_green);
			DrawableManager.hand_battery = app_ctx.getResources().getDrawable(R.drawable.hand_green);
			DrawableManager.title_battery = app_ctx.getResources().getDrawable(R.drawable.title_battery_green);	
		}else if(batteryTheme == PrefVar.BATTERY_GAUGE_ORANGE_THEME){
			//orange
		}else if(batteryTheme == PrefVar.BATTERY_GAUGE_RED_THEME){
			//red
		}else{
		}
				
		// The numbers image has a single version, so it is reloaded whatever theme is passed.
		DrawableManager.numbers_battery = app_ctx.getResources().getDrawable(R.drawable.numbers_battery);
	}

	/**
	 * After this call, initDrawables loads the defaults again: blue for the CPU gauge and green
	 * for the battery gauge. Any theme that was set earlier is lost.
	 */
	public void setDrawablesNil()
	{
		gauge_bck=null;
		
		meter_wheel_cpu=null;
		center_wheel_cpu=null;
		numbers_cpu=null;
		hand_cpu=null;
		title_cpu=null;
		
		meter_wheel_battery=null;
		center_wheel_battery=null;
		numbers_battery=null;
		hand_battery=null;
		title_battery=null;
	}
	
}
