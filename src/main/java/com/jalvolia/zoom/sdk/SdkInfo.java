package com.jalvolia.zoom.sdk;

/** Identifier of the host build, set by the host; null when unset. */
final class SdkInfo {
    static volatile String identifier;

    private SdkInfo() {
    }
}
