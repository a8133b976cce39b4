/*
 * Lists every navigation action the selfie authentication start screen can take.
 * actionStartSelfieAuth builds a local action that carries SelfieAuthData in its argument Bundle.
 * actionSelfieCameraDenied is a local action with no arguments. The remaining error, lockout,
 * timeout, liveness, failure, cancel, support and account-deactivated helpers forward to the
 * shared FlowDirections methods and return their result as is. The private constructor leaves only
 * the static methods for use.
 */
package com.dalsavio.android.flow.ui.selfieauthentication.start;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.FlowDirections;
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthData;

import java.io.Serializable;
import java.util.HashMap;

public class SelfieAuthStartFragmentDirections {
  private SelfieAuthStartFragmentDirections() {
  }

  @NonNull
  public static ActionStartSelfieAuth actionStartSelfieAuth(@NonNull SelfieAuthData selfieAuthData) {
    return new ActionStartSelfieAuth(selfieAuthData);
  }

  @NonNull
  public static NavDirections actionSelfieCameraDenied() {
    // Only the action id is carried, so navigating with this action passes no arguments.
    return new ActionOnlyNavDirections(R.id.action_selfieCameraDenied);
  }

  /**
   * A null error is allowed and handed on to FlowDirections unchanged.
   */
  @NonNull
  public static FlowDirections.ActionErrorCritical criticalError(@Nullable Throwable error) {
    return FlowDirections.criticalError(error);
  }

  @NonNull
  public static FlowDirections.ActionErrorRestart errorRestart(@Nullable Throwable error, int requestCode) {
    // requestCode is forwarded unchanged, together with the error.
    return FlowDirections.errorRestart(error, requestCode);
  }

  @NonNull
  public static NavDirections selfieAuthZoomLockout() {
    return FlowDirections.selfieAuthZoomLockout();
  }

  @NonNull
  public static NavDirections selfieAuthTimeout() {
    return FlowDirections.selfieAuthTimeout();
  }

  @NonNull
  public static NavDirections selfieAuthLivenessFailed() {
    return FlowDirections.selfieAuthLivenessFailed();
  }

  @NonNull
  public static NavDirections selfieAuthFailed() {
    return FlowDirections.selfieAuthFailed();
  }

  @NonNull
  public static NavDirections selfieAuthVerificationCanceled() {
    return FlowDirections.selfieAuthVerificationCanceled();
  }

  @NonNull
  public static NavDirections contactSupport() {
    return FlowDirections.contactSupport();
  }

  @NonNull
  public static FlowDirections.ActionAccountDeactivated accountDeactivated(@Nullable Throwable error) {
    return FlowDirections.accountDeactivated(error);
  }

  /**
   * NavDirections that pairs the start action id with one required SelfieAuthData argument.
   * Navigation reads getActionId and getArguments from it.
   */
  public static class ActionStartSelfieAuth implements NavDirections {
    /**
     * Stores the argument under "selfieAuthData", the key getArguments writes and
     * getSelfieAuthData reads.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionStartSelfieAuth(@NonNull SelfieAuthData selfieAuthData) {
      if (selfieAuthData == null) {
        throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("selfieAuthData", selfieAuthData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionStartSelfieAuth setSelfieAuthData(@NonNull SelfieAuthData selfieAuthData) {
      if (selfieAuthData == null) {
        throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("selfieAuthData", selfieAuthData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to a returned Bundle do not reach this
      // action.
      Bundle __result = new Bundle();
      if (values.containsKey("selfieAuthData")) {
        SelfieAuthData selfieAuthData = (SelfieAuthData) values.get("selfieAuthData");
        // Parcelable is preferred, and a null value also lands in putParcelable because a null
        // cast always succeeds.
        if (Parcelable.class.isAssignableFrom(SelfieAuthData.class) || selfieAuthData == null) {
          __result.putParcelable("selfieAuthData", (Parcelable) Parcelable.class.cast(selfieAuthData));
        } else if (Serializable.class.isAssignableFrom(SelfieAuthData.class)) {
          __result.putSerializable("selfieAuthData", (Serializable) Serializable.class.cast(selfieAuthData));
        } else {
          throw new UnsupportedOperationException(SelfieAuthData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant id from R. It also feeds equals and hashCode below.
      return R.id.action_startSelfieAuth;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelfieAuthData getSelfieAuthData() {
      return (SelfieAuthData) values.get("selfieAuthData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionStartSelfieAuth that = (ActionStartSelfieAuth) object;
      if (values.containsKey("selfieAuthData") != that.values.containsKey("selfieAuthData")) {
        return false;
      }
      if (getSelfieAuthData() != null ? !getSelfieAuthData().equals(that.getSelfieAuthData()) : that.getSelfieAuthData() != null) {
        return false;
      }
      // Action ids are compared too. Both sides of this class return the same constant, so in
      // practice equality depends on the data.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelfieAuthData() != null ? getSelfieAuthData().hashCode() : 0);
      // Example: data hash h gives 31 * (31 + h) + actionId, which is 961 + 31h + actionId. Null
      // data gives 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStartSelfieAuth(actionId=" + getActionId() + "){"
          + "selfieAuthData=" + getSelfieAuthData()
          + "}";
    }
  }
}
