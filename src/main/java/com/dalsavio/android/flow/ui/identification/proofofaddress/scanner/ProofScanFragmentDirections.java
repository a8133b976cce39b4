/*
 * Supplies the navigation actions available from the proof scan screen. toIdData builds the one
 * local action, which carries an IdentificationData. Every other static method forwards its
 * arguments unchanged to FinalIdentificationDirections, so those shared actions and their argument
 * rules come from there. A caller passes the returned NavDirections to a navigation controller,
 * which reads getActionId and getArguments to pick the destination and its inputs.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FinalIdentificationDirections;
import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class ProofScanFragmentDirections {
  /**
   * The private constructor leaves the class usable only through its static factory methods.
   */
  private ProofScanFragmentDirections() {
  }

  /**
   * A null idData fails in the private constructor with IllegalArgumentException, so a
   * ToIdDataDirections can only exist holding a non-null value.
   */
  @NonNull
  public static ProofScanFragmentDirections.ToIdDataDirections toIdData(
      @NonNull IdentificationData idData) {
    return new ProofScanFragmentDirections.ToIdDataDirections(idData);
  }

  @NonNull
  public static FinalIdentificationDirections.ActionGlobalFinalIdentification finalIdentification(
      @NonNull IdentificationData idData) {
    return FinalIdentificationDirections.finalIdentification(idData);
  }

  /**
   * The throwable may be null here; this method adds no check of its own and leaves handling of
   * that case to FinalIdentificationDirections.
   */
  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections criticalError(
      @Nullable Throwable throwable) {
    return FinalIdentificationDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections accountDeactivated(
      @Nullable Throwable throwable) {
    return FinalIdentificationDirections.accountDeactivated(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections errorFailed(
      @Nullable Throwable throwable) {
    return FinalIdentificationDirections.errorFailed(throwable);
  }

  /**
   * errorMessage is passed through as given, with no range or validity check at this level.
   */
  @NonNull
  public static FlowNavDirections.ErrorRestartDirections errorRestart(
      @Nullable Throwable throwable, int errorMessage) {
    return FinalIdentificationDirections.errorRestart(throwable, errorMessage);
  }

  /**
   * The three selfie actions take no arguments, so the directions they return carry an empty or
   * fixed argument set decided by FinalIdentificationDirections.
   */
  @NonNull
  public static NavDirections selfieAuthZoomLockout() {
    return FinalIdentificationDirections.selfieAuthZoomLockout();
  }

  @NonNull
  public static NavDirections selfieAuthTimeout() {
    return FinalIdentificationDirections.selfieAuthTimeout();
  }

  @NonNull
  public static NavDirections selfieAuthLivenessFailed() {
    return FinalIdentificationDirections.selfieAuthLivenessFailed();
  }

  /**
   * Each instance owns a mutable map, and setIdData changes it in place, so a caller that shares
   * one instance sees every change made through it.
   */
  public static class ToIdDataDirections implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToIdDataDirections(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProofScanFragmentDirections.ToIdDataDirections setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so editing the returned Bundle does not alter the
      // stored argument; it writes the same "idData" key that ProofScanFragmentArgs.fromBundle
      // expects on the other side.
      Bundle __result = new Bundle();
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        // A null value would take the Parcelable branch, since Class.cast lets null through; the
        // constructor and setter both reject null, so in practice only a non-null value reaches
        // this point.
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
      // The navigation controller resolves this id against its graph to find the destination; it
      // is also part of equals and hashCode below.
      return R.id.action_documentReviewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) arguments.get("idData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProofScanFragmentDirections.ToIdDataDirections that = (ProofScanFragmentDirections.ToIdDataDirections) object;
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      // Compares with IdentificationData.equals, so two actions built from separate but equal data
      // objects are equal only if that class defines value equality.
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
      // Example: for idData with hashCode 7 and an action id a, the result is (31 + 7) * 31 + a =
      // 1178 + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDocumentReviewFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }
}
