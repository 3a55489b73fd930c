package com.sollerel.librarymanager.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Registered for ACTION_BATTERY_CHANGED: stores the battery values under the BatteryPrefVar keys,
 * then broadcasts ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED.
 */
public class BatteryBroadcastReceiver extends BroadcastReceiver
{
    // Indexed by the BatteryManager BATTERY_HEALTH_* and BATTERY_STATUS_* codes.
    public static String[] batteryHealthNames = {null, "UNKNOWN", "GOOD", "OVERHEAT", "DEAD", "OVER VOLTAGE", "UNSPECIFIED FAILURE"};
    public static String[] batteryStatusNames = {null, "UNKNOWN", "CHARGING", "DISCHARGING", "NOT CHARGING", "FULL"};

    @Override
    public void onReceive(Context context, Intent intent)
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        // Integer arithmetic, truncated: level 57 of scale 100 gives 57. Above 100 is clamped.
        int batteryPercentage = intent.getIntExtra("level", 1) * 100 / intent.getIntExtra("scale", 1);
        if (batteryPercentage > 100)
        {
            batteryPercentage = 100;
        }

        // The temperature extra is in tenths of a degree Celsius: 374 gives 37.4°C and 99°F.
        // The clamps keep both inside the numbered icons, 100°C and 212°F.
        int batteryTemp = intent.getIntExtra("temperature", 1);
        float tempCelcius = batteryTemp / 10f;
        float tempFahrenheit = Math.round(tempCelcius * 1.8f + 32);
        if (tempFahrenheit > 212)
        {
            tempFahrenheit = 212;
        }
        if (tempCelcius > 100)
        {
            tempCelcius = 100;
        }

        editor.putInt(BatteryPrefVar.BATTERY_PERCENTAGE, batteryPercentage);
        editor.putInt(BatteryPrefVar.BATTERY_VOLTAGE, intent.getIntExtra("voltage", 1));
        editor.putString(BatteryPrefVar.BATTERY_TECH, intent.getStringExtra("technology"));
        editor.putFloat(BatteryPrefVar.BATTERY_TEMP_C, tempCelcius);
        editor.putFloat(BatteryPrefVar.BATTERY_TEMP_F, tempFahrenheit);

        // Any other code keeps the word stored before.
        int batteryHealth = intent.getIntExtra("health", 1);
        if (batteryHealth >= 1 && batteryHealth < batteryHealthNames.length)
        {
            editor.putString(BatteryPrefVar.BATTERY_HEALTH, batteryHealthNames[batteryHealth]);
        }
        int batteryStatus = intent.getIntExtra("status", -1);
        if (batteryStatus >= 1 && batteryStatus < batteryStatusNames.length)
        {
            editor.putString(BatteryPrefVar.BATTERY_STATUS, batteryStatusNames[batteryStatus]);
        }
        editor.commit();

        context.sendBroadcast(new Intent(BatteryIntentVar.ON_BATTERY_BROADCAST_RECIEVER_BATTERY_VALUES_CHANGED));
    }
}
