package com.elvitor.cpugauge.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.elvitor.cpugauge.var.PrefVar;

/**
 * Holds the shared Paint objects for the CPU and battery gauges, sized in proportion to the gauge
 * width and recoloured per theme. Every Paint is centre aligned, so the x given to drawText is the
 * middle of the text.
 */
public class PaintManager {

    private SharedPreferences pref;

    private SharedPreferences.Editor editor;

    //Gauge width by default 480px
    public int gaugeWidth = 480;

    /*
     Paint initialised for CPU gauge
     */
    //Paint for phone model name at the top
    public Paint paintPhoneModelForCpuGauge;
    //Paint for CPU type text at the top
    public Paint paintProcessorName;
    //Paint for CPU max cores text at the top
    public Paint paintCpuCoreMax;
    //Paint for CPU usage %
    public Paint paintCpuUsage;
    //Paint for CPU core current clock speed
    public Paint paintCoreCurrentClockSpeed;
    //Paint for CPU gauge text background
    public Paint paintTextBckCpuGauge;
    //Paint for 3 lines info at the bottom showing CPU cores info
    public Paint paintThreeLineCpu;

    /*
     Paint initialised for Battery gauge
     */
    //Paint for phone model name at the top
    public Paint paintPhoneModelForBatteryGauge;
    //Paint for Battery type and voltage text at the top
    public Paint paintBatteryTypeAndVoltage;
    //Paint for Battery health and status percentage at the top
    public Paint paintBatteryHealthAndStatus;
    //Paint for Battery percentage
    public Paint paintBatteryUsage;
    //Paint for Battery temperature Celsius format
    public Paint paintBatteryTempC;
    //Paint for Battery temperature Fahrenheit format
    public Paint paintBatteryTempF;
    //Paint for Battery gauge text background
    public Paint paintTextBckBatteryGauge;
    //Paint For 3 lines info at the bottom with voltage info
    public Paint paintThreeLineBattery;

    /*
    Paint text scale relative to gauge width
    */
    //Paint text scale for phone model text at the top
    public float paintPhoneModelTextScale = 27.3f / 720f;
    //Paint text scale for CPU type text at the top
    public float paintCpuTypeTextScale = 19.5f / 720f;
    //Paint text scale for CPU max cores text at the top
    public float paintCpuCoreMaxTextScale = 19.5f / 720f;
    //Paint text scale for CPU usage %
    public float paintCpuUsageTextScale = 39f / 720f;

    //Paint text scale for CPU core running clock speed
    public float paintCoreCurrentClockSpeedTextScale = 19.5f / 720f;
    //Paint text scale for Battery type and voltage text at the top
    public float paintBatteryTypeAndVoltageTextScale = 19.5f / 720f;
    //Paint text scale for Battery health and status percentage at the top
    public float paintBatteryHealthAndStatusTextScale = 19.5f / 720f;
    //Paint text scale for Battery percentage
    public float paintBatteryUsageTextScale = 39f / 720f;
    //Paint text scale for Battery temperature Celsius format
    public float paintBatteryTempCTextScale = 19.5f / 720f;
    //Paint text scale for Battery temperature Fahrenheit format
    public float paintBatteryTempFTextScale = 19.5f / 720f;


    /**
     * Constructor
     *
     * @param context
     * @param getGaugeWitdh
     */
    public PaintManager(Context context, int getGaugeWitdh) {

        // Must be assigned before initPaint(), because every text size is gaugeWidth times a scale
        // read there. Changing gaugeWidth later does not resize any Paint until initPaint() runs
        // again.
        gaugeWidth = getGaugeWitdh;

        pref = PreferenceManager
                .getDefaultSharedPreferences(context);

        editor = pref.edit();

        initPaint();

    }

