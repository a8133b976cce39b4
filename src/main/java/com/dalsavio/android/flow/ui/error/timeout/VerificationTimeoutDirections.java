/*
 * Offers the navigation actions of the verification-timeout screen as static methods.
 * verificationTimeoutRestart is the only action built here: it wraps a resource id in an
 * ActionOnlyNavDirections, which carries no arguments. Every other method forwards to
 * FlowDirections and returns its result unchanged. The critical-error, restart and
 * account-deactivated variants carry a Throwable. The class keeps no state and cannot be
 * instantiated.
 */
package com.dalsavio.android.flow.ui.error.timeout;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowDirections;
import com.dalsavio.android.flow.R;

public class VerificationTimeoutDirections {
  private VerificationTimeoutDirections() {
  }

  @NonNull
  public static NavDirections verificationTimeoutRestart() {
    // ActionOnlyNavDirections supplies an empty argument Bundle, so the restart target receives
    // nothing from this screen.
    return new ActionOnlyNavDirections(R.id.action_verificationTimeoutRestart);
  }

  @NonNull
  public static FlowDirections.ActionErrorCritical criticalError(@NonNull Throwable throwable) {
    return FlowDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowDirections.ActionErrorRestart errorRestart(@NonNull Throwable throwable,
      int tryAgainDesinationId) {
    // The throwable and the int destination id both travel inside the returned action.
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
    // The throwable is carried by the returned action.
    return FlowDirections.accountDeactivated(throwable);
  }
}
