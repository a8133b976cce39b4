/*
 * Runs the camera-permission step before capture: a generic screen explains that camera access is
 * needed, and its buttons request the permission or open the app's settings page. Once the status
 * is GRANTED, it either shows a ready screen with the oval overlay or moves straight on to
 * capture. One lazily created Handler carries both a 60-second timeout that exits the session and
 * the post that fills in the generic screen. Most exit paths cancel every callback on it and null
 * it. attemptCount records progress through the retry and ready flow, and once it reaches 2 the
 * next retry press falls through to the base class.
 */
package com.jalvolia.zoom.sdk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Fragment that asks the user to grant the camera permission and then shows the ready screen.
 */
public final class CameraPermissionFragment extends ZoomBaseFragment implements Runnable {

    /**
     * Any value other than GRANTED counts as denied; NOT_GRANTED leads to an in-app permission
     * request, while any other denied value leads to the settings page.
     */
    private CameraActivity.PermissionStatus permissionStatus;
    /**
     * Below 2, onRetryPressed steps through the ready flow here; at 2 or more it calls
     * super.onRetryPressed instead.
     */
    private int attemptCount = 0;
    private FeedbackCenterContentFragment faceAngleFragment;
    private FeedbackCenterContentFragment readyFragment;

    private FeedbackCenterContentFragment genericFragment;

    /**
     * Shared by the timeout and by the post of run(); calling removeCallbacksAndMessages(null) on
     * it cancels both, and setting it to null makes the next user create a new one.
     */
    private Handler handler;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is a PermissionStatus ordinal; if the key is absent getInt returns 0 and
        // selects the first constant, and an out-of-range int makes the array lookup throw.
        permissionStatus = CameraActivity.PermissionStatus.values()[getArguments().getInt("PERMISSIONS_STATUS")];
        // The countdown starts at creation, so a user who never acts is exited after 60 seconds.
        scheduleTimeout();

        // Created with empty texts; run() fills in its header, message and image after it has been
        // shown.
        genericFragment = FeedbackCenterContentFragment.createInstance("", "", FeedbackCenterContentFragment.ScreenType.GENERIC);
        faceAngleFragment = FeedbackCenterContentFragment.createInstance(getResources().getString(R.string.zoom_instructions_header_face_angle), "", FeedbackCenterContentFragment.ScreenType.FACE_ANGLE);
        readyFragment = FeedbackCenterContentFragment.createInstance(getResources().getString(R.string.zoom_instructions_header_ready), getResources().getString(R.string.zoom_instructions_message_ready), FeedbackCenterContentFragment.ScreenType.READY_OVAL);

