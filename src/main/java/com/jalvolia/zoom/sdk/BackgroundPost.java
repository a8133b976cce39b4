/*
 * Runs the wrapped Runnable on an AsyncTask worker thread when executed; any Throwable it throws
 * goes to ErrorReporter instead of escaping the task.
 */
package com.jalvolia.zoom.sdk;

import android.os.AsyncTask;

/** Runs a Runnable on an AsyncTask executor. */
final class BackgroundPost extends AsyncTask<Void, Void, Void> {
    private final Runnable runnable;

    BackgroundPost(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        try {
            this.runnable.run();
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return null;
    }
}
