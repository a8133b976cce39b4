/*
 * Shows a lockout screen that counts down to a stored wall-clock end time and then offers a retry
 * button. onCreate reads the end time and an after_zoom flag from the fragment arguments. The
 * overridden showLockedScreen starts a one-second CountDownTimer; when it finishes, it swaps the
 * image and header, fades in the button and arms a Handler that presses back after 60 s. onPause
 * cancels both the timer and the handler, while dismissLockout and retryFromLockout drop the
 * handler so no delayed callback runs after leaving. Every exit goes through the hosting
 * CameraActivity with afterZoom passed along.
 */
package com.jalvolia.zoom.sdk;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

public final class LockoutFragment extends ZoomBaseFragment {
    /**
     * Passed unchanged to CameraActivity on every exit; stays false if reading the arguments fails
     * before it is set.
     */
    private boolean afterZoom;
    /**
     * Absolute epoch milliseconds, compared against System.currentTimeMillis in showLockedScreen;
     * null until onCreate succeeds.
     */
    private Long lockoutEndTime;
    private CountDownTimer lockoutTimer = null;
    private Handler handler = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            this.lockoutEndTime = Long.valueOf(getArguments().getLong("lockout_end_time"));
            this.afterZoom = getArguments().getBoolean("after_zoom");
        } catch (Exception e) {
            // Reached when the arguments are absent or unreadable: any pending delayed back press
            // is dropped and the activity is asked to show the lockout screen again.
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
            CameraActivity cameraActivity = (CameraActivity) getActivity();
            if (cameraActivity != null) {
                cameraActivity.showLockoutScreen(this.afterZoom);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Hidden and disabled until the countdown finishes, when onFinish enables it and fades it
        // in.
        this.actionButton.setEnabled(false);
        this.actionButton.setVisibility(View.INVISIBLE);
        this.contentView.setAlpha(1.0f);
        this.subtitleText.setVisibility(View.GONE);
        return onCreateView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling here stops ticks and the finish callback from touching views while paused;
        // the 60-second back press is removed too.
        CountDownTimer countDownTimer = this.lockoutTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.lockoutTimer = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override
    protected final void showLockedScreen() {
        setMessage(R.string.zoom_locked_try_again_in);
        // Remaining lockout in ms. If the end time has already passed this is zero or negative,
        // and CountDownTimer.start then calls onFinish straight away.
        long longValue = this.lockoutEndTime.longValue() - System.currentTimeMillis();
        this.lockoutImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), ZoomSDK.currentCustomization.screenCustomization.images.lockoutScreenLockedImage));
        this.lockoutImage.setVisibility(View.VISIBLE);
        this.headerText.setText(R.string.zoom_locked_header);
        this.actionButton.setText(R.string.zoom_action_try_again);
        // Left blank until the first tick fills in the minutes and seconds.
        setTimerText("");
        // Counts down the remaining lockout; once finished, shows the retry button and leaves after a minute.
        final class LockoutTimer extends CountDownTimer implements Runnable {
            private LockoutFragment fragment;

            LockoutTimer(LockoutFragment lockoutFragment, long millis) {
                super(millis, 1000L);
                this.fragment = lockoutFragment;
            }

            @Override // android.os.CountDownTimer
            public final void onTick(long millisUntilFinished) {
                // Whole seconds left, e.g. 125000 ms gives 125, which formats as "02:05".
                int i = (int) (millisUntilFinished / 1000L);
                String format = String.format("%02d:%02d", Integer.valueOf(i / 60), Integer.valueOf(i % 60));
                this.fragment.setTimerText(format);
            }

            @Override // android.os.CountDownTimer
            public final void onFinish() {
                // Stored on the fragment so that onPause, dismissLockout and retryFromLockout can
                // remove the pending run() call.
                this.fragment.handler = new Handler();
                this.fragment.handler.postDelayed(this, 60000L);
                this.fragment.lockoutImage.setImageDrawable(ContextCompat.getDrawable(this.fragment.getActivity(), ZoomSDK.currentCustomization.screenCustomization.images.lockoutScreenUnlockedImage));
                this.fragment.headerText.setText(R.string.zoom_locked_header_ready);
                this.fragment.setTimerText("00:00");
                this.fragment.actionButton.setEnabled(true);
                this.fragment.actionButton.setVisibility(View.VISIBLE);
                // Starts fully transparent so the 300 ms animation fades the button in.
                this.fragment.actionButton.setAlpha(0.0f);
                this.fragment.actionButton.animate().alpha(1.0f).setDuration(300L);
            }

            @Override // java.lang.Runnable
            public final void run() {
                // getActivity is null once detached, in which case the automatic back press is
                // skipped.
                CameraActivity cameraActivity = (CameraActivity) this.fragment.getActivity();
                if (cameraActivity != null) {
                    cameraActivity.onBackPressed();
                }
            }
        }
        // start() returns the timer, and keeping it lets onPause cancel it.
        this.lockoutTimer = new LockoutTimer(this, longValue).start();
    }

    @Override
    protected final void dismissLockout() {
        // Removes the pending 60-second back press before switching screens, so it cannot fire
        // afterwards.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        CameraActivity cameraActivity = (CameraActivity) getActivity();
        if (cameraActivity != null) {
            cameraActivity.showLockoutScreen(this.afterZoom);
        }
    }

    @Override
    protected final void retryFromLockout() {
        // As in dismissLockout, the pending back press is dropped before asking the activity to
        // retry.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
        CameraActivity cameraActivity = (CameraActivity) getActivity();
        if (cameraActivity != null) {
            cameraActivity.retryAfterLockout(this.afterZoom);
        }
    }

    @Override
    protected final void onDismissed() {
    }
}
