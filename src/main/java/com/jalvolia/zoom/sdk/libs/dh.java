/*
 * Wraps an OkHttp Protocol so clients pick protocols through dq's builder; only HTTP/1.1 is
 * offered.
 */
package com.jalvolia.zoom.sdk.libs;

import okhttp3.Protocol;

/** HTTP protocol choice. */
public final class dh {
    /** HTTP/1.1. */
    public static final dh ˏ = new dh(Protocol.HTTP_1_1);

    final Protocol protocol;

    private dh(Protocol protocol) {
        this.protocol = protocol;
    }
}
