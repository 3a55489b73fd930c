/*
 * Draws a square CPU or battery dial onto a caller's Canvas from values already stored in the
 * default shared preferences. getInstance must run first: it sizes the square to the screen width,
 * derives the text padding, builds the drawable and paint helpers, and applies the stored themes.
 * All of this state is static and shared with callers. drawGauge picks the dial by type and paints
 * the face layers, then texts placed as fractions of the gauge width, then a hand rotated by the
 * stored percentage, then the title. setGaugeBitmapManagerNil clears the shared state so that the
 * next getInstance builds it again.
 */
package com.elvitor.cpugauge.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.elvitor.cpugauge.var.PrefVar;
import com.sollerel.librarymanager.battery.BatteryPrefVar;
import com.sollerel.librarymanager.cpu.CpuManagerPrefVar;

/**
 * Singleton wrapper whose instance only carries the draw methods; the sizes, helpers and bitmaps
 * it uses are static fields that any caller can read.
 */
public class GaugeBitmapManager {

	private static GaugeBitmapManager instance = null;
	public static SharedPreferences pref;
	public static SharedPreferences.Editor editor;

	public static DrawableManager dm;
	public static PaintManager pm;

	/**
	 * These values hold until getInstance replaces them with the real display metrics.
	 */
	public static float screenWidth = 480f;
	public static float screenHeight = 800f;
	public static int gaugeWidth = 480;
	public static int gaugeHeight = 480;
	public static int gaugeWidthHalf = 240;
	public static int gaugeHeightHalf = 240;
	/**
	 * Fractions of the gauge width that anchor the texts. At width 480 the top texts sit above 480
	 * * 0.4175 = 200.4 px, and the bottom boxes start at 480 * 0.613125 = 294.3 px.
	 */
	public static float centerWheelTopBorderScale = 0.4175f;
	public static float meterWheelBottomBorderScale = 0.613125f;
	public static float textPadding = 10f;
	/**
	 * 480 * 0.0208333 = 10, so the default padding and the default width agree; getInstance
	 * rescales padding by this factor.
	 */
	public static float textPaddingScale = 0.020833333333f;

	public static final int gaugeTypeCpu = 1;
	public static final int gaugeTypeBattery = 2;
	public static final int widgetTypeCpuSmall = 1;
	public static final int widgetTypeCpuMedium = 2;
	public static final int widgetTypeCpuLarge = 3;
	public static final int widgetTypeBatterySmall = 4;
	public static final int widgetTypeBatteryMedium = 5;
	public static final int widgetTypeBatteryLarge = 6;

	/**
	 * In the shown code these are only cleared, by the set...Nil methods.
	 */
	public static Bitmap gaugeCpuBitmap = null;
	public static Bitmap gaugeBatteryBitmap = null;
	public static Canvas gaugeCpuCanvas = null;
	public static Canvas gaugeBatteryCanvas = null;

	/**
	 * Every face layer is drawn with these bounds, so each drawable fills the whole square.
	 */
	public static Rect gaugeRect = new Rect();
	/**
	 * Scratch rectangle that textRect overwrites on every call.
	 */
	public static Rect rectTemp = new Rect();

	private GaugeBitmapManager() { }

	/**
	 * Only the first call, or the first after setGaugeBitmapManagerNil, reads the context. Later
	 * calls return the same instance and ignore the context passed in.
	 */
	public static GaugeBitmapManager getInstance(Context context) {

		if(instance == null) {

			instance = new GaugeBitmapManager();

			pref = PreferenceManager.getDefaultSharedPreferences(context);
			editor = pref.edit();

			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;
			// The gauge is a square whose side is the screen width in pixels. For a 1080 px wide
			// screen, half is 540 and textPadding is 1080 * 0.0208333 = 22.5.
			gaugeWidth = gaugeHeight = (int) screenWidth;
			gaugeWidthHalf = gaugeWidth/2;
			gaugeHeightHalf = gaugeHeight/2;
			textPadding = gaugeWidth * textPaddingScale;
			gaugeRect = new Rect(0,0,gaugeWidth,gaugeHeight);

			pref = PreferenceManager.getDefaultSharedPreferences(context);
			editor = pref.edit();
			
			// Existing helpers are kept. After setGaugeBitmapManagerNil both are null again, so
			// they are rebuilt with the new gaugeWidth.
			if(dm == null) {
				dm = new DrawableManager(context);
			}
			if(pm == null) {
				// PaintManager gets the gauge width, presumably so it can scale text sizes to the
				// square.
				pm = new PaintManager(context, gaugeWidth);
			}

			// Stored theme numbers, with 0 when none was saved. This must come after dm and pm
			// exist, because the theme setters call into both.
			setCpuGaugeTheme(context, pref.getInt(PrefVar.CPU_GAUGE_THEME, 0));
			setBatteryGaugeTheme(context, pref.getInt(PrefVar.BATTERY_GAUGE_THEME, 0));

			Log.i("GAUGE-BITMAP-MANAGER-INIT-ONCE","=======================");

		}

		return instance;
	}

