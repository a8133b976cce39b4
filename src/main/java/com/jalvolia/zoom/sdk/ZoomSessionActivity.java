package com.jalvolia.zoom.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Session host that decides what follows a session: after a success the flow goes on
 * (continueFlow); after a failure, when the lockout screen or a retry screen applies, the camera
 * stops and ZoomFlowDispatchRunnable shows it; otherwise the failure is returned. It also holds
 * the ID-scan capture layer used by the ID-scan result handler.
 */
abstract class ZoomSessionActivity extends CameraActivity {
    enum CaptureSide {
        FRONT,
        BACK
    }

    ZoomSessionResult faceResult;
    ZoomIDScanResult idResult = new ZoomIDScanResult(ZoomIDScanStatus.NOT_SCANNED, ZoomIDType.ID_CARD);
    int failureCount = 0;
    boolean idScanRunning = false;
    ZoomIDScanRetryMode currentRetryMode = ZoomIDScanRetryMode.FRONT;
    ZoomIDType idType = ZoomIDType.ID_CARD;
    CaptureSide captureSide = CaptureSide.FRONT;
    ImageView frameImage;
    TextView instructionText;
    View frameOverlay;
    View progressView;
    View guideView;
    View helpView;
    View captureButton;
    View previewView;
    RetryInstructionsFragment retryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameOverlay = findViewById(R.id.zoomIdScanLayer);
        frameImage = (ImageView) findViewById(R.id.zoomIdFrame);
        instructionText = (TextView) findViewById(R.id.zoomIdInstruction);
        progressView = findViewById(R.id.zoomIdProgress);
        guideView = findViewById(R.id.zoomIdGuide);
        helpView = findViewById(R.id.zoomIdHelp);
        captureButton = findViewById(R.id.zoomCaptureButton);
        previewView = findViewById(R.id.zoomCameraContainer);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCapturePressed();
            }
        });
    }

    /** Handles a finished face session. */
    static final class ZoomResultHandler {
        final ZoomSessionActivity owner;

        ZoomResultHandler(ZoomSessionActivity owner) {
            this.owner = owner;
        }

        final void onResult(ZoomSessionResult result) {
            owner.faceResult = result;
            if (result.getStatus() == ZoomSessionStatus.SESSION_COMPLETED_SUCCESSFULLY) {
                new Handler().post(new ConditionalFlowCallbackRunnable(this));
            } else if (owner.retryScreenApplies()) {
                new Handler().post(new ShowFlowRunnable(this));
            } else {
                owner.finishWithResult(result);
            }
        }
    }

    /** The ID scan's handler, which the ID-scan runnables name. */
    static final class IdScanResultHandler {
        final ZoomSessionActivity owner;

        IdScanResultHandler(ZoomSessionActivity owner) {
            this.owner = owner;
        }
    }

    /** Lockout screen (when locked out and enabled) or a retry setting. */
    final boolean retryScreenApplies() {
        ZoomCustomization c = ZoomSDK.currentCustomization;
        return (LockoutTracker.isLockedOut(this) && c.lockoutScreenEnabled) || c.retryRequested || c.retryAfterFailure || c.retryAfterCancel || c.retryAfterError;
    }

    @Override
    void onSessionResult(ZoomSessionResult result) {
        new ZoomResultHandler(this).onResult(result);
    }

    /** Resets the state of the last session before a new one. */
    static void prepareZoomFlow(ZoomSessionActivity activity) {
        activity.faceResult = null;
        activity.retryFragment = null;
        activity.setCaptureEnabled(false);
        FrameProcessor2.newRequestId();
    }

    /** Starts a new face session. */
    final void showZoomFlow() {
        proceedToCapture();
    }

    /** A second after a screen appears, the capture button can be used. */
    static void refreshAfterDelay(ZoomSessionActivity activity) {
        if (!activity.isFinishing()) {
            activity.setCaptureEnabled(true);
        }
    }

    /** Shows or hides the capture button (ID-scan and retry screens). */
    final void setCaptureEnabled(boolean enabled) {
        captureButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        captureButton.setEnabled(enabled);
    }

    /** Capture button: leaves the retry screen for a new face session. */
    private void onCapturePressed() {
        if (retryFragment != null) {
            getFragmentManager().beginTransaction().remove(retryFragment).commitAllowingStateLoss();
            prepareZoomFlow(this);
            showZoomFlow();
        }
    }

    /** The camera has stopped after a successful session: the face result goes back. */
    final void continueFlow() {
        if (faceResult != null) {
            finishWithResult(faceResult);
        }
    }

    /** Final statuses of the face session and the ID scan: the face result goes back. */
    final void updateStatus(ZoomSessionStatus faceStatus, ZoomIDScanStatus idStatus) {
        ZoomFaceBiometricMetrics metrics = faceResult != null ? faceResult.getFaceMetrics() : null;
        finishWithStatus(faceStatus, metrics);
    }
}
