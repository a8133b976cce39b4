/*
 * Animates the upload bar from its current value to 3000 over three seconds, storing the animator
 * on the fragment so later progress updates or the final result can end it.
 */
package com.jalvolia.zoom.sdk;

import android.animation.ObjectAnimator;

final class ProgressStartRunnable implements Runnable {
    private ResultFragment fragment;

    ProgressStartRunnable(ResultFragment resultFragment) {
        this.fragment = resultFragment;
    }

    public final void run() {
        this.fragment.progressAnimator = ObjectAnimator.ofInt(this.fragment.uploadProgressBar, "progress", new int[]{this.fragment.uploadProgressBar.getProgress(), 3000});
        this.fragment.progressAnimator.setDuration(3000);
        this.fragment.progressAnimator.start();
    }
}
