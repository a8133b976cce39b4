/*
 * Groups the navigation actions of the missing-NFC error screen as static methods that forward to
 * FlowNavDirections and return its objects unchanged. Four actions carry a Throwable, and
 * errorRestart also carries the int id of the destination to retry. The remaining three take
 * nothing and return plain NavDirections. The class keeps no state, and its private constructor
 * blocks instantiation.
 */
package com.dalsavio.android.flow.ui.error.missingnfc;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;

public class MissingNfcErrorDirections {
  private MissingNfcErrorDirections() {
  }

  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections missingNfcReader(
      @NonNull Throwable throwable) {
    return FlowNavDirections.missingNfcReader(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections errorCritical(
      @NonNull Throwable throwable) {
    return FlowNavDirections.errorCritical(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections customerDeactivated(
      @NonNull Throwable throwable) {
    return FlowNavDirections.customerDeactivated(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections errorRestart(
      @NonNull Throwable throwable, int tryAgainDesinationId) {
    // Both values are passed through as given.
    return FlowNavDirections.errorRestart(throwable, tryAgainDesinationId);
   }

  @NonNull
  public static NavDirections verificationCanceled() {
    return FlowNavDirections.verificationCanceled();
  }

  @NonNull
  public static NavDirections verificationTimeout() {
    return FlowNavDirections.verificationTimeout();
  }

  @NonNull
  public static NavDirections contactSupport() {
    return FlowNavDirections.contactSupport();
  }
}