    /**
     * Builds every Paint from scratch, so sizes follow the current gaugeWidth and colours fall
     * back to the defaults (blue/cyan for the CPU gauge, green for the battery gauge). Any theme
     * applied earlier is lost, so call the theme setters again after re-running this. Callers
     * holding the old Paint objects keep the old ones.
     */
    public void initPaint() {

        //Paints for CPU gauge

        paintPhoneModelForCpuGauge = new Paint();
        paintPhoneModelForCpuGauge.setAntiAlias(true);
        // Scale is a ratio to a 720px gauge: at the 480px default this gives 480 * 27.3 / 720 =
        // 18.2px, and at 720px exactly 27.3px.
        paintPhoneModelForCpuGauge.setTextSize(gaugeWidth * paintPhoneModelTextScale);
        // Only the phone model line is bold; every other paint uses Typeface.DEFAULT.
        paintPhoneModelForCpuGauge.setTypeface(Typeface.DEFAULT_BOLD);
        paintPhoneModelForCpuGauge.setColor(getBlueColor());
        paintPhoneModelForCpuGauge.setTextAlign(Align.CENTER);

        paintProcessorName = new Paint();
        paintProcessorName.setAntiAlias(true);
        paintProcessorName.setTextSize(gaugeWidth * paintCpuTypeTextScale);
        paintProcessorName.setTypeface(Typeface.DEFAULT);
        paintProcessorName.setColor(getBlueColor());
        paintProcessorName.setTextAlign(Align.CENTER);

        paintCpuCoreMax = new Paint();
        paintCpuCoreMax.setAntiAlias(true);
        paintCpuCoreMax.setTextSize(gaugeWidth * paintCpuCoreMaxTextScale);
        paintCpuCoreMax.setTypeface(Typeface.DEFAULT);
        paintCpuCoreMax.setColor(getBlueColor());
        paintCpuCoreMax.setTextAlign(Align.CENTER);

        paintCpuUsage = new Paint();
        paintCpuUsage.setAntiAlias(true);
        paintCpuUsage.setTextSize(gaugeWidth * paintCpuUsageTextScale);
        paintCpuUsage.setTypeface(Typeface.DEFAULT);
        paintCpuUsage.setColor(getCyanColor());
        paintCpuUsage.setTextAlign(Align.CENTER);

        paintCoreCurrentClockSpeed = new Paint();
        paintCoreCurrentClockSpeed.setAntiAlias(true);
        paintCoreCurrentClockSpeed.setTextSize(gaugeWidth * paintCoreCurrentClockSpeedTextScale);
        paintCoreCurrentClockSpeed.setTypeface(Typeface.DEFAULT);
        paintCoreCurrentClockSpeed.setColor(getBlueColor());
        paintCoreCurrentClockSpeed.setTextAlign(Align.CENTER);

        paintTextBckCpuGauge = new Paint();
        paintTextBckCpuGauge.setAntiAlias(true);
        // Uses the usage text scale (39/720, 26px at 480px wide), so the backdrop text is the same
        // size as the usage figure drawn over it.
        paintTextBckCpuGauge.setTextSize(gaugeWidth * paintCpuUsageTextScale);
        paintTextBckCpuGauge.setTypeface(Typeface.DEFAULT);
        paintTextBckCpuGauge.setColor(getBlueThemeTextBckColor());
        paintTextBckCpuGauge.setTextAlign(Align.CENTER);

        //Paints for battery gauge

        paintPhoneModelForBatteryGauge = new Paint();
        paintPhoneModelForBatteryGauge.setAntiAlias(true);
        paintPhoneModelForBatteryGauge.setTextSize(gaugeWidth * paintPhoneModelTextScale);
        paintPhoneModelForBatteryGauge.setTypeface(Typeface.DEFAULT_BOLD);
        // The battery gauge starts on the green theme while the CPU gauge starts on blue.
        paintPhoneModelForBatteryGauge.setColor(getGreenDarkColor());
        paintPhoneModelForBatteryGauge.setTextAlign(Align.CENTER);

        paintBatteryTypeAndVoltage = new Paint();
        paintBatteryTypeAndVoltage.setAntiAlias(true);
        paintBatteryTypeAndVoltage.setTextSize(gaugeWidth * paintBatteryTypeAndVoltageTextScale);
        paintBatteryTypeAndVoltage.setTypeface(Typeface.DEFAULT);
        paintBatteryTypeAndVoltage.setColor(getGreenDarkColor());
        paintBatteryTypeAndVoltage.setTextAlign(Align.CENTER);

        paintBatteryHealthAndStatus = new Paint();
        paintBatteryHealthAndStatus.setAntiAlias(true);
        paintBatteryHealthAndStatus.setTextSize(gaugeWidth * paintBatteryHealthAndStatusTextScale);
        paintBatteryHealthAndStatus.setTypeface(Typeface.DEFAULT);
        paintBatteryHealthAndStatus.setColor(getGreenDarkColor());
        paintBatteryHealthAndStatus.setTextAlign(Align.CENTER);

        paintBatteryUsage = new Paint();
        paintBatteryUsage.setAntiAlias(true);
        paintBatteryUsage.setTextSize(gaugeWidth * paintBatteryUsageTextScale);
        paintBatteryUsage.setTypeface(Typeface.DEFAULT);
        paintBatteryUsage.setColor(getGreenLightColor());
        paintBatteryUsage.setTextAlign(Align.CENTER);

        paintBatteryTempC = new Paint();
        paintBatteryTempC.setAntiAlias(true);
        paintBatteryTempC.setTextSize(gaugeWidth * paintBatteryTempCTextScale);
        paintBatteryTempC.setTypeface(Typeface.DEFAULT);
        paintBatteryTempC.setColor(getGreenDarkColor());
        paintBatteryTempC.setTextAlign(Align.CENTER);

        paintBatteryTempF = new Paint();
        paintBatteryTempF.setAntiAlias(true);
        paintBatteryTempF.setTextSize(gaugeWidth * paintBatteryTempFTextScale);
        paintBatteryTempF.setTypeface(Typeface.DEFAULT);
        paintBatteryTempF.setColor(getGreenDarkColor());
        paintBatteryTempF.setTextAlign(Align.CENTER);

        paintTextBckBatteryGauge = new Paint();
        paintTextBckBatteryGauge.setAntiAlias(true);
        // Also sized with the CPU usage scale. That ratio equals paintBatteryUsageTextScale (both
        // 39/720), so it matches the battery usage text.
        paintTextBckBatteryGauge.setTextSize(gaugeWidth * paintCpuUsageTextScale);
        paintTextBckBatteryGauge.setTypeface(Typeface.DEFAULT);
        paintTextBckBatteryGauge.setColor(getGreenThemeTextBckColor());
        paintTextBckBatteryGauge.setTextAlign(Align.CENTER);

        //Initialisation of paint for three lines info at the bottom for CPU gauge
        paintThreeLineCpu = new Paint();
        paintThreeLineCpu.setAntiAlias(true);
        // Sized with the clock speed scale (19.5/720, 13px at 480px wide), not a scale of its own.
        paintThreeLineCpu.setTextSize(gaugeWidth * paintCoreCurrentClockSpeedTextScale);
        paintThreeLineCpu.setTypeface(Typeface.DEFAULT);
        paintThreeLineCpu.setColor(getCyanColor());
        paintThreeLineCpu.setTextAlign(Align.CENTER);

        //Initialisation of paint voltage info at the bottom for Battery gauge
        paintThreeLineBattery = new Paint();
        paintThreeLineBattery.setAntiAlias(true);
        // Same 19.5/720 clock speed scale as the CPU three-line paint, so both bottom blocks
        // render at one size.
        paintThreeLineBattery.setTextSize(gaugeWidth * paintCoreCurrentClockSpeedTextScale);
        paintThreeLineBattery.setTypeface(Typeface.DEFAULT);
        paintThreeLineBattery.setColor(getGreenLightColor());
        paintThreeLineBattery.setTextAlign(Align.CENTER);

    }

