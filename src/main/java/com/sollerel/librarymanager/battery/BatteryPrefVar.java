/*
 * Holds the SharedPreferences key strings for the battery values that BatteryBroadcastReceiver
 * stores. The receiver writes through the short names, which copy the PREF_ strings when the class
 * loads.
 */
package com.sollerel.librarymanager.battery;

/**
 * Preference keys BatteryBroadcastReceiver writes. An old name and its new name hold the same key
 * string, so both reach one stored value.
 */
public class BatteryPrefVar
{
    public static String PREF_INT_BATTERY_PERCENTAGE = "PREF_INT_BATTERY_PERCENTAGE";
    public static String PREF_FLOAT_BATTERY_TEMP_C = "PREF_FLOAT_BATTERY_TEMP_C";
    public static String PREF_FLOAT_BATTERY_TEMP_F = "PREF_FLOAT_BATTERY_TEMP_F";
    public static String PREF_STRING_BATTERY_TECH = "PREF_STRING_BATTERY_TECH";
    public static String PREF_INT_BATTERY_VOLTAGE = "PREF_INT_BATTERY_VOLTAGE";
    public static String PREF_STRING_BATTERY_HEALTH = "PREF_STRING_BATTERY_HEALTH";
    public static String PREF_STRING_BATTERY_STATUS = "PREF_STRING_BATTERY_STATUS";

    /**
     * Percentage and voltage are stored as ints, the temperatures as floats, and technology,
     * health and status as strings. Each key must be read back with the getter of its type.
     */
    public static String BATTERY_PERCENTAGE = PREF_INT_BATTERY_PERCENTAGE;
    public static String BATTERY_TEMP_C = PREF_FLOAT_BATTERY_TEMP_C;
    public static String BATTERY_TEMP_F = PREF_FLOAT_BATTERY_TEMP_F;
    public static String BATTERY_TECH = PREF_STRING_BATTERY_TECH;
    public static String BATTERY_VOLTAGE = PREF_INT_BATTERY_VOLTAGE;
    public static String BATTERY_HEALTH = PREF_STRING_BATTERY_HEALTH;
    public static String BATTERY_STATUS = PREF_STRING_BATTERY_STATUS;
}
