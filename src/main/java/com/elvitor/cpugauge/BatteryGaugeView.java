/*
 * Draws a battery gauge: a background image, text readouts taken from the default
 * SharedPreferences, and a needle image rotated by an angle set through setrotategaugehand. Every
 * constructor calls init, which reads the display width and density, builds the text paints, then
 * picks text sizes and vertical offsets by screen width. onDraw reads the preference values on
 * each pass, so it shows whatever was last stored under those keys. It does not watch for
 * preference changes; the screen updates only when the view is invalidated, for example by setting
 * a new needle angle. The context passed in must be an Activity.
 */
package com.elvitor.cpugauge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.sollerel.librarymanager.battery.BatteryPrefVar;
import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;

/** View that contains UI to display battery info.
 */
public class BatteryGaugeView extends View{
	
	/**
	 * Read only in init, where its default display supplies the screen size.
	 */
	WindowManager windowManager ; //services provided by the Android
	/**
	 * Static, so every instance shares it, and each init overwrites it.
	 */
	static Display display ;
	Paint paintPhoneType,paintBatteryTypeAndVoltage,paintBatteryHealthAndStatus,
	paintBatteryUsage,paintBatteryTempC,paintBatteryTempF; //paint objects for the text
	Context ctx;
	/**
	 * Pixel offsets from the gauge center: the top one raises the upper text block and the bottom
	 * one lowers the percentage. Each screen-width branch in init sets them.
	 */
	float top_middledot_difference=0, bottom_middledot_difference=0 ;//to abstract the text and numerical readouts from the middle...
	int measuredWidth,measuredHeight;
	/**
	 * onDraw lays out with screen_x only: the gauge is a screen_x square, so its center is
	 * (screen_x_half, screen_x_half).
	 */
	float screen_x=0,screen_y=0; // default screen x,y and its half values.
	float screen_x_half=0,screen_y_half=0; // default screen x,y and its half values.
	/**
	 * Needle angle in degrees, handed to canvas.rotate around the gauge center.
	 */
	float rotatefloatgaugehand; //temporary holder for the needle, default position 0
	/**
	 * Static and used by dp. When init raises it, dp changes for every instance.
	 */
	static float density=1.0f;

