package com.jalvolia.zoom.sdk;

import android.graphics.Color;

/** Frame around the capture screen. */
public final class ZoomFrameCustomization {
    public int backgroundColor = Color.WHITE;
    /** Scale applied to the screens' sizes and margins. */
    public float sizeRatio = 1.0f;
    /** Top margin of the frame in dp. */
    public int topMargin = 0;
}
