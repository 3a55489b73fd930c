/*
 * Action strings for the broadcasts CpuManager sends; receivers filter on these to refresh
 * displayed values.
 */
package com.sollerel.librarymanager.cpu;

public class CpuManagerBroadcastVar
{
    public static String INTENT_STRING_CPU_MANAGER_UPDATE_CPU_USAGE_BROADCAST = "INTENT_STRING_CPU_MANAGER_UPDATE_CPU_USAGE_BROADCAST";
    public static String INTENT_STRING_CPU_MANAGER_INIT_COMPLETED = "INTENT_STRING_CPU_MANAGER_INIT_COMPLETED";
}