    /**
     * Colours pack alpha, red, green and blue (each 0 to 255) into one int. The "dark" shades use
     * alpha 188, about 74% opaque, and the "light" shades use 255, fully opaque.
     */
    public int getBlueColor() {
        return Color.argb(188, 33, 218, 241);
    }

    public int getCyanColor() {
        return Color.argb(255, 36, 255, 252);
    }

    /**
     * Alpha 40 is about 16% opaque, so text drawn with this colour stays faint behind the
     * foreground text.
     */
    public int getBlueThemeTextBckColor() {
        return Color.argb(40, 0, 186, 255);
    }

    public int getGreenDarkColor() {
        return Color.argb(188, 60, 249, 16);
    }

    public int getGreenLightColor() {
        // Same RGB as getGreenDarkColor(), differing only in alpha. Every theme pairs a dark and
        // light shade this way, with the light one used for the usage figure and the three-line
        // block.
        return Color.argb(255, 60, 249, 16);
    }

    public int getGreenThemeTextBckColor() {
        // Background variant of the green theme: same RGB, alpha 40.
        return Color.argb(40, 60, 249, 16);
    }

    public int getOrangeDarkColor() {
        return Color.argb(188, 247, 174, 16);
    }

    public int getOrangeLightColor() {
        return Color.argb(255, 247, 174, 16);
    }

