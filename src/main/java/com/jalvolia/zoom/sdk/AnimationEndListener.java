/*
 * Completes the result sequence once the progress layout has faded out: it fades the result text
 * in over half a second, then, after a two-second pause, runs the onComplete callback held by the
 * ResultAnimationRunnable it was given.
 */
package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

final class AnimationEndListener extends AnimatorListenerAdapter implements Runnable {
    private ResultAnimationRunnable resultAnimationRunnable;

    AnimationEndListener(ResultAnimationRunnable resultAnimationRunnable) {
        this.resultAnimationRunnable = resultAnimationRunnable;
    }

    public final void onAnimationEnd(Animator animator) {
        this.resultAnimationRunnable.fragment.resultTextView.animate().alpha(1.0f).setDuration(500).setStartDelay(0).start();
        // Leave the result on screen for a moment before completing.
        new Handler().postDelayed(this, 2000);
    }

    public final void run() {
        this.resultAnimationRunnable.onComplete.run();
    }
}
