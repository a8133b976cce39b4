/*
 * Gathers the navigation targets reachable from the scan-failed screen as static factory methods,
 * each returning a NavDirections a NavController can follow. All methods except the restart action
 * forward directly to FlowNavigationDirections with their arguments passed on unchanged, so the
 * destination is decided by the call in each body. For example, toHelp returns openFlowStart().
 * The restart action is built locally from a resource id and carries no arguments.
 */
package com.dalsavio.android.flow.ui.identification.verification.scanfailed;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.FlowNavigationDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

public class ScanFailedFragmentDirections {
  /**
   * Private constructor: the class exposes only static methods and is not meant to be
   * instantiated.
   */
  private ScanFailedFragmentDirections() {
  }

  @NonNull
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation toIdentification(@NonNull IdentificationData data) {
    return FlowNavigationDirections.actionGlobalLivenessNavigation(data);
  }

  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections toScanFailed(
      @NonNull Throwable throwable) {
    return FlowNavigationDirections.errorDialogFromThrowable(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toScanFailedInfo(
      @NonNull Throwable throwable) {
    return FlowNavigationDirections.errorDialogFromCause(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections toScanFailedHelp(
      @NonNull Throwable throwable) {
    return FlowNavigationDirections.errorScreenFromThrowable(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections toScanFailedWithCode(
      @NonNull Throwable throwable, int code) {
    return FlowNavigationDirections.errorDialogWithCode(throwable, code);
  }

  @NonNull
  public static NavDirections toStartScan() {
    return FlowNavigationDirections.openLivenessNavigation();
  }

  @NonNull
  public static NavDirections toCameraSettings() {
    return FlowNavigationDirections.openDocumentScanner();
  }

  @NonNull
  public static NavDirections toHelp() {
    return FlowNavigationDirections.openFlowStart();
  }

  @NonNull
  public static NavDirections actionScanFailedRestart() {
    // ActionOnlyNavDirections holds just the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_scanFailedRestart);
  }
}
