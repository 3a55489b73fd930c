/*
 * Collects string keys, integer unit codes and four mutable static fields holding the current
 * selections, so any code reading these fields sees the same choice of speed, altitude, distance
 * and address-info setting.
 */
package com.sollerel.librarymanager.location;

/**
 * Preference keys, unit constants and the currently selected unit settings
 */

public class LocationGpsManagerPrefVar {

    /**
     * The string values, not the constant names, are the stored keys, so changing a value leaves
     * data saved under the old one unreachable; the last four values carry a PREFS_ prefix.
     */
    public final static String PREF_STRING_COST_VALUE = "PREF_STRING_COST_VALUE";
    public final static String PREF_STRING_TRIP_COST = "PREF_STRING_TRIP_COST";
    public final static String PREF_STRING_TOTAL_DISTANCE = "PREF_STRING_TOTAL_DISTANCE";
    public final static String PREF_STRING_TOTAL_TRIP_DISTANCE = "PREF_STRING_TOTAL_TRIP_DISTANCE";
    public final static String PREF_INT_COST_CURRENCY = "PREF_INT_COST_CURRENCY";
    public final static String PREF_INT_ALTITUDE_TYPE = "PREFS_INT_ALTITUDE_TYPE";
    public final static String PREF_INT_DISTANCE_TYPE = "PREFS_INT_DISTANCE_TYPE";
    public final static String PREF_INT_SPEED_TYPE = "PREFS_INT_SPEED_TYPE";
    public final static String PREF_INT_ADDRESS_INFO_STATE = "PREFS_INT_ADDRESS_INFO_STATE";


    /**
     * Codes start at 1 and overlap across groups, for example 1 means miles per hour, feet or
     * mile, so an int is meaningful only together with its key.
     */
    public final static int SPEED_TYPE_MPH = 1;
    public final static int SPEED_TYPE_KMPH = 2;
    public final static int SPEED_TYPE_KNOT = 3;

    public final static int ALTITUDE_TYPE_FEET = 1;
    public final static int ALTITUDE_TYPE_METRE = 2;

    public final static int DISTANCE_TYPE_MILE = 1;
    public final static int DISTANCE_TYPE_FEET = 2;
    public final static int DISTANCE_TYPE_METRE = 3;
    public final static int DISTANCE_TYPE_KM = 4;

    public final static int ADDRESS_INFO_ON = 1;
    public final static int ADDRESS_INFO_OFF = 2;

    /**
     * Defaults are imperial units, miles per hour, feet and miles, with address info off, until
     * code assigns these fields.
     */
    public static int SPEED_TYPE = SPEED_TYPE_MPH;
    public static int ALTITUDE_TYPE = ALTITUDE_TYPE_FEET;
    public static int DISTANCE_TYPE_STATE = DISTANCE_TYPE_MILE;
    public static int ADDRESS_INFO_STATE = ADDRESS_INFO_OFF;

}
