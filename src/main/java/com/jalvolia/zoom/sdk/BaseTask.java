package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.os.AsyncTask;

/** Background task holding a context: runInBackground off the main thread, then onFinished. */
abstract class BaseTask extends AsyncTask<Void, Void, Void> {
    final Context context;

    BaseTask(Context context) {
        this.context = context;
    }

    abstract void runInBackground();

    protected void onFinished() {
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        runInBackground();
        return null;
    }

    @Override
    protected final void onPostExecute(Void unused) {
        onFinished();
    }
}
