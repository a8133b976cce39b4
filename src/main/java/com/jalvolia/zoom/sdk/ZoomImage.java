package com.jalvolia.zoom.sdk;

import android.graphics.Bitmap;

/** One image of a session, as the native engine hands it back. */
final class ZoomImage {
    private final Bitmap bitmap;

    ZoomImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    final Bitmap getBitmap() {
        return this.bitmap;
    }
}
