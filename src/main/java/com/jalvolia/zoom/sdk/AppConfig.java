package com.jalvolia.zoom.sdk;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Runtime configuration: app token, values from the remote config, screen shape. */
final class AppConfig {
    static volatile String appToken;
    static volatile String sdkVersion;
    static volatile int timeoutSeconds = 60;
    /** Suffix of the event endpoint; null (nothing in this copy sets it) keeps events in the local cache. */
    static volatile String apis;
    /** Salt of the payload key; empty, as nothing in this copy sets it. */
    static volatile String salt = "";

    private AppConfig() {
    }

    /** Event recording needs an app token and the stored config's enabled flag. */
    static boolean isEnabled() {
        return appToken != null && SecureConfigStore.hasFlag();
    }

    /** Long side over short side of the screen. */
    static double getScreenAspectRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide == 0 ? 0.0 : (double) longSide / shortSide;
    }
}
