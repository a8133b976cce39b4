/*
 * Static factory methods for every navigation action the liveness intro screen can take.
 * actionLiveness creates an ActionLiveness, declared here, which carries IdentificationData under
 * "idData" and targets R.id.action_liveness. actionCameraDenied and actionZoomLockout wrap bare
 * action ids with no arguments. The remaining methods delegate to GlobalNavDirections, which fixes
 * their targets and checks their arguments. NavController.navigate consumes whichever
 * NavDirections is returned, reading its action id and argument Bundle.
 */
package com.dalsavio.android.flow.ui.identification.liveness.intro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.GlobalNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class LivenessIntroFragmentDirections {
  /**
   * Private so the class stays a pure holder of static methods.
   */
  private LivenessIntroFragmentDirections() {
  }

  @NonNull
  public static ActionLiveness actionLiveness(@NonNull IdentificationData idData) {
    return new ActionLiveness(idData);
  }

  /**
   * ActionOnlyNavDirections carries only the id and gives an empty Bundle as arguments.
   */
  @NonNull
  public static NavDirections actionCameraDenied() {
    return new ActionOnlyNavDirections(R.id.action_cameraDenied);
  }

  @NonNull
  public static NavDirections actionZoomLockout() {
    return new ActionOnlyNavDirections(R.id.action_zoomLockout);
  }

  /**
   * Unlike actionLiveness, this goes through GlobalNavDirections.toVerificationProgress, so the
   * same IdentificationData can lead to a different target depending on which of the two is
   * called.
   */
  @NonNull
  public static GlobalNavDirections.GlobalVerificationProgressDirections actionLivenessFlow(
      @NonNull IdentificationData idData) {
    return GlobalNavDirections.toVerificationProgress(idData);
  }

  @NonNull
  public static GlobalNavDirections.GlobalDocumentScannerDirections actionLivenessWithFlag(
      @NonNull IdentificationData idData, @NonNull Boolean closable) {
    return GlobalNavDirections.toDocumentScanner(idData, closable);
  }

  /**
   * This and the following methods through actionDone each forward their arguments unchanged to
   * one GlobalNavDirections factory, whose destination is used whatever the local method name
   * says.
   */
  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections toErrorDirections(
      Throwable throwable) {
    return GlobalNavDirections.toMissingNfcReader(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toErrorRetry(Throwable throwable) {
    return GlobalNavDirections.toErrorCritical(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections toErrorAlternate(
      Throwable throwable) {
    return GlobalNavDirections.toCustomerDeactivated(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(Throwable throwable,
      int tryAgainDestinationId) {
    // tryAgainDestinationId is forwarded as a raw int without any check here.
    return GlobalNavDirections.toErrorRestart(throwable, tryAgainDestinationId);
  }

  @NonNull
  public static NavDirections actionStartOver() {
    return GlobalNavDirections.toVerificationCanceled();
  }

  @NonNull
  public static NavDirections actionGoBack() {
    return GlobalNavDirections.toVerificationTimeout();
  }

  @NonNull
  public static NavDirections actionDone() {
    return GlobalNavDirections.toContactSupport();
  }

  /**
   * Directions for R.id.action_liveness. The constructor and setIdData both refuse null, so the
   * stored idData is never null after construction.
   */
  public static class ActionLiveness implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLiveness(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLiveness setIdData(@NonNull IdentificationData idData) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        // Which branch runs depends only on the IdentificationData class, so every call takes the
        // same one. A class that is both Parcelable and Serializable is written as Parcelable.
        if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
          __result.putParcelable("idData", Parcelable.class.cast(idData));
        } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
          __result.putSerializable("idData", Serializable.class.cast(idData));
        } else {
          throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed id; equals and hashCode both include it alongside the argument.
      return R.id.action_liveness;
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
      ActionLiveness that = (ActionLiveness) object;
      // Key presence is compared before the values, then the values with
      // IdentificationData.equals, then the action ids.
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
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
      // For an idData hash h and action id a the result is 31*(31+h)+a; a null idData contributes
      // 0 in place of h.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLiveness(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }
}
