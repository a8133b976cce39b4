package com.jalvolia.zoom.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the camera frames for low light: when the mean brightness of the last frame stays
 * below the threshold for three checks in a row, the listener is told once and watching stops.
 */
final class FaceProcessor implements Runnable {
    interface Listener {
        void onAnimationsComplete();
    }

    private static final int DARK_LUMA = 40;
    private static final long INTERVAL_MS = 500L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private FrameProcessor2 frameProcessor;
    private int darkChecks = 0;

    FaceProcessor(Activity activity) {
    }

    final void start(Listener listener, FrameProcessor2 frameProcessor) {
        this.listener = listener;
        this.frameProcessor = frameProcessor;
        this.darkChecks = 0;
        handler.removeCallbacks(this);
        handler.postDelayed(this, INTERVAL_MS);
    }

    final void stop() {
        handler.removeCallbacks(this);
        this.listener = null;
        this.frameProcessor = null;
    }

    @Override
    public final void run() {
        FrameProcessor2 processor = this.frameProcessor;
        Listener l = this.listener;
        if (processor == null || l == null) {
            return;
        }
        FrameProcessor2.FrameData frame = processor.getLastFrame();
        if (frame != null && frame.data != null && frame.width > 0 && frame.height > 0) {
            darkChecks = meanLuma(frame) < DARK_LUMA ? darkChecks + 1 : 0;
            if (darkChecks >= 3) {
                stop();
                l.onAnimationsComplete();
                return;
            }
        }
        handler.postDelayed(this, INTERVAL_MS);
    }

    /** Mean of the Y plane (the first width*height bytes of an NV21 frame), every 8th pixel. */
    private static int meanLuma(FrameProcessor2.FrameData frame) {
        int count = Math.min(frame.width * frame.height, frame.data.length);
        long sum = 0;
        int n = 0;
        for (int i = 0; i < count; i += 8) {
            sum += frame.data[i] & 0xFF;
            n++;
        }
        return n == 0 ? 255 : (int) (sum / n);
    }
}
