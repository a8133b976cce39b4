/*
 * Passed to the camera view's stop by ConditionalFlowCallbackRunnable; calls continueFlow on the
 * session activity two parent links up.
 */
package com.jalvolia.zoom.sdk;

final class FlowCallbackRunnable implements Runnable {

  private ConditionalFlowCallbackRunnable parent;

  FlowCallbackRunnable(ConditionalFlowCallbackRunnable parent) {
    this.parent = parent;
  }

  public final void run() {
    this.parent.parent.owner.continueFlow();
  }
}
