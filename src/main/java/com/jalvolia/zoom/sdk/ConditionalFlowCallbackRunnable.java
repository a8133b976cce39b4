/*
 * Stops the owner's camera view, if there is one, and passes it a FlowCallbackRunnable that calls
 * continueFlow on that owner; with no camera view it does nothing.
 */
package com.jalvolia.zoom.sdk;

final class ConditionalFlowCallbackRunnable implements Runnable {

  final ZoomSessionActivity.ZoomResultHandler parent;

    ConditionalFlowCallbackRunnable(ZoomSessionActivity.ZoomResultHandler parent) {
    super();
    this.parent = parent;
  }

  public final void run() {
      if (this.parent.owner.cameraView != null) {
          this.parent.owner.cameraView.stop(true, new FlowCallbackRunnable(this));
      }

  }
}
