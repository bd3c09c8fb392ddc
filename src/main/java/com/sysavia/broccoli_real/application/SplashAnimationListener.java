/*
 * Moves the splash slideshow forward: when one image's fade animation ends, it advances the index,
 * hides the view and has the activity show the next image or start the permission step.
 */
package com.sysavia.broccoli_real.application;

import android.view.View;
import android.view.animation.Animation;

public final class SplashAnimationListener implements Animation.AnimationListener {

    public final MySplashActivity activity;

    public SplashAnimationListener(MySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.splashIndex += 1;
        activity.imageView.setVisibility(View.INVISIBLE);
        activity.showSplash();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
}
