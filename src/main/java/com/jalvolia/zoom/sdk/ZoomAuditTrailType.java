package com.jalvolia.zoom.sdk;

/** Size of the audit trail images kept from a session. */
public enum ZoomAuditTrailType {
    DISABLED,
    HEIGHT_640,
    FULL_RESOLUTION
}
