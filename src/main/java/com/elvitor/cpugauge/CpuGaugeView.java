/*
 * Draws a CPU gauge made of a background image, six centred text lines read from default shared
 * preferences under CpuManagerPrefVar keys, and a hand image rotated by the angle given to
 * setrotategaugehand. init runs from every constructor: it reads the screen width and density,
 * builds the paints, picks text sizes and vertical offsets from the width in pixels, and may raise
 * the shared static density. onDraw then lays everything out in a square as wide as the screen,
 * centred on (screen_x_half, screen_x_half). The text shows whatever values are stored in
 * preferences at the time of each redraw.
 */
package com.elvitor.cpugauge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;

public class CpuGaugeView extends View {

	Context ctx;
	
	  SharedPreferences prefs;
	  SharedPreferences.Editor editor;
	  
	 /**
	  * The display is static, shared by every instance, so the last init to run wins; the window
	  * manager is each view's own. Every dp() call uses the shared density.
	  */
	 WindowManager wm;
	 static Display d;
	 
	 int left = 1;
	 int top  = 0;
	 int right = 55;
	 int bottom = 260;
	 
	 int measuredWidth;
	 int measuredHeight;
	 Bitmap center_dot;
	    Drawable cpu_gauge_bck;
	    Drawable cpu_gauge_hand;
	     
	    /**
	     * Hand angle in degrees, applied by onDraw about the gauge centre.
	     */
	    float rotatefloatgaugehand;
	    
	    
	    Paint paintPhoneModel;
	    Paint paintCpuType;
	    Paint paintCpuCoreMax;
	    Paint paintCpuUsage;
	    Paint paintCore1CurrentClockSpeed;
	    Paint paintCore2CurrentClockSpeed;
	    
	    // screen density;
	    static float density = 1.0f;

	    /**
	     * Pixel gaps from the gauge centre up to the core-max baseline and down to the usage
	     * baseline, set by init from the width bracket.
	     */
	    float top_middledot_difference = 0.0f;
	    float bottom_middledot_difference = 0.0f;
	    
	    /**
	     * Screen size in pixels from the default display, not the view's own size; these stay 0 if
	     * no window manager or display is found, and onDraw then bounds its images to an empty
	     * square.
	     */
	    float screen_x=0;
	    float screen_y=0;
	    float screen_x_half=0;
	    float screen_y_half=0;
	    
	public CpuGaugeView(Context context) {
		super(context);
		ctx = context;
		init();
	}
	