	/**
	 * Requires dm and pm to be set by getInstance; before that both are null and this call throws
	 * NullPointerException.
	 */
	public static void setCpuGaugeTheme(Context context, int numberTheme) {

		dm.setCpuGaugeTheme(numberTheme, context);
		pm.setCpuGaugeThemeColor(numberTheme);

	}

	public static void setBatteryGaugeTheme(Context context, int numberTheme) {

		dm.setBatteryGaugeTheme(numberTheme, context);
		pm.setBatteryGaugeThemeColor(numberTheme);

	}

	/**
	 * Dropping the bitmap and canvas together keeps callers from drawing into a canvas whose
	 * bitmap was released.
	 */
	public void setBatteryGaugeBitmapNil() {

		gaugeBatteryBitmap = null;
		gaugeBatteryCanvas = null;

		Log.i("GaugeBitmapManager-setBatteryGaugeBitmapNil()","========================");

	}


	public void setCpuGaugeBitmapNil() {

		gaugeCpuBitmap = null;
		gaugeCpuCanvas = null;

		Log.i("GaugeBitmapManager-setCpuGaugeBitmapNil()","========================");

	}

	/**
	 * dm.setDrawablesNil runs before dm is nulled. A second call before getInstance rebuilds dm
	 * throws NullPointerException.
	 */
	public void setGaugeBitmapManagerNil() {

		dm.setDrawablesNil();
		dm = null;
		pm = null;
		instance = null;
		setBatteryGaugeBitmapNil();
		setCpuGaugeBitmapNil();

	}

	/**
	 * Fills the canvas with opaque dark grey. It then draws three vertical lines from the gauge
	 * center down to the screen bottom, 1.5 paddings apart; with padding 10 and half width 240
	 * they fall at x = 225, 240 and 255. A type other than CPU or battery gets only the fill.
	 */
	public void drawBackgroundColorAndBottomLines(Canvas gaugeCpuCanvas, int gaugeType) {

		gaugeCpuCanvas.drawColor(Color.argb(255, 59, 59, 59));

		float textBoxLineHorizontalLengthSpace = textPadding * 1.5f;

		if(gaugeType == gaugeTypeCpu) {
			gaugeCpuCanvas.drawLine(gaugeWidthHalf - textBoxLineHorizontalLengthSpace, gaugeHeightHalf, gaugeWidthHalf - textBoxLineHorizontalLengthSpace, screenHeight, pm.paintThreeLineCpu);
			gaugeCpuCanvas.drawLine(gaugeWidthHalf, gaugeHeightHalf, gaugeWidthHalf, screenHeight, pm.paintThreeLineCpu);
			gaugeCpuCanvas.drawLine(gaugeWidthHalf + textBoxLineHorizontalLengthSpace, gaugeHeightHalf, gaugeWidthHalf + textBoxLineHorizontalLengthSpace, screenHeight, pm.paintThreeLineCpu);
		}

		if(gaugeType == gaugeTypeBattery) {
			gaugeCpuCanvas.drawLine(gaugeWidthHalf - textBoxLineHorizontalLengthSpace, gaugeHeightHalf, gaugeWidthHalf - textBoxLineHorizontalLengthSpace, screenHeight, pm.paintThreeLineBattery);
			gaugeCpuCanvas.drawLine(gaugeWidthHalf, gaugeHeightHalf, gaugeWidthHalf, screenHeight, pm.paintThreeLineBattery);
			gaugeCpuCanvas.drawLine(gaugeWidthHalf + textBoxLineHorizontalLengthSpace, gaugeHeightHalf, gaugeWidthHalf + textBoxLineHorizontalLengthSpace, screenHeight, pm.paintThreeLineBattery);
		}

	}

	/**
	 * Types other than the two constants draw nothing.
	 */
	public void drawGauge(Canvas gaugeCanvas, int gaugeType) {

		if(gaugeType == gaugeTypeCpu) {

			drawCpuGauge(gaugeCanvas);

		} else if(gaugeType == gaugeTypeBattery) {

			drawBatteryGauge(gaugeCanvas);

		}

	}

