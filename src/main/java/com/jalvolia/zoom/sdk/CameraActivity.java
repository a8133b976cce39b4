/*
 * Runs one liveness session as a sequence of fragments in a single container. startFlow checks the
 * SDK's initialized state and the lockout, the permission screen leads through
 * requestCameraPermission to proceedToCapture, and the capture outcome comes back through
 * deliverResult. Every ending in this class goes through finishWithResult, which logs the status
 * to SessionHistory, stops FrameProcessor2 and returns a ZoomVerificationResult. The resultSent
 * flag lets the first ending win, and the capturing flag decides whether back and onPause cancel a
 * live capture or just leave.
 */
package com.jalvolia.zoom.sdk;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Host of a liveness session: camera permission and ready screen, capture, lockout, and the
 * result handed back to the caller in the extra "zoomsdk.signup.sessionResult". A session of an
 * SDK that was not initialized with a verified licence ends at once as
 * NON_PRODUCTION_MODE_LICENSE_INVALID.
 */
abstract class CameraActivity extends BaseZoomActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_SESSION_RESULT = "zoomsdk.signup.sessionResult";
    /**
     * Matched in onRequestPermissionsResult; results for any other request code are ignored.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1;
    /**
     * Tags used to find the permission, capture and lockout screens again in the shared container.
     */
    private static final String TAG_PERMISSION = "PermissionZoom";
    private static final String TAG_SESSION = "SessionZoom";
    private static final String TAG_LOCKOUT = "LockZoom";

    /**
     * Passed to CameraPermissionFragment as its ordinal under PERMISSIONS_STATUS, so the order of
     * the constants is part of what that fragment receives.
     */
    enum PermissionStatus {
        GRANTED,
        NOT_GRANTED,
        /** Denied for good: only the app settings can grant it. */
        PERMANENTLY_DENIED
    }

    /**
     * Set in proceedToCapture; null until capture starts.
     */
    FrameProcessor2 frameProcessor;
    boolean lowLightMode = false;
    View overlayView;
    CameraBaseView cameraView;
    /**
     * The one container every screen replaces; set in onCreate before startFlow needs it.
     */
    int fragmentContainer;
    private ViewGroup cameraContainer;
    private View rootView;
    /**
     * True from proceedToCapture until stopCapture or finishWithResult; back and onPause use it to
     * tell a live capture from the screens before it.
     */
    private boolean capturing = false;
    /**
     * Set by the first finishWithResult, which makes every later ending a no-op.
     */
    private boolean resultSent = false;
    /**
     * Raised by onFaceFirstDetected and reported in each ZoomSessionResult built here.
     */
    private int sessionsPerformed = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoom_activity);
        rootView = findViewById(R.id.zoomRoot);
        cameraContainer = (ViewGroup) findViewById(R.id.zoomCameraContainer);
        overlayView = findViewById(R.id.zoomOverlay);
        overlayView.setBackgroundColor(ViewUtils.backgroundColor(this));
        fragmentContainer = R.id.zoomFragmentContainer;
        // On recreation the fragment manager restores the current screen, so the flow starts only
        // on a fresh launch.
        if (savedInstanceState == null) {
            startFlow();
        }
    }

    /** Licence, lockout, then the permission / ready screen. */
    final void startFlow() {
        if (!ZoomSDK.isInitialized()) {
            finishWithStatus(ZoomSessionStatus.NON_PRODUCTION_MODE_LICENSE_INVALID, null);
            return;
        }
        SessionHistory.initialize(this);
        if (ZoomSDK.isLockedOut(this)) {
            // With the lockout screen disabled, a lockout ends the session as LOCKED_OUT without
            // showing anything.
            if (ZoomSDK.currentCustomization.lockoutScreenEnabled) {
                showLockoutFragment(false);
            } else {
                finishWithStatus(ZoomSessionStatus.LOCKED_OUT, null);
            }
            return;
        }
        // Here the status is GRANTED or NOT_GRANTED; PERMANENTLY_DENIED only comes from a refused
        // request.
        showPermissionFragment(currentPermissionStatus());
    }

    private PermissionStatus currentPermissionStatus() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ? PermissionStatus.GRANTED : PermissionStatus.NOT_GRANTED;
    }

    private void showPermissionFragment(PermissionStatus status) {
        CameraPermissionFragment fragment = new CameraPermissionFragment();
        Bundle args = new Bundle();
        args.putInt("PERMISSIONS_STATUS", status.ordinal());
        fragment.setArguments(args);
        // commitAllowingStateLoss lets the swap happen even after the state was saved, as from a
        // permission callback, at the cost of the screen possibly not being restored.
        getFragmentManager().beginTransaction().replace(fragmentContainer, fragment, TAG_PERMISSION).commitAllowingStateLoss();
    }

    private void showLockoutFragment(boolean afterZoom) {
        LockoutFragment fragment = new LockoutFragment();
        Bundle args = new Bundle();
        // The fragment gets the end time stored by LockoutTracker and the afterZoom flag.
        args.putLong("lockout_end_time", LockoutTracker.getLockoutEndTime(this));
        args.putBoolean("after_zoom", afterZoom);
        fragment.setArguments(args);
        // The lockout screen fades in; the outgoing screen gets no exit animation.
        getFragmentManager().beginTransaction().setCustomAnimations(R.animator.zoom_no_delay_fade_in, 0).replace(fragmentContainer, fragment, TAG_LOCKOUT).commitAllowingStateLoss();
    }

    final void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        // An empty grantResults, which Android delivers when the request is interrupted, counts as
        // a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Fragment fragment = getFragmentManager().findFragmentByTag(TAG_PERMISSION);
            // A permission screen still in front is told directly; otherwise a new one is shown
            // already as GRANTED.
            if (fragment instanceof CameraPermissionFragment) {
                ((CameraPermissionFragment) fragment).onPermissionGranted();
            } else {
                showPermissionFragment(PermissionStatus.GRANTED);
            }
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            showPermissionFragment(PermissionStatus.PERMANENTLY_DENIED);
        } else {
            showPermissionFragment(PermissionStatus.NOT_GRANTED);
        }
    }

    /** Starts the engine and the camera, and shows the capture screen. */
    void proceedToCapture() {
        // A finishing activity, as after a result was sent, must not start the engine or the
        // camera.
        if (isFinishing()) {
            return;
        }
        // A failure to create the engine is reported and ends the session as
        // CAMERA_INITIALIZATION_ISSUE.
        try {
            frameProcessor = FrameProcessor2.getInstance(this);
        } catch (Throwable t) {
            ErrorReporter.report(t);
            onCameraStartFailed();
            return;
        }
        FrameProcessor2.newRequestId();
        cameraView = new CameraPreview(this);
        cameraView.setFrameProcessor(frameProcessor);
        // Any earlier preview is removed, so the container holds one preview at a time.
        cameraContainer.removeAllViews();
        cameraContainer.addView(cameraView.getPreviewView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayView.setAlpha(1.0f);
        overlayView.setVisibility(View.VISIBLE);
        // Set before the capture screen is committed, so back and onPause treat the session as
        // live from here on.
        capturing = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getFragmentManager().beginTransaction().replace(fragmentContainer, new ZoomSessionFragment(), TAG_SESSION).commitAllowingStateLoss();
    }

    /**
     * Clears the flag, stops the preview if there is one and drops the keep-screen-on flag added
     * in proceedToCapture.
     */
    final void stopCapture() {
        capturing = false;
        if (cameraView != null) {
            cameraView.stop(true, null);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Low light: the screen lights the face, so it goes to full brightness on white. */
    final void applyLowLightTheme() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = 1.0f;
        getWindow().setAttributes(params);
        rootView.setBackgroundColor(Color.WHITE);
    }

    final void onFaceFirstDetected() {
        sessionsPerformed++;
    }

    final void onCameraStartFailed() {
        stopCapture();
        finishWithStatus(ZoomSessionStatus.CAMERA_INITIALIZATION_ISSUE, null);
    }

    /**
     * The message is only logged; the session then ends as a camera start failure.
     */
    final void showError(String message) {
        Log.e("ZoomSDK", "Camera error: " + message);
        onCameraStartFailed();
    }

    final void onSessionTimedOut() {
        finishWithStatus(ZoomSessionStatus.TIMEOUT, null);
    }

    final void onResultTimeout() {
        finishWithStatus(ZoomSessionStatus.TIMEOUT, null);
    }

    /**
     * End of a capture: the metrics get the audit trail images (sized as ZoomSDK's audit trail
     * type asks) and, on success, the face map the engine builds with the face map key.
     */
    final void deliverResult(boolean success, ZoomFaceBiometricMetrics metrics) {
        // After any earlier ending, such as a cancel or a context switch, nothing is read from the
        // native side.
        if (resultSent) {
            return;
        }
        try {
            List<ZoomImage> images = new ArrayList<>(Arrays.asList(NativeBridge.getImages()));
            metrics.setAuditTrail(auditTrail(images));
            if (success) {
                List<ZoomImage> cached = new ArrayList<>(Arrays.asList(NativeBridge.getCachedImages()));
                // buildImageData gets its own copies of both lists, so it does not share the list
                // used for the audit trail.
                metrics.setFaceMap(NativeBridge.buildImageData(new ArrayList<>(images), new ArrayList<>(cached), ZoomSDK.faceMapEncryptionKey, FrameProcessor2.sessionId));
            }
        } catch (Throwable t) {
            // A failure while reading images or building the face map turns the result into
            // SESSION_UNSUCCESSFUL, keeping what the metrics already received.
            ErrorReporter.report(t);
            success = false;
        }
        // The result goes through onSessionResult, which a subclass may override instead of
        // finishing at once.
        onSessionResult(new ZoomSessionResult(success ? ZoomSessionStatus.SESSION_COMPLETED_SUCCESSFULLY : ZoomSessionStatus.SESSION_UNSUCCESSFUL, metrics, sessionsPerformed, FrameProcessor2.sessionId));
    }

    private static List<Bitmap> auditTrail(List<ZoomImage> images) {
        List<Bitmap> out = new ArrayList<>();
        for (ZoomImage image : images) {
            // Null images and images without a bitmap are skipped, so the audit trail can be
            // shorter than the image list.
            Bitmap bitmap = image != null ? image.getBitmap() : null;
            if (bitmap == null) {
                continue;
            }
            // With HEIGHT_640 a 960-wide, 1280-high frame becomes round(960 * 640 / 1280) = 480
            // wide by 640 high, keeping its shape; frames 640 high or less, and all frames for
            // other types, stay as they are.
            if (ZoomSDK.auditTrailType == ZoomAuditTrailType.HEIGHT_640 && bitmap.getHeight() > 640) {
                int width = Math.round(bitmap.getWidth() * 640f / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, width, 640, true);
            }
            out.add(bitmap);
        }
        return out;
    }

    /** A finished session: by default the result goes back to the caller. */
    void onSessionResult(ZoomSessionResult result) {
        finishWithResult(result);
    }

    /** Cancel from the capture screen (back button, or the hardware back key when true). */
    final void cancelSession(boolean viaHardwareButton) {
        // The capture screen hears of the cancel before the camera stops and the result is sent.
        Fragment fragment = getFragmentManager().findFragmentByTag(TAG_SESSION);
        if (fragment instanceof ZoomSessionFragment) {
            ((ZoomSessionFragment) fragment).onUserCancel();
        }
        stopCapture();
        finishWithStatus(viaHardwareButton ? ZoomSessionStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON : ZoomSessionStatus.USER_CANCELLED, null);
    }

    /** Leaving before capture (cancel on the ready screen, its timeout, or the back key). */
    final void exitSession(boolean viaHardwareButton) {
        // No camera runs yet, so nothing is stopped; only the status depends on how the user left.
        finishWithStatus(viaHardwareButton ? ZoomSessionStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON : ZoomSessionStatus.USER_CANCELLED, null);
    }

    final void closeWithoutPermission() {
        finishWithStatus(ZoomSessionStatus.CAMERA_PERMISSION_DENIED, null);
    }

    /** Leaving the lockout screen (its back key, or the end of its countdown). */
    final void showLockoutScreen(boolean afterZoom) {
        // Goes through exitLockout, so it also ends the session as LOCKED_OUT.
        exitLockout(afterZoom);
    }

    @Override
    final void exitLockout(boolean afterZoom) {
        // afterZoom does not change the outcome here.
        finishWithStatus(ZoomSessionStatus.LOCKED_OUT, null);
    }

    @Override
    final void retryAfterLockout(boolean afterZoom) {
        // The lockout screen is removed, then startFlow repeats the licence and lockout checks,
        // showing the screen again or finishing as LOCKED_OUT while the lockout lasts.
        Fragment lockout = getFragmentManager().findFragmentByTag(TAG_LOCKOUT);
        if (lockout != null) {
            getFragmentManager().beginTransaction().remove(lockout).commitAllowingStateLoss();
        }
        startFlow();
    }

    @Override
    public void onBackPressed() {
        // The screen in front handles back first; without a ZoomBaseFragment, a live capture is
        // cancelled and anything else leaves, both as hardware-button cancels.
        Fragment fragment = getFragmentManager().findFragmentById(fragmentContainer);
        if (fragment instanceof ZoomBaseFragment) {
            ((ZoomBaseFragment) fragment).onBackPressed();
        } else if (capturing) {
            cancelSession(true);
        } else {
            exitSession(true);
        }
    }

    /** Leaving the app during capture ends the session as a context switch. */
    @Override
    protected void onPause() {
        super.onPause();
        // A finishing activity or a configuration change such as rotation does not count as
        // leaving the app.
        if (capturing && !isFinishing() && !isChangingConfigurations()) {
            Fragment fragment = getFragmentManager().findFragmentByTag(TAG_SESSION);
            if (fragment instanceof ZoomSessionFragment) {
                ((ZoomSessionFragment) fragment).onContextSwitch();
            }
            stopCapture();
            finishWithStatus(ZoomSessionStatus.CONTEXT_SWITCH, null);
        }
    }

    final void finishWithStatus(ZoomSessionStatus status, ZoomFaceBiometricMetrics metrics) {
        // Adds the session count and the engine's current session id to the status.
        finishWithResult(new ZoomSessionResult(status, metrics, sessionsPerformed, FrameProcessor2.sessionId));
    }

    /** Returns RESULT_OK with the result and finishes; only the first result counts. */
    final void finishWithResult(ZoomSessionResult result) {
        if (resultSent) {
            return;
        }
        // Set before logging and stopping, so a call made during those steps returns early.
        resultSent = true;
        capturing = false;
        SessionHistory.logStatus(result.getStatus(), this);
        FrameProcessor2.stop();
        Intent data = new Intent();
        data.putExtra(EXTRA_SESSION_RESULT, new ZoomVerificationResult(result));
        // Each outcome, failures included, returns RESULT_OK; the caller reads the status from the
        // extra.
        setResult(RESULT_OK, data);
        finish();
    }
}
