package com.dalsavio.android.flow.ui.identification.verification.canceled;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;

/**
 * Navigation entry points from the canceled-verification screen. Only toRestartVerification is
 * specific to this screen. The other methods forward to FlowNavDirections, so this screen reaches
 * the same error, start, cancel and finish destinations as every other screen.
 */
public class VerificationCanceledDirections {
  /**
   * Holds only static methods and is never instantiated.
   */
  private VerificationCanceledDirections() {
  }

  @NonNull
  public static NavDirections toRestartVerification() {
    return new ActionOnlyNavDirections(R.id.action_verificationCanceledRestart);
  }

  // Global actions of the flow graph
  @NonNull
  public static FlowNavDirections.ErrorAction toError(@NonNull Throwable throwable) {
    return FlowNavDirections.toError(throwable);
  }

  @NonNull
  public static FlowNavDirections.FailureAction toFailure(@NonNull Throwable throwable) {
    return FlowNavDirections.toFailure(throwable);
  }

  @NonNull
  public static FlowNavDirections.UnexpectedErrorAction toUnexpectedError(@NonNull Throwable throwable) {
    return FlowNavDirections.toUnexpectedError(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorWithCodeAction toErrorWithCode(@NonNull Throwable throwable,
                                                                      int errorCode) {
    return FlowNavDirections.toErrorWithCode(throwable, errorCode);
  }

  @NonNull
  public static NavDirections toStart() {
    return FlowNavDirections.toStart();
  }

  @NonNull
  public static NavDirections toCancel() {
    return FlowNavDirections.toCancel();
  }

  @NonNull
  public static NavDirections toFinish() {
    return FlowNavDirections.toFinish();
  }
}