	/**
	 * Layers are painted in order, each over the last: background, meter wheel, center wheel,
	 * numbers, texts, hand, title.
	 */
	public void drawCpuGauge(Canvas gaugeCpuCanvas) {

		DrawableManager.gauge_bck.setBounds(gaugeRect);
		DrawableManager.gauge_bck.draw(gaugeCpuCanvas);

		DrawableManager.meter_wheel_cpu.setBounds(gaugeRect);
		DrawableManager.meter_wheel_cpu.draw(gaugeCpuCanvas);

		DrawableManager.center_wheel_cpu.setBounds(gaugeRect);
		DrawableManager.center_wheel_cpu.draw(gaugeCpuCanvas);

		DrawableManager.numbers_cpu.setBounds(gaugeRect);
		DrawableManager.numbers_cpu.draw(gaugeCpuCanvas);

		drawCpuGaugeTopText(gaugeCpuCanvas);
		drawCpuGaugeBottomText(gaugeCpuCanvas);

		// Maps the stored usage percentage to degrees: 0% gives 80, 50% gives 180 and 100% gives
		// 280.
		float handRotationDegree = pref.getInt(CpuManagerPrefVar.CPU_USAGE, 0) * 2 + 80f;

		// The rotation about the square's center is saved and restored around the hand alone, so
		// the title drawn after it stays upright.
		gaugeCpuCanvas.save();
		gaugeCpuCanvas.rotate(handRotationDegree, gaugeWidth/2, gaugeHeight/2);

		DrawableManager.hand_cpu.setBounds(gaugeRect);
		DrawableManager.hand_cpu.draw(gaugeCpuCanvas);
		gaugeCpuCanvas.restore();

		DrawableManager.title_cpu.setBounds(gaugeRect);
		DrawableManager.title_cpu.draw(gaugeCpuCanvas);

	}

	public void drawBatteryGauge(Canvas gaugeCpuCanvas) {

		DrawableManager.gauge_bck.setBounds(gaugeRect);
		DrawableManager.gauge_bck.draw(gaugeCpuCanvas);

		DrawableManager.meter_wheel_battery.setBounds(gaugeRect);
		DrawableManager.meter_wheel_battery.draw(gaugeCpuCanvas);

		DrawableManager.center_wheel_battery.setBounds(gaugeRect);
		DrawableManager.center_wheel_battery.draw(gaugeCpuCanvas);

		DrawableManager.numbers_battery.setBounds(gaugeRect);
		DrawableManager.numbers_battery.draw(gaugeCpuCanvas);

		drawBatteryGaugeTopText(gaugeCpuCanvas);
		drawBatteryGaugeBottomText(gaugeCpuCanvas);

		//50% = 180 degrees ||| 100% = 280 degrees
		gaugeCpuCanvas.save();
		float handRotationDegree = pref.getInt(BatteryPrefVar.BATTERY_PERCENTAGE, 0) * 2 + 80f;

		gaugeCpuCanvas.rotate(handRotationDegree, gaugeWidth/2, gaugeHeight/2);

		DrawableManager.hand_battery.setBounds(gaugeRect);
		DrawableManager.hand_battery.draw(gaugeCpuCanvas);
		gaugeCpuCanvas.restore();

		DrawableManager.title_battery.setBounds(gaugeRect);

		DrawableManager.title_battery.draw(gaugeCpuCanvas);

	}

	public void drawCpuGaugeTopText(Canvas gaugeCpuCanvas) {

		//Draw cpuMaxText
		String cpuCoreMaxText = pref.getString(CpuManagerPrefVar.MAX_CORE_CLOCKSPEED, "Cpu Core-Max:500Mhz");
		float cpuCoreMaxTextY = gaugeWidth * centerWheelTopBorderScale - textPadding/2;
		float cpuCoreMaxTextX = gaugeWidthHalf;
		gaugeCpuCanvas.drawText(cpuCoreMaxText, cpuCoreMaxTextX, cpuCoreMaxTextY, pm.paintCpuCoreMax);

		//Draw processor name text above
		String processorNameText = pref.getString(CpuManagerPrefVar.PROCESSOR_NAME, "");
		float processorNameTextHeight = textRect(processorNameText, pm.paintProcessorName).height();
		float processorNameTextX = gaugeWidthHalf;
		// Processor name baseline is one text height plus half a padding above the core-max
		// baseline. With width 480 and a 12 px text: 195.4 - 12 - 5 = 178.4.
		float processorNameTextY = cpuCoreMaxTextY - processorNameTextHeight - textPadding/2;

		gaugeCpuCanvas.drawText(processorNameText, processorNameTextX, processorNameTextY, pm.paintProcessorName);

		//Draw phone model name text above
		String phoneModelNameText = pref.getString(CpuManagerPrefVar.PHONE_MODEL_NAME, "");
		float phoneModelNameTextX = gaugeWidthHalf;
		// Spaced with the processor name's measured height, not its own, and with a full padding
		// gap.
		float phoneModelNameTextY = processorNameTextY - processorNameTextHeight - textPadding;

		gaugeCpuCanvas.drawText(phoneModelNameText, phoneModelNameTextX, phoneModelNameTextY, pm.paintPhoneModelForCpuGauge);

	}

