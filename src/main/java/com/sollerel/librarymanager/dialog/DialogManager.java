package com.sollerel.librarymanager.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Dialogs shown when a user picks a PRO feature.
 */
public class DialogManager
{
    //DISMISS ON CLICK
    public static DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int id)
        {
            dialog.dismiss();
        }
    };

    //SAMSUNG STORE: THE MESSAGE ONLY, ITS USERS ARE NOT SENT TO THE MARKET
    public static void launchSamsungDialog(Activity activity, String message)
    {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Close", dismissListener)
                .create()
                .show();
    }

    //ASK TO GO PRO, YES OPENS THE MARKET PAGE OF THE PRO PACKAGE
    public static void launchFeatureGoProDialog(final Activity activity, String message, final String goProPackage)
    {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + goProPackage)));
                        } catch (Exception e) {
                            Log.e("No market to open", "===============", e);
                        }
                    }
                })
                .setNegativeButton("No", dismissListener)
                .create()
                .show();
    }
}
