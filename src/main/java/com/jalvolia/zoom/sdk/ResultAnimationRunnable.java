/*
 * Shows the outcome: it makes the result layout visible, plays a success or failure animation, and
 * cross-fades the progress layout out and the result layout in over 800 ms. When the progress fade
 * ends, AnimationEndListener fades in the result text and later runs onComplete, which
 * ProgressAnimationListener supplies as either itself or an IdentityFailureRunnable.
 */
package com.jalvolia.zoom.sdk;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

final class ResultAnimationRunnable implements Runnable {
    final ResultFragment fragment;
    private boolean success;
    final Runnable onComplete;

    ResultAnimationRunnable(ResultFragment resultFragment, boolean z, Runnable runnable) {
        this.fragment = resultFragment;
        this.success = z;
        this.onComplete = runnable;
    }

    public final void run() {
        this.fragment.zoomResultLayout.setVisibility(View.VISIBLE);
        if (this.success) {
            // From API 21 the animated vector drawables play in resultAnimation; older devices
            // animate resultImage instead.
            if (Build.VERSION.SDK_INT >= 21) {
                AnimatedVectorDrawableCompat create = AnimatedVectorDrawableCompat.create(this.fragment.getActivity(), R.drawable.animated_success);
                this.fragment.resultAnimation.setImageDrawable(create);
                ((AnimatedVectorDrawableCompat) this.fragment.resultAnimation.getDrawable()).start();
            } else {
                // A zero-length animation to transparent at half scale, followed by a one-second
                // decelerating animation back to opaque full size, gives the pop-in on older
                // devices.
                this.fragment.resultImage.animate().alpha(0.0f).scaleX(0.5f).scaleY(0.5f).setDuration(0).setStartDelay(0).start();
                this.fragment.resultImage.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(1000).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            AnimatedVectorDrawableCompat create2 = AnimatedVectorDrawableCompat.create(this.fragment.getActivity(), R.drawable.animated_unsuccess);
            this.fragment.resultAnimation.setImageDrawable(create2);
            ((AnimatedVectorDrawableCompat) this.fragment.resultAnimation.getDrawable()).start();
        } else {
            // Only the failure path swaps in the error image; the success path keeps whatever
            // image resultImage already shows.
            this.fragment.resultImage.setImageResource(R.drawable.zoom_error);
            this.fragment.resultImage.animate().alpha(0.0f).scaleX(0.5f).scaleY(0.5f).setDuration(0).setStartDelay(0).start();
            this.fragment.resultImage.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(1000).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.fragment.progressBarLayout, "alpha", new float[]{this.fragment.progressBarLayout.getAlpha(), 0.0f});
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.fragment.zoomResultLayout, "alpha", new float[]{this.fragment.zoomResultLayout.getAlpha(), 1.0f});
        ofFloat2.setDuration(800);
        ofFloat.setDuration(800);
        // Only the progress fade carries the listener; both fades last 800 ms, so its end marks
        // the end of the cross-fade.
        ofFloat.addListener(new AnimationEndListener(this));
        ofFloat2.start();
        ofFloat.start();
    }
}
