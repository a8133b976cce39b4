package com.dalsavio.android.flow.ui.selfieauthentication.loader;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.FlowDirections;
import com.dalsavio.android.flow.ui.selfieauthentication.SelfieAuthData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation targets reachable from the loader screen. There is one local action that carries
 * SelfieAuthData. The shared error and outcome actions are delegated to FlowDirections.
 */
public class SelfieAuthLoaderFragmentDirections {
  private SelfieAuthLoaderFragmentDirections() {
  }

  /**
   * The returned action can still be changed with setSelfieAuthData before navigating. Passing
   * null throws IllegalArgumentException.
   */
  @NonNull
  public static ActionIntroSelfieAuth actionIntroSelfieAuth(@NonNull SelfieAuthData selfieAuthData) {
    return new ActionIntroSelfieAuth(selfieAuthData);
  }

  /**
   * Delegates to FlowDirections, so this destination is defined once for the whole flow. The error
   * may be null.
   */
  @NonNull
  public static FlowDirections.ActionErrorCritical criticalError(@Nullable Throwable error) {
    return FlowDirections.criticalError(error);
  }

  @NonNull
  public static FlowDirections.ActionErrorRestart errorRestart(@Nullable Throwable error, int requestCode) {
    // The error and requestCode are passed through unchanged.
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

  /**
   * The error is nullable here, just as for the other error actions.
   */
  @NonNull
  public static FlowDirections.ActionAccountDeactivated accountDeactivated(@Nullable Throwable error) {
    return FlowDirections.accountDeactivated(error);
  }

  /**
   * Action to the selfie-auth intro destination. Each getArguments call builds a fresh Bundle from
   * the map.
   */
  public static class ActionIntroSelfieAuth implements NavDirections {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionIntroSelfieAuth(@NonNull SelfieAuthData selfieAuthData) {
      if (selfieAuthData == null) {
        throw new IllegalArgumentException("Argument \"selfieAuthData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("selfieAuthData", selfieAuthData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionIntroSelfieAuth setSelfieAuthData(@NonNull SelfieAuthData selfieAuthData) {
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
      Bundle __result = new Bundle();
      if (values.containsKey("selfieAuthData")) {
        SelfieAuthData selfieAuthData = (SelfieAuthData) values.get("selfieAuthData");
        // A null value is still stored under the key through putParcelable. The constructor and
        // setter reject null, so in practice only the Parcelable check decides.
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
      return R.id.action_introSelfieAuth;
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
      ActionIntroSelfieAuth that = (ActionIntroSelfieAuth) object;
      if (values.containsKey("selfieAuthData") != that.values.containsKey("selfieAuthData")) {
        return false;
      }
      if (getSelfieAuthData() != null ? !getSelfieAuthData().equals(that.getSelfieAuthData()) : that.getSelfieAuthData() != null) {
        return false;
      }
      // The action id is part of equality. It is fixed for this class, so in practice only the
      // data tells two instances apart.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelfieAuthData() != null ? getSelfieAuthData().hashCode() : 0);
      // With a data hash h the result is (31 + h) * 31 + actionId. This keeps hashCode consistent
      // with equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIntroSelfieAuth(actionId=" + getActionId() + "){"
          + "selfieAuthData=" + getSelfieAuthData()
          + "}";
    }
  }
}
