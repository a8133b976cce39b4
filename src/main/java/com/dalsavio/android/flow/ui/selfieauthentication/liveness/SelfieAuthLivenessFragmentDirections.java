package com.dalsavio.android.flow.ui.selfieauthentication.liveness;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowDirections;

/**
 * Navigation actions out of the liveness screen; unlike the other screens, there is no restart
 * action. Each target is set by the FlowDirections call a method makes, not by its name; for
 * example, toRetry opens selfieAuthZoomLockout.
 */
public class SelfieAuthLivenessFragmentDirections {
  private SelfieAuthLivenessFragmentDirections() {
  }

  @NonNull
  public static FlowDirections.ActionErrorCritical toLivenessError(@NonNull Throwable throwable) {
    return FlowDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowDirections.ActionAccountDeactivated toLivenessInfo(@NonNull Throwable throwable) {
    return FlowDirections.accountDeactivated(throwable);
  }

  @NonNull
  public static FlowDirections.ActionErrorRestart toLivenessWithCode(@NonNull Throwable throwable,
                                                                     int code) {
    // code is forwarded unchanged together with the throwable.
    return FlowDirections.errorRestart(throwable, code);
  }

  @NonNull
  public static NavDirections toRetry() {
    return FlowDirections.selfieAuthZoomLockout();
  }

  @NonNull
  public static NavDirections toCapture() {
    return FlowDirections.selfieAuthTimeout();
  }

  @NonNull
  public static NavDirections toInstructions() {
    return FlowDirections.selfieAuthLivenessFailed();
  }

  @NonNull
  public static NavDirections toHelp() {
    return FlowDirections.selfieAuthFailed();
  }

  @NonNull
  public static NavDirections toSupport() {
    return FlowDirections.selfieAuthVerificationCanceled();
  }

  @NonNull
  public static NavDirections toExit() {
    return FlowDirections.contactSupport();
  }
}
