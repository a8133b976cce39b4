/*
 * Runnable that animates the feedback bar's alpha to fully opaque over 300 ms when run.
 */
package com.jalvolia.zoom.sdk;

/** Fades the feedback bar in. */
final class FeedbackBarReveal implements Runnable {
    private final FeedbackBar bar;

    FeedbackBarReveal(FeedbackBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        bar.animate().alpha(1.0f).setDuration(300L).start();
    }
}
