/*
 * Starts one of three alpha fades on a view, picked by an int code that is compared with the
 * static constants. Each call builds a fresh AlphaAnimation.
 */
package com.sollerel.librarymanager;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Plays the small fade animations of the maker's screens on a view.
 */
public class AnimationManager
{
    public static int fade_in_anim    = 1;
    public static int fade_out_anim   = 2;
    public static int quick_fade_anim = 3;

    public Activity activity;

    public AnimationManager(Activity activity)
    {
        this.activity = activity;
    }

    //ANIMATE A VIEW, AN UNKNOWN ANIMATION DOES NOTHING
    public void animate(View view, int animation)
    {
        Animation alphaAnimation;

        if (animation == fade_in_anim)
        {
            alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(400);
        }
        else if (animation == fade_out_anim)
        {
            alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setDuration(400);
        }
        else if (animation == quick_fade_anim)
        {
            // The quick fade starts at 0.3 rather than 0, so the view dims and comes back within
            // 150 ms without vanishing.
            alphaAnimation = new AlphaAnimation(0.3f, 1f);
            alphaAnimation.setDuration(150);
        }
        else
        {
            // An unknown code returns before startAnimation, so an animation already running on
            // the view is left alone.
            return;
        }

        view.startAnimation(alphaAnimation);
    }
}
