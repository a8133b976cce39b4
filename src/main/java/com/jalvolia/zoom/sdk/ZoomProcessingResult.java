/*
 * Lists outcomes of processing a capture, from distance hints to final verdicts.
 */
package com.jalvolia.zoom.sdk;

enum ZoomProcessingResult {
    ZOOM_CLOSE,
    ZOOM_FAR,
    PROCESSING_COMPLETE_TIMED_OUT,
    PROCESSING_COMPLETE_SUCCESS,
    PROCESSING_COMPLETE_FAILURE,
    PROCESSING_COMPLETE_STILL_COMPUTING;

    /**
     * Only success and failure count; timed-out and still-computing return false.
     */
    final boolean isSuccessOrFailure() {
        return this == PROCESSING_COMPLETE_FAILURE || this == PROCESSING_COMPLETE_SUCCESS;
    }
}
