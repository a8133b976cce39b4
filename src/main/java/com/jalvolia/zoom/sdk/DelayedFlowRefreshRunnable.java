/*
 * Posted by ZoomFlowDispatchRunnable with a one-second delay; follows three parent links to the
 * session activity and calls refreshAfterDelay on it.
 */
package com.jalvolia.zoom.sdk;

final class DelayedFlowRefreshRunnable implements Runnable {

  private ZoomFlowDispatchRunnable parent;

  DelayedFlowRefreshRunnable(ZoomFlowDispatchRunnable parent) {
    this.parent = parent;
  }

  public final void run() {
    ZoomSessionActivity.refreshAfterDelay(this.parent.parent.parent.owner);
  }
}