	public void drawCpuGaugeBottomText(Canvas gaugeCpuCanvas) {

		//Draw each cores clockspeed
		int numberOfCores = pref.getInt(CpuManagerPrefVar.NUMBER_OF_CPU_CORES, 1);

		// Shrinks the core text for many cores. More than 20 cores gives 1.5% of the width, 12 to
		// 20 gives 2%. Below 12 the size stays as the shared paint already has it, including a
		// size set by an earlier call.
		if(numberOfCores > 20) {
			pm.paintCoreCurrentClockSpeed.setTextSize(gaugeWidth * 0.015f);
		} else if(numberOfCores >= 12) {
			pm.paintCoreCurrentClockSpeed.setTextSize(gaugeWidth * 0.02f);
		}

		//Reference text to size and place the other texts
		float bottomText_X  = gaugeWidthHalf;
		float bottomText_bckGround_Y_Top  = gaugeWidth * meterWheelBottomBorderScale;
		
		// A fixed reference string sizes the boxes, so they keep one size while the live clock
		// texts change length.
		String coreCurrentClockSpeedTempRefText = "Core-10 ON:500.0MHZ";
		float coreCurrentClockSpeedTempRefTextWidth = textRect(coreCurrentClockSpeedTempRefText, pm.paintCoreCurrentClockSpeed).width();
		float coreCurrentClockSpeedTempRefTextHeight = textRect(coreCurrentClockSpeedTempRefText, pm.paintCoreCurrentClockSpeed).height();
		float bottomTextHeightPaddingTotal = 0f;
		float currentCpuTextHeight = 0;

		// Single column for one or two cores. With zero cores the loop is skipped and the box is
		// only half a padding tall.
		if(numberOfCores <= 2) {

			int textBckground_X_Left = (int) (bottomText_X - coreCurrentClockSpeedTempRefTextWidth/2f);
			int textBckground_X_Right = (int) (bottomText_X + coreCurrentClockSpeedTempRefTextWidth/2f);
			int textBckground_Y_Top = (int)bottomText_bckGround_Y_Top;
			int textBckground_Y_Bottom = (int) (bottomText_bckGround_Y_Top + numberOfCores*coreCurrentClockSpeedTempRefTextHeight + textPadding/2f);

			gaugeCpuCanvas.drawRect( textBckground_X_Left, textBckground_Y_Top, textBckground_X_Right, textBckground_Y_Bottom, pm.paintTextBckCpuGauge );

			float widthMax = 0;
			//Then we need to determine if we need to Left align or not;
			for(int a = 1; a <= numberOfCores; a++) {

				// Keys are 1-based per core; a missing key yields an empty string, which is still
				// drawn.
				String coreNumberWithClockSpeed = pref.getString("CURRENT_CORE_" + a + "_CLOCKSPEED", "");
				int widthTempCurrent = textRect(coreNumberWithClockSpeed, pm.paintCoreCurrentClockSpeed).width();

				// The first text sets widthMax. A later, narrower text moves x so that, with
				// centered text, its left edge lines up with the widest one's. Example: widthMax
				// 100, current 80, half 240 gives x = 240 - 50 + 40 = 230. The moved x carries
				// into later iterations.
				if(widthMax < widthTempCurrent) {
					//widthTemp is the new widthMax text
					widthMax = widthTempCurrent;
				} else if(widthTempCurrent < widthMax) {
					//Shift the text to center left align
					float shiftCenterLeft = widthMax/2f;
					bottomText_X = gaugeWidthHalf - shiftCenterLeft + widthTempCurrent/2;
				}

				gaugeCpuCanvas.drawText(coreNumberWithClockSpeed, bottomText_X, bottomText_bckGround_Y_Top + coreCurrentClockSpeedTempRefTextHeight + bottomTextHeightPaddingTotal, pm.paintCoreCurrentClockSpeed);
				// Assigned rather than added, so every line after the first sits one reference
				// height plus a third of a padding lower. That is enough because this branch has
				// at most two lines.
				bottomTextHeightPaddingTotal = coreCurrentClockSpeedTempRefTextHeight + textPadding/3f;

			}

			// Bottom edge handed to the usage box, using a third of a padding where the drawn box
			// used a half.
			float textBckground_Y_Bottom1 = bottomText_bckGround_Y_Top + numberOfCores*coreCurrentClockSpeedTempRefTextHeight + textPadding/3f;

			drawCpuUsageTextAndBck(gaugeCpuCanvas, textBckground_Y_Bottom1, textPadding, coreCurrentClockSpeedTempRefTextWidth, numberOfCores);

		} else {

			// Grows by 1.2 paddings for each group of four after the first, pulling later rows up
			// so they pack tighter.
			float shiftUp = 0;	//this is for left drawing
			float differenceWidthTop = 0;
			float differenceWidthTop1 = 0;
			float differenceWidthBottom = 0;
			float differenceWidthBottom1 = 0;
			currentCpuTextHeight = coreCurrentClockSpeedTempRefTextHeight;

				//Draw the alpha background given the longest widths
			int textBckground_X_Left_Final_with_current_Clock_Speed_Text = (int) (bottomText_X - coreCurrentClockSpeedTempRefTextWidth - differenceWidthTop/2f - differenceWidthTop1/2f);
			// The difference widths are still zero here, so the box spans one reference width each
			// side of center. With width 150 and center 240 that is 90 to 390.
			int textBckground_X_Right_Final_with_current_Clock_Speed_Text = (int) (bottomText_X + coreCurrentClockSpeedTempRefTextWidth + differenceWidthBottom/2f + differenceWidthBottom1/2f);
			int textBckground_Y_Top_Final_with_current_Clock_Speed_Text = (int) bottomText_bckGround_Y_Top;
			// Integer division sizes the box from whole pairs and quads. With 4 cores and a text
			// height of 20: 2*20 + 1*10 + 20/1.5 ≈ 63 px. The height is the reference text's, as
			// the core texts are not measured yet.
			int textBckground_Y_Bottom_Final_with_current_Clock_Speed_Text = (int) (bottomText_bckGround_Y_Top + (numberOfCores/2) * currentCpuTextHeight  + (numberOfCores /4) * ( currentCpuTextHeight / 2f)
													+ currentCpuTextHeight/1.5f);

				// Drawn before the core texts, so this box lies under them.
				gaugeCpuCanvas.drawRect( textBckground_X_Left_Final_with_current_Clock_Speed_Text, textBckground_Y_Top_Final_with_current_Clock_Speed_Text, textBckground_X_Right_Final_with_current_Clock_Speed_Text, textBckground_Y_Bottom_Final_with_current_Clock_Speed_Text, pm.paintTextBckCpuGauge );

			// Only a = 2, 6, 10, ... pass the test below, and each such a draws one group of four.
			// Cores a-1 and a go in the left column, a+1 and a+2 in the right.
			for(int a = 1; a <= numberOfCores; a++) {

				//Left side of the Middle > LEFT |M| RIGHT
				if( a%2 == 0 && a % 4 != 0) {

					// Cores a+1 and a+2 are read even when they exceed the core count; their
					// missing keys give empty strings.
					String coreNumberWithClockSpeedTop = pref.getString("CURRENT_CORE_" + (a-1) + "_CLOCKSPEED", "");
					// From here on currentCpuTextHeight is the measured height of core a-1's text,
					// not the reference height.
					currentCpuTextHeight = textRect(coreNumberWithClockSpeedTop, pm.paintCoreCurrentClockSpeed).height();

					String coreNumberWithClockSpeedBottom = pref.getString("CURRENT_CORE_" + a + "_CLOCKSPEED", "");
					float currentCoreHeightTop = textRect(coreNumberWithClockSpeedBottom, pm.paintCoreCurrentClockSpeed).height();

					String coreNumberWithClockSpeedTopRight = pref.getString("CURRENT_CORE_" + (a+1) + "_CLOCKSPEED", "");
					float currentCoreHeightRightTop = textRect(coreNumberWithClockSpeedTopRight, pm.paintCoreCurrentClockSpeed).height();

					String coreNumberWithClockSpeedBottomRight = pref.getString("CURRENT_CORE_" + (a+2) + "_CLOCKSPEED", "");
					float currentCoreHeightRightBottom = textRect(coreNumberWithClockSpeedBottomRight, pm.paintCoreCurrentClockSpeed).height();

					//If there are more than one line of left side, we need to shiftup
					if(!(a <= 2) ) {
						//height + padding is the shift, if a = 3 or above, we shift up.
						shiftUp = shiftUp  + textPadding*1.2f;
					}

					//This if/else is for the last core. must make correction if there is only one core is on the right side
					if(a == numberOfCores && ((numberOfCores / 2)% 2) == 1) {

						//This shift is for the left side
						float shiftCenterLeft = coreCurrentClockSpeedTempRefTextWidth/2f+ differenceWidthTop/2f;
											//Shift only height because the width distance will be equal on all cell based
						float yCoordinate = bottomText_bckGround_Y_Top + ((a-1) * currentCpuTextHeight) - shiftUp;
						// When the count is twice an odd number and this is the last group, only
						// two cores remain. For 6 cores, at a = 6 (6 / 2 = 3, odd), core 5 goes
						// left and core 6 right on the same row.
						gaugeCpuCanvas.drawText(coreNumberWithClockSpeedTop, bottomText_X - shiftCenterLeft, yCoordinate, pm.paintCoreCurrentClockSpeed);

						//This shift is for the right side
						float shiftCenterRight = coreCurrentClockSpeedTempRefTextWidth/2f + differenceWidthBottom/2f;
												//Shift only height because the width distance will be equal on all cell base
						float yCoordinate1 = bottomText_bckGround_Y_Top + ((a-1) * currentCoreHeightTop ) - shiftUp;
						gaugeCpuCanvas.drawText(coreNumberWithClockSpeedBottom, bottomText_X + shiftCenterRight, yCoordinate1, pm.paintCoreCurrentClockSpeed);


						} else {

						//This shift is for the left side
						float shiftCenterLeft = coreCurrentClockSpeedTempRefTextWidth/2f + differenceWidthTop/2f;
						// Top-left row of a group. For a = 2, a 20 px height and top 294 it lands
						// at 294 + 20 = 314; shiftUp is still zero for the first group.
						float yCoordinate = bottomText_bckGround_Y_Top + ((a-1) * currentCpuTextHeight ) - shiftUp;
						gaugeCpuCanvas.drawText(coreNumberWithClockSpeedTop, bottomText_X - shiftCenterLeft, yCoordinate, pm.paintCoreCurrentClockSpeed);

						//This shift is for the left side
						float shiftCenterLeft1 = coreCurrentClockSpeedTempRefTextWidth/2f + differenceWidthTop1/2f;
											//Shift the half height here because we are doing a cell based layout
						float yCoordinate1 = bottomText_bckGround_Y_Top + ((currentCpuTextHeight/2) + (a * currentCoreHeightTop)) - shiftUp;
						gaugeCpuCanvas.drawText(coreNumberWithClockSpeedBottom, bottomText_X - shiftCenterLeft1, yCoordinate1, pm.paintCoreCurrentClockSpeed);

						//This shift is for the right side
						float shiftCenterRight = coreCurrentClockSpeedTempRefTextWidth/2f + differenceWidthBottom/2f;
						// The right column mirrors the left across the center by half a reference
						// width. It uses the heights of its own texts for the row spacing.
						float yCoordinate2 = bottomText_bckGround_Y_Top + ((a-1) * currentCoreHeightRightTop ) - shiftUp;
						gaugeCpuCanvas.drawText(coreNumberWithClockSpeedTopRight, bottomText_X + shiftCenterRight, yCoordinate2, pm.paintCoreCurrentClockSpeed);

						//This shift is for the right side
						float shiftCenterRight1 = coreCurrentClockSpeedTempRefTextWidth/2f + differenceWidthBottom1/2f;
												//Shift the half height here because we are doing a cell based layout
						float yCoordinate3 = bottomText_bckGround_Y_Top + ((currentCpuTextHeight/2) + (a * currentCoreHeightRightBottom)) - shiftUp;
						gaugeCpuCanvas.drawText(coreNumberWithClockSpeedBottomRight, bottomText_X + shiftCenterRight1, yCoordinate3, pm.paintCoreCurrentClockSpeed);

					}

				}

			}

				// The usage box starts below the box's computed bottom edge, not below the last
				// drawn core row.
				drawCpuUsageTextAndBck(gaugeCpuCanvas, textBckground_Y_Bottom_Final_with_current_Clock_Speed_Text, textPadding, coreCurrentClockSpeedTempRefTextWidth, numberOfCores);

		}

	}

/**
 * Places the usage percentage one text height plus the given top padding below the given bottom
 * edge. Behind it goes a box one reference width wide, from the text top to a third of a padding
 * under the baseline.
 */
public void drawCpuUsageTextAndBck(Canvas gaugeCpuCanvas, float textBckground_Y_Bottom_Final_with_current_Clock_Speed_Text, float topPaddingSpace, float coreCurrentClockSpeedTempRefTextWidth, int numberOfCores) {

			//Draw CPU Usage percentage
			String cpuUsageTextF = pref.getInt(CpuManagerPrefVar.CPU_USAGE, 0) + "%";
			// Read at once, because textRect's shared rectangle is overwritten by the next
			// measurement.
			float cpuUsageTextHeight = textRect(cpuUsageTextF, pm.paintCpuUsage).height();

			float cpuUsageTextX = gaugeWidthHalf;
			float cpuUsageTextY = textBckground_Y_Bottom_Final_with_current_Clock_Speed_Text + cpuUsageTextHeight + topPaddingSpace;

			//textBckGround
			int textBckgroundX_Left = (int) (cpuUsageTextX - coreCurrentClockSpeedTempRefTextWidth/2f);
			int textBckgroundX_Right = (int) (cpuUsageTextX + coreCurrentClockSpeedTempRefTextWidth/2f);
			int textBckgroundY_Top = (int) (cpuUsageTextY - cpuUsageTextHeight);
			int textBckgroundY_Bottom = (int) (cpuUsageTextY + textPadding/3f);

			gaugeCpuCanvas.drawRect(textBckgroundX_Left, textBckgroundY_Top, textBckgroundX_Right, textBckgroundY_Bottom, pm.paintTextBckCpuGauge);

			gaugeCpuCanvas.drawText(cpuUsageTextF, cpuUsageTextX, cpuUsageTextY, pm.paintCpuUsage);

	}