	Drawable battery_gauge_bck, battery_gauge_hand;
	// preferences class reference.
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	int left=1, top=0, right=55, bottom=260;
	//Constructors and initializers===================================================
	public BatteryGaugeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ctx = context;
		init();
	}
	
	public BatteryGaugeView( Context ctx, AttributeSet attrs) {
		super( ctx, attrs );
		
		this.ctx = ctx;
		init();
	}
	
	public BatteryGaugeView( Context ctx) {
		super( ctx );
		
		this.ctx = ctx;
		init();
	}
	
	/**
	 * Density must be read before any dp call, and the screen-width branch below re-sizes the text
	 * after it may have raised density.
	 */
	public void init() {
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		editor=prefs.edit();
		setFocusable(true);
		
		// The cast throws ClassCastException if the view is built with a non-Activity context.
		windowManager = ((Activity)ctx).getWindowManager();
		if( windowManager != null) {
			display = windowManager.getDefaultDisplay();
			if(display != null) {
				screen_x=display.getWidth();
				screen_y=display.getHeight();
				screen_x_half=screen_x/2;
				screen_y_half=screen_y/2;
				Log.i("SCREEN_X:"+screen_x, "=");
				Log.i("SCREEN_Y:"+screen_y, "=");
			} 
			density=ctx.getResources().getDisplayMetrics().density;
			Log.i("DENSITY:"+density, "==");
		}

		//defining the paint objects for the various readouts.
		paintPhoneType=new Paint();
		paintPhoneType.setAntiAlias(true);			
		// This uses the density from the display metrics; at density 2.0, dp(14) gives 28 px.
		paintPhoneType.setTextSize(dp(14));
		paintPhoneType.setTypeface(Typeface.DEFAULT_BOLD);
		paintPhoneType.setColor(Color.argb(188, 60, 249, 16));
		paintPhoneType.setTextAlign(Align.CENTER);
		
		paintBatteryTypeAndVoltage=new Paint();
		paintBatteryTypeAndVoltage.setAntiAlias(true);			
		paintBatteryTypeAndVoltage.setTextSize(dp(10));
		paintBatteryTypeAndVoltage.setTypeface(Typeface.DEFAULT);
		paintBatteryTypeAndVoltage.setColor(Color.argb(188, 60, 249, 16));
		paintBatteryTypeAndVoltage.setTextAlign(Align.CENTER);

		paintBatteryHealthAndStatus=new Paint();
		paintBatteryHealthAndStatus.setAntiAlias(true);			
		paintBatteryHealthAndStatus.setTextSize(dp(10));
		paintBatteryHealthAndStatus.setTypeface(Typeface.DEFAULT);
		paintBatteryHealthAndStatus.setColor(Color.argb(188, 60, 249, 16));
		paintBatteryHealthAndStatus.setTextAlign(Align.CENTER);
		
		paintBatteryUsage=new Paint();
		paintBatteryUsage.setAntiAlias(true);			
		paintBatteryUsage.setTextSize(dp(20));
		paintBatteryUsage.setTypeface(Typeface.DEFAULT);
		paintBatteryUsage.setColor(Color.argb(255, 60, 249, 16));
		paintBatteryUsage.setTextAlign(Align.CENTER);

		paintBatteryTempC=new Paint();
		paintBatteryTempC.setAntiAlias(true);			
		paintBatteryTempC.setTextSize(dp(10));
		paintBatteryTempC.setTypeface(Typeface.DEFAULT);
		paintBatteryTempC.setColor(Color.argb(188, 60, 249, 16));
		paintBatteryTempC.setTextAlign(Align.CENTER);

		paintBatteryTempF=new Paint();
		paintBatteryTempF.setAntiAlias(true);			
		paintBatteryTempF.setTextSize(dp(10));
		paintBatteryTempF.setTypeface(Typeface.DEFAULT);
		paintBatteryTempF.setColor(Color.argb(188, 60, 249, 16));
		paintBatteryTempF.setTextAlign(Align.CENTER);

		//Setting up the size of the text depending on the screen size...
		if(screen_x >= 700) {
			if(density < 1.5f) {
				density=1.5f; //default dp
			}
			top_middledot_difference=dp(50);
			bottom_middledot_difference=dp(85);
			Log.i("LARGER THAN 700 DP(60)", "==");

			paintPhoneType.setTextSize(dp(18));
			paintBatteryTypeAndVoltage.setTextSize(dp(14));
			paintBatteryHealthAndStatus.setTextSize(dp(14));
			paintBatteryUsage.setTextSize(dp(30));
			paintBatteryTempC.setTextSize(dp(14));
			paintBatteryTempF.setTextSize(dp(14));
		}else if(screen_x >= 600) {
			if(density < 1.0f) {
				// Only a density below 1.0 is changed here. The phone-type paint keeps its earlier
				// dp(14) size.
				density=1.5f;
			}
			top_middledot_difference=dp(40);
			bottom_middledot_difference=dp(65);
			paintBatteryTypeAndVoltage.setTextSize(dp(12));
			paintBatteryHealthAndStatus.setTextSize(dp(12));
			paintBatteryUsage.setTextSize(dp(26));
			paintBatteryTempC.setTextSize(dp(12));
			paintBatteryTempF.setTextSize(dp(12));

			Log.i("BETWEEN 600<>700 DP(50)", "==");

		}else if(screen_x <= 320) {
			top_middledot_difference=dp(32);
			bottom_middledot_difference=dp(50);

		} else{
			top_middledot_difference=dp(32);
			bottom_middledot_difference=dp(50);

			Log.i("REST SCREENS DP(32)", "==");
		}

		battery_gauge_bck = getResources().getDrawable(R.drawable.battery_gauge_bck);
		battery_gauge_hand = getResources().getDrawable(R.drawable.battery_gauge_hand);
		
		invalidate();
	}

	//==========================================================================================
	//END OF CONTRUCTORS========================================================================
	//==========================================================================================
	
	//on draw event
	@Override
	public void onDraw(Canvas canvas) {
		if( canvas != null) {

			// Bounds are set on every draw to a screen_x square at the origin, so the gauge spans
			// the full width.
			battery_gauge_bck.setBounds(0, 0, (int)screen_x,(int) screen_x);
			battery_gauge_bck.draw(canvas);
			
			// The model name sits above the health and voltage lines and is empty if the key is
			// missing. At density 1.0 on a mid-size screen: 32+10+10+14/2 puts its baseline 59 px
			// above center.
			canvas.drawText(prefs.getString(CpuManagerPrefVar.PREF_STRING_PHONE_MODEL_NAME, ""), 
					screen_x_half,
					screen_x_half-(top_middledot_difference+paintBatteryTypeAndVoltage.getTextSize()+
							paintBatteryHealthAndStatus.getTextSize()+paintPhoneType.getTextSize()/2), 
					paintPhoneType);

			// Baseline one voltage-line height plus 1 px above the voltage baseline.
			canvas.drawText("Health/"+prefs.getString(BatteryPrefVar.PREF_STRING_BATTERY_HEALTH, "")+
					" Status/"+prefs.getString(BatteryPrefVar.PREF_STRING_BATTERY_STATUS, ""), 
					screen_x_half,
					screen_x_half-(top_middledot_difference+paintBatteryTypeAndVoltage.getTextSize()+1), 
					paintBatteryHealthAndStatus);


			// Shows 4111 when no voltage is stored; baseline is the top offset above center.
			canvas.drawText("Battery/"+prefs.getString(BatteryPrefVar.PREF_STRING_BATTERY_TECH, "")+
					" Voltage/"+prefs.getInt(BatteryPrefVar.PREF_INT_BATTERY_VOLTAGE,4111)+
					 "Mv", 
					screen_x_half,
					screen_x_half-top_middledot_difference, 
					paintBatteryTypeAndVoltage);

			// The largest text, placed the bottom offset below center; shows 0 when no percentage
			// is stored.
			canvas.drawText(""+prefs.getInt(BatteryPrefVar.PREF_INT_BATTERY_PERCENTAGE,0)+"%", 
					screen_x_half,
					screen_x_half+bottom_middledot_difference, 
					paintBatteryUsage);

			// One Celsius text height plus 3 px below the percentage; the int default 39 widens to
			// the float 39.0.
			canvas.drawText("Temp/"+prefs.getFloat(BatteryPrefVar.PREF_FLOAT_BATTERY_TEMP_C,39)+"\u00B0C", 
					screen_x_half,
					screen_x_half+bottom_middledot_difference+paintBatteryTempC.getTextSize()+3, 
					paintBatteryTempC);

			// Offset sums the Celsius and Fahrenheit text heights plus 1 px.
			canvas.drawText("Temp/"+prefs.getFloat(BatteryPrefVar.PREF_FLOAT_BATTERY_TEMP_F,91)+"\u00B0F", 
					screen_x_half,
					screen_x_half+bottom_middledot_difference+paintBatteryTempC.getTextSize()
					+paintBatteryTempF.getTextSize()+1, 
					paintBatteryTempF);


			//==========================================================================================
			//ROTATE CANVAS AROUND THE NEEDLE===========================================================
			//==========================================================================================

			//save the canvas state
			canvas.save();

			//rotate the needle on the canvas
			canvas.rotate(getrotatefloatgaugehand(),
					screen_x_half, 
					screen_x_half);

			//draw all attached drawable to the screen
			battery_gauge_hand.setBounds(0, 0, (int)screen_x, (int)screen_x);
			// The hand uses the same square bounds as the background, so rotating about the
			// square's center spins it in place. The restore that follows keeps later drawing
			// unrotated.
			battery_gauge_hand.draw(canvas);

			//revert the canvas back to original state
			canvas.restore();

		}

	}

	
	//===========================================================================================================
	private int measure( int measureSpec) {
		// An UNSPECIFIED spec yields 200 px; AT_MOST and EXACTLY both return the spec size.
		int result = 0;
		
		int specMode = MeasureSpec.getMode( measureSpec );
		int specSize = MeasureSpec.getSize( measureSpec );
		
		if( specMode == MeasureSpec.UNSPECIFIED) result = 200;
		else result = specSize;
		
		return result;
	}
	
	/**
	 * invalidate schedules onDraw, which reads this angle back through the getter.
	 */
	public void setrotategaugehand( float xrotate) {
		rotatefloatgaugehand=xrotate;
		invalidate();
	}
	
	public float getrotatefloatgaugehand( ) {
		return rotatefloatgaugehand;
	}
	
	/* DENSITY PIXEL CONVERSION
	 * */
	public static float dp ( float px) {
		// The cast truncates toward zero: at density 1.5, dp(85) gives 127.0, not 127.5. The float
		// return always holds a whole number.
		return (int)(px * density);
	}


}
