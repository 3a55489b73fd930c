package com.sollerel.librarymanager.cpu;

/**
 * Broadcast action names the apps listen to. Each holds the same string as the
 * CpuManagerBroadcastVar action that CpuManager sends.
 */
public class CpuIntentVar
{
    public static String ON_CPU_MANAGER_UPDATING_CPU_USAGE = CpuManagerBroadcastVar.INTENT_STRING_CPU_MANAGER_UPDATE_CPU_USAGE_BROADCAST;
    public static String ON_CPU_MANAGER_INIT_COMPLETED = CpuManagerBroadcastVar.INTENT_STRING_CPU_MANAGER_INIT_COMPLETED;
}
