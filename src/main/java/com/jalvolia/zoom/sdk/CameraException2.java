package com.jalvolia.zoom.sdk;

/** Failure to start the camera or the native engine. */
final class CameraException2 extends Exception {
    CameraException2(String message) {
        super(message);
    }

    CameraException2(Throwable cause) {
        super(cause);
    }

    CameraException2(String message, Throwable cause) {
        super(message, cause);
    }

    /** A library load failure is logged where it happens, so it is not logged again. */
    final boolean shouldLog() {
        return !(getCause() instanceof UnsatisfiedLinkError);
    }
}
