/*
 * Decides what follows once the progress bar reaches its end value. A success plays the success
 * animation and reports through this object's run. A failed identity check plays the failure
 * animation and finishes through IdentityFailureRunnable. Any other failure skips the result
 * animation and only fades the container out before completing through CompletionRunnable. Each
 * step is posted to the UI thread and dropped if the fragment has no activity at that moment.
 */
package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

final class ProgressAnimationListener extends AnimatorListenerAdapter implements Runnable {
    final ProgressRunnable progressRunnable;

    ProgressAnimationListener(ProgressRunnable progressRunnable) {
        this.progressRunnable = progressRunnable;
    }

    public final void onAnimationEnd(Animator animator) {
        ResultFragment fragment;
        Runnable fadeOutRunnable;
        if (this.progressRunnable.success) {
            fragment = this.progressRunnable.fragment;
            Runnable resultAnimationRunnable = new ResultAnimationRunnable(fragment, true, this);
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(resultAnimationRunnable);
            }
        } else if (this.progressRunnable.fragment.getArguments().getBoolean("isIdentityCheck")) {
            fragment = this.progressRunnable.fragment;
            fadeOutRunnable = new IdentityFailureRunnable(this);
            Runnable resultAnimationRunnable2 = new ResultAnimationRunnable(fragment, false, fadeOutRunnable);
            Activity activity2 = fragment.getActivity();
            if (activity2 != null) {
                activity2.runOnUiThread(resultAnimationRunnable2);
            }
        } else {
            fragment = this.progressRunnable.fragment;
            fadeOutRunnable = new CompletionRunnable(this);
            Runnable fadeOutRunnable2 = new FadeOutRunnable(fragment, fadeOutRunnable);
            Activity activity3 = fragment.getActivity();
            if (activity3 != null) {
                activity3.runOnUiThread(fadeOutRunnable2);
            }
        }
    }

    public final void run() {
        this.progressRunnable.onComplete.run();
    }
}
