/*
 * Keeps a small persisted record (a version counter, an enabled flag and a
 * NetworkManager.RemoteConfig) in an app-private file encrypted with AesCipher, using a key built
 * by HMAC from a random per-device key. The file name is also derived from that device key, so
 * every read and write calls getDeviceKey first, and the device key is cached in a static field
 * once loaded. Reads go through a lazily built singleton, while each change runs through a Code
 * subclass whose commit reloads the record from disk, applies the change, replaces the singleton
 * and writes the record back. The config getters fall back to a fresh default RemoteConfig and
 * report an error while no record has been loaded.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.provider.Settings;

import java.io.FileNotFoundException;
import java.io.OutputStream;

import org.json.JSONObject;

import com.jalvolia.zoom.sdk.libs.ah;
import com.jalvolia.zoom.sdk.libs.ap;
import com.jalvolia.zoom.sdk.libs.bk;

final class SecureConfigStore implements ZoomEncryptStrings {

    /**
     * Table and multiplier read by decryptString, set once by initKeys from the static
     * initializer.
     */
    private static char[] xorKeyChars;
    private static long xorKeyMultiplier;
    /**
     * Cached raw device key, filled on the first getDeviceKey call.
     */
    private static byte[] deviceKey;
    /**
     * Null until getInstance succeeds or a commit runs; each commit replaces it with the store it
     * just changed.
     */
    private static SecureConfigStore instance;
    private boolean enabled;
    private NetworkManager.RemoteConfig state;
    /**
     * Counter persisted under the version key: save sets it from the config's batchSize,
     * decrementVersion counts it down to zero and hasVersion checks that it is above zero.
     */
    private int version;

    /**
     * A missing file leaves version 0, enabled false and a default state, while other read,
     * decrypt or JSON errors, such as an absent version key for getInt, propagate to the caller.
     */
    private SecureConfigStore(Context context) throws Exception {
        String fileSalt = decryptString('\0', 78, 13).intern();
        String charsetName = decryptString('\0', 0, 5).intern();
        String versionKey = decryptString('\u3794', 5, 14).intern();
        String enabledKey = decryptString('\ua711', 19, 9).intern();
        String stateKey = decryptString('\ua1f2', 28, 8).intern();
        // The file name depends on the device key, so a new device key leads to a different file
        // and the old record is not found.
        String hmacSha256Hex = DigestUtil.hmacSha256Hex(getDeviceKey(context), fileSalt);
        byte[] key = deriveKey(context);
        try {
            byte[] data = EventUploader.readInternalDecrypted(context, hmacSha256Hex, key);
            JSONObject jSONObject = new JSONObject(new String(data, 0, data.length, charsetName));
            this.version = jSONObject.getInt(versionKey);
            this.enabled = jSONObject.optBoolean(enabledKey);
            // A missing state key gives null here and falls back to a default RemoteConfig.
            String optString = jSONObject.optString(stateKey, null);
            if (optString != null) {
                Object parsed = new ah().ॱ(optString, NetworkManager.RemoteConfig.class);
                this.state = (NetworkManager.RemoteConfig) bk.ˋ(NetworkManager.RemoteConfig.class).cast(parsed);
            } else {
                this.state = new NetworkManager.RemoteConfig();
            }
        } catch (FileNotFoundException e) {
            // Nothing stored yet
            this.version = 0;
            this.state = new NetworkManager.RemoteConfig();
        }
    }

    /**
     * If construction throws, instance stays null and the next call tries again.
     */
    private static synchronized SecureConfigStore getInstance(Context context) throws Exception {
        if (instance == null) {
            instance = new SecureConfigStore(context);
        }
        return instance;
    }

    /**
     * Any load failure counts as no version, and a successful call also leaves the singleton
     * loaded.
     */
    static boolean hasVersion(Context context) {
        try {
            return getInstance(context).version > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * For example, a batchSize of 5 stores version 5, and five later decrementVersion calls bring
     * it to 0. A null batchSize throws inside apply, which commit only reports, so neither the
     * file nor the singleton changes.
     */
    static void save(Context context, boolean enabled, NetworkManager.RemoteConfig config) {
        new Code() {
            @Override
            final void apply(SecureConfigStore store) {
                store.enabled = enabled;
                store.version = config.batchSize.intValue();
                store.state = config;
            }
        }.commit(context);
    }

    /**
     * The counter never goes below zero, and at zero the record is still rewritten with new random
     * bytes.
     */
    static void decrementVersion(Context context) {
        new Code() {
            @Override
            final void apply(SecureConfigStore store) {
                if (store.version > 0) {
                    store.version--;
                }
            }
        }.commit(context);
    }

    static boolean isEnabled(Context context) {
        try {
            return getInstance(context).enabled;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * These getters read whatever getConfig returns, so before any load they see a default
     * RemoteConfig's fields.
     */
    static boolean isDebugEnabled() {
        return getConfig().enableDebug;
    }

    static boolean isCrashReportEnabled() {
        return getConfig().enableCrashReport;
    }

    static boolean isCameraDisabled() {
        if (getConfig().enableCamera) {
            return false;
        }
        return true;
    }

    // Reads the stored device key, migrating it from the older file name or generating a new one if absent.
    private static byte[] loadDeviceKey(Context context) throws Exception {
        byte[] bArr = null;
        // The current file name is the SHA-256 hex of the package name, a Settings.Secure value
        // and a fixed suffix.
        String string = Settings.Secure.getString(context.getContentResolver(), decryptString('\u0f08', 58, 10).intern());
        String suffix = decryptString('\0', 68, 10).intern();
        String hex = DigestUtil.sha256Hex(context.getPackageName() + string + suffix);
        try {
            bArr = EventUploader.readInternalFile(context, hex);
        } catch (FileNotFoundException e) {
        }
        if (bArr == null) {
            // The fallback name puts the decoded setting name itself where the setting's value
            // would go, and a key found under it is copied to the current name.
            String hex2 = DigestUtil.sha256Hex(context.getPackageName() + decryptString('\u0f08', 58, 10).intern() + decryptString('\0', 68, 10).intern());
            try {
                bArr = EventUploader.readInternalFile(context, hex2);
                OutputStream openFileOutput = context.openFileOutput(hex, 0);
                openFileOutput.write(bArr);
                openFileOutput.close();
            } catch (FileNotFoundException e) {
            }
        }
        if (bArr == null) {
            // A new random key is written only when neither name yields one, so later runs reuse
            // the same key.
            bArr = RandomBytes.generate(32, 128);
            OutputStream openFileOutput2 = context.openFileOutput(hex, 0);
            openFileOutput2.write(bArr);
            openFileOutput2.close();
        }
        return bArr;
    }

    /** Stored config version, used as the native report level; 0 when nothing is stored. */
    static int getLevel() {
        return instance != null ? instance.version : 0;
    }

    /** The "enabled" flag of the stored config, once the store has been loaded. */
    static boolean hasFlag() {
        return instance != null && instance.enabled;
    }

    static int getPollInterval() {
        // Unboxing throws if pollInterval is null.
        return getConfig().pollInterval.intValue();
    }

    static boolean usesLocale() {
        // Checking instance first makes this return false before any load without reporting an
        // error, unlike the other getters.
        return instance != null && getConfig().locale != null;
    }

    static boolean isRetryEnabled() {
        return getConfig().enableRetry;
    }

    static Double getQualityScore() {
        return getConfig().qualityScore;
    }

    /**
     * It shares the class lock with getInstance; the default returned when nothing is loaded is
     * not stored, so each such call reports again.
     */
    private static synchronized NetworkManager.RemoteConfig getConfig() {
        if (instance == null) {
            try {
                throw new RuntimeException(decryptString('\0', 36, 16).intern());
            } catch (Exception e) {
                ErrorReporter.report(e);
                return new NetworkManager.RemoteConfig();
            }
        } else {
            NetworkManager.RemoteConfig remoteConfig = instance.state;
            return remoteConfig;
        }
    }

    abstract static class Code {
        /**
         * The private constructor limits subclasses to those nested here, the anonymous ones in
         * save and decrementVersion.
         */
        private Code() {
        }

        abstract void apply(SecureConfigStore store);

        // Loads the stored state, applies the change and writes it back encrypted.
        final synchronized void commit(Context context) {
            try {
                // Reloading from disk rather than reusing instance applies the change to the
                // stored record.
                SecureConfigStore store = new SecureConfigStore(context);
                apply(store);
                // The singleton is swapped before writing, so readers see the change even if the
                // write below fails.
                instance = store;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(decryptString('\u3794', 5, 14).intern(), store.version);
                jSONObject.put(decryptString('\ua711', 19, 9).intern(), store.enabled);
                ah jsonMapper = new ah();
                jSONObject.put(decryptString('\ua1f2', 28, 8).intern(), store.state != null ? jsonMapper.ˎ(store.state, store.state.getClass()) : jsonMapper.ॱ(ap.ˎ));
                // Random bytes are stored as hex under an extra key, so the plaintext, and with it
                // the encrypted bytes, differ on every write.
                byte[] generate = RandomBytes.generate(16, 32);
                jSONObject.put(decryptString('\0', 52, 6).intern(), DigestUtil.toHex(generate));
                byte[] bytes = jSONObject.toString().getBytes(decryptString('\0', 0, 5).intern());
                // The same file name and key derivation as the constructor, so the next load finds
                // and decrypts this file.
                String hmacSha256Hex = DigestUtil.hmacSha256Hex(getDeviceKey(context), decryptString('\0', 78, 13).intern());
                byte[] key = deriveKey(context);
                byte[] encrypt = new AesCipher(key).encrypt(bytes);
                OutputStream openFileOutput = context.openFileOutput(hmacSha256Hex, 0);
                openFileOutput.write(encrypt);
                openFileOutput.close();
            } catch (Exception e) {
                // Failures are only reported, and callers get no signal.
                ErrorReporter.report(e);
            }
        }
    }

    // Decodes an obfuscated string from the key table.
    private static String decryptString(char c, int i, int i2) {
        char[] cArr = new char[i2];
        int i3 = 0;
        while (i3 < i2) {
            // The long product of position and multiplier is XORed with the table entry and the
            // seed c, and the char cast keeps only the low 16 bits.
            cArr[i3] = (char) (int) (xorKeyChars[i + i3] ^ i3 * xorKeyMultiplier ^ c);
            i3++;
        }
        return new String(cArr);
    }

    static byte[] getDeviceKey(Context context) throws Exception {
        // The key is loaded lazily into a static field without locking, and callers get the result
        // of DigestUtil.concat over it.
        if (deviceKey == null) {
            deviceKey = loadDeviceKey(context);
        }
        return DigestUtil.concat(new byte[][]{deviceKey});
    }

    static void initKeys() {
        xorKeyChars = new char[]{};
        xorKeyMultiplier = -8933937825180769809L;
    }

    private static byte[] deriveKey(Context context) throws Exception {
        // The encryption key is an HMAC-SHA256 of a fixed decoded label under the device key, so
        // it changes whenever the device key does.
        return DigestUtil.hmacSha256(getDeviceKey(context), decryptString('\ud8f3', 91, 14).intern());
    }

    static {
        // This runs at class load, so decryptString has its table before the constructor or commit
        // needs it.
        initKeys();
        deviceKey = null;
        instance = null;
    }
}
