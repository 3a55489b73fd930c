/*
 * Draws a CPU or battery gauge by passing every frame to the GaugeBitmapManager singleton, and
 * switches between the two types when touched within the gauge height. Each constructor stores the
 * context and calls init, which turns on a hardware layer on newer platforms, obtains the manager
 * and opens the default shared preferences. The theme setters pass the theme code to the manager's
 * static setters and then invalidate, so onDraw repaints with it.
 */
package com.elvitor.cpugauge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.elvitor.cpugauge.manager.GaugeBitmapManager;

public class GaugeView extends View {
	/**
	 * Selects which gauge onDraw asks the manager to draw; it starts as CPU and flips on each
	 * qualifying touch.
	 */
	public int gaugeTypeInView = GaugeBitmapManager.gaugeTypeCpu;
	public Context ctx;

	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	
	public GaugeView(final Context context) {
		super(context);
		this.ctx = context;
		init();
	}

	public GaugeView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.ctx = context;
		init();
	}

	public GaugeView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		this.ctx = context;
		init();
	}

	@SuppressLint("NewApi")
	public void init() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Hardware layers only exist from Honeycomb on; older APIs skip the call, which is why
			// NewApi is suppressed.
			this.setLayerType(LAYER_TYPE_HARDWARE, null);
		}

		// Init bitmapManager
		GaugeBitmapManager.getInstance(ctx);

		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		editor = prefs.edit();

		this.setFocusable(true);
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (canvas != null) {
			// The background and bottom lines are drawn before the gauge so that the gauge paints
			// over them.
			GaugeBitmapManager.getInstance(getContext())
					.drawBackgroundColorAndBottomLines(canvas, gaugeTypeInView);
			GaugeBitmapManager.getInstance(getContext()).drawGauge(canvas,
					gaugeTypeInView);
		}
	}

	public void setCpuGaugeTheme(int themeState) {
		// Obtains the instance before the static setter, in the same way onTouchEvent does before
		// it reads gaugeHeight.
		GaugeBitmapManager.getInstance(getContext());
		GaugeBitmapManager.setCpuGaugeTheme(getContext(), themeState);
		invalidate();
	}
	
	public void setBatteryGaugeTheme(int themeState) {
		GaugeBitmapManager.getInstance(getContext());
		GaugeBitmapManager.setBatteryGaugeTheme(getContext(), themeState);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Truncates y to an int before it is compared with gaugeHeight; for example, 120.7 becomes
		// 120.
		final int eventY = (int) event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			GaugeBitmapManager.getInstance(ctx);
			// Only touches with y up to gaugeHeight switch gauges; a type other than CPU or
			// battery is left unchanged.
			if (eventY <= GaugeBitmapManager.gaugeHeight) {
				if (gaugeTypeInView == GaugeBitmapManager.gaugeTypeCpu) {
					gaugeTypeInView = GaugeBitmapManager.gaugeTypeBattery;
					invalidate();
				} else if (gaugeTypeInView == GaugeBitmapManager.gaugeTypeBattery) {
					gaugeTypeInView = GaugeBitmapManager.gaugeTypeCpu;
					invalidate();
				}

				Log.i("ON-TOUCH-GAUGE-VIEW", "==========");
			}
		}

		// Returns true for every action, so the view keeps receiving the rest of the gesture,
		// although only ACTION_DOWN has any effect.
		return true;
	}
}
