package com.sollerel.librarymanager.battery;

/**
 * Broadcast action sent by BatteryBroadcastReceiver once it has stored new battery values.
 */
public class BatteryIntentVar
{
    public static String ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED = "ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED";
}
