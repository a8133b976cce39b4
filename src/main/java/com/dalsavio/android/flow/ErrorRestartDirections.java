/*
 * Exposes the navigation actions of the error-restart screen as static methods, each forwarding to
 * the matching factory on FlowDirections and returning its result unchanged. The actions that
 * carry data take a Throwable, and errorRestart also takes the int id of the destination to try
 * again. The other actions take no arguments and return plain NavDirections. The class holds no
 * state.
 */
package com.dalsavio.android.flow;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowDirections;

public class ErrorRestartDirections {
  /**
   * Private, so the class is reached only through its static methods.
   */
  private ErrorRestartDirections() {
  }

  @NonNull
  public static FlowDirections.ActionErrorCritical criticalError(@NonNull Throwable throwable) {
    return FlowDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowDirections.ActionErrorRestart errorRestart(@NonNull Throwable throwable,
      int tryAgainDesinationId) {
    // tryAgainDesinationId is passed through as given, with no check on its value.
    return FlowDirections.errorRestart(throwable, tryAgainDesinationId);
   }

  @NonNull
  public static NavDirections selfieAuthZoomLockout() {
    return FlowDirections.selfieAuthZoomLockout();
  }

  @NonNull
  public static NavDirections selfieAuthTimeout() {
    return FlowDirections.selfieAuthTimeout();
  }

  @NonNull
  public static NavDirections selfieAuthLivenessFailed() {
    return FlowDirections.selfieAuthLivenessFailed();
  }

  @NonNull
  public static NavDirections selfieAuthFailed() {
    return FlowDirections.selfieAuthFailed();
  }

  @NonNull
  public static NavDirections selfieAuthVerificationCanceled() {
    return FlowDirections.selfieAuthVerificationCanceled();
  }

  @NonNull
  public static NavDirections contactSupport() {
    return FlowDirections.contactSupport();
  }

  @NonNull
  public static FlowDirections.ActionAccountDeactivated accountDeactivated(
      @NonNull Throwable throwable) {
    return FlowDirections.accountDeactivated(throwable);
  }
}
