/*
 * Gives FrameProcessor2.Code empty defaults: onProgress can still be overridden, while prepare,
 * notifySuccess and stop are final no-ops that subclasses cannot change.
 */
package com.jalvolia.zoom.sdk;

abstract class ResultCallbackAdapter implements FrameProcessor2.Code {
    @Override
    public void onProgress(ZoomProcessingResult zoomProcessingResult, ToggleFlashEvent kind) {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void notifySuccess(byte[] bArr) {
    }

    @Override
    public final void stop() {
    }
}
