/*
 * Builds the navigation targets reachable from the proof-of-address instructions screen. One
 * action, to the source-type selection, is defined here and carries the IdentificationData in its
 * argument Bundle. Every other target comes from delegating to FinalIdentificationDirections, so
 * that class decides their action ids and argument packing. Each returned NavDirections gives the
 * navigation library an action id plus a Bundle of arguments.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.instructions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FinalIdentificationDirections;
import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class ProofOfAddressInstructionsFragmentDirections {
  /**
   * Private, so the class serves only as a holder for its static factory methods.
   */
  private ProofOfAddressInstructionsFragmentDirections() {
  }

  @NonNull
  public static ProofOfAddressInstructionsFragmentDirections.ActionSelectSourceTypeFragment actionSelectSourceTypeFragment(
      @NonNull IdentificationData idData) {
    return new ProofOfAddressInstructionsFragmentDirections.ActionSelectSourceTypeFragment(idData);
  }

  @NonNull
  public static FinalIdentificationDirections.ActionGlobalFinalIdentification toFlowDestination(
      @NonNull IdentificationData idData) {
    // Returns the shared final-identification action with the data attached. The result type is
    // defined by FinalIdentificationDirections.
    return FinalIdentificationDirections.finalIdentification(idData);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toErrorDialog(
      @NonNull Throwable throwable) {
    return FinalIdentificationDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toErrorScreen(
      @NonNull Throwable throwable) {
    // Returns FinalIdentificationDirections.accountDeactivated for the throwable. The result is
    // typed as ErrorCriticalDirections.
    return FinalIdentificationDirections.accountDeactivated(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections toErrorRetry(
      @NonNull Throwable throwable) {
    return FinalIdentificationDirections.errorFailed(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(
      @NonNull Throwable throwable, int code) {
    // The integer code is passed to errorRestart unchanged, alongside the throwable. No range is
    // checked here.
    return FinalIdentificationDirections.errorRestart(throwable, code);
  }

  @NonNull
  public static NavDirections toFlowStart() {
    // Takes no argument and returns FinalIdentificationDirections.selfieAuthZoomLockout. toFlowEnd
    // and toFlowHome below map to the timeout and liveness-failed directions in the same way.
    return FinalIdentificationDirections.selfieAuthZoomLockout();
  }

  @NonNull
  public static NavDirections toFlowEnd() {
    return FinalIdentificationDirections.selfieAuthTimeout();
  }

  @NonNull
  public static NavDirections toFlowHome() {
    return FinalIdentificationDirections.selfieAuthLivenessFailed();
  }

  public static class ActionSelectSourceTypeFragment implements NavDirections {
    /**
     * Arguments are held by name. The constructor and setIdData both reject null, so "idData" is
     * present and non-null on every instance.
     */
    private final HashMap values = new HashMap();

    private ActionSelectSourceTypeFragment(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
    }

    @NonNull
    public ProofOfAddressInstructionsFragmentDirections.ActionSelectSourceTypeFragment setIdData(
        @NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      // Returns this so setter calls can be chained.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) values.get("idData");
        // A new Bundle is built on every call, so changes to the returned Bundle do not alter the
        // stored value. A Parcelable type is written with putParcelable, and only a
        // Serializable-only type uses putSerializable.
        if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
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
      // This is the action id the navigation library resolves in the graph. It also takes part in
      // equals and hashCode.
      return R.id.action_selectSourceTypeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) values.get("idData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProofOfAddressInstructionsFragmentDirections.ActionSelectSourceTypeFragment that = (ProofOfAddressInstructionsFragmentDirections.ActionSelectSourceTypeFragment) object;
      if (values.containsKey("idData") != that.values.containsKey("idData")) {
        return false;
      }
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      // Example: a data hashCode of 5 and an action id of 7 give (31 * 1 + 5) * 31 + 7 = 36 * 31 +
      // 7 = 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelectSourceTypeFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }
}