    public int getOrangeThemeTextBckColor() {
        // Background variant of the orange theme: same RGB as the other orange colours, alpha 40.
        return Color.argb(40, 247, 174, 16);
    }

    public int getRedDarkColor() {
        return Color.argb(188, 247, 16, 16);
    }

    public int getRedLightColor() {
        return Color.argb(255, 247, 16, 16);
    }

    public int getRedThemeTextBckColor() {
        // Background variant of the red theme: same RGB as the other red colours, alpha 40.
        return Color.argb(40, 247, 16, 16);
    }

    /**
     * Update for CPU gauge all paint with the given theme color
     *
     * @param theme
     */
    public void setCpuGaugeThemeColor(int theme) {
        // Only colours change here; text sizes, typefaces and alignment stay as initPaint() set
        // them. A theme value matching none of the four constants leaves every colour unchanged.
        if (theme == PrefVar.CPU_GAUGE_BLUE_THEME) {
            paintPhoneModelForCpuGauge.setColor(getBlueColor());
            paintProcessorName.setColor(getBlueColor());
            paintCpuCoreMax.setColor(getBlueColor());
            paintCpuUsage.setColor(getCyanColor());
            paintCoreCurrentClockSpeed.setColor(getBlueColor());
            paintTextBckCpuGauge.setColor(getBlueThemeTextBckColor());
            paintThreeLineCpu.setColor(getCyanColor());
        } else if (theme == PrefVar.CPU_GAUGE_GREEN_THEME) {
            paintPhoneModelForCpuGauge.setColor(getGreenDarkColor());
            paintProcessorName.setColor(getGreenDarkColor());
            paintCpuCoreMax.setColor(getGreenDarkColor());
            paintCpuUsage.setColor(getGreenLightColor());
            paintCoreCurrentClockSpeed.setColor(getGreenDarkColor());
            paintTextBckCpuGauge.setColor(getGreenThemeTextBckColor());
            paintThreeLineCpu.setColor(getGreenLightColor());
        } else if (theme == PrefVar.CPU_GAUGE_ORANGE_THEME) {
            paintPhoneModelForCpuGauge.setColor(getOrangeDarkColor());
            paintProcessorName.setColor(getOrangeDarkColor());
            paintCpuCoreMax.setColor(getOrangeDarkColor());
            paintCpuUsage.setColor(getOrangeLightColor());
            paintCoreCurrentClockSpeed.setColor(getOrangeDarkColor());
            paintTextBckCpuGauge.setColor(getOrangeThemeTextBckColor());
            paintThreeLineCpu.setColor(getOrangeLightColor());
        } else if (theme == PrefVar.CPU_GAUGE_RED_THEME) {
            paintPhoneModelForCpuGauge.setColor(getRedDarkColor());
            paintProcessorName.setColor(getRedDarkColor());
            paintCpuCoreMax.setColor(getRedDarkColor());
            paintCpuUsage.setColor(getRedLightColor());
            paintCoreCurrentClockSpeed.setColor(getRedDarkColor());
            paintTextBckCpuGauge.setColor(getRedThemeTextBckColor());
            paintThreeLineCpu.setColor(getRedLightColor());
        }
    }

