package com.sollerel.librarymanager;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvitor.cpugauge.AppVar;

/**
 * Base activity of the maker's apps: it holds the app's settings and the ad slot.
 * The ad part is a plain stand-in: no ad service is reached; addAdView puts a placeholder in the
 * slot and removeAdView takes it out again.
 */
public class ActivityBaseF extends Activity
{
    public AppVar   baseAppVar;
    public TextView adPlaceholderView;

    public void setBaseAppVar(AppVar appVar)
    {
        this.baseAppVar = appVar;
    }

    //ADD THE AD PLACEHOLDER TO THE SLOT
    public void addAdView(LinearLayout adSlot)
    {
        if (adPlaceholderView == null)
        {
            adPlaceholderView = new TextView(this);
            adPlaceholderView.setText("Ad");
            adPlaceholderView.setGravity(Gravity.CENTER);
            adPlaceholderView.setTextColor(Color.BLACK);
            adPlaceholderView.setBackgroundColor(Color.rgb(255, 214, 0));
            adPlaceholderView.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        }
        if (adPlaceholderView.getParent() == null)
        {
            adSlot.addView(adPlaceholderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    //REMOVE THE AD PLACEHOLDER FROM THE SLOT
    public void removeAdView(LinearLayout adSlot)
    {
        adSlot.removeView(adPlaceholderView);
    }
}
