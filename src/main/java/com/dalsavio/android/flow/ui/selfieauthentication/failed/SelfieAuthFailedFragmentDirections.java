/*
 * Static factory methods for navigation out of the selfie-authentication-failed screen. Each
 * method with the same name as one in VerificationCanceledFragmentDirections returns the same
 * FlowDirections call, so the two screens lead to identical targets. Methods taking a Throwable,
 * plus an int code for toFailedWithCode, pass their arguments through unchanged. Only
 * actionSelfieAuthFailedRestart is built locally from a resource id.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.failed;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowDirections;
import com.dalsavio.android.flow.R;

public class SelfieAuthFailedFragmentDirections {
  /**
   * Private constructor; only the static methods are used.
   */
  private SelfieAuthFailedFragmentDirections() {
  }

  @NonNull
  public static FlowDirections.ActionErrorCritical toFailedError(@NonNull Throwable throwable) {
    return FlowDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowDirections.ActionAccountDeactivated toFailedInfo(@NonNull Throwable throwable) {
    return FlowDirections.accountDeactivated(throwable);
  }

  @NonNull
  public static FlowDirections.ActionErrorRestart toFailedWithCode(@NonNull Throwable throwable,
                                                                   int code) {
    return FlowDirections.errorRestart(throwable, code);
  }

  @NonNull
  public static NavDirections toVerification() {
    return FlowDirections.selfieAuthZoomLockout();
  }

  @NonNull
  public static NavDirections toSelfieCapture() {
    return FlowDirections.selfieAuthTimeout();
  }

  @NonNull
  public static NavDirections toHelp() {
    return FlowDirections.selfieAuthLivenessFailed();
  }

  @NonNull
  public static NavDirections toSupport() {
    return FlowDirections.selfieAuthFailed();
  }

  @NonNull
  public static NavDirections toSettings() {
    return FlowDirections.selfieAuthVerificationCanceled();
  }

  @NonNull
  public static NavDirections toExit() {
    // toExit maps to contactSupport rather than to a selfieAuth destination.
    return FlowDirections.contactSupport();
  }

  @NonNull
  public static NavDirections actionSelfieAuthFailedRestart() {
    // An action id with no arguments, so the destination gets an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_selfieAuthFailedRestart);
  }
}
