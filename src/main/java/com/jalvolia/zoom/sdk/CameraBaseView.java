package com.jalvolia.zoom.sdk;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Base of the camera previews. Holds the camera facts they share and the frame processor that
 * receives frames. Each preview overrides the hooks it supports; the others do nothing.
 */
abstract class CameraBaseView {
    /** Which camera is used: false is the front camera. */
    static boolean CAMERA_FACING_BACK = false;
    static String cameraId = "";
    /** Aspect ratio of the chosen frame size, as the preview computed it. */
    static float aspectRatio = 0.75f;
    /** "WxH" of the largest Camera1 preview size. */
    static String sizeInfo = "";
    /** "WxH" of the largest Camera2 output size. */
    static String largestOutputSize = "";
    private static FrameSize frameSize;

    /** Frame processor the frames go to; cleared when the preview stops. */
    WeakReference<FrameProcessor2> lastFrame = new WeakReference<>(null);

    /**
     * Preview size chosen for the camera, computed once. If the camera cannot be asked, VGA
     * (640x480, supported by every camera) is used.
     */
    static synchronized FrameSize previewSize() {
        if (frameSize == null) {
            try {
                frameSize = CameraPreview.findBestPreviewSize();
            } catch (Exception e) {
                ErrorReporter.report(e);
                frameSize = new FrameSize(640, 480);
            }
        }
        return frameSize;
    }

    /** Size of the frames handed to the processor (the preview size). */
    static FrameSize getFrameSize() {
        return previewSize();
    }

    final void setFrameProcessor(FrameProcessor2 processor) {
        this.lastFrame = new WeakReference<>(processor);
    }

    /**
     * Stops the preview; with release the camera is released too. done then runs on the main
     * thread.
     */
    final void stop(boolean release, Runnable done) {
        try {
            pause();
            stopPreview();
            if (release) {
                releaseResources();
                release();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        if (done != null) {
            new Handler(Looper.getMainLooper()).post(done);
        }
    }

    View getPreviewView() {
        return getView();
    }

    View getView() {
        return null;
    }

    void restartPreview() {
    }

    void clearFrameRef() {
        lastFrame.clear();
    }

    public void pause() {
    }

    void startPreview() {
    }

    void stopPreview() {
    }

    public void release() {
    }

    protected void releaseResources() {
    }

    protected void startRepeatingRequest() {
    }

    public void onPause() {
    }

    protected void onResume() {
    }

    void onStart() {
    }

    void onStop() {
    }

    void takePicture(Camera.PictureCallback callback) {
    }

    void setPictureCallback(Camera.PictureCallback callback) {
    }

    void setFlashEnabled(boolean enabled) {
    }

    void setTorch(boolean enabled) {
    }

    void focusAt(MotionEvent event, ViewGroup container) {
    }

    void handleTouch(MotionEvent event, ViewGroup container) {
    }
}
