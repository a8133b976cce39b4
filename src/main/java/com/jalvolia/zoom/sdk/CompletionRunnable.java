/*
 * Runs the onComplete callback of the ProgressRunnable behind the given listener; the non-identity
 * failure path hands it to FadeOutRunnable as the final step.
 */
package com.jalvolia.zoom.sdk;

final class CompletionRunnable implements Runnable {
    private ProgressAnimationListener listener;

    CompletionRunnable(ProgressAnimationListener progressAnimationListener) {
        this.listener = progressAnimationListener;
    }

    public final void run() {
        this.listener.progressRunnable.onComplete.run();
    }
}
