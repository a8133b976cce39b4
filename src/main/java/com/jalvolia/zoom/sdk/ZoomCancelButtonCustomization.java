package com.jalvolia.zoom.sdk;

import android.graphics.Rect;

/** Cancel (back) button of the capture screen. */
public final class ZoomCancelButtonCustomization {
    public enum ButtonLocation {
        DISABLED,
        CUSTOM,
        TOP_LEFT,
        TOP_RIGHT
    }

    /** Drawable resource id of the button image. */
    public int customImage = R.drawable.zoom_cancel;
    /** Drawable resource id used in low light; 0 keeps customImage. */
    public int customImageLowLight = 0;
    ButtonLocation currentLocation = ButtonLocation.TOP_LEFT;
    Rect customLocation = new Rect();

    public void setLocation(ButtonLocation location) {
        this.currentLocation = location;
    }

    public void setCustomLocation(Rect location) {
        this.customLocation = location;
    }
}
