/*
 * Keeps recent attempt timestamps in a static, process-wide list, decides when too many fall
 * inside a time window, and persists that state to an encrypted file in the cache directory. init
 * must run first: it loads the saved list, lockout time and trimmed flag, and recordAttempt,
 * updateLastAttempt and undoLastAttempt return without effect until it has. The methods that
 * change the list may each schedule a background save through StateSaveTask. getLockoutEndTime
 * prunes the list and may start a lockout, and isLockedOut compares its result with the current
 * time. Both the file name and the key are SHA-256 digests over the package name, a
 * secure-settings value and a fixed suffix.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

final class LockoutTracker implements ZoomEncryptStrings {
    /**
     * Held oldest first: getLockoutEndTime reads the newest entry at the tail and drops old
     * entries from the head, which is why loadState sorts.
     */
    private static LinkedList<Long> attemptTimes;
    private static long cipherKey;
    private static char[] charTable;
    /**
     * Nearly every method updates these two from each other, adding a constant and keeping the sum
     * mod 128.
     */
    private static int flipCounter;
    private static int flipState;
    /**
     * Persisted, so trimAttempts trims at most once even across restarts.
     */
    private static boolean hasTrimmed;
    private static boolean initialized;
    /**
     * Holds the time of the attempt that triggered the lockout, not its end; getLockoutEndTime
     * adds 300000 ms. Zero means no lockout has been recorded.
     */
    private static long lockoutEndTime;
    /**
     * True only when a saved state file was read and parsed; recordAttempts seeds attempts only
     * when this is false.
     */
    private static boolean loadedFromDisk;
    private static String packageName;
    /**
     * Doubles both the window (300000 to 600000 ms) and the attempt threshold (6 to 12).
     */
    static boolean extendedLockout;
    private static String androidId;

    static {
        flipState = 1;
        initTables();
        packageName = "";
        initialized = false;
        loadedFromDisk = false;
        androidId = "";
        extendedLockout = false;
        int i = flipCounter + 43;
        flipState = i % 128;
        int i2 = i % 2;
    }

    static void init(Context context) {
        int i = flipState + 125;
        flipCounter = i % 128;
        int i2 = i % 2;
        // Makes init idempotent, so later calls keep the in-memory list instead of reloading it.
        if (initialized) {
            return;
        }
        attemptTimes = new LinkedList<>();
        lockoutEndTime = 0L;
        hasTrimmed = false;
        packageName = context.getPackageName();
        // Used only as input to the state file name and key, so a different value points at a
        // different file.
        androidId = Settings.Secure.getString(context.getContentResolver(), decryptString(0, '\ud43d', 10).intern());
        loadedFromDisk = loadState(context);
        initialized = true;
        int i3 = flipState + 113;
        flipCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    static void recordAttempt(Context context) {
        int i = flipCounter + 69;
        flipState = i % 128;
        int i2 = i % 2;
        if (!initialized) {
            return;
        }
        // Appends the current epoch ms at the tail, keeping the list in ascending order.
        attemptTimes.add(new Date().getTime());
        saveStateAsync(context);
        int i3 = flipState + 65;
        flipCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int i4 = 66 / 0;
    }

    static void updateLastAttempt(Context context) {
        if (!initialized) {
            int i = flipCounter + 5;
            flipState = i % 128;
            int i2 = i % 2;
            return;
        }
        // Replaces the newest timestamp with the current time; on an empty list the current time
        // is simply added.
        boolean isEmpty = attemptTimes.isEmpty();
        if (!isEmpty) {
            int i = flipCounter + 35;
            flipState = i % 128;
            boolean z = i % 2 == 0;
            attemptTimes.removeLast();
            if (z) {
                int i2 = 4 / 0;
            }
        } else {
            decryptString(10, '\0', 7).intern();
            decryptString(17, '\u4696', 24).intern();
        }
        if (initialized) {
            attemptTimes.add(new Date().getTime());
            saveStateAsync(context);
        }
        int i7 = flipCounter + 39;
        flipState = i7 % 128;
        int i8 = i7 % 2;
    }

    static void trimAttempts(Context context) {
        // Runs once: the list is cut to the three newest entries and the flag is saved with it.
        if (!hasTrimmed) {
            int i = flipCounter + 93;
            flipState = i % 128;
            int i2 = i % 2;
            hasTrimmed = true;
            while (attemptTimes.size() > 3) {
                attemptTimes.removeFirst();
            }
            saveStateAsync(context);
        }
        int i7 = flipState + 115;
        flipCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Only when no saved state was found, adds count entries that all share the current time, e.g.
     * count 2 adds two equal timestamps; an analytics event is posted first, and count of zero or
     * less does nothing.
     */
    static void recordAttempts(Context context, int count) {
        if (!loadedFromDisk) {
            int i3 = flipCounter + 69;
            flipState = i3 % 128;
            int i2 = i3 % 2;
            if (count > 0) {
                AnalyticsTracker.postEvent(decryptString(41, '\ud289', 37).intern(), null);
                long time = new Date().getTime();
                int i4 = 0;
                while (i4 < count) {
                    int i5 = flipState + 83;
                    flipCounter = i5 % 128;
                    if (i5 % 2 != 0) {
                        attemptTimes.add(time);
                        i4 += 73;
                    } else {
                        attemptTimes.add(time);
                        i4++;
                    }
                }
                saveStateAsync(context);
            }
        }
    }

    static void undoLastAttempt(Context context) {
        int i2 = flipCounter + 7;
        flipState = i2 % 128;
        int i3 = i2 % 2;
        if (!initialized) {
            return;
        }
        // Removes the most recent attempt and saves; an empty list is left as it is.
        if (!attemptTimes.isEmpty()) {
            int i6 = flipCounter + 3;
            flipState = i6 % 128;
            if (i6 % 2 != 0) {
                attemptTimes.removeLast();
                saveStateAsync(context);
            } else {
                attemptTimes.removeLast();
                saveStateAsync(context);
                Object[] objArr = null;
                int length = objArr.length;
            }
            return;
        }
        decryptString(10, '\0', 7).intern();
        decryptString(17, '\u4696', 24).intern();
    }

    // Drops attempts older than the lockout window, starts a lockout once too many remain,
    // and returns the time the current lockout ends (0 if there is none).
    static long getLockoutEndTime(Context context) {
        int i = flipState + 65;
        flipCounter = i % 128;
        if (i % 2 != 0) {
            attemptTimes.isEmpty();
            int i2 = 43 / 0;
        }
        if (!attemptTimes.isEmpty()) {
            // Remembered so the state is saved only if pruning or a lockout changed the list.
            long size = attemptTimes.size();
            long lastAttempt = attemptTimes.peekLast().longValue();
            // The window is measured back from the newest attempt, not from now: with the last
            // attempt at 1000000 the standard window starts at 700000.
            long windowStart = lastAttempt - (extendedLockout ? 600000L : 300000L);
            while (!attemptTimes.isEmpty()) {
                int i2 = flipState + 41;
                flipCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    long firstAttempt = attemptTimes.peekFirst().longValue();
                    int i3 = 71 / 0;
                }
                // Because the list is ascending, the first entry inside the window ends the
                // pruning.
                if (attemptTimes.peekFirst().longValue() >= windowStart) {
                    break;
                }
                attemptTimes.removeFirst();
            }
            long maxAttempts;
            if (extendedLockout) {
                int i2 = flipCounter + 51;
                flipState = i2 % 128;
                if (i2 % 2 == 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                maxAttempts = 12L;
            } else {
                maxAttempts = 6L;
            }
            // e.g. six attempts left in the standard window set lockoutEndTime to the newest one
            // and empty the list, so the returned end is that time plus 300000 ms, even in
            // extended mode.
            if (attemptTimes.size() >= maxAttempts) {
                lockoutEndTime = lastAttempt;
                attemptTimes.clear();
                int i2 = flipState + 123;
                flipCounter = i2 % 128;
                int i3 = i2 % 2;
            }
            if (attemptTimes.size() != size) {
                saveStateAsync(context);
            }
        }
        if (lockoutEndTime == 0L) {
            return 0L;
        }
        long endTime = lockoutEndTime + 300000L;
        int i3 = flipState + 75;
        flipCounter = i3 % 128;
        int i4 = i3 % 2;
        return endTime;
    }

    static boolean isLockedOut(Context context) {
        // Calling this also prunes the list and may start a lockout, with a save as a side effect.
        long endTime = getLockoutEndTime(context);
        if (endTime > 0L) {
            // e.g. with end T+300000 and now T+100000 this returns true; at or after the end it
            // returns false.
            if (new Date().getTime() < endTime) {
                return true;
            }
            int i = flipState + 39;
            flipCounter = i % 128;
            if (i % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            return false;
        }
        int i2 = flipState + 19;
        flipCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            return false;
        }
        return false;
    }

    private static boolean loadState(Context context) {
        try {
            byte[] stateKey = getStateKey();
            // The file lives in the cache directory under a hashed name and is decrypted with a
            // key derived the same way StateSaveTask uses.
            byte[] readDecrypted = EventUploader.readDecrypted(new File(context.getCacheDir(), getStateFileName()), stateKey);
            JSONObject jSONObject = new JSONObject(new String(readDecrypted, 0, readDecrypted.length, decryptString(150, '\0', 5).intern()));
            // Cleared only after the file parsed, so a failed read leaves the list as init created
            // it.
            attemptTimes.clear();
            JSONArray optJSONArray = jSONObject.optJSONArray(decryptString(155, '\ua2fc', 12).intern());
            if (optJSONArray != null) {
                int i3 = flipState + 47;
                flipCounter = i3 % 128;
                int i4 = i3 % 2;
                for (int i5 = 0; i5 < optJSONArray.length(); i5++) {
                    int i6 = flipState + 69;
                    flipCounter = i6 % 128;
                    int i7 = i6 % 2;
                    attemptTimes.add(optJSONArray.getLong(i5));
                }
                // Restores ascending order, which the pruning in getLockoutEndTime relies on.
                Collections.sort(attemptTimes);
            }
            lockoutEndTime = jSONObject.optLong(decryptString(167, '\uc54a', 15).intern(), 0L);
            hasTrimmed = jSONObject.optBoolean(decryptString(182, '\0', 11).intern(), false);
            return true;
        } catch (FileNotFoundException e) {
            // No saved state yet: returning false lets recordAttempts seed attempts.
            return false;
        } catch (Exception e) {
            String intern = decryptString(10, '\0', 7).intern();
            StringBuilder append = new StringBuilder().append(decryptString(78, '\u8797', 24).intern());
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown Error";
            } else {
                int i7 = flipState + 99;
                flipCounter = i7 % 128;
                int i = i7 % 2;
            }
            Log.e(intern, append.append(message).append(decryptString(102, '\0', 1).intern()).append(e.getStackTrace()).toString());
            return false;
        }
    }

    private static void saveStateAsync(Context context) {
        int i = flipCounter + 99;
        flipState = i % 128;
        if (i % 2 == 0) {
            int i2 = 82 / 0;
        }
        // With no context nothing is saved; the in-memory state still holds the change.
        if (context != null) {
            // Each call starts its own thread; priority 1 is Thread.MIN_PRIORITY.
            Thread thread = new Thread(new StateSaveTask(context));
            thread.setPriority(1);
            thread.start();
            return;
        }
        int i2 = flipCounter + 15;
        flipState = i2 % 128;
        if (i2 % 2 != 0) {
            decryptString(10, '\0', 7).intern();
            decryptString(103, '\0', 47).intern();
        } else {
            decryptString(12, '\0', 60).intern();
            decryptString(16, '\0', 18).intern();
        }
    }

    private static String getStateFileName() throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(packageName);
        sb.append(androidId);
        sb.append(decryptString(199, '\0', 21).intern());
        // Hex of SHA-256, so the name is fixed for a given package and settings value.
        String sha256Hex = DigestUtil.sha256Hex(sb.toString());
        int i = flipCounter + 113;
        flipState = i % 128;
        int i2 = i % 2;
        return sha256Hex;
    }

    private static byte[] getStateKey() throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(packageName);
        sb.append(androidId);
        sb.append(decryptString(220, '\0', 11).intern());
        // The 32-byte digest uses the same inputs as the file name but a different suffix, so name
        // and key differ.
        byte[] sha256 = DigestUtil.sha256(sb.toString());
        int i = flipState + 63;
        flipCounter = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return sha256;
    }

    // Decodes an obfuscated string stored in charTable.
    private static String decryptString(int offset, char key, int length) {
        // Reads length chars from charTable starting at offset, so offset plus length must stay
        // within the table.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int i = flipState + 11;
            flipCounter = i % 128;
            if (i % 2 != 0) {
                chars[index] = (char) (charTable[offset + index] - (index | cipherKey) + key);
                index += 82;
            } else {
                chars[index] = (char) (charTable[offset + index] ^ index * cipherKey ^ key);
                index++;
            }
        }
        String result = new String(chars);
        int i2 = flipCounter + 75;
        flipState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 17 / 0;
        }
        return result;
    }

    /**
     * Called from the static initializer, so the table and cipherKey are set before any
     * decryptString call.
     */
    static void initTables() {
        charTable = new char[]{};
        cipherKey = 5366966078250590370L;
    }

    static final class StateSaveTask implements Runnable {
        /**
         * Weak, so a pending save does not keep the context alive; the save is skipped if it was
         * collected.
         */
        private WeakReference<Context> contextRef;

        @Override // java.lang.Runnable
        public final void run() {
            Context context = this.contextRef.get();
            if (context == null) {
                return;
            }
            try {
                File cacheDir = context.getCacheDir();
                JSONObject jSONObject = new JSONObject();
                JSONArray jSONArray = new JSONArray();
                // Serialises the shared static list directly, in its current ascending order.
                Iterator<Long> it = LockoutTracker.attemptTimes.iterator();
                while (it.hasNext()) {
                    int i = flipState + 17;
                    flipCounter = i % 128;
                    if (i % 2 != 0) {
                        jSONArray.put(it.next().longValue());
                        Object obj = null;
                        obj.hashCode();
                    } else {
                        jSONArray.put(it.next().longValue());
                    }
                }
                jSONObject.put(LockoutTracker.decryptString(155, '\ua2fc', 12).intern(), jSONArray);
                jSONObject.put(LockoutTracker.decryptString(167, '\uc54a', 15).intern(), LockoutTracker.lockoutEndTime);
                jSONObject.put(LockoutTracker.decryptString(182, '\0', 11).intern(), LockoutTracker.hasTrimmed);
                // An extra field holding hex of RandomBytes.generate(16, 128) is written
                // alongside; loadState never reads it.
                jSONObject.put(LockoutTracker.decryptString(193, '\u0aa8', 6).intern(), DigestUtil.toHex(RandomBytes.generate(16, 128)));
                byte[] stateKey = LockoutTracker.getStateKey();
                // Same file name, key and charset as loadState, which lets a later init read this
                // file back.
                EventUploader.writeEncrypted(new File(cacheDir, LockoutTracker.getStateFileName()), stateKey, jSONObject.toString().getBytes(LockoutTracker.decryptString(150, '\0', 5).intern()));
                int i2 = flipCounter + 27;
                flipState = i2 % 128;
                if (i2 % 2 == 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
            } catch (Exception e) {
                // A failed save is only logged; the in-memory state stays as it was.
                StringBuilder append = new StringBuilder("Lockout logging failed: ");
                String message = e.getMessage();
                if (message == null) {
                    message = "Unknown Error";
                }
                Log.e("ZoomSDK", append.append(message).toString());
            }
        }

        StateSaveTask(Context context) {
            // The application context is kept rather than the caller's, so the thread never holds
            // an activity.
            this.contextRef = new WeakReference<>(context.getApplicationContext());
        }
    }
}
