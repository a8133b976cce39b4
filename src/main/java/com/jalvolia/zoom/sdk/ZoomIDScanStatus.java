package com.jalvolia.zoom.sdk;

/** Outcome of an ID scan. */
enum ZoomIDScanStatus {
    SUCCEEDED,
    UNSUCCESSFUL,
    USER_CANCELLED,
    NOT_SCANNED
}
