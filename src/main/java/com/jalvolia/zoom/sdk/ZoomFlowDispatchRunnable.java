/*
 * Chooses the screen that follows a stopped camera view. If the user is locked out and the lockout
 * screen is enabled, it shows that screen. If no retry flag is set, it starts a new flow;
 * otherwise it records an attempt and shows the retry instructions. It then schedules a
 * DelayedFlowRefreshRunnable one second later.
 */
package com.jalvolia.zoom.sdk;

import android.os.Bundle;
import android.os.Handler;

final class ZoomFlowDispatchRunnable implements Runnable {

  final ShowFlowRunnable parent;

  ZoomFlowDispatchRunnable(ShowFlowRunnable parent) {
    super();
    this.parent = parent;
  }

  public final void run() {
    // Returns before touching any fragments or scheduling anything if the activity is already
    // finishing.
    if (this.parent.parent.owner.isFinishing()) {
      return;
    }

    // When the user is locked out but the lockout screen is disabled, control falls through to the
    // retry-flag checks below.
    if (LockoutTracker.isLockedOut(this.parent.parent.owner) && ZoomSDK.currentCustomization.lockoutScreenEnabled) {
      long lockoutEndTime = LockoutTracker.getLockoutEndTime(this.parent.parent.owner);
      LockoutFragment lockoutFragment = new LockoutFragment();
      Bundle lockoutArgs = new Bundle();
      lockoutArgs.putLong("lockout_end_time", lockoutEndTime);
      lockoutArgs.putBoolean("after_zoom", false);
      lockoutFragment.setArguments(lockoutArgs);
      this.parent.parent.owner.getFragmentManager().beginTransaction()
              .setCustomAnimations(R.animator.zoom_no_delay_fade_in, 0)
              .add(this.parent.parent.owner.fragmentContainer, lockoutFragment, "LockZoom")
              .commit();
    } else if (!ZoomSDK.currentCustomization.retryRequested && !ZoomSDK.currentCustomization.retryAfterFailure && !ZoomSDK.currentCustomization.retryAfterCancel && !ZoomSDK.currentCustomization.retryAfterError) {
      ZoomSessionActivity.prepareZoomFlow(this.parent.parent.owner);
      this.parent.parent.owner.showZoomFlow();
    } else {
      // The retry path counts as an attempt for LockoutTracker, and the fragment is also kept on
      // the activity as retryFragment.
      LockoutTracker.recordAttempt(this.parent.parent.owner);
      ZoomSessionActivity activity = this.parent.parent.owner;
      RetryInstructionsFragment retryFragment = new RetryInstructionsFragment();
      Bundle retryArgs = new Bundle();
      retryArgs.putBoolean("RetryWarningFlag", false);
      retryArgs.putBoolean("zoomTimeout", false);
      retryFragment.setArguments(retryArgs);
      activity.retryFragment = retryFragment;
      this.parent.parent.owner.getFragmentManager().beginTransaction()
              .setCustomAnimations(R.animator.zoom_no_delay_fade_in, 0)
              .add(this.parent.parent.owner.fragmentContainer, this.parent.parent.owner.retryFragment, "RetryZoom")
              .commit();
    }

    if (this.parent.parent.owner.cameraView != null && !this.parent.parent.owner.isFinishing()) {
      (new Handler()).postDelayed(new DelayedFlowRefreshRunnable(this), 1000L);
    }

  }
}