    /**
     * Update for Battery gauge all paint with the given theme color
     *
     * @param theme
     */
    public void setBatteryGaugeThemeColor(int theme) {
        // Only colours change; sizes stay as initPaint() set them. An unmatched theme value leaves
        // the battery paints untouched. The battery gauge has one paint more than the CPU gauge,
        // with both temperature paints sharing the dark colour.
        if (theme == PrefVar.BATTERY_GAUGE_BLUE_THEME) {
            paintPhoneModelForBatteryGauge.setColor(getBlueColor());
            paintBatteryTypeAndVoltage.setColor(getBlueColor());
            paintBatteryHealthAndStatus.setColor(getBlueColor());
            paintBatteryUsage.setColor(getCyanColor());
            paintBatteryTempC.setColor(getBlueColor());
            paintBatteryTempF.setColor(getBlueColor());
            paintTextBckBatteryGauge.setColor(getBlueThemeTextBckColor());
            paintThreeLineBattery.setColor(getCyanColor());
        } else if (theme == PrefVar.BATTERY_GAUGE_GREEN_THEME) {
            paintPhoneModelForBatteryGauge.setColor(getGreenDarkColor());
            paintBatteryTypeAndVoltage.setColor(getGreenDarkColor());
            paintBatteryHealthAndStatus.setColor(getGreenDarkColor());
            paintBatteryUsage.setColor(getGreenLightColor());
            paintBatteryTempC.setColor(getGreenDarkColor());
            paintBatteryTempF.setColor(getGreenDarkColor());
            paintTextBckBatteryGauge.setColor(getGreenThemeTextBckColor());
            paintThreeLineBattery.setColor(getGreenLightColor());
        } else if (theme == PrefVar.BATTERY_GAUGE_ORANGE_THEME) {
            paintPhoneModelForBatteryGauge.setColor(getOrangeDarkColor());
            paintBatteryTypeAndVoltage.setColor(getOrangeDarkColor());
            paintBatteryHealthAndStatus.setColor(getOrangeDarkColor());
            paintBatteryUsage.setColor(getOrangeLightColor());
            paintBatteryTempC.setColor(getOrangeDarkColor());
            paintBatteryTempF.setColor(getOrangeDarkColor());
            paintTextBckBatteryGauge.setColor(getOrangeThemeTextBckColor());
            paintThreeLineBattery.setColor(getOrangeLightColor());
        } else if (theme == PrefVar.BATTERY_GAUGE_RED_THEME) {
            paintPhoneModelForBatteryGauge.setColor(getRedDarkColor());
            paintBatteryTypeAndVoltage.setColor(getRedDarkColor());
            paintBatteryHealthAndStatus.setColor(getRedDarkColor());
            paintBatteryUsage.setColor(getRedLightColor());
            paintBatteryTempC.setColor(getRedDarkColor());
            paintBatteryTempF.setColor(getRedDarkColor());
            paintTextBckBatteryGauge.setColor(getRedThemeTextBckColor());
            paintThreeLineBattery.setColor(getRedLightColor());
        }
    }

}
