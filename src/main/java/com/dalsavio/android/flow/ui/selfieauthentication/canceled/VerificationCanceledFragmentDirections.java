/*
 * Static factory methods for navigation out of the verification-canceled screen. The three methods
 * taking a Throwable, one of them with an extra int code, forward their arguments to
 * FlowDirections and return its typed action. The no-argument methods return FlowDirections
 * destinations chosen by the call in each body; for example, toHelp returns
 * selfieAuthLivenessFailed(). The restart action is the only one built here, as an
 * ActionOnlyNavDirections with no arguments.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.canceled;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowDirections;
import com.dalsavio.android.flow.R;

public class VerificationCanceledFragmentDirections {
  /**
   * Private constructor, since the class only offers static methods.
   */
  private VerificationCanceledFragmentDirections() {
  }

  @NonNull
  public static FlowDirections.ActionErrorCritical toCanceledError(@NonNull Throwable throwable) {
    return FlowDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowDirections.ActionAccountDeactivated toCanceledInfo(@NonNull Throwable throwable) {
    return FlowDirections.accountDeactivated(throwable);
  }

  @NonNull
  public static FlowDirections.ActionErrorRestart toCanceledWithCode(@NonNull Throwable throwable,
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
    // toExit leads to contactSupport, the only target in this class not taken from the selfieAuth
    // group.
    return FlowDirections.contactSupport();
  }

  @NonNull
  public static NavDirections actionVerificationCanceledRestart() {
    // Carries only this screen's restart action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_verificationCanceledRestart);
  }
}
