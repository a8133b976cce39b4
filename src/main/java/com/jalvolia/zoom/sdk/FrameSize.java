package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.os.AsyncTask;

/** Size of a camera frame, plus the session report codes and the report switch. */
final class FrameSize {
    final int width;
    final int height;

    private static volatile boolean reportingEnabled = false;

    FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    enum Code {
        USER_CANCELLED,
        USER_FAILED,
        USER_TIMED_OUT,
        USER_WAS_SUCCESSFUL,
        SESSION_CONTEXT_SWITCH
    }

    /** True once the stored remote config enables reporting (see Loader). */
    static boolean isReportingEnabled() {
        return reportingEnabled;
    }

    /** Reads the stored remote config off the main thread and sets the report switch from it. */
    static final class Loader extends AsyncTask<Void, Void, Void> {
        private final Context context;

        Loader(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        protected final Void doInBackground(Void... voids) {
            reportingEnabled = SecureConfigStore.isEnabled(this.context);
            return null;
        }
    }
}
