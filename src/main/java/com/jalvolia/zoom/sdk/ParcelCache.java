/*
 * Passes objects through a Parcel by reference: the writer stores the object in a static map under
 * its hashCode and writes only that int, and the reader removes and returns the object for the int
 * it reads, with 0 standing for null. A shared Timer drops each entry after 300000 ms, which is
 * five minutes.
 */
package com.jalvolia.zoom.sdk;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

final class ParcelCache {
    private static HashMap<Integer, Object> objectCache;
    private static Timer expiryTimer;

    static <T> void writeToParcel(T obj, Parcel dest) {
        if (obj != null) {
            dest.writeInt(cacheObject(obj));
        } else {
            dest.writeInt(0);
        }
    }

    static <T> T readFromParcel(Parcel src) {
        int key = src.readInt();
        if (key != 0) {
            return (T) takeObject(key);
        }
        return null;
    }

    private static synchronized int cacheObject(Object obj) {
        final int key = obj.hashCode();
        if (expiryTimer == null) {
            expiryTimer = new Timer();
        }
        expiryTimer.schedule(new TimerTask() {
            @Override
            public final void run() {
                takeObject(key);
            }
        }, 300000);

        objectCache.put(key, obj);

        return key;
    }

    private static synchronized Object takeObject(int key) {
        Object obj = objectCache.remove(key);
        // Cancelling discards every pending expiry task, so the next cacheObject creates a new
        // Timer; both methods lock the class, and the timer thread shares that lock.
        if (expiryTimer != null && objectCache.isEmpty()) {
            expiryTimer.cancel();
            expiryTimer = null;
        }
        return obj;
    }

    static {
        objectCache = new HashMap<>();
        expiryTimer = null;
    }
}
