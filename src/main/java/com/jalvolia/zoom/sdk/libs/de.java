package com.jalvolia.zoom.sdk.libs;

import java.io.IOException;

/** Callback of an asynchronous HTTP call. */
public interface de {
    void ˊ(dy response) throws IOException;

    void ˊ(IOException e);
}
