/*
 * Gives a random UUID that stays fixed per install: it is made and stored on the first call and
 * read back on later calls.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Random device token, made once per install and kept in the SDK's preferences. */
final class DeviceTokenProvider {
    private static final String PREFS = "zoomsdk.device";
    private static final String KEY = "token";

    private DeviceTokenProvider() {
    }

    /**
     * Synchronized so two concurrent first calls cannot store different tokens; apply() updates
     * the in-memory preferences at once and writes to disk later.
     */
    static synchronized String randomToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, token).apply();
        }
        return token;
    }
}