        faceAngleFragment.showBranding = true;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    final void hideOverlay() {
        super.hideOverlay();
        // Kept invisible until run() makes it visible and fades it in.
        contentView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final void showCenterContent() {
        headerView.setVisibility(View.GONE);
        final FeedbackCenterContentFragment fragmentToShow = genericFragment;
        // The fragment transaction runs on the main thread, and run() is posted after the commit,
        // so it runs later and can reach genericFragment's views.
        getFragmentManager().beginTransaction().setCustomAnimations(R.animator.zoom_no_delay_fade_in, 0).replace(R.id.centerContentFrameLayout, fragmentToShow).commitAllowingStateLoss();
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(this);
        footerView.setVisibility(View.GONE);

    }

    /**
     * Disables the primary and secondary buttons and calls exitSession(false) after 60000 ms.
     * Because it shares the handler, any full clear of the handler also cancels it, and a second
     * call adds another timeout alongside any still pending.
     */
    private void scheduleTimeout() {
        if (handler == null) {
            handler = new Handler();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                primaryButton.setEnabled(false);
                secondaryButton.setEnabled(false);
                CameraActivity activity = (CameraActivity) getActivity();
                if (activity != null) {
                    activity.exitSession(false);
                }
            }
        }, 60000);
    }

    private void showReadyScreen(final boolean withFade) {
        final OvalOverlayView overlay = ovalOverlayView;
        final int delay = ViewUtils.getAnimationDelay(getActivity());
        overlay.postDelayed(new AlphaAnimationTask(overlay, delay, 1000), 500);

        if (withFade) {
            FeedbackCenterContentFragment readyFragmentToShow = readyFragment;
            getFragmentManager().beginTransaction().setCustomAnimations(R.animator.zoom_no_delay_fade_in, 0).replace(R.id.centerContentFrameLayout, readyFragmentToShow).commitAllowingStateLoss();

            ovalOverlayView.enableOverlay();
            attemptCount++;
        }

        primaryButton.setText(R.string.zoom_action_im_ready);
        primaryButton.setEnabled(true);
        secondaryButton.setEnabled(true);
        tertiaryButton.setEnabled(false);
    }

    /**
     * Restarts the timeout and marks the status GRANTED. If the ready screen is enabled it is
     * shown; otherwise callbacks are cleared and capture starts after 300 ms, provided an activity
     * is still attached.
     */
    final void onPermissionGranted() {
        scheduleTimeout();
        permissionStatus = CameraActivity.PermissionStatus.GRANTED;

        if (ZoomSDK.currentCustomization.readyScreenEnabled) {
            primaryButton.setTextColor(ZoomSDK.currentCustomization.screenCustomization.buttonTextNormalColor);

            // showReadyScreen(true) then raises this to 3, so the next retry press goes to
            // super.onRetryPressed.
            attemptCount = 2;

            showReadyScreen(true);
            return;
        }

        // This also removes the timeout scheduled above, so exitSession cannot fire while capture
        // is starting.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        runDelayed(new Runnable() {
            @Override
            public final void run() {
                CameraActivity activity = (CameraActivity) getActivity();
                if (activity != null) {
                    activity.proceedToCapture();
                }
            }
        }, 300);
    }

    private boolean isPermissionDenied() {
        return permissionStatus != CameraActivity.PermissionStatus.GRANTED;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the timeout and any queued run() while paused; the handler is recreated on its
        // next use.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        genericFragment = null;
        faceAngleFragment = null;
    }

    @Override
    protected final void onCancel() {
        // Cleared first so no timeout or queued run() fires during or after cancellation.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        currentFragment = null;
        CameraActivity activity = (CameraActivity) getActivity();
        if (activity == null) {
            return;
        }
        // With permission missing the activity closes without it; otherwise an analytics event is
        // posted and the session exits.
        if (isPermissionDenied()) {
            activity.closeWithoutPermission();
        } else {
            AnalyticsTracker.postEvent("Pre-enroll Cancelled", null);
            activity.exitSession(false);
        }
    }

    @Override
    protected final void onNextPressed() {
        CameraActivity activity = (CameraActivity) getActivity();
        if (activity == null) {
            return;
        }
        // While denied, the timeout stays armed during the permission request, because the handler
        // is not cleared on this path.
        if (isPermissionDenied()) {
            activity.requestCameraPermission();
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        runDelayed(new Runnable() {
            @Override
            public final void run() {
                CameraActivity activity = (CameraActivity) getActivity();
                if (activity != null) {
                    activity.proceedToCapture();
                }
            }
        }, 300);
    }

    /**
     * Runs once for each post from showCenterContent, after the generic fragment is in place. It
     * fills in the permission prompt when denied, and otherwise goes to the ready screen or
     * straight to capture. It then fades contentView from alpha 0 to 1 over 500 ms.
     */
    @Override
    public final void run() {
        // Rebuild the ready screen with the measured oval bounds.
        readyFragment = FeedbackCenterContentFragment.createOvalInstance(getResources().getString(R.string.zoom_instructions_header_ready), getResources().getString(R.string.zoom_instructions_message_ready), FeedbackCenterContentFragment.ScreenType.READY_OVAL, ovalOverlayView.getOvalBounds().top, ovalOverlayView.getOvalBounds().bottom);

        genericFragment.preEnrollHeader.setVisibility(View.VISIBLE);
        genericFragment.dialogText1.setVisibility(View.VISIBLE);
        if (isPermissionDenied()) {
            // A resource id of 0 means no image is configured, so the image view is removed from
            // the layout instead.
            if (ZoomSDK.currentCustomization.screenCustomization.images.cameraPermissionsScreenImage != 0) {
                genericFragment.zoomDialogImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), ZoomSDK.currentCustomization.screenCustomization.images.cameraPermissionsScreenImage));
                genericFragment.zoomDialogImage.setVisibility(View.VISIBLE);
            } else {
                genericFragment.zoomDialogImage.setVisibility(View.GONE);
            }
            genericFragment.zoomIconLayout.setVisibility(View.VISIBLE);
            genericFragment.preEnrollHeader.setText(R.string.zoom_camera_permission_header);
            genericFragment.setMessageText(R.string.zoom_camera_permission_message_enroll);

            // The button label matches what onRetryPressed does for this status: request the
            // permission or open settings.
            if (permissionStatus == CameraActivity.PermissionStatus.NOT_GRANTED) {
                primaryButton.setText(R.string.zoom_camera_permission_enable_camera);
            } else {
                primaryButton.setText(R.string.zoom_camera_permission_launch_settings);
            }
        } else {
            if (!ZoomSDK.currentCustomization.readyScreenEnabled) {
                postRetry();
                // The return skips the fade-in below, since capture follows in 300 ms.
                return;
            } else {
                FeedbackCenterContentFragment readyFragmentToShow = readyFragment;
                getFragmentManager().beginTransaction().setCustomAnimations(R.animator.zoom_no_delay_fade_in, 0).replace(R.id.centerContentFrameLayout, readyFragmentToShow).commitAllowingStateLoss();

                // The fill is set fully opaque now; 500 ms later the overlay is enabled again and
                // FillFadeInTask animates the fill.
                ovalOverlayView.fillPaint.setAlpha(255);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ovalOverlayView.enableOverlay();
                        final OvalOverlayView overlay = ovalOverlayView;
                        overlay.postDelayed(new FillFadeInTask(overlay), 0);
                    }
                }, 500);

                ovalOverlayView.enableOverlay();

                // showReadyScreen(false) does not increment the count, so it stays at 2 and the
                // next retry goes to the base class.
                attemptCount = 2;

                showReadyScreen(false);
            }
        }
        contentView.setVisibility(View.VISIBLE);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.play(fadeInAnimator);
        animatorSet.start();
    }

    /**
     * Clears all pending callbacks, including the timeout, then calls proceedToCapture after 300
     * ms if an activity is still attached.
     */
    private void postRetry() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        runDelayed(new Runnable() {
            @Override
            public final void run() {
                CameraActivity activity = (CameraActivity) getActivity();
                if (activity != null) {
                    activity.proceedToCapture();
                }
            }
        }, 300);
    }

    /**
     * When denied, NOT_GRANTED clears callbacks and requests the permission, and any other denied
     * status opens this package's details screen in system settings and closes. When granted, the
     * first press with the ready screen enabled slides in readyFragment and the overlay, and
     * relabels the button after 900 ms. Without the ready screen it proceeds to capture.
     */
    @Override
    protected final void onRetryPressed() {
        CameraActivity activity = (CameraActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (isPermissionDenied()) {
            if (permissionStatus == CameraActivity.PermissionStatus.NOT_GRANTED) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
                activity.requestCameraPermission();
            } else {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", activity.getPackageName(), null));

                activity.startActivity(i);
                activity.closeWithoutPermission();
            }

            return;
        }

        // Example: with the ready screen enabled the first press goes 0→1, slides in the ready
        // screen, then ends at 2, so the second press calls super. Without the ready screen the
        // count goes 0→1→2 during the capture hand-off and ends at 3.
        if (attemptCount < 2) {
            final Handler uiHandler = new Handler();

            if (attemptCount == 0) {
                attemptCount++;
            }

            if (attemptCount == 1) {
                if (ZoomSDK.currentCustomization.readyScreenEnabled) {
                    FeedbackCenterContentFragment newScreenToShow = readyFragment;
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.zoom_slide_in_left, R.anim.zoom_slide_out_left).replace(R.id.centerContentFrameLayout, newScreenToShow, "centerContentFrameLayout").commitAllowingStateLoss();

                    //Animate in the overlay
                    ovalOverlayView.startSlideIn();

                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // The 900 ms delay can outlast the fragment, so views are touched only
                            // while it is still added.
                            if (!isAdded()) {
                                return;
                            }
                            primaryButton.setText(R.string.zoom_action_im_ready);
                        }
                    }, 900);
                } else {
                    attemptCount++;
                    postRetry();
                }
            }
            // Buttons are re-enabled after the same 900 ms as the slide-in, whichever branch ran
            // above.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!isAdded()) {
                        return;
                    }
                    secondaryButton.setEnabled(true);
                    primaryButton.setEnabled(true);
                    primaryButton.setTextColor(ZoomSDK.currentCustomization.screenCustomization.buttonTextNormalColor);
                }
            }, 900);

        } else {
            super.onRetryPressed();
        }
        attemptCount++;

    }


}
