package com.jalvolia.zoom.sdk;

/** Stops the camera view, then reports the scan status. */
final class ScanRetryRunnable implements Runnable {

  final ZoomSessionActivity.IdScanResultHandler parent;

  ScanRetryRunnable(ZoomSessionActivity.IdScanResultHandler parent) {
    this.parent = parent;
  }

  public final void run() {
    // Passes true to stop, unlike RetryModeRunnable, which passes false before retrying.
    this.parent.owner.cameraView.stop(true, new ReportScanStatusRunnable(this));
  }
}
