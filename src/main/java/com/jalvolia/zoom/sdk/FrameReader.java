/*
 * Turns Camera2 YUV_420_888 images into NV21 byte arrays for a listener. The camera writes to
 * getSurface(), and each new image is converted, passed on with the fixed size given at
 * construction, then closed. Setting the listener to null stops delivery; close() does that and
 * also releases the reader.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Receives Camera2 frames (YUV_420_888) on its surface and hands each one to the listener as an
 * NV21 byte array.
 */
final class FrameReader implements ImageReader.OnImageAvailableListener {
    interface Listener {
        void onFrame(byte[] frame, Size size);
    }

    private final ImageReader reader;
    private final Size size;
    private volatile Listener listener;

    FrameReader(Context context, Size size) {
        this.size = size;
        // Holds at most two images; with the null handler, callbacks come on the looper of the
        // thread that builds this reader.
        this.reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
        this.reader.setOnImageAvailableListener(this, null);
    }

    final Surface getSurface() {
        return this.reader.getSurface();
    }

    final void setListener(Listener listener) {
        this.listener = listener;
    }

    final void close() {
        this.listener = null;
        this.reader.close();
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        // acquireLatestImage takes the newest image and drops older queued ones, so a slow
        // listener skips frames instead of falling behind.
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            // Read once into a local so a concurrent close() cannot null it between the check and
            // the call.
            Listener l = this.listener;
            if (l != null) {
                l.onFrame(toNv21(image), this.size);
            }
        } finally {
            // Closing returns the buffer to the reader; with only two slots, images left open
            // would stop new frames arriving.
            image.close();
        }
    }

    /** Copies Y, then interleaved V and U, honouring row and pixel strides. */
    private static byte[] toNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // Full Y plane plus one V/U pair per 2x2 block; e.g. 640x480 gives 307200 + 153600 =
        // 460800 bytes.
        byte[] out = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[pos++] = y.get(row * yRowStride + col * planes[0].getPixelStride());
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // One chroma sample per 2x2 pixel block, located with the U plane's row and pixel
                // strides; NV21 stores V before U.
                int index = row * uvRowStride + col * uvPixelStride;
                out[pos++] = v.get(index);
                out[pos++] = u.get(index);
            }
        }
        return out;
    }
}