	public CpuGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        init();
    }
	
	public CpuGaugeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ctx = context;
        init();
    }

	
	
	// INITILIZE
	public void init(){

		  prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		  editor = prefs.edit();
		
		setFocusable(true);
	
		 // Screen Size
		   // GET SCREEN WIDTH AND SCREEN HEIGHT;
		   wm = ((Activity)ctx).getWindowManager();
		   // The context must be an Activity, because the cast above throws a ClassCastException
		   // otherwise.
		   if(wm!=null){
			   d = wm.getDefaultDisplay();
			   if(d!=null){
				   screen_x = d.getWidth();
				   screen_y = d.getHeight();
				   screen_x_half= screen_x/2;
				   screen_y_half= screen_y/2;
				   Log.i("SCREEN_X:"+screen_x, "=");
				   Log.i("SCREEN_Y:"+screen_y, "=");
			   }
			   
			  // Check screen density
			   density = ctx.getResources().getDisplayMetrics().density;
				Log.i("DENSITY:"+density, "==");
		   }
		   
		   
		   
	
		   // These sizes use the density before the bracket below adjusts it; the first two
		   // branches overwrite most of them.
		   paintPhoneModel=new Paint();
		   paintPhoneModel.setAntiAlias(true);
		   paintPhoneModel.setTextSize(dp(14));
		   paintPhoneModel.setTypeface(Typeface.DEFAULT_BOLD);
		   paintPhoneModel.setColor(Color.argb(188, 33, 218, 241));
			
		   paintCpuType=new Paint();
		   paintCpuType.setAntiAlias(true);
		   paintCpuType.setTextSize(dp(10));
		   paintCpuType.setTypeface(Typeface.DEFAULT);
		   paintCpuType.setColor(Color.argb(188, 33, 218, 241));
		   
		   paintCpuCoreMax=new Paint();
		   paintCpuCoreMax.setAntiAlias(true);
		   paintCpuCoreMax.setTextSize(dp(10));
		   paintCpuCoreMax.setTypeface(Typeface.DEFAULT);
		   paintCpuCoreMax.setColor(Color.argb(188, 33, 218, 241));
		  
		   paintCpuUsage=new Paint();
		   paintCpuUsage.setAntiAlias(true);
		   paintCpuUsage.setTextSize(dp(20));
		   paintCpuUsage.setTypeface(Typeface.DEFAULT);
		   paintCpuUsage.setColor(Color.argb(255, 36, 255, 252));
		   
		   paintCore1CurrentClockSpeed=new Paint();
		   paintCore1CurrentClockSpeed.setAntiAlias(true);
		   paintCore1CurrentClockSpeed.setTextSize(dp(10));
		   paintCore1CurrentClockSpeed.setTypeface(Typeface.DEFAULT);
		   paintCore1CurrentClockSpeed.setColor(Color.argb(255, 33, 218, 241));
		   
		   paintCore2CurrentClockSpeed=new Paint();
		   paintCore2CurrentClockSpeed.setAntiAlias(true);
		   paintCore2CurrentClockSpeed.setTextSize(dp(10));
		   paintCore2CurrentClockSpeed.setTypeface(Typeface.DEFAULT);
		   paintCore2CurrentClockSpeed.setColor(Color.argb(255, 33, 218, 241));
		   
		   paintPhoneModel.setTextAlign( Paint.Align.CENTER);
		   paintCpuCoreMax.setTextAlign( Paint.Align.CENTER);
		   paintCpuType.setTextAlign( Paint.Align.CENTER);
		   paintCpuUsage.setTextAlign( Paint.Align.CENTER);
		   paintCore1CurrentClockSpeed.setTextAlign( Paint.Align.CENTER);
		   paintCore2CurrentClockSpeed.setTextAlign( Paint.Align.CENTER);
		   
		   // The brackets test the raw pixel width. Example: a 720-pixel screen at density 1.0
		   // lifts density to 1.5, giving offsets dp(50)=75 and dp(85)=127 and usage text
		   // dp(30)=45; because density is static, the lift also applies to every later dp() call
		   // and every other view.
		   if(screen_x >=700 ){   //  TABLET AND VERY LARGE DEVICES
			 
			   
			   if(density<1.5f){
				   density=1.5f;
			   }
			   
			   top_middledot_difference = dp(50);
			   bottom_middledot_difference = dp(85);
			   	Log.i("LARGER THAN 700 DP(60)", "==");
				  
			   paintCpuCoreMax.setTextSize(dp(14));
			   paintCpuType.setTextSize(dp(14));
			   paintPhoneModel.setTextSize(dp(18));
			   paintCpuUsage.setTextSize(dp(30));
			   paintCore1CurrentClockSpeed.setTextSize(dp(14));
			   paintCore2CurrentClockSpeed.setTextSize(dp(14));
		   }
		   else if (screen_x >= 600 ){
				  
			   // Only a density below 1 is raised here, to 1.5; the phone model text keeps the
			   // size set above.
			   if(density<1){
				   density=1.5f;
			   }
			   
			   top_middledot_difference = dp(40);
			   bottom_middledot_difference = dp(65);
			   
			   paintCpuCoreMax.setTextSize(dp(12));
			   paintCpuType.setTextSize(dp(12));
			   paintCpuUsage.setTextSize(dp(26));
			   paintCore1CurrentClockSpeed.setTextSize(dp(12));
			   paintCore2CurrentClockSpeed.setTextSize(dp(12));
			   
			   Log.i("BETWEEN 600<>700 DP(50)", "==");
		   }
		   else if ( screen_x <= 320 ){ // SMALL SCREEN
			 
			   // These are the same offsets as the final branch; at density 1.5 they come to 48
			   // and 75 pixels.
			   top_middledot_difference = dp(32);
			   bottom_middledot_difference = dp(50);
			   
		   }
		   else{
			   top_middledot_difference = dp(32);
			   bottom_middledot_difference = dp(50);
			   Log.i("REST SCREENS DP(32)", "==");
		   }
		   
		   // Both images are loaded once here; onDraw only sets their bounds and draws them.
		   cpu_gauge_bck  = getResources().getDrawable( R.drawable.cpu_gauge_bck );
		   cpu_gauge_hand = getResources().getDrawable( R.drawable.cpu_gauge_hand );
		   
		   invalidate();
		}


	    @Override
	    public void onDraw(Canvas canvas) {
	        if (canvas == null) {
	            return;
	        }
	        
	        cpu_gauge_bck.setBounds(0, 0 ,(int)screen_x,(int)screen_x); 
	        cpu_gauge_bck.draw(canvas);
	        
	        // Text stacks upward from the core-max baseline and downward from the usage baseline.
	        // Example: width 480 at density 1.5 gives centre 240, offsets 48 and 75, and text
	        // sizes 15, 15, 21 and 30. That puts the phone model at 151.5, the CPU type at 176,
	        // the core maxima at 192, usage at 315 and the core clocks at 333 and 346.
	        canvas.drawText(prefs.getString(CpuManagerPrefVar.PREF_STRING_PHONE_MODEL_NAME,""), screen_x_half, (screen_x_half)-(top_middledot_difference+paintCpuCoreMax.getTextSize()+paintCpuType.getTextSize()+paintPhoneModel.getTextSize()/2), paintPhoneModel);
	        canvas.drawText(prefs.getString(CpuManagerPrefVar.PREF_STRING_PROCESSOR_NAME,""), screen_x_half, (screen_x_half)-(top_middledot_difference+paintCpuCoreMax.getTextSize()+1), paintCpuType);
	        canvas.drawText(prefs.getString(CpuManagerPrefVar.PREF_STRING_MAX_CORE_1_CLOCKSPEED,"Core1-Max:0") +"/"+ prefs.getString(CpuManagerPrefVar.PREF_STRING_MAX_CORE_2_CLOCKSPEED,"Core2-Max:0"), screen_x_half, (screen_x_half)-top_middledot_difference, paintCpuCoreMax);
	        canvas.drawText(prefs.getInt(CpuManagerPrefVar.PREF_INT_CPU_USAGE, 0) + "%", screen_x_half, (screen_x_half)+bottom_middledot_difference , paintCpuUsage);
	        canvas.drawText(prefs.getString(CpuManagerPrefVar.PREF_STRING_CURRENT_CORE_1_CLOCKSPEED,"") , screen_x_half, (screen_x_half)+bottom_middledot_difference+paintCore1CurrentClockSpeed.getTextSize()+3 , paintCore1CurrentClockSpeed);
	        canvas.drawText(prefs.getString(CpuManagerPrefVar.PREF_STRING_CURRENT_CORE_2_CLOCKSPEED,"") , screen_x_half, (screen_x_half)+bottom_middledot_difference+paintCore2CurrentClockSpeed.getTextSize()+paintCore1CurrentClockSpeed.getTextSize()+1 , paintCore2CurrentClockSpeed);
		
	     // draw the hand
	        canvas.save();
	        // Rotates around the square's centre inside save/restore, so only the hand turns; the
	        // text is unaffected because it is drawn before the rotation.
	        canvas.rotate( getrotatefloatgaugehand(), screen_x_half, screen_x_half);
	        
	        cpu_gauge_hand.setBounds(0, 0 ,(int)screen_x,(int)screen_x); 
	        cpu_gauge_hand.draw(canvas); 
	        canvas.restore();
	    }


	    
		  /**
		   * Scales by the shared density and truncates to a whole number before returning it as a
		   * float; density 1.5 turns 85 into 127.0.
		   */
		  public static float dp(float px){
		      return (int)(density * px);
		  }      

	    
		  	/**
		  	 * Treats AT_MOST and EXACTLY alike, returning the offered size for both.
		  	 */
		  	private int measure(int measureSpec) {
		  		int result = 0;

		  		// Decode the measurement specifications.
		  		int specMode = MeasureSpec.getMode(measureSpec);
		  		int specSize = MeasureSpec.getSize(measureSpec);
		  		if (specMode == MeasureSpec.UNSPECIFIED) {
		  			// Return a default size of 200 if no bounds are specified.
		  			result = 200;
		  		} else {
		  			// As you want to fill the available space
		  			// always return the full available bounds.
		  			result = specSize;
		  		}
		  		return result;
		  	}


		  	
		    /**
		     * Stores the angle and invalidates, so the next onDraw turns the hand; invalidate must
		     * be called from the UI thread.
		     */
		    public void setrotategaugehand(float xrotate) {
				rotatefloatgaugehand = xrotate;
				invalidate();
			}

			public float getrotatefloatgaugehand() {
				return rotatefloatgaugehand;
			}
}