	public void drawBatteryGaugeTopText(Canvas gaugeCpuCanvas) {

		//Draw batteryTypeAndVoltageText
		String batteryTypeAndVoltageText = "Battery/" + pref.getString(BatteryPrefVar.BATTERY_TECH, "") + " Voltage/" + pref.getInt(BatteryPrefVar.BATTERY_VOLTAGE, 4111) + "Mv";

		// The same anchor as the CPU core-max text: at width 480, 200.4 - 5 = 195.4. The health
		// and model lines stack upward from it.
		float batteryTypeAndVoltageTextY = gaugeWidth * centerWheelTopBorderScale - textPadding/2;
		float batteryTypeAndVoltageTextX = gaugeWidthHalf;
		gaugeCpuCanvas.drawText(batteryTypeAndVoltageText, batteryTypeAndVoltageTextX, batteryTypeAndVoltageTextY, pm.paintBatteryTypeAndVoltage);

		//Draw BatteryHealthText above
		String healthAndStatusText = "Health/" + pref.getString(BatteryPrefVar.BATTERY_HEALTH, "") + " Status/" + pref.getString(BatteryPrefVar.BATTERY_STATUS, "");
		float healthAndStatusTextHeight = textRect(healthAndStatusText, pm.paintBatteryHealthAndStatus).height();

		float healthAndStatusTextX = gaugeWidthHalf;
		float healthAndStatusTextY = batteryTypeAndVoltageTextY - healthAndStatusTextHeight - textPadding/2;

		gaugeCpuCanvas.drawText(healthAndStatusText, healthAndStatusTextX, healthAndStatusTextY, pm.paintBatteryHealthAndStatus);

		//Draw phone model name text above
		String phoneModelNameText = pref.getString(CpuManagerPrefVar.PHONE_MODEL_NAME, "");
		float phoneModelNameTextX = gaugeWidthHalf;
		// Like the CPU gauge, the model line is spaced by the height of the line below it plus a
		// full padding.
		float phoneModelNameTextY = healthAndStatusTextY - healthAndStatusTextHeight - textPadding;

		gaugeCpuCanvas.drawText(phoneModelNameText, phoneModelNameTextX, phoneModelNameTextY, pm.paintPhoneModelForBatteryGauge);

	}

