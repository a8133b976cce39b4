package com.jalvolia.zoom.sdk;

import android.graphics.Color;

/** Oval drawn around the face. Widths are in dp. */
public final class ZoomOvalCustomization {
    public int strokeColor = Color.WHITE;
    public int progressColor1 = Color.WHITE;
    public int progressColor2 = Color.WHITE;
    public int strokeWidth = 9;
    public int progressStrokeWidth = 12;
    public int readyScreenOvalFillColor = Color.argb(128, 255, 255, 255);
}
