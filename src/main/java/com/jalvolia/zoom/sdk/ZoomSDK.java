package com.jalvolia.zoom.sdk;

import android.content.Context;

/**
 * Entry point of the SDK: licence initialization, face map key, customization, audit trail type
 * and the lockout state the host app reads.
 */
public final class ZoomSDK {
    /** Customization read by the session screens; replaced by setCustomization. */
    static ZoomCustomization currentCustomization = new ZoomCustomization();
    /** Camera setup image for the native side; null, as nothing in this copy sets it. */
    static ZoomImage zoomImage;
    static String faceMapEncryptionKey;
    static ZoomAuditTrailType auditTrailType = ZoomAuditTrailType.HEIGHT_640;
    /** True only after a licence was verified by initializeWithLicense. */
    static volatile boolean initialized = false;

    public interface InitializeCallback {
        void onCompletion(boolean success);
    }

    private ZoomSDK() {
    }

    public static String version() {
        return "8.0.14";
    }

    public static void setFaceMapEncryptionKey(String key) {
        faceMapEncryptionKey = key;
    }

    public static void setCustomization(ZoomCustomization customization) {
        currentCustomization = customization;
    }

    public static void setAuditTrailType(ZoomAuditTrailType type) {
        auditTrailType = type;
    }

    /** No lockout record is kept before a licence was verified, so there is no lockout before that. */
    public static boolean isLockedOut(Context context) {
        return initialized && LockoutTracker.isLockedOut(context);
    }

    /** End of the current lockout in ms since the epoch, or 0 when there is none. */
    public static long getLockoutEndTime(Context context) {
        return initialized ? LockoutTracker.getLockoutEndTime(context) : 0;
    }

    /**
     * Checks the licence: an empty licence text or app token is refused at once; otherwise the
     * SDK's configuration server must confirm the app token (NetworkManager.fetchConfig). Anything
     * that cannot be verified (no answer, a refusal, an error) fails initialization. The callback
     * runs once, with the outcome; nothing is thrown. A verified licence starts the lockout record.
     */
    public static void initializeWithLicense(Context context, String licenseText, String appToken, boolean preloadZoomSDK, final InitializeCallback callback) {
        initialized = false;
        if (licenseText == null || licenseText.trim().isEmpty() || appToken == null || appToken.isEmpty()) {
            callback.onCompletion(false);
            return;
        }
        AppConfig.appToken = appToken;
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            NetworkManager.getInstance(appContext).fetchConfig(appContext, new NetworkManager.Code() {
                @Override
                public void onResult(NetworkManager.ResultStatus resultStatus) {
                    initialized = resultStatus != null && resultStatus.succeeded;
                    if (initialized) {
                        LockoutTracker.init(appContext);
                    }
                    if (initialized && preloadZoomSDK) {
                        NativeBridge.extractAssetsAsync(appContext);
                    }
                    callback.onCompletion(initialized);
                }
            });
        } catch (Throwable t) {
            callback.onCompletion(false);
        }
    }

    static boolean isInitialized() {
        return initialized;
    }
}
