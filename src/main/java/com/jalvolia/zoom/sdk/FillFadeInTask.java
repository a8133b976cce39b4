/*
 * Fades the oval view's fill paint from alpha 255 down to the alpha of the configured ready-screen
 * fill colour over one second. run() starts the animator, and each update sets the paint alpha and
 * requests a redraw.
 */
package com.jalvolia.zoom.sdk;

import android.animation.ValueAnimator;

final class FillFadeInTask implements ValueAnimator.AnimatorUpdateListener, Runnable {
    private OvalOverlayView view;
    private int duration;

    FillFadeInTask(OvalOverlayView view)
    {
        this.view = view;
        // The duration is fixed at 1000 ms and cannot be set through the constructor.
        this.duration = 1000;
    }

    @Override
    public void run()
    {
        // The target alpha is read from the current customization when run() executes, not when
        // the task is built. fillPaint must already exist by then.
        ValueAnimator animator = ValueAnimator.ofInt(255, ViewUtils.alphaFromColor(view.context, ZoomSDK.currentCustomization.ovalCustomization.readyScreenOvalFillColor));
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        view.fillPaint.setAlpha((int) animation.getAnimatedValue());
        view.postInvalidateOnAnimation();
    }
}
