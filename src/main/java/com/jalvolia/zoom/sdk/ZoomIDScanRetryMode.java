package com.jalvolia.zoom.sdk;

/** Which side of the document an ID scan retry asks for. */
enum ZoomIDScanRetryMode {
    FRONT,
    BACK
}
