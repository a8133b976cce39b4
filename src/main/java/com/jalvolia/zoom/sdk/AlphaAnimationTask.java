/*
 * Fades the oval drawable of an OvalOverlayView from fully opaque (255) down to targetAlpha over
 * duration milliseconds. run() builds and starts the animator, and each frame onAnimationUpdate
 * applies the value and asks for a redraw.
 */
package com.jalvolia.zoom.sdk;

import android.animation.ValueAnimator;

final class AlphaAnimationTask implements ValueAnimator.AnimatorUpdateListener, Runnable {
    private OvalOverlayView view;
    private int targetAlpha;
    private int duration;

    AlphaAnimationTask(OvalOverlayView view, int targetAlpha, int duration) {
        this.view = view;
        this.targetAlpha = targetAlpha;
        this.duration = duration;
    }


    @Override
    public void run()
    {
        // The start value is always 255, so this fades correctly only from full opacity. A
        // targetAlpha above 255 would brighten instead.
        ValueAnimator animator = ValueAnimator.ofInt(255, targetAlpha);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator was built with ofInt, so the animated value is an Integer and the cast is
        // valid.
        view.ovalDrawable.setAlpha((int) animation.getAnimatedValue());
        view.postInvalidateOnAnimation();
    }
}
