/*
 * Offers the navigation targets reachable from the connection-broken screen as static methods that
 * return NavDirections. Only one target is defined here: ActionNfcInstructionFragment, which
 * carries count and idData. Every other method forwards to FlowNavigationDirections, so the action
 * id and arguments of those targets come from there. A caller picks a method, can adjust the
 * arguments through the setters, and then uses the result's getActionId and getArguments to
 * navigate.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.connectionbroken;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.FlowNavigationDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class NfcConnectionBrokenFragmentDirections {

  private NfcConnectionBrokenFragmentDirections() {
  }

  /**
   * Both arguments are required; the private constructor throws on a null idData before any object
   * is returned.
   */
  @NonNull
  public static ActionNfcInstructionFragment actionNfcInstructionFragment(int count,
      @NonNull IdentificationData idData) {
    return new ActionNfcInstructionFragment(count, idData);
  }

  @NonNull
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation actionToNfcFlow(
      @NonNull IdentificationData idData) {
    // Forwards idData unchanged to the global action defined in FlowNavigationDirections.
    return FlowNavigationDirections.actionGlobalLivenessNavigation(idData);
  }

  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections toErrorDetails(@NonNull Throwable cause) {
    return FlowNavigationDirections.errorDialogFromThrowable(cause);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toErrorCode(@NonNull Throwable cause) {
    return FlowNavigationDirections.errorDialogFromCause(cause);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections toErrorRecovery(
      @NonNull Throwable cause) {
    return FlowNavigationDirections.errorScreenFromThrowable(cause);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections toErrorWithRetry(@NonNull Throwable cause,
      int errorCode) {
    // errorCode is passed on unchanged together with the cause; no check is made here on its
    // value.
    return FlowNavigationDirections.errorDialogWithCode(cause, errorCode);
  }

  /**
   * These three targets take no arguments from this screen; each one forwards to a fixed
   * FlowNavigationDirections method.
   */
  @NonNull
  public static NavDirections actionToHome() {
    return FlowNavigationDirections.openLivenessNavigation();
  }

  @NonNull
  public static NavDirections actionToSupport() {
    return FlowNavigationDirections.openDocumentScanner();
  }

  @NonNull
  public static NavDirections actionToRetry() {
    return FlowNavigationDirections.openFlowStart();
  }

  public static class ActionNfcInstructionFragment implements NavDirections {
    /**
     * Holds the arguments under the same "count" and "idData" keys that
     * NfcInstructionsFragmentArgs.fromBundle requires.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNfcInstructionFragment(int count, @NonNull IdentificationData idData) {
      // Count is stored before the null check on idData. If idData is null, the constructor throws
      // and the half-filled object is never handed out.
      this.arguments.put("count", count);
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNfcInstructionFragment setCount(int count) {
      // Mutates this instance and returns it, so calls can be chained; any int value is accepted.
      this.arguments.put("count", count);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNfcInstructionFragment setIdData(@NonNull IdentificationData idData) {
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
      // Flattens the map into a Bundle. Both keys are set from construction onward, so the Bundle
      // always carries count and idData.
      Bundle __result = new Bundle();
      if (arguments.containsKey("count")) {
        int count = (int) arguments.get("count");
        __result.putInt("count", count);
      }
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        // The Parcelable test looks at the declared type, so the branch chosen is the same for
        // every value of that type.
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
    public int getActionId() {
      // This action id takes part in equals and hashCode along with the arguments.
      return R.id.action_nfcInstructionFragment;
    }

    public int getCount() {
      return (int) arguments.get("count");
    }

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
      ActionNfcInstructionFragment that = (ActionNfcInstructionFragment) object;
      if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
        return false;
      }
      // Count is compared as an unboxed int once both maps are known to agree on whether the key
      // is present.
      if (getCount() != that.getCount()) {
        return false;
      }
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
      // For count 2, an idData hash h and an action id a, the result is (1023 + h) * 31 + a.
      result = 31 * result + getCount();
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNfcInstructionFragment(actionId=" + getActionId() + "){"
          + "count=" + getCount()
          + ", idData=" + getIdData()
          + "}";
    }
  }
}
