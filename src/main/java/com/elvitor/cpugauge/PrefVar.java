/*
 * Holds the SharedPreferences key strings that writers and readers such as NotifyManager must
 * share, so both sides address the same stored entries. Each constant's name records the value
 * type expected under that key, though some key texts say otherwise.
 */
package com.elvitor.cpugauge;

public class PrefVar {

	//Battery Preferences	
	public static String PREF_INT_BATTERY_PERCENTAGE = "PREF_INT_BATTERY_PERCENTAGE";
	
	/**
	 * The key text says INT, but NotifyManager reads it with getFloat, so the stored value must be
	 * a float. Only the string identifies the entry, so changing it leaves existing saved values
	 * unreachable.
	 */
	public static String PREF_FLOAT_BATTERY_TEMP_C = "PREF_INT_BATTERY_TEMP_C";
	public static String PREF_FLOAT_BATTERY_TEMP_F = "PREF_INT_BATTERY_TEMP_F";
	//Tech,...
	public static String PREF_STRING_BATTERY_TECH = "PREF_STRING_BATTERY_TECH";
	/**
	 * Read with getString despite the INT in its key text, so health must be stored as a string.
	 */
	public static String PREF_STRING_BATTERY_HEALTH = "PREF_INT_BATTERY_HEALTH";
	public static String PREF_INT_BATTERY_VOLTAGE = "PREF_INT_BATTERY_VOLTAGE";
	public static String PREF_STRING_BATTERY_STATUS = "PREF_INT_BATTERY_STATUS";
	public static String PREF_STRING_BATTERY_PLUGGED = "PREF_INT_BATTERY_PLUGGED";
	
	//Cpu Preferences
	//Cpu reading
	public static String PREF_INT_CPU_USAGE = "PREF_INT_CPU_USAGE";
	
	//Cpu model
	public static String PREF_STRING_PHONE_MODEL_NAME = "PREF_STRING_PHONE_MODEL_NAME";
	public static String PREF_STRING_PROCESSOR_NAME = "PREF_STRING_PROCESSOR_NAME";
	
	//Cpu Clockspeed&Cores
	public static String PREF_STRING_CURRENT_CORE_1_CLOCKSPEED = "PREF_STRING_CURRENT_CORE_1_CLOCKSPEED";
	/**
	 * NotifyManager shows the current values of cores 1 and 2, slash-separated, in the CPU
	 * notification text.
	 */
	public static String PREF_STRING_CURRENT_CORE_2_CLOCKSPEED = "PREF_STRING_CURRENT_CORE_2_CLOCKSPEED";
	public static String PREF_STRING_MAX_CORE_1_CLOCKSPEED = "PREF_STRING_MAX_CORE_1_CLOCKSPEED";
	public static String PREF_STRING_MAX_CORE_2_CLOCKSPEED = "PREF_STRING_MAX_CORE_2_CLOCKSPEED";
	public static String PREF_INT_NUMBER_OF_CPU_CORES = "PREF_INT_NUMBER_OF_CPU_CORES";
	
	//-----------------------------------------------------------------------------------------
	//Load variables
	//refresh rate and service flags
	public static String PREF_INT_CPU_USAGE_REFRESH_RATE = "PREF_INT_CPU_USAGE_REFRESH_RATE";
	public static String PREF_BOOLEAN_CAN_START_SERVICE_TASK_ONCE = "PREF_BOOLEAN_CAN_START_SERVICE_TASK_ONCE";
	/**
	 * NotifyManager treats this and the activity flag as alternatives, both defaulting to true,
	 * and shows the CPU notification if either is true.
	 */
	public static String PREF_BOOLEAN_CAN_RUN_SERVICE_IN_BACKGROUND = "PREF_BOOLEAN_CAN_RUN_SERVICE_IN_BACKGROUND"; //keep running after no activity
	public static String PREF_BOOLEAN_ACTIVITY_ON = "PREF_BOOLEAN_ACTIVITY_ON";
	//notifications
	public static String PREF_BOOLEAN_CAN_SHOW_CPU_USAGE_NOTIFICATION="PREF_BOOLEAN_CAN_SHOW_CPU_USAGE_NOTIFICATION";
	public static String PREF_BOOLEAN_CAN_SHOW_BATTERY_USAGE_NOTIFICATION="PREF_BOOLEAN_CAN_SHOW_BATTERY_USAGE_NOTIFICATION";
	/**
	 * Read with a default of true, and it gates the temperature notification in both units.
	 */
	public static String PREF_BOOLEAN_CAN_SHOW_BATTERY_TEMP_NOTIFICATION="PREF_BOOLEAN_CAN_SHOW_BATTERY_TEMP_NOTIFICATION";
	/**
	 * Celsius defaults to true and Fahrenheit to false when read, and Celsius wins when both are
	 * true and its reading is in range.
	 */
	public static String PREF_BOOLEAN_BATTERY_TEMP_TYPE_C_NOTIFICATION="PREF_BOOLEAN_BATTERY_TEMP_TYPE_C_NOTIFICATION";
	public static String PREF_BOOLEAN_BATTERY_TEMP_TYPE_F_NOTIFICATION="PREF_BOOLEAN_BATTERY_TEMP_TYPE_F_NOTIFICATION";
	
	public static String PREF_BOOLEAN_CAN_START_CPU_SERVICE_TASK = "PREF_BOOLEAN_CAN_START_CPU_SERVICE_TASK";
	
	//------------------------------------------------------------------------------------------
	
	public static String PREF_BOOLEAN_ADS_CAN_BE_ADDED = "PREF_BOOLEAN_ADS_CAN_BE_ADDED";
	
}
