/*
 * Supplies the navigation directions available from the canceled-verification screen. It offers
 * one local restart action, plus static wrappers that forward to the flow graph's global actions
 * in FlowNavDirections, passing any throwable and error code through unchanged.
 */
package com.dalsavio.android.flow.ui.identification.verification.canceled;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;

public class VerificationCanceledDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private VerificationCanceledDirections() {
  }

  @NonNull
  public static NavDirections toRestartVerification() {
    // Carries only the action id, so the restart destination receives an empty argument set.
    return new ActionOnlyNavDirections(R.id.action_verificationCanceledRestart);
  }

  // Global actions of the flow graph
  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections toError(@NonNull Throwable throwable) {
    // The destination is decided by the FlowNavDirections factory each wrapper calls, not by the
    // wrapper's name; here toError yields the missing NFC reader action.
    return FlowNavDirections.missingNfcReader(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toFailure(@NonNull Throwable throwable) {
    return FlowNavDirections.errorCritical(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections toUnexpectedError(@NonNull Throwable throwable) {
    return FlowNavDirections.customerDeactivated(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(@NonNull Throwable throwable,
                                                                      int errorCode) {
    return FlowNavDirections.errorRestart(throwable, errorCode);
  }

  @NonNull
  public static NavDirections toStart() {
    return FlowNavDirections.verificationCanceled();
  }

  @NonNull
  public static NavDirections toCancel() {
    return FlowNavDirections.verificationTimeout();
  }

  @NonNull
  public static NavDirections toFinish() {
    return FlowNavDirections.contactSupport();
  }
}
