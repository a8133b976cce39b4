/*
 * Fades the result container out over 600 ms; when that fade ends it runs the onComplete callback
 * and then fades the result background out over a further second.
 */
package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;

final class FadeOutRunnable implements Runnable {
    final Runnable onComplete;
    final ResultFragment fragment;

    FadeOutRunnable(ResultFragment resultFragment, Runnable runnable) {
        this.fragment = resultFragment;
        this.onComplete = runnable;
    }

    public final void run() {
        // Captured so the anonymous end listener can reach onComplete and fragment.
        final FadeOutRunnable fadeOutRunnable = this;
        this.fragment.zoomResultContainer.animate().alpha(0.0f).setDuration(600).setStartDelay(0).setInterpolator(new DecelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
            public final void onAnimationEnd(Animator animator) {
                // The callback is run before the background fade begins, not after it.
                fadeOutRunnable.onComplete.run();
                fadeOutRunnable.fragment.zoomResultBackground.animate().alpha(0.0f).setDuration(1000).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
            }
        }).start();
    }
}
