/*
 * Posted by ShowIdScanInstructionsRunnable one second after the ID scan screen is set up; follows
 * three parent links to the session activity and calls refreshAfterDelay.
 */
package com.jalvolia.zoom.sdk;

final class DelayedRefreshRunnable implements Runnable {

  private com.jalvolia.zoom.sdk.ShowIdScanInstructionsRunnable parent;
  DelayedRefreshRunnable(com.jalvolia.zoom.sdk.ShowIdScanInstructionsRunnable parent) {
    this.parent = parent;
  }

  public final void run() {
    ZoomSessionActivity.refreshAfterDelay(this.parent.parent.parent.owner);
  }
}
