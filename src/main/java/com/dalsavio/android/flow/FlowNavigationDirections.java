/*
 * Provides static factories for the flow's navigation actions. One action,
 * ActionGlobalLivenessNavigation, is defined here. It carries a required IdentificationData,
 * writes it into a Bundle under "idData" and reports R.id.action_global_livenessNavigation as its
 * id. The other factories pass straight through to FlowNavDirections and return what it builds.
 * The class holds no state and has no public constructor.
 */
package com.dalsavio.android.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class FlowNavigationDirections {
  /**
   * Private, so the class is reached only through its static methods.
   */
  private FlowNavigationDirections() {
  }

  @NonNull
  public static ActionGlobalLivenessNavigation actionGlobalLivenessNavigation(
      @NonNull IdentificationData idData) {
    // A null idData is rejected by the constructor with IllegalArgumentException.
    return new ActionGlobalLivenessNavigation(idData);
  }

  @NonNull
  public static NavDirections goToContactSupport() {
    // goToContactSupport and openFlowStart both return the result of
    // FlowNavDirections.contactSupport().
    return FlowNavDirections.contactSupport();
  }

  @NonNull
  public static NavDirections openFlowStart() {
    return FlowNavDirections.contactSupport();
  }

  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections errorDialogFromThrowable(
      @NonNull Throwable e) {
    // The throwable is passed on unchanged, with no check here.
    return FlowNavDirections.missingNfcReader(e);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections errorDialogFromCause(
      @NonNull Throwable e) {
    return FlowNavDirections.errorCritical(e);
  }

  @NonNull
  public static NavDirections openLivenessNavigation() {
    return FlowNavDirections.verificationCanceled();
  }

  @NonNull
  public static NavDirections openDocumentScanner() {
    return FlowNavDirections.verificationTimeout();
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections errorScreenFromThrowable(
      @NonNull Throwable e) {
    return FlowNavDirections.customerDeactivated(e);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections errorDialogWithCode(@NonNull Throwable e,
      int errorCode) {
    // errorCode is passed on as given, without a range check.
    return FlowNavDirections.errorRestart(e, errorCode);
  }

  public static class ActionGlobalLivenessNavigation implements NavDirections {
    /**
     * Holds only "idData"; the action id is a fixed resource and is not stored.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalLivenessNavigation(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalLivenessNavigation setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
          // A null value is written with putParcelable, so the key always appears. Otherwise the
          // class decides between the Parcelable and the Serializable form.
          __result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
        } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
          __result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
        } else {
          throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Every instance returns the same id, yet equals and hashCode still include it.
      return R.id.action_global_livenessNavigation;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) arguments.get("idData");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalLivenessNavigation that = (ActionGlobalLivenessNavigation) object;
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      // Two actions are equal when both hold equal idData, or when neither holds one.
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // With idData null the first step gives 31*1+0 = 31, and the next gives 31*31 plus the
      // action id.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Prints the action id before the arguments, as
      // ActionGlobalLivenessNavigation(actionId=<id>){idData=<value>}.
      return "ActionGlobalLivenessNavigation("
          + "actionId=" + getActionId()
          + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }
}
