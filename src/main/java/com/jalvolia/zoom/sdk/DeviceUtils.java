package com.jalvolia.zoom.sdk;

import android.app.Activity;

/** Device class checks. */
final class DeviceUtils {
    private DeviceUtils() {
    }

    /** A tablet has a smallest screen width of 600 dp or more. */
    static boolean isTablet(Activity activity) {
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
