/*
 * Stops the owner's camera view and passes it a ShowIdScanInstructionsRunnable, which reads
 * retryMode back through its parent link to pick the card side.
 */
package com.jalvolia.zoom.sdk;

/**
 * Handles showing the IDScan instructions for the current mode.
 */
final class RetryModeRunnable implements Runnable {

  final ZoomSessionActivity.IdScanResultHandler parent;

  final ZoomIDScanRetryMode retryMode;

  RetryModeRunnable(ZoomSessionActivity.IdScanResultHandler parent, ZoomIDScanRetryMode retryMode) {
    this.parent = parent;
    this.retryMode = retryMode;
  }

  public final void run() {
    this.parent.owner.cameraView.stop(false, new ShowIdScanInstructionsRunnable(this));
  }
}
