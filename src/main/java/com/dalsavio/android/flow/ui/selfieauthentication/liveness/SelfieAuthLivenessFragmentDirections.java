/*
 * Static methods that each forward to one FlowDirections call, passing their arguments through
 * unchanged. The three methods taking a Throwable return FlowDirections' typed action classes, and
 * actionErrorRestart also passes an int code. The rest take no arguments and return plain
 * NavDirections. No method keeps state, so the calls can be made in any order.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.liveness;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowDirections;

/**
 * Navigation actions out of the liveness screen; unlike the other screens, there is no restart
 * action. Each method is named for the FlowDirections action it makes; for example,
 * actionSelfieAuthZoomLockout opens selfieAuthZoomLockout.
 */
public class SelfieAuthLivenessFragmentDirections {
  /**
   * Private constructor; the class is used only through its static methods.
   */
  private SelfieAuthLivenessFragmentDirections() {
  }

  @NonNull
  public static FlowDirections.ActionErrorCritical actionErrorCritical(@NonNull Throwable throwable) {
    return FlowDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowDirections.ActionAccountDeactivated actionAccountDeactivated(@NonNull Throwable throwable) {
    return FlowDirections.accountDeactivated(throwable);
  }

  @NonNull
  public static FlowDirections.ActionErrorRestart actionErrorRestart(@NonNull Throwable throwable,
                                                                     int code) {
    return FlowDirections.errorRestart(throwable, code);
  }

  @NonNull
  public static NavDirections actionSelfieAuthZoomLockout() {
    return FlowDirections.selfieAuthZoomLockout();
  }

  @NonNull
  public static NavDirections actionSelfieAuthTimeout() {
    return FlowDirections.selfieAuthTimeout();
  }

  @NonNull
  public static NavDirections actionSelfieAuthLivenessFailed() {
    return FlowDirections.selfieAuthLivenessFailed();
  }

  @NonNull
  public static NavDirections actionSelfieAuthFailed() {
    return FlowDirections.selfieAuthFailed();
  }

  @NonNull
  public static NavDirections actionSelfieAuthVerificationCanceled() {
    return FlowDirections.selfieAuthVerificationCanceled();
  }

  @NonNull
  public static NavDirections toExit() {
    return FlowDirections.contactSupport();
  }
}
