package com.jalvolia.zoom.sdk;

/** Session events recorded by EventCache. */
enum AnalyticsEvent {
    SESSION_ABORTED,
    SESSION_SUCCEEDED,
    SESSION_FAILED;

    /** Every event here belongs to a capture session, so it carries the session ids. */
    final boolean hasSession() {
        return true;
    }
}
