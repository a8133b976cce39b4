/*
 * Wraps an OkHttp Response and exposes its success flag, status code and body.
 */
package com.jalvolia.zoom.sdk.libs;

import okhttp3.Response;

/** HTTP response. */
public final class dy {
    private final Response response;

    dy(Response response) {
        this.response = response;
    }

    /** True for a 2xx status. */
    public boolean ˋ() {
        return response.isSuccessful();
    }

    public dx ʽ() {
        // A missing body gives null rather than an empty dx.
        return response.body() == null ? null : new dx(response.body());
    }

    /** Status code. */
    public int ˊ() {
        return response.code();
    }
}
