package com.jalvolia.zoom.sdk.libs;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Body of an HTTP response. */
public final class dx {
    private final ResponseBody body;

    dx(ResponseBody body) {
        this.body = body;
    }

    /** The body as text. */
    public String ॱ() throws IOException {
        return body.string();
    }
}
