/*
 * Runs as the callback given to cameraView.stop by RetryModeRunnable. It either ends the ID scan
 * by reporting status or sets up the capture screen again for the requested retry mode. All the
 * state it changes lives on the session activity two parent links up.
 */
package com.jalvolia.zoom.sdk;

import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

final class ShowIdScanInstructionsRunnable implements Runnable {

  final RetryModeRunnable parent;

  ShowIdScanInstructionsRunnable(RetryModeRunnable parent) {
    this.parent = parent;
  }

  public final void run() {
    // Once failureCount reaches 5, no more retries are set up; the face and ID scan statuses are
    // reported instead.
    if (this.parent.parent.owner.failureCount >= 5) {
      this.parent.parent.owner.updateStatus(this.parent.parent.owner.faceResult.getStatus(), this.parent.parent.owner.idResult.getZoomIDScanStatus());
    }
    else {
      this.parent.parent.owner.idScanRunning = true;
      this.parent.parent.owner.currentRetryMode = this.parent.retryMode;
      // The ID type comes from the previous result. A passport always captures its front, and any
      // other type is treated as an ID card whose side follows retryMode: BACK, or else FRONT.
      if (this.parent.parent.owner.idResult.getZoomIDType() == ZoomIDType.PASSPORT) {
        this.parent.parent.owner.idType = ZoomIDType.PASSPORT;
        this.parent.parent.owner.frameImage.setImageResource(ZoomSDK.currentCustomization.idScanCustomization.captureScreenPassportFrameImage);
        this.parent.parent.owner.instructionText.setText(R.string.zoom_idscan_capture_passport_instruction_message);
        this.parent.parent.owner.captureSide = ZoomSessionActivity.CaptureSide.FRONT;
      }
      else {
        this.parent.parent.owner.idType = ZoomIDType.ID_CARD;
        this.parent.parent.owner.frameImage.setImageResource(ZoomSDK.currentCustomization.idScanCustomization.captureScreenIDCardFrameImage);
        if (this.parent.retryMode == ZoomIDScanRetryMode.BACK) {
          this.parent.parent.owner.instructionText.setText(R.string.zoom_idscan_capture_id_card_back_instruction_message);
          this.parent.parent.owner.captureSide = ZoomSessionActivity.CaptureSide.BACK;
        }
        else {
          this.parent.parent.owner.instructionText.setText(R.string.zoom_idscan_capture_id_card_front_instruction_message);
          this.parent.parent.owner.captureSide = ZoomSessionActivity.CaptureSide.FRONT;
        }
      }

      // Fades the frame overlay in over 500 ms while the progress view is hidden and the guide and
      // help views are shown.
      this.parent.parent.owner.frameOverlay.animate().alpha(1.0F).setDuration(500L).setStartDelay(0L).setInterpolator(new DecelerateInterpolator());
      this.parent.parent.owner.progressView.setVisibility(View.INVISIBLE);
      this.parent.parent.owner.guideView.setVisibility(View.VISIBLE);
      this.parent.parent.owner.helpView.setVisibility(View.VISIBLE);
      this.parent.parent.owner.setCaptureEnabled(false);
      this.parent.parent.owner.captureButton.setEnabled(true);
      // The delayed refresh is scheduled only while a camera view exists and the activity is not
      // finishing.
      if (this.parent.parent.owner.cameraView != null && !this.parent.parent.owner.isFinishing()) {
        (new Handler()).postDelayed(new DelayedRefreshRunnable(this), 1000L);
      }
    }
  }
}
