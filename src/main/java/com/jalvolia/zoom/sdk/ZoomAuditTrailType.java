package com.jalvolia.zoom.sdk;

/** Size of the audit trail images kept from a session: at most 640 px high, or as captured. */
public enum ZoomAuditTrailType {
    HEIGHT_640,
    FULL_RESOLUTION
}
