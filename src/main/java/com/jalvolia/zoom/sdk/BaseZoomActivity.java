package com.jalvolia.zoom.sdk;

import android.app.Activity;

/** Base of the SDK's host activities: how a lockout screen is left or retried. */
abstract class BaseZoomActivity extends Activity {
    /** Leaves the lockout screen; the session ends as locked out. */
    abstract void exitLockout(boolean afterZoom);

    /** Leaves the lockout screen and starts over (which shows it again while still locked). */
    abstract void retryAfterLockout(boolean afterZoom);
}
