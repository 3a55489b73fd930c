package com.sollerel.librarymanager.battery;

/**
 * Old name of the BatteryIntentVar action; it holds the same string.
 */
public class BatteryBroadcastVar
{
    public static String INTENT_STRING_BATTERY_USAGE_UPDATE_BROADCAST = BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED;
}
