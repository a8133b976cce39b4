package com.jalvolia.zoom.sdk;

import android.content.Context;

/** Hashes report tags, and as a Runnable sends one session report. */
final class StringHasher implements Runnable {
    private final Context context;
    private final SerializableBundle bundle;
    private final boolean flagged;

    StringHasher(Context context, SerializableBundle bundle, boolean flagged) {
        this.context = context;
        this.bundle = bundle;
        this.flagged = flagged;
    }

    /** SHA-256 of the text as upper-case hex; null input or a digest failure gives "". */
    static String hash(String text) {
        if (text == null) {
            return "";
        }
        try {
            return DigestUtil.sha256Hex(text);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    @Override
    public final void run() {
        NetworkManager.getInstance(this.context).uploadReport(this.bundle, this.flagged, new NetworkManager.CompletionListener() {
        });
    }
}
