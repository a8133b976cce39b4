/*
 * Collects the navigation targets reachable from the NFC instructions screen as static methods
 * that return NavDirections. Three targets are defined here. The upload step carries only idData.
 * The connection-broken step and the chip-not-found-question step each carry count and idData.
 * Each of the three stores its arguments in a private map and turns them into a Bundle in
 * getArguments. The remaining methods forward to FlowNavigationDirections for the error targets
 * and the argument-free targets. Setters change the same instance and return it, so a direction
 * can be adjusted by chaining calls before it is used.
 */
package com.dalsavio.android.flow.ui.identification.nfc.instructions;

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

public class NfcInstructionsFragmentDirections {

  private NfcInstructionsFragmentDirections() {
  }

  @NonNull
  public static ActionNfcUploadFragment actionNfcUpload(@NonNull IdentificationData idData) {
    return new ActionNfcUploadFragment(idData);
  }

  @NonNull
  public static ActionNfcConnectionBrokenFragment actionNfcConnectionBroken(int count,
      @NonNull IdentificationData idData) {
    return new ActionNfcConnectionBrokenFragment(count, idData);
  }

  @NonNull
  public static ActionNfcChipNotFoundQuestionFragment actionNfcChipNotFoundQuestion(int count,
      @NonNull IdentificationData idData) {
    return new ActionNfcChipNotFoundQuestionFragment(count, idData);
  }

  @NonNull
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation actionToNfcFlow(
      @NonNull IdentificationData idData) {
    // Forwards idData unchanged to the shared global action.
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
    // Passes errorCode on unchanged with the cause; no range is checked here.
    return FlowNavigationDirections.errorDialogWithCode(cause, errorCode);
  }

  /**
   * These three targets carry no arguments from this screen; each forwards to a fixed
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

  public static class ActionNfcUploadFragment implements NavDirections {
    /**
     * Only the "idData" key is ever stored, so the Bundle from getArguments never contains a
     * count.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNfcUploadFragment(@NonNull IdentificationData idData) {
      // The null check comes before the put, so neither this constructor nor setIdData ever stores
      // a null idData.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNfcUploadFragment setIdData(@NonNull IdentificationData idData) {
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
        // The branch depends on the declared type, not on the instance. With a Parcelable type,
        // every value goes through putParcelable.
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
      // This id is what separates this action from the other two in equals and hashCode, together
      // with the arguments.
      return R.id.action_nfcUploadFragment;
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
      ActionNfcUploadFragment that = (ActionNfcUploadFragment) object;
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      // Compares idData by equals and treats two nulls as equal. No count exists to compare.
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
      // With an idData hash h and an action id a, the result is (31 + h) * 31 + a. A null idData
      // adds 0.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNfcUploadFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }

  public static class ActionNfcConnectionBrokenFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNfcConnectionBrokenFragment(int count, @NonNull IdentificationData idData) {
      // Count goes in before idData is checked. A null idData throws, so the half-filled action is
      // never returned.
      this.arguments.put("count", count);
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNfcConnectionBrokenFragment setCount(int count) {
      // Accepts any int, including zero or a negative number, and replaces the previous count.
      this.arguments.put("count", count);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNfcConnectionBrokenFragment setIdData(@NonNull IdentificationData idData) {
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
      // Writes count as an int and idData in parcel or serial form. Both keys are present, so the
      // receiving args class can read them.
      Bundle __result = new Bundle();
      if (arguments.containsKey("count")) {
        int count = (int) arguments.get("count");
        __result.putInt("count", count);
      }
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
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
      // Identifies this navigation action; it is folded into equals and hashCode along with the
      // arguments.
      return R.id.action_nfcConnectionBrokenFragment;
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
      ActionNfcConnectionBrokenFragment that = (ActionNfcConnectionBrokenFragment) object;
      if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
        return false;
      }
      // Count is compared as an int only after both maps agree on whether the key is present.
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
      return "ActionNfcConnectionBrokenFragment(actionId=" + getActionId() + "){"
          + "count=" + getCount()
          + ", idData=" + getIdData()
          + "}";
    }
  }

  public static class ActionNfcChipNotFoundQuestionFragment implements NavDirections {
    /**
     * Stores the same keys as the connection-broken action; getActionId alone tells the two apart.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNfcChipNotFoundQuestionFragment(int count, @NonNull IdentificationData idData) {
      // Stores count first, then rejects a null idData before the action can be used.
      this.arguments.put("count", count);
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNfcChipNotFoundQuestionFragment setCount(int count) {
      // No bound is checked, so whatever int the caller gives is written to the Bundle.
      this.arguments.put("count", count);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNfcChipNotFoundQuestionFragment setIdData(@NonNull IdentificationData idData) {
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
      if (arguments.containsKey("count")) {
        // Writes count with putInt, so a reader that uses getInt receives it unchanged.
        int count = (int) arguments.get("count");
        __result.putInt("count", count);
      }
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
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
      // A different action id from the connection-broken action, so equal arguments still give
      // unequal objects.
      return R.id.action_nfcChipNotFoundQuestionFragment;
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
      ActionNfcChipNotFoundQuestionFragment that = (ActionNfcChipNotFoundQuestionFragment) object;
      if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
        return false;
      }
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
      // Uses the same hash scheme as the other two-argument action. Only the action id term
      // differs, so the hashes usually differ as well.
      result = 31 * result + getCount();
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNfcChipNotFoundQuestionFragment(actionId=" + getActionId() + "){"
          + "count=" + getCount()
          + ", idData=" + getIdData()
          + "}";
    }
  }
}
