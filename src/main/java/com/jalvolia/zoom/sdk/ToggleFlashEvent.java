package com.jalvolia.zoom.sdk;

/**
 * Feedback the engine gives on the current frame; the native side reports it by ordinal
 * (NativeBridge.currentKind). Each value names the message the feedback bar shows.
 */
enum ToggleFlashEvent {
    FACE_NOT_FOUND(R.string.zoom_feedback_face_not_found),
    FACE_TOO_FAR(R.string.zoom_feedback_move_closer),
    FACE_TOO_CLOSE(R.string.zoom_feedback_move_away),
    FACE_NOT_CENTERED(R.string.zoom_feedback_center_face),
    FACE_NOT_STRAIGHT(R.string.zoom_feedback_look_straight),
    HOLD_STEADY(R.string.zoom_feedback_hold_steady);

    final int messageId;

    ToggleFlashEvent(int messageId) {
        this.messageId = messageId;
    }
}