	public void drawBatteryGaugeBottomText(Canvas gaugeCpuCanvas) {

		//Reference text to size and place the other texts
		float bottomText_X  = gaugeWidthHalf;
		float bottomText_bckGround_Y_Top  = gaugeWidth * meterWheelBottomBorderScale;

		// Reference text that fixes the box width and the line height for both temperature lines.
		String batteryTempTextTempRefText = "Temp : 150.0°C";
		float  tempBatteryTextWidthTempRefText = textRect(batteryTempTextTempRefText, pm.paintBatteryTempC).width();
		float  tempBatteryTextHeightTempRefText = textRect(batteryTempTextTempRefText, pm.paintBatteryTempC).height();

		//Draw background for these tempC and tempF Text


		//Left X Coordinate

		int textBckgroundX_Left = (int) (bottomText_X - tempBatteryTextWidthTempRefText/2f);
		//Right coordinate
		int textBckgroundX_Right = (int) (bottomText_X + tempBatteryTextWidthTempRefText/2f);

		int textBckgroundY_Top = (int)bottomText_bckGround_Y_Top;
		// Box tall enough for two lines plus half a padding. With a 20 px height and padding 10
		// that is 45 px.
		int textBckgroundY_Bottom = (int) (bottomText_bckGround_Y_Top + 2*tempBatteryTextHeightTempRefText + textPadding/2f);

		gaugeCpuCanvas.drawRect(textBckgroundX_Left, textBckgroundY_Top, textBckgroundX_Right, textBckgroundY_Bottom, pm.paintTextBckBatteryGauge);

		//Draw TempCText
		String batteryTempTextC = "Temp : " + pref.getFloat(BatteryPrefVar.BATTERY_TEMP_C, 39f) + "°C";
		String batteryTempTextF = "Temp : " + pref.getFloat(BatteryPrefVar.BATTERY_TEMP_F, 91f) + "°F";

		//Coordinates

		float batteryTempTextCY = bottomText_bckGround_Y_Top + tempBatteryTextHeightTempRefText;
		// The Fahrenheit line sits one reference height plus a third of a padding under the
		// Celsius line.
		float batteryTempTextFY = bottomText_bckGround_Y_Top + 2*tempBatteryTextHeightTempRefText + textPadding/3f;

		gaugeCpuCanvas.drawText(batteryTempTextC, bottomText_X, batteryTempTextCY, pm.paintBatteryTempC);
		gaugeCpuCanvas.drawText(batteryTempTextF, bottomText_X, batteryTempTextFY, pm.paintBatteryTempF);

		//Draw BatteryPercentage
		String batteryPercentageTextF = pref.getInt(BatteryPrefVar.BATTERY_PERCENTAGE, 0) + "%";
		// Measured with the CPU usage paint but drawn with the battery usage paint below, so the
		// box fits the CPU paint's text height.
		float batteryPercentageTextHeight = textRect(batteryPercentageTextF, pm.paintCpuUsage).height();

		float batteryPercentageTextX = gaugeWidthHalf;
		// A full padding under the Fahrenheit line, then the text height, gives the baseline. The
		// box spans from the text top to a third of a padding below it.
		float batteryPercentageTextY = batteryTempTextFY + batteryPercentageTextHeight + textPadding;

		int cpuUsageTextBckgroundX_Left = (int) (batteryPercentageTextX - tempBatteryTextWidthTempRefText/2f);
		int cpuUsageTextBckgroundX_Right = (int) (batteryPercentageTextX + tempBatteryTextWidthTempRefText/2f);
		int cpuUsageTextBckgroundY_Top = (int) (batteryPercentageTextY - batteryPercentageTextHeight);
		int cpuUsageTextBckgroundY_Bottom = (int) (batteryPercentageTextY + textPadding/3f);

		gaugeCpuCanvas.drawRect(cpuUsageTextBckgroundX_Left, cpuUsageTextBckgroundY_Top, cpuUsageTextBckgroundX_Right, cpuUsageTextBckgroundY_Bottom, pm.paintTextBckBatteryGauge);

		gaugeCpuCanvas.drawText(batteryPercentageTextF, batteryPercentageTextX, batteryPercentageTextY, pm.paintBatteryUsage);

	}

	/**
	 * Fills and returns the one shared rectTemp, so each result is valid only until the next call;
	 * read width or height right away. A null text throws on text.length().
	 */
	public Rect textRect(String text, Paint paintText) {

		paintText.getTextBounds(text, 0, text.length(), rectTemp);

	    return rectTemp;

	}

	/**
	 * The gauge is square, so width and height are always equal after getInstance.
	 */
	public int getGaugeBitmapWidth() {

		return gaugeWidth;

	}

	public int getGaugeBitmapHeight() {

		return gaugeHeight;

	}

}
