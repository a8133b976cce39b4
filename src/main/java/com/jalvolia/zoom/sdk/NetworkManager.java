/*
 * Keeps one lazily created instance that owns an HTTP client built over a TLS context with a
 * pinned trust manager, and fills static device fields the first time that instance is built.
 * fetchConfig sends a GET and passes a successful body to applyConfig. applyConfig parses it into
 * ConfigResponse, stores the settings in SecureConfigStore, AppConfig and sessionToken, and hands
 * a ResultStatus to the caller's Code on an AsyncTask thread through DeliverResult. uploadReport
 * turns a SerializableBundle plus device and build fields into a JSON object and POSTs it,
 * reporting the outcome to a CompletionListener. Every key, service name and endpoint comes from
 * decryptString, which reads keyChars and decryptSeed, so initKeys in the static initializer must
 * run before any of them; rotationCounter and stateCounter are static and stepped by most methods.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.jalvolia.zoom.sdk.libs.bp;
import com.jalvolia.zoom.sdk.libs.cc;
import com.jalvolia.zoom.sdk.libs.cd;
import com.jalvolia.zoom.sdk.libs.ce;
import com.jalvolia.zoom.sdk.libs.ch;
import com.jalvolia.zoom.sdk.libs.co;
import com.jalvolia.zoom.sdk.libs.cr;
import com.jalvolia.zoom.sdk.libs.ct;
import com.jalvolia.zoom.sdk.libs.de;
import com.jalvolia.zoom.sdk.libs.dh;
import com.jalvolia.zoom.sdk.libs.dp;
import com.jalvolia.zoom.sdk.libs.dq;
import com.jalvolia.zoom.sdk.libs.dv;
import com.jalvolia.zoom.sdk.libs.dx;
import com.jalvolia.zoom.sdk.libs.dy;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class NetworkManager implements ZoomEncryptStrings {

    /**
     * Callback for uploadReport: onFinish runs after a successful response, and onStart runs after
     * a non-success response or an IO failure. Both bodies are empty, so a subclass overrides only
     * the ones it needs.
     */
    abstract static class CompletionListener {
        void onStart() {}

        void onFinish() {}
    }

    /**
     * Outcome passed to Code.onResult. In applyConfig the second flag is filled from the config's
     * enableDebug value, and on a 401 in fetchConfig both flags are false.
     */
    static final class ResultStatus {
        boolean succeeded;
        boolean fromCache;

        ResultStatus(boolean succeeded, boolean fromCache) {
            this.succeeded = succeeded;
            this.fromCache = fromCache;
        }
    }

    // Counters stepped throughout the class; some parities lead into deliberately failing statements.
    private static int rotationCounter = 1;
    /**
     * Characters that decryptString XORs into strings; each call reads length entries starting at
     * offset.
     */
    private static char[] keyChars;
    /**
     * Singleton, read and written only inside the synchronized static methods getInstance,
     * peekInstance and resetInstance.
     */
    private static NetworkManager instance;
    private static int stateCounter;
    /**
     * Multiplied by each character's index in decryptString, so every position in a string gets a
     * different mask.
     */
    private static long decryptSeed;
    /**
     * Incremented once for each upload response that reports success, on the client's callback
     * thread.
     */
    static int successCount;
    /**
     * Holds the locale value of the most recent config that applyConfig accepted with meta.success
     * true.
     */
    static String sessionToken;
    /**
     * Computed once by computeDeviceKey in the first constructor, then sent in buildClientInfo and
     * in every uploadReport payload.
     */
    static String deviceId;
    static String deviceToken;
    static String packageName;
    /**
     * Built on the first getHttpClient call and reused after that, under the instance lock.
     */
    private dq cachedClient;
    /**
     * Field initializers run before the constructor body, so a security failure in createClient
     * aborts construction with a RuntimeException before any device field is set.
     */
    private final dq apiClient = createClient();
    final TelephonyManager telephonyManager;

    static {
        // Runs first so that key material and seed exist before any decryptString call.
        initKeys();
        successCount = 0;
        // rotationCounter starts at 1, so step is 126 and stateCounter becomes 126; 126 is even,
        // so the branch below is skipped at class load.
        int step = rotationCounter + 125;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 35 / 0;
        }
    }

    /**
     * A null code is dropped silently. Otherwise the status goes to an AsyncTask thread, and it
     * may be null: fetchConfig passes null for generic failures, so Code implementations must
     * handle a null ResultStatus.
     */
    static void postResult(Code code, ResultStatus status) {
        int step = stateCounter + 29;
        rotationCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 14 / 0;
        }
        if (code == null) {
            return;
        }
        AsyncTask.execute(new DeliverResult(code, status));
        step = rotationCounter + 97;
        stateCounter = step % 128;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context);
            int step = rotationCounter + 27;
            stateCounter = step % 128;
        }
        NetworkManager manager = instance;
        int step = stateCounter + 83;
        rotationCounter = step % 128;
        return manager;
    }

    /**
     * Returns the current instance without creating one, so the result is null before the first
     * getInstance or after resetInstance.
     */
    static synchronized NetworkManager peekInstance() {
        int step = rotationCounter + 89;
        stateCounter = step % 128;
        NetworkManager manager = instance;
        step = rotationCounter + 53;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 81 / 0;
        }
        return manager;
    }

    /**
     * Drops the singleton so that the next getInstance builds a new one. The static device fields
     * are not cleared, and because the constructor fills them only when they are null, their
     * values carry over to the new instance.
     */
    static synchronized void resetInstance() {
        int step = rotationCounter + 75;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            instance = null;
            ((NetworkManager) null).superHashCode();
        } else {
            instance = null;
        }
        step = rotationCounter + 125;
        stateCounter = step % 128;
    }

    /**
     * Goes through getInstance, so this call can construct the singleton as a side effect.
     */
    static dq getApiClient(Context context) {
        int step = stateCounter + 77;
        rotationCounter = step % 128;
        dq client = getInstance(context).apiClient;
        step = rotationCounter + 7;
        stateCounter = step % 128;
        return client;
    }

    /**
     * Synchronized on the instance, so concurrent callers share a single lazily built client.
     * Unlike apiClient, this client is built without the pinned socket factory and trust manager.
     */
    final synchronized dq getHttpClient() {
        int step = rotationCounter + 23;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 23 / 0;
        }
        if (cachedClient == null) {
            cachedClient = new dq.B().ˎ(Collections.singletonList(dh.ˏ)).ˎ();
            cachedClient.ˋॱ().ˊ();
        }
        dq client = cachedClient;
        step = stateCounter + 23;
        rotationCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 10 / 0;
        }
        return client;
    }

    /**
     * The static fields are filled only when they are still null, so the first instance decides
     * them for the whole process.
     */
    private NetworkManager(Context context) {
        // The system-service name is produced by decryptString; the returned object is cast
        // straight to TelephonyManager.
        this.telephonyManager = (TelephonyManager) context.getSystemService(decryptString(0, '\0', 5).intern());
        if (deviceId == null) {
            deviceId = computeDeviceKey(context);
        }
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        if (deviceToken == null) {
            deviceToken = DeviceTokenProvider.randomToken(context);
        }
    }

    /**
     * Hashes the stored device key with a decrypted second argument and keeps the first 16
     * characters. Any exception, including a StringIndexOutOfBoundsException when the hash is
     * shorter than 16 characters, is reported and replaced by a fixed decrypted fallback string.
     */
    static String computeDeviceKey(Context context) {
        int step = stateCounter + 21;
        rotationCounter = step % 128;
        String key;
        try {
            decryptString(5, '\uf69b', 20).intern();
            key = KeyHasher.hash(SecureConfigStore.getDeviceKey(context), decryptString(5, '\uf69b', 20).intern()).substring(0, 16);
        } catch (Exception exception) {
            ErrorReporter.report(exception);
            return decryptString(25, '\0', 7).intern();
        }
        step = stateCounter + 61;
        rotationCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 2 / 0;
        }
        return key;
    }

    /**
     * Creates the pinned X509TrustManager and uses it both to initialise the SSLContext and to
     * build the client, so the socket factory and the client verify against the same trust
     * manager.
     */
    private static dq createClient() {
        dq client;
        try {
            X509TrustManager x509TrustManager = PinnedTrustManager.createInstance();
            SSLContext sslContext = SSLContext.getInstance(decryptString(32, '\0', 3).intern());
            // Only the trust managers are supplied here; the key managers and the random source
            // are null, so JSSE falls back to the provider defaults.
            sslContext.init(null, new TrustManager[]{x509TrustManager}, null);
            SocketFactoryAdapter socketFactoryAdapter = new SocketFactoryAdapter(sslContext.getSocketFactory());
            client = new dq.B().ˋ(socketFactoryAdapter, x509TrustManager).ˎ();
            client.ˋॱ().ˊ();
        } catch (GeneralSecurityException generalSecurityException) {
            generalSecurityException.printStackTrace();
            // The GeneralSecurityException is printed and then replaced by an unchecked exception
            // with no cause attached, so callers see only a bare RuntimeException.
            throw new RuntimeException();
        }
        int step = stateCounter + 3;
        rotationCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return client;
    }

    /**
     * Builds a single line from a decrypted prefix followed by packageName, detail, deviceId,
     * device model, SDK version, full locale, language and ClientInfo.tag, with a one-character
     * separator between fields. With a default locale of en_US, the locale field is "en_US" and
     * the language field is "en". A null static field is appended as the text "null".
     */
    static String buildClientInfo(String detail) {
        String separator = decryptString(59, '\0', 1).intern();
        Locale locale = Locale.getDefault();
        String info = new StringBuilder().append(decryptString(35, '\u5a51', 24).intern()).append(packageName)
                .append(separator).append(detail).append(separator).append(deviceId).append(separator)
                .append(Build.MODEL).append(separator).append(ZoomSDK.version()).append(separator)
                .append(locale.toString()).append(separator).append(locale.getLanguage()).append(separator)
                .append(ClientInfo.tag).toString();
        int step = rotationCounter + 3;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return info;
    }

    /**
     * Returns true only when an active network exists, its type is TYPE_WIFI and it reports
     * connected. No active network, or a mobile network, gives false.
     */
    static boolean isWifiConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(decryptString(60, '\0', 12).intern()))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            int step = rotationCounter + 55;
            stateCounter = step % 128;
            boolean wifi;
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                wifi = true;
            } else {
                step = stateCounter + 61;
                rotationCounter = step % 128;
                wifi = false;
            }
            // Both operands are already-computed booleans, so the non-short-circuit & gives the
            // same result as &&.
            if (activeNetworkInfo.isConnected() & wifi) {
                return true;
            }
        }
        int step = stateCounter + 45;
        rotationCounter = step % 128;
        return false;
    }

    /**
     * The lock covers only building and enqueueing the request, because the response arrives later
     * on a callback. The application context is captured so the callback does not hold on to the
     * caller's context.
     */
    final synchronized void fetchConfig(Context context, final Code callback) {
        final Context appContext = context.getApplicationContext();
        try {
            dv request = ApiRequests.get(decryptString(72, '\0', 44).intern(), Boolean.FALSE).ˊ(new dp.Code().ˎ()).ˏ();
            apiClient.ˎ(request).ॱ(new de() {
                @Override
                public final void ˊ(dy response) throws IOException {
                    if (response.ˋ()) {
                        dx body = response.ʽ();
                        // An absent body is passed as an empty string, so applyConfig still runs
                        // and still delivers a status to the callback.
                        applyConfig(appContext, body != null ? body.ॱ() : "", callback);
                        return;
                    }
                    // A 401 gets its own non-null status, which lets the callback tell it apart
                    // from other failures; those arrive as a null status.
                    if (response.ˊ() == 401) {
                        postResult(callback, new ResultStatus(false, false));
                        return;
                    }
                    postResult(callback, null);
                }

                @Override
                public final void ˊ(IOException exception) {
                    postResult(callback, null);
                }
            });
        } catch (ApiRequests.RequestException requestException) {
            // Building the request failed before anything was sent; this delivers the same null
            // status as postResult would, and skips delivery when there is no callback.
            if (callback != null) {
                AsyncTask.execute(new DeliverResult(callback, null));
            }
            int step = stateCounter + 41;
            rotationCounter = step % 128;
            return;
        }
        int step = stateCounter + 101;
        rotationCounter = step % 128;
    }

    /**
     * Builds the JSON payload in a fixed sequence: name, values, optional tag array, the bundle's
     * text fields, device and build fields, SDK fields, timeout and camera id. It then picks an
     * endpoint based on the note and POSTs. A RequestException is only printed, so the listener
     * gets no call in that case.
     */
    final void uploadReport(SerializableBundle serializableBundle, boolean flagged, final CompletionListener completionListener) {
        com.jalvolia.zoom.sdk.libs.ah gson = new com.jalvolia.zoom.sdk.libs.ai().ˋ().ˏ();
        com.jalvolia.zoom.sdk.libs.ao payload = new com.jalvolia.zoom.sdk.libs.ao();
        payload.ˏ(decryptString(165, '\0', 14).intern(), serializableBundle.name);
        ArrayList<String> values = serializableBundle.values;
        com.jalvolia.zoom.sdk.libs.an valuesElement;
        // A non-null list is serialized into a tree element through its runtime class. A null list
        // is replaced by a constant element, so the key is present either way.
        if (values != null) {
            Class<?> valuesClass = values.getClass();
            bp treeWriter = new bp();
            gson.ˊ(values, valuesClass, treeWriter);
            valuesElement = treeWriter.ॱ();
        } else {
            valuesElement = com.jalvolia.zoom.sdk.libs.ap.ˎ;
        }
        payload.ˎ(decryptString(179, '\0', 2).intern(), valuesElement);
        // When flagged is set, an extra key holds an array with one decrypted string; otherwise
        // that key is left out.
        if (flagged) {
            com.jalvolia.zoom.sdk.libs.ak tags = new com.jalvolia.zoom.sdk.libs.ak();
            tags.ˎ(decryptString(181, '\ub2aa', 13).intern());
            payload.ˎ(decryptString(194, '\0', 4).intern(), tags);
        }
        payload.ˏ(decryptString(198, '\0', 19).intern(), serializableBundle.label);
        payload.ˏ(decryptString(217, '\0', 19).intern(), serializableBundle.detail);
        payload.ˏ(decryptString(236, '\uf7c0', 12).intern(), serializableBundle.extra);
        payload.ˏ(decryptString(248, '\0', 8).intern(), deviceId);
        payload.ˏ(decryptString(256, '\0', 10).intern(), Build.MANUFACTURER);
        payload.ˏ(decryptString(266, '\u1704', 11).intern(), Build.MODEL);
        payload.ˏ(decryptString(277, '\0', 15).intern(), Build.VERSION.RELEASE);
        payload.ˏ(decryptString(292, '\u651c', 12).intern(), decryptString(304, '\ua798', 7).intern());
        payload.ˏ(decryptString(311, '\u80e3', 13).intern(), packageName);
        payload.ˏ(decryptString(324, '\u6b1b', 11).intern(), ZoomSDK.version());
        // AppConfig.timeoutSeconds holds whatever applyConfig last stored, so an upload sent
        // before any config has been applied carries its initial value.
        payload.ॱ(decryptString(335, '\0', 13).intern(), Integer.valueOf(AppConfig.timeoutSeconds));
        payload.ˏ(decryptString(348, '\0', 32).intern(), CameraBaseView.cameraId);
        String note = serializableBundle.note;
        String endpoint;
        if (note != null) {
            int step = rotationCounter + 99;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                note.isEmpty();
                int length = ((Object[]) null).length;
            }
            // An empty note is handled like a null one: the note is not added and the first
            // endpoint is used.
            if (note.isEmpty()) {
                endpoint = decryptString(448, '\0', 46).intern();
            } else {
                step = stateCounter + 121;
                rotationCounter = step % 128;
                // Only a non-empty note is added to the payload, and it also switches the request
                // to the second endpoint.
                payload.ˏ(decryptString(380, '\ubae5', 15).intern(), note);
                endpoint = decryptString(395, '\0', 53).intern();
            }
        } else {
            endpoint = decryptString(448, '\0', 46).intern();
        }
        try {
            dv request = ApiRequests.post(endpoint, payload);
            apiClient.ˎ(request).ॱ(new de() {
                @Override
                public final void ˊ(dy response) throws IOException {
                    if (response.ˋ()) {
                        // The counter is incremented before the listener is called, so onFinish
                        // sees the updated count.
                        successCount++;
                        completionListener.onFinish();
                        return;
                    }
                    completionListener.onStart();
                }

                @Override
                public final void ˊ(IOException exception) {
                    completionListener.onStart();
                }
            });
            return;
        } catch (ApiRequests.RequestException requestException) {
            requestException.printStackTrace();
            return;
        }
    }

    /**
     * Parses the JSON and applies it only when meta.success is true. Any throwable raised along
     * the way is swallowed, and a status is then delivered through the finally block. The
     * frame-size loader and the cached-event upload start after that, whether or not parsing
     * succeeded.
     */
    static void applyConfig(Context context, String json, Code code) {
        boolean succeeded = false;
        boolean debugEnabled = false;
        try {
            try {
                Object parsed = new com.jalvolia.zoom.sdk.libs.ah().ॱ(json, ConfigResponse.class);
                ConfigResponse configResponse = (ConfigResponse) com.jalvolia.zoom.sdk.libs.bk.ˋ(ConfigResponse.class).cast(parsed);
                // A missing meta, a missing success value or a null parse result throws here; the
                // throwable is caught below and the status reports not succeeded.
                if (configResponse.meta.success.booleanValue()) {
                    int step = stateCounter + 103;
                    rotationCounter = step % 128;
                    // succeeded is set before anything is stored, so if a later step throws, the
                    // delivered status still says succeeded, with only the assignments made before
                    // the throw in effect.
                    succeeded = true;
                    // The boolean passed to save is true only when the meta message exactly equals
                    // a decrypted constant.
                    SecureConfigStore.save(context, configResponse.meta.message.equals(decryptString(116, '\0', 3).intern()), configResponse.config);
                    AppConfig.sdkVersion = configResponse.config.sdkVersion;
                    sessionToken = configResponse.config.locale;
                    debugEnabled = configResponse.config.enableDebug;
                    // Unboxing throws a NullPointerException if the JSON set timeoutSeconds to
                    // null. sdkVersion, sessionToken and debugEnabled keep their new values, but
                    // the timeout is not updated.
                    AppConfig.timeoutSeconds = configResponse.config.timeoutSeconds.intValue();
                    int maxRetries = configResponse.config.maxRetries.intValue();
                    // A value of zero or below leaves LockoutTracker untouched.
                    if (maxRetries > 0) {
                        LockoutTracker.recordAttempts(context, maxRetries);
                    }
                }
            } catch (Throwable throwable) {
                decryptString(119, '\u0cb0', 7).intern();
                decryptString(126, '\0', 39).intern();
                throwable.getMessage();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // fromCache carries the config's enableDebug value, which is still false if parsing
            // failed before reaching that assignment.
            ResultStatus status = new ResultStatus(succeeded, debugEnabled);
            if (code != null) {
                AsyncTask.execute(new DeliverResult(code, status));
            }
        }
        new FrameSize.Loader(context).execute(new Void[0]);
        EventCache.uploadCachedEvents(context);
    }

    /**
     * Each output character is keyChars[offset + i] XOR (i * decryptSeed) XOR key, cut to 16 bits
     * by the char cast. At index 0 the product is 0, so when key is '\0' the first character is
     * copied unchanged. Callers pack their strings back to back: offset 0 with length 5 ends where
     * offset 5 begins, and 5 + 20 gives the next offset, 25.
     */
    private static String decryptString(int offset, char key, int length) {
        int step = stateCounter + 99;
        rotationCounter = step % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            step = rotationCounter + 97;
            stateCounter = step % 128;
            chars[index] = (char) (keyChars[offset + index] ^ index * decryptSeed ^ key);
            index++;
            step = rotationCounter + 75;
            stateCounter = step % 128;
        }
        return new String(chars);
    }

    /**
     * Sets the table and the seed that decryptString reads; the static initializer calls it before
     * anything else.
     */
    static void initKeys() {
        keyChars = new char[]{};
        decryptSeed = 3717549839686589117L;
    }

    /**
     * Fields keep the defaults shown when their key is absent from the JSON. An explicit JSON null
     * overwrites the default with null, which applyConfig then fails to unbox for timeoutSeconds
     * and maxRetries.
     */
    public static class RemoteConfig {
        Integer timeoutSeconds;
        String sdkVersion;
        Integer maxRetries;
        private Double scaleFactor;
        private Double threshold;
        String locale;
        Boolean enableLogging = Boolean.FALSE;
        Boolean enableAnalytics = Boolean.FALSE;
        Integer pollInterval = 10;
        Integer batchSize = 0;
        Boolean enableCamera = Boolean.TRUE;
        Double qualityScore = 0.0;
        Boolean enableDebug = Boolean.FALSE;
        Boolean enableCrashReport = Boolean.FALSE;
        private Boolean enableCache = Boolean.TRUE;
        Boolean enableRetry = Boolean.FALSE;

        /**
         * A field of another type can never be the same object as this, so every check passes and
         * each field is written, nulls included. The integer passed to names selects the property
         * name written for that field.
         */
        public final void writeTo(com.jalvolia.zoom.sdk.libs.ah gson, ch writer, ct names) throws IOException {
            writer.ˏ();
            if (this != (Object) sdkVersion) {
                names.ˎ(writer, 4);
                writer.ˋ(sdkVersion);
            }
            if (this != (Object) enableLogging) {
                names.ˎ(writer, 17);
                writer.ˊ(enableLogging);
            }
            if (this != (Object) enableAnalytics) {
                names.ˎ(writer, 10);
                writer.ˊ(enableAnalytics);
            }
            if (this != (Object) pollInterval) {
                names.ˎ(writer, 2);
                Integer value = pollInterval;
                co.ˏ(gson, Integer.class, value).ˎ(writer, value);
            }
            if (this != (Object) batchSize) {
                names.ˎ(writer, 22);
                Integer value = batchSize;
                co.ˏ(gson, Integer.class, value).ˎ(writer, value);
            }
            if (this != (Object) enableCamera) {
                names.ˎ(writer, 1);
                writer.ˊ(enableCamera);
            }
            if (this != (Object) qualityScore) {
                names.ˎ(writer, 0);
                Double value = qualityScore;
                co.ˏ(gson, Double.class, value).ˎ(writer, value);
            }
            if (this != (Object) scaleFactor) {
                names.ˎ(writer, 11);
                Double value = scaleFactor;
                co.ˏ(gson, Double.class, value).ˎ(writer, value);
            }
            if (this != (Object) threshold) {
                names.ˎ(writer, 13);
                Double value = threshold;
                co.ˏ(gson, Double.class, value).ˎ(writer, value);
            }
            if (this != (Object) locale) {
                names.ˎ(writer, 21);
                writer.ˋ(locale);
            }
            if (this != (Object) enableDebug) {
                names.ˎ(writer, 25);
                writer.ˊ(enableDebug);
            }
            if (this != (Object) enableCrashReport) {
                names.ˎ(writer, 18);
                writer.ˊ(enableCrashReport);
            }
            if (this != (Object) maxRetries) {
                names.ˎ(writer, 12);
                Integer value = maxRetries;
                co.ˏ(gson, Integer.class, value).ˎ(writer, value);
            }
            if (this != (Object) timeoutSeconds) {
                names.ˎ(writer, 19);
                Integer value = timeoutSeconds;
                co.ˏ(gson, Integer.class, value).ˎ(writer, value);
            }
            if (this != (Object) enableCache) {
                names.ˎ(writer, 9);
                writer.ˊ(enableCache);
            }
            if (this != (Object) enableRetry) {
                names.ˎ(writer, 14);
                writer.ˊ(enableRetry);
            }
            writer.ˎ();
        }

        /**
         * Maps each property name to an index through names and assigns the matching field. cr and
         * ct number properties separately, so the same field can use different numbers here and in
         * writeTo; sdkVersion is 4 in writeTo and 0 here. Unknown names are skipped.
         */
        public final void readFrom(com.jalvolia.zoom.sdk.libs.ah gson, cd reader, cr names) throws IOException {
            reader.ˋ();
            while (reader.ॱ()) {
                int index = names.ॱ(reader);
                boolean present = reader.ʽ() != cc.NULL;
                switch (index) {
                    case 0:
                        if (present) {
                            // String fields also accept a JSON boolean and store it as text, so a
                            // value of true becomes "true".
                            sdkVersion = reader.ʽ() != cc.BOOLEAN ? reader.ʼ() : Boolean.toString(reader.ॱॱ());
                            continue;
                        }
                        sdkVersion = null;
                        break;
                    case 1:
                        if (present) {
                            enableAnalytics = (Boolean) gson.ˋ(ce.ˏ(Boolean.class)).ˏ(reader);
                            continue;
                        }
                        enableAnalytics = null;
                        break;
                    case 2:
                        if (present) {
                            qualityScore = (Double) gson.ˋ(ce.ˏ(Double.class)).ˏ(reader);
                            continue;
                        }
                        qualityScore = null;
                        break;
                    case 3:
                        if (present) {
                            enableCamera = (Boolean) gson.ˋ(ce.ˏ(Boolean.class)).ˏ(reader);
                            continue;
                        }
                        enableCamera = null;
                        break;
                    case 4:
                        if (present) {
                            scaleFactor = (Double) gson.ˋ(ce.ˏ(Double.class)).ˏ(reader);
                            continue;
                        }
                        scaleFactor = null;
                        break;
                    case 6:
                        if (present) {
                            enableCache = (Boolean) gson.ˋ(ce.ˏ(Boolean.class)).ˏ(reader);
                            continue;
                        }
                        enableCache = null;
                        break;
                    case 7:
                        if (present) {
                            pollInterval = (Integer) gson.ˋ(ce.ˏ(Integer.class)).ˏ(reader);
                            continue;
                        }
                        pollInterval = null;
                        break;
                    case 8:
                        if (present) {
                            threshold = (Double) gson.ˋ(ce.ˏ(Double.class)).ˏ(reader);
                            continue;
                        }
                        threshold = null;
                        break;
                    case 9:
                        if (present) {
                            enableRetry = (Boolean) gson.ˋ(ce.ˏ(Boolean.class)).ˏ(reader);
                            continue;
                        }
                        enableRetry = null;
                        break;
                    case 10:
                        if (present) {
                            locale = reader.ʽ() != cc.BOOLEAN ? reader.ʼ() : Boolean.toString(reader.ॱॱ());
                            continue;
                        }
                        locale = null;
                        break;
                    case 12:
                        if (present) {
                            timeoutSeconds = (Integer) gson.ˋ(ce.ˏ(Integer.class)).ˏ(reader);
                            continue;
                        }
                        timeoutSeconds = null;
                        break;
                    case 14:
                        if (present) {
                            enableLogging = (Boolean) gson.ˋ(ce.ˏ(Boolean.class)).ˏ(reader);
                            continue;
                        }
                        enableLogging = null;
                        break;
                    case 17:
                        if (present) {
                            batchSize = (Integer) gson.ˋ(ce.ˏ(Integer.class)).ˏ(reader);
                            continue;
                        }
                        batchSize = null;
                        break;
                    case 19:
                        if (present) {
                            enableDebug = (Boolean) gson.ˋ(ce.ˏ(Boolean.class)).ˏ(reader);
                            continue;
                        }
                        enableDebug = null;
                        break;
                    case 20:
                        if (present) {
                            maxRetries = (Integer) gson.ˋ(ce.ˏ(Integer.class)).ˏ(reader);
                            continue;
                        }
                        maxRetries = null;
                        break;
                    case 23:
                        if (present) {
                            enableCrashReport = (Boolean) gson.ˋ(ce.ˏ(Boolean.class)).ˏ(reader);
                            continue;
                        }
                        enableCrashReport = null;
                        break;
                    // Unmatched indices skip the value and continue; only the explicit-null cases
                    // reach the call after the switch.
                    default:
                        reader.ˋॱ();
                        continue;
                }
                reader.ᐝ();
            }
            reader.ˊ();
        }
    }

    /**
     * Top-level shape that applyConfig parses: meta decides whether the response is accepted, and
     * config holds the values that get stored.
     */
    public static class ConfigResponse {
        ResponseMeta meta;
        RemoteConfig config;

        public final void writeTo(com.jalvolia.zoom.sdk.libs.ah gson, ch writer, ct names) throws IOException {
            writer.ˏ();
            if (this != (Object) meta) {
                names.ˎ(writer, 20);
                ResponseMeta value = meta;
                co.ˏ(gson, ResponseMeta.class, value).ˎ(writer, value);
            }
            if (this != (Object) config) {
                names.ˎ(writer, 7);
                RemoteConfig value = config;
                co.ˏ(gson, RemoteConfig.class, value).ˎ(writer, value);
            }
            writer.ˎ();
        }

        /**
         * Same pattern as RemoteConfig.readFrom: index 13 fills config and 15 fills meta, explicit
         * nulls clear the field, and other names are skipped.
         */
        public final void readFrom(com.jalvolia.zoom.sdk.libs.ah gson, cd reader, cr names) throws IOException {
            reader.ˋ();
            while (reader.ॱ()) {
                int index = names.ॱ(reader);
                boolean present = reader.ʽ() != cc.NULL;
                switch (index) {
                    case 13:
                        if (present) {
                            config = (RemoteConfig) gson.ˋ(ce.ˏ(RemoteConfig.class)).ˏ(reader);
                            continue;
                        }
                        config = null;
                        break;
                    case 15:
                        if (present) {
                            meta = (ResponseMeta) gson.ˋ(ce.ˏ(ResponseMeta.class)).ˏ(reader);
                            continue;
                        }
                        meta = null;
                        break;
                    default:
                        reader.ˋॱ();
                        continue;
                }
                reader.ᐝ();
            }
            reader.ˊ();
        }

        /**
         * applyConfig reads success to decide acceptance and compares message with a constant;
         * code is kept but not read there.
         */
        public static class ResponseMeta {
            String message;
            private Integer code;
            Boolean success;

            public final void writeTo(com.jalvolia.zoom.sdk.libs.ah gson, ch writer, ct names) throws IOException {
                writer.ˏ();
                if (this != (Object) success) {
                    names.ˎ(writer, 26);
                    writer.ˊ(success);
                }
                if (this != (Object) code) {
                    names.ˎ(writer, 16);
                    Integer value = code;
                    co.ˏ(gson, Integer.class, value).ˎ(writer, value);
                }
                if (this != (Object) message) {
                    names.ˎ(writer, 15);
                    writer.ˋ(message);
                }
                writer.ˎ();
            }

            public final void readFrom(com.jalvolia.zoom.sdk.libs.ah gson, cd reader, cr names) throws IOException {
                reader.ˋ();
                while (reader.ॱ()) {
                    int index = names.ॱ(reader);
                    boolean present = reader.ʽ() != cc.NULL;
                    switch (index) {
                        case 5:
                            if (present) {
                                code = (Integer) gson.ˋ(ce.ˏ(Integer.class)).ˏ(reader);
                                continue;
                            }
                            code = null;
                            break;
                        case 18:
                            if (present) {
                                success = (Boolean) gson.ˋ(ce.ˏ(Boolean.class)).ˏ(reader);
                                continue;
                            }
                            success = null;
                            break;
                        case 25:
                            if (present) {
                                message = reader.ʽ() != cc.BOOLEAN ? reader.ʼ() : Boolean.toString(reader.ॱॱ());
                                continue;
                            }
                            message = null;
                            break;
                        default:
                            reader.ˋॱ();
                            continue;
                    }
                    reader.ᐝ();
                }
                reader.ˊ();
            }
        }
    }

    /**
     * Receives the result of fetchConfig or applyConfig; the argument may be null for generic
     * failures.
     */
    abstract static class Code {
        public abstract void onResult(ResultStatus resultStatus);
    }

    // Hands a result to the callback on a background thread.
    private static final class DeliverResult implements Runnable {
        private Code code;
        private ResultStatus status;

        DeliverResult(Code code, ResultStatus status) {
            this.code = code;
            this.status = status;
        }

        @Override
        public final void run() {
            // Every creator of this runnable shown here (postResult, fetchConfig and applyConfig)
            // checks that code is non-null first, so this call has a target.
            code.onResult(status);
        }
    }

    /**
     * Returns Object's identity-based hash code, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
