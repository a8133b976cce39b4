/*
 * Fades the result container to full opacity over 800 ms with deceleration; the view property
 * animation begins on its own without an explicit start call.
 */
package com.jalvolia.zoom.sdk;

import android.view.animation.DecelerateInterpolator;

final class FadeInMessageRunnable implements Runnable {
    private ResultFragment fragment;

    FadeInMessageRunnable(ResultFragment resultFragment) {
        this.fragment = resultFragment;
    }

    public final void run() {
        this.fragment.zoomResultContainer.animate().alpha(1.0f).setDuration(800).setStartDelay(0).setInterpolator(new DecelerateInterpolator());
    }
}
