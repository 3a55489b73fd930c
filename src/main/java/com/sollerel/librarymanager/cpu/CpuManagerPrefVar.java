package com.sollerel.librarymanager.cpu;

/**
 * Preference keys CpuManager writes and the apps read. An old name and its new name hold the same
 * key string, so both reach one stored value.
 */
public class CpuManagerPrefVar
{
    public static String PREF_INT_CPU_USAGE = "PREF_INT_CPU_USAGE";
    public static String PREF_INT_CPU_USAGE_REFRESH_RATE = "PREF_INT_CPU_USAGE_REFRESH_RATE";
    public static String PREF_STRING_PROCESSOR_NAME = "PREF_STRING_PROCESSOR_NAME";
    public static String PREF_STRING_PHONE_MODEL_NAME = "PREF_STRING_PHONE_MODEL_NAME";
    public static String PREF_INT_NUMBER_OF_CPU_CORES = "PREF_INT_NUMBER_OF_CPU_CORES";
    // CpuManager writes "PREF_STRING_MAX_CORE_<n>_CLOCKSPEED" and "CURRENT_CORE_<n>_CLOCKSPEED".
    public static String PREF_STRING_MAX_CORE_1_CLOCKSPEED = "PREF_STRING_MAX_CORE_1_CLOCKSPEED";
    public static String PREF_STRING_MAX_CORE_2_CLOCKSPEED = "PREF_STRING_MAX_CORE_2_CLOCKSPEED";
    public static String PREF_STRING_CURRENT_CORE_1_CLOCKSPEED = "CURRENT_CORE_1_CLOCKSPEED";
    public static String PREF_STRING_CURRENT_CORE_2_CLOCKSPEED = "CURRENT_CORE_2_CLOCKSPEED";

    public static String CPU_USAGE = PREF_INT_CPU_USAGE;
    public static String CPU_USAGE_TIMER_REFRESH_RATE = PREF_INT_CPU_USAGE_REFRESH_RATE;
    public static String PROCESSOR_NAME = PREF_STRING_PROCESSOR_NAME;
    public static String PHONE_MODEL_NAME = PREF_STRING_PHONE_MODEL_NAME;
    public static String NUMBER_OF_CPU_CORES = PREF_INT_NUMBER_OF_CPU_CORES;
    // The gauge shows one max clock: the first core's.
    public static String MAX_CORE_CLOCKSPEED = PREF_STRING_MAX_CORE_1_CLOCKSPEED;
    public static String CURRENT_CORE_1_CLOCKSPEED = PREF_STRING_CURRENT_CORE_1_CLOCKSPEED;
    public static String CURRENT_CORE_2_CLOCKSPEED = PREF_STRING_CURRENT_CORE_2_CLOCKSPEED;
}
