/*
 * Exposes the navigation actions of the missing-NFC-document screen as static methods that forward
 * to FlowNavigationDirections and return its result unchanged. The declared return types, not the
 * method names, show which action object each call produces. Error actions carry the Throwable,
 * and the liveness action carries IdentificationData. The three open methods take no arguments and
 * return plain NavDirections. The class holds no state.
 */
package com.dalsavio.android.flow.ui.error.missingnfcdocument;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.FlowNavigationDirections;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

public class MissingNfcDocumentDirections {
  private MissingNfcDocumentDirections() {
  }

  @NonNull
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation actionGlobalLivenessNavigation(
      @NonNull IdentificationData identificationData) {
    // The identification data is handed on as given and travels with the liveness navigation
    // action.
    return FlowNavigationDirections.actionGlobalLivenessNavigation(identificationData);
  }

  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections errorDialogFromThrowable(@NonNull
      Throwable throwable) {
    // The result is typed as the missing-NFC-reader action and carries the throwable.
    return FlowNavigationDirections.errorDialogFromThrowable(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections errorDialogFromCause(@NonNull
      Throwable throwable) {
    // The result is typed as the critical-error action.
    return FlowNavigationDirections.errorDialogFromCause(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections errorScreenFromThrowable(
      @NonNull Throwable throwable) {
    // The result is typed as the customer-deactivated action.
    return FlowNavigationDirections.errorScreenFromThrowable(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections errorDialogWithCode(
      @NonNull Throwable throwable, int tryAgainDesinationId) {
    // The result is the error-restart action; the int is forwarded as the destination to retry,
    // with no check on its value.
    return FlowNavigationDirections.errorDialogWithCode(throwable, tryAgainDesinationId);
   }

  @NonNull
  public static NavDirections openLivenessNavigation() {
    return FlowNavigationDirections.openLivenessNavigation();
  }

  @NonNull
  public static NavDirections openDocumentScanner() {
    return FlowNavigationDirections.openDocumentScanner();
  }

  @NonNull
  public static NavDirections openFlowStart() {
    return FlowNavigationDirections.openFlowStart();
  }
}
