/*
 * Stops the camera view and passes it a ZoomFlowDispatchRunnable, which chooses between the
 * lockout screen, a new flow and the retry screen.
 */
package com.jalvolia.zoom.sdk;

/**
 * Displays the appropriate screen after a flow.
 */
final class ShowFlowRunnable implements Runnable {

  final ZoomSessionActivity.ZoomResultHandler parent;

  ShowFlowRunnable(ZoomSessionActivity.ZoomResultHandler parent) {
    this.parent = parent;
  }

  public final void run() {
    this.parent.owner.cameraView.stop(false, new ZoomFlowDispatchRunnable(this));
  }
}
