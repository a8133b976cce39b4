/*
 * Ends the identity-check failure sequence: it runs the ProgressRunnable's onComplete callback,
 * then over 600 ms fades the result container out while bringing the result background view to
 * full opacity.
 */
package com.jalvolia.zoom.sdk;

import android.view.animation.DecelerateInterpolator;

final class IdentityFailureRunnable implements Runnable {
    private ProgressAnimationListener listener;

    IdentityFailureRunnable(ProgressAnimationListener progressAnimationListener) {
        this.listener = progressAnimationListener;
    }

    public final void run() {
        this.listener.progressRunnable.onComplete.run();
        this.listener.progressRunnable.fragment.zoomResultContainer.animate().alpha(0.0f).setDuration(600).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
        this.listener.progressRunnable.fragment.zoomResultBackground.animate().alpha(1.0f).setDuration(600).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
    }
}
