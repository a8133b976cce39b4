/*
 * Lists, as static factory methods, the navigation actions the liveness screen can take. Only
 * actionLivenessFailed builds a type declared here: ActionLivenessFailed, which carries a
 * Throwable under "throwable" and targets R.id.action_livenessFailed. actionZoomLockout wraps a
 * bare action id, and every other method forwards to a GlobalNavDirections factory, which decides
 * the destination and checks the arguments. NavController.navigate reads the getActionId and
 * getArguments of the returned NavDirections.
 */
package com.dalsavio.android.flow.ui.identification.liveness;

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

public class IdentificationLivenessFragmentDirections {
  /**
   * Private so the class is never instantiated; it only holds static methods.
   */
  private IdentificationLivenessFragmentDirections() {
  }

  @NonNull
  public static ActionLivenessFailed actionLivenessFailed(Throwable throwable) {
    return new ActionLivenessFailed(throwable);
  }

  @NonNull
  public static NavDirections actionZoomLockout() {
    // Carries no arguments; ActionOnlyNavDirections supplies an empty Bundle from getArguments.
    return new ActionOnlyNavDirections(R.id.action_zoomLockout);
  }

  /**
   * From here through actionDone, each method builds nothing itself. It passes its arguments
   * unchanged to the GlobalNavDirections factory it calls, so the target is the one that factory
   * names, not the one the local method name suggests.
   */
  @NonNull
  public static GlobalNavDirections.GlobalVerificationProgressDirections actionLiveness(
      @NonNull IdentificationData idData) {
    return GlobalNavDirections.toVerificationProgress(idData);
  }

  @NonNull
  public static GlobalNavDirections.GlobalDocumentScannerDirections actionLivenessWithFlag(
      @NonNull IdentificationData idData, @NonNull Boolean closable) {
    return GlobalNavDirections.toDocumentScanner(idData, closable);
  }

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

  /**
   * tryAgainDestinationId is passed through as a plain int, with no check here that it names a
   * destination.
   */
  @NonNull
  public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(Throwable throwable,
      int tryAgainDestinationId) {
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
   * Directions for R.id.action_livenessFailed. Both the constructor and setThrowable refuse null,
   * so once built the stored throwable is non-null.
   */
  public static class ActionLivenessFailed implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLivenessFailed(Throwable throwable) {
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLivenessFailed setThrowable(@NonNull Throwable throwable) {
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("throwable")) {
        Throwable throwable = (Throwable) arguments.get("throwable");
        // Throwable does not implement Parcelable but does implement Serializable. The stored
        // value therefore takes the putSerializable branch and goes into the Bundle through Java
        // serialization.
        if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
          __result.putParcelable("throwable", Parcelable.class.cast(throwable));
        } else if (Serializable.class.isAssignableFrom(Throwable.class)) {
          __result.putSerializable("throwable", Serializable.class.cast(throwable));
        } else {
          throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_livenessFailed;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Throwable getThrowable() {
      return (Throwable) arguments.get("throwable");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLivenessFailed that = (ActionLivenessFailed) object;
      if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
        return false;
      }
      // Throwable does not override equals. Unless a subclass does, two of these directions are
      // equal only when they hold the very same Throwable instance.
      if (getThrowable() != null ? !getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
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
      result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
      // The action id is folded in after the throwable's hash. For a throwable hash h and action
      // id a, the result is 31*(31+h)+a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLivenessFailed(actionId=" + getActionId() + "){"
          + "throwable=" + getThrowable()
          + "}";
    }
  }
}
