package com.elvitor.cpugauge;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

/**
 * Panel that slides vertically by its layout height, fading out when closing.
 */
public class SlidingPanel extends RelativeLayout 
{
    // Number of milliseconds for the animation to last
    private int speed;
    // True is open, false is closed.
    private boolean isOpen;

    /**
     * Styleable constructor. The animation speed is fixed at 300 ms.
     */
    public SlidingPanel(Context ctxt, AttributeSet attrs) 
    {
        super(ctxt, attrs);

        // Styled attributes are obtained but not used
        TypedArray a = ctxt.obtainStyledAttributes(attrs,
                R.styleable.SlidingPanel, 0, 0);

        // Number of milliseconds for the animation to last
        speed = 300;

        // TypedArray must be recycled after use; nothing is read from it.
        a.recycle();
        
        //Set the fading animation
        fadeOut = AnimationUtils.loadAnimation(ctxt, R.anim.fade);
    }

    /**
     * This initializer runs before the constructor body, so the animation loaded there is not
     * overwritten with null.
     */
    private Animation fadeOut = null;
    /**
     * Toggles the panel open and closed.
     */
    public void toggle() 
    {
    	// true makes the set's interpolator apply to every child animation.
    	AnimationSet animSet = new AnimationSet(true);
    	
    	 // Flip the open state
        isOpen = !isOpen;
        
        // Create the animation to move the panel on or off of the screen
        TranslateAnimation anim;
        if (isOpen) {
        	// Made visible first so the slide-in can be seen.
        	setVisibility(View.VISIBLE);
        	
            // Moves from one layout height below its position up to its resting place.
            anim = new TranslateAnimation(
                0.1f,0.1f, getLayoutParams().height, 0.0f);
        } else {
        	anim = new TranslateAnimation(
                0.0f, 0.0f, 0.0f, getLayoutParams().height);
        	
            // The panel is set GONE only after the slide-out ends, so it stays visible while
            // moving.
            anim.setAnimationListener(collapseListener);
            animSet.addAnimation(fadeOut);
        }
        animSet.addAnimation(anim);
        // The set's duration overrides the children's, so slide and fade both last 300 ms.
        animSet.setDuration(speed);
        animSet.setInterpolator(new AccelerateInterpolator(1.0f));

        // Start the animation
        startAnimation(animSet);
    }

    /**
     * Hides the panel once the collapse animation has ended.
     */
    Animation.AnimationListener collapseListener =
        new Animation.AnimationListener() 
    {
        public void onAnimationEnd(Animation animation) 
        {
        	setVisibility(View.GONE);
        }

        public void onAnimationRepeat(Animation animation) {}
        public void onAnimationStart(Animation animation) {}

    };
    
}
