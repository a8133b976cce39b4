/*
 * Immutable pair of an ID scan's status and document type; ZoomSessionActivity starts with
 * NOT_SCANNED and ID_CARD before any scan runs.
 */
package com.jalvolia.zoom.sdk;

/** Result of one ID scan attempt. */
final class ZoomIDScanResult {
    private final ZoomIDScanStatus status;
    private final ZoomIDType type;

    ZoomIDScanResult(ZoomIDScanStatus status, ZoomIDType type) {
        this.status = status;
        this.type = type;
    }

    final ZoomIDScanStatus getZoomIDScanStatus() {
        return status;
    }

    final ZoomIDType getZoomIDType() {
        return type;
    }
}
