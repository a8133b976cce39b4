/*
 * Passed to cameraView.stop by ScanRetryRunnable; gives updateStatus the owner's current face
 * status and ID scan status.
 */
package com.jalvolia.zoom.sdk;

final class ReportScanStatusRunnable implements Runnable {

  private ScanRetryRunnable parent;

  ReportScanStatusRunnable(ScanRetryRunnable parent) {
    this.parent = parent;
  }

  public final void run() {
    this.parent.parent.owner.updateStatus(this.parent.parent.owner.faceResult.getStatus(), this.parent.parent.owner.idResult.getZoomIDScanStatus());
  }
}
