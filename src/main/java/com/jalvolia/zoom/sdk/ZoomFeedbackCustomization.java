package com.jalvolia.zoom.sdk;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** Feedback bar shown over the camera. */
public final class ZoomFeedbackCustomization {
    public int backgroundColors = Color.WHITE;
    public int textColor = Color.BLACK;
    /** Top margin in dp; -1 centres the bar. */
    public int topMargin = 0;
    /** Background replacing the default one; null keeps the default. */
    public Drawable customStyle = null;
    public boolean enablePulsatingText = true;
}
