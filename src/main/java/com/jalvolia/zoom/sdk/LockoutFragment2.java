/*
 * Shows a lockout countdown and then lets the user retry. onCreate reads the lockout end time from
 * the arguments. showLockedScreen draws the locked state and starts a one-second CountDownTimer
 * toward that time. It also posts the fragment itself as a Runnable that exits the lockout after
 * 60 seconds. When the countdown ends, the screen animates into an unlocked state with an enabled
 * retry button, and back, retry, pause and the timed run all call cancelHandler so the posted exit
 * cannot fire later.
 */
package com.jalvolia.zoom.sdk;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.Date;

/** @noinspection deprecation*/
public final class LockoutFragment2 extends BaseLockoutFragment implements Runnable {

  /**
   * Absolute end time in milliseconds, compared against new Date().getTime().
   */
  private Long lockoutEndTime;
  private CountDownTimer countDownTimer = null;
  /**
   * Synchronized so the null check and the clearing happen as one step; it removes every pending
   * message, including the 60-second exit, and drops the handler so a second call does nothing.
   */
  private synchronized void cancelHandler() {
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }

  private Handler handler = null;

  @Override
  protected final void onBackPressedLockout() {
    cancelHandler();
    BaseZoomActivity fragmentHost = (BaseZoomActivity)getActivity();
    if (fragmentHost != null) {
      fragmentHost.exitLockout(true);
    }
  }

  @Override
  protected final void onRetryPressedLockout() {
    cancelHandler();
    BaseZoomActivity fragmentHost = (BaseZoomActivity)getActivity();
    if (fragmentHost != null) {
      fragmentHost.retryAfterLockout(true);
    }
  }

  @Override
  protected final void onDismissLockout() {}

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    try {
      // Bundle.getLong returns 0 when the key is absent, which counts as an already expired
      // lockout; a missing arguments bundle throws and exits the lockout instead.
      lockoutEndTime = this.getArguments().getLong("lockout_end_time");
    } catch (Exception ex) {
      cancelHandler();
      BaseZoomActivity fragmentHost = (BaseZoomActivity)getActivity();
      if (fragmentHost != null) {
        fragmentHost.exitLockout(true);
      }
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    cancelHandler();
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  @Override
  protected final void showLockedScreen() {
    handler = new Handler();
    // After 60 seconds run() exits the lockout, whether or not the countdown has finished.
    handler.postDelayed(this, 60000);
    lockImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), ZoomSDK.currentCustomization.screenCustomization.images.lockoutScreenLockedImage));
    lockImage.setVisibility(View.VISIBLE);
    headerText.setText(R.string.zoom_locked_header);
    setMessage(R.string.zoom_locked_try_again_in);
    actionButton.setEnabled(false);
    // Hidden by alpha rather than by visibility so that showUnlockedState can fade it back in.
    actionButton.setAlpha(0f);
    secondaryButton.setVisibility(View.GONE);
    setCountdown("");
    final LockoutFragment2 fragment = this;
    long timeUntilUnlocked = lockoutEndTime - (new Date()).getTime();
    // An end time already in the past, or zero, skips the timer and unlocks at once.
    if (timeUntilUnlocked > 0) {
      countDownTimer = new CountDownTimer(timeUntilUnlocked, 1000) {
        @Override
        public final void onTick(long millisUntilUnlocked) {
          // Truncates to whole seconds: 125,400 ms left is 125 s, which is 2 minutes and 5
          // seconds, shown as 02:05.
          int seconds = (int) (millisUntilUnlocked / 1000);
          int minutes = seconds / 60;
          seconds = seconds % 60;
          String secondsLabel = String.format("%02d", seconds);
          String minutesLabel = String.format("%02d", minutes);
          String timeUntilUnlockedMinSec = minutesLabel + ":" + secondsLabel;
          fragment.setCountdown(timeUntilUnlockedMinSec);
        }
        @Override
        public final void onFinish() {
          fragment.showUnlockedState();
        }
      }.start();
    } else {
      showUnlockedState();
    }
  }

  private void showUnlockedState() {
    // Fades the header, subheader, countdown and lock image out together over 600 ms; only the
    // image and the header fade back in, from the lock image's end action.
    headerText.animate().alpha(0.0f).setDuration(600).setStartDelay(0).start();
    subheaderText.animate().alpha(0.0f).setDuration(600).setStartDelay(0).start();
    countdownText.animate().alpha(0.0f).setDuration(600).setStartDelay(0).start();
    final LockoutFragment2 fragment = this;
    // Swapping the drawable in the end action changes the image while it is fully transparent.
    lockImage.animate().alpha(0.0f).setDuration(600).setStartDelay(0).withEndAction(new Runnable() {
      @Override
      public final void run() {
        fragment.lockImage.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), ZoomSDK.currentCustomization.screenCustomization.images.lockoutScreenUnlockedImage));
        fragment.lockImage.animate().alpha(1.0f).setDuration(600).setStartDelay(0).start();
        fragment.headerText.setText(R.string.zoom_locked_header_ready);
        fragment.headerText.animate().alpha(1.0f).setDuration(600).setStartDelay(0).start();
      }
    });
    setCountdown("00:00");
    actionButton.setText(R.string.zoom_action_try_again);
    actionButton.setEnabled(true);
    actionButton.setVisibility(View.VISIBLE);
    actionButton.animate().alpha(1.0f).setDuration(1200).setStartDelay(0).start();
  }

  public final void run() {
    cancelHandler();
    BaseZoomActivity fragmentHost = (BaseZoomActivity)getActivity();
    if (fragmentHost != null) {
      fragmentHost.exitLockout(true);
    }
  }
}
