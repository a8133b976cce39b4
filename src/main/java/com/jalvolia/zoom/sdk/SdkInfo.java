package com.jalvolia.zoom.sdk;

/** Identifier of the host build; null, as nothing in this copy sets it. */
final class SdkInfo {
    static volatile String identifier;

    private SdkInfo() {
    }
}
