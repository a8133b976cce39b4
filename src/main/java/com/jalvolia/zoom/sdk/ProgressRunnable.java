/*
 * Ends any running progress animation, then animates the upload bar from its current value to
 * 100000 over 500 ms; ProgressAnimationListener picks the result step when that finishes, using
 * the success flag and callback kept here.
 */
package com.jalvolia.zoom.sdk;

import android.animation.ObjectAnimator;

final class ProgressRunnable implements Runnable {
    final boolean success;
    final Runnable onComplete;
    final ResultFragment fragment;

    ProgressRunnable(ResultFragment resultFragment, boolean z, Runnable runnable) {
        this.fragment = resultFragment;
        this.success = z;
        this.onComplete = runnable;
    }

    public final void run() {
        // end() jumps the earlier animation to its final value, which getProgress() below then
        // reads as the new starting point.
        if (this.fragment.progressAnimator != null) {
            this.fragment.progressAnimator.end();
            this.fragment.progressAnimator = null;
        }
        this.fragment.progressAnimator = ObjectAnimator.ofInt(this.fragment.uploadProgressBar, "progress", new int[]{this.fragment.uploadProgressBar.getProgress(), 100000});
        this.fragment.progressAnimator.setDuration(500);
        this.fragment.progressAnimator.addListener(new ProgressAnimationListener(this));
        this.fragment.progressAnimator.start();
    }
}
