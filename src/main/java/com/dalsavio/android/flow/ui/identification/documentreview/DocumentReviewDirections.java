/*
 * Supplies the navigation targets out of the document-review screen as NavDirections values. There
 * are two local actions with their own argument classes: a rescan action carrying
 * IdentificationData and a closable flag, and an NFC-instruction action carrying an int count and
 * IdentificationData. The remaining methods pass their inputs straight to FlowNavigationDirections
 * for global routes and error screens. Each action class keeps its arguments in a private map,
 * rejects null object arguments in its constructor and setters, and builds a new Bundle on each
 * getArguments call. The rescan action writes the same keys and value types that
 * DocumentInstructionsFragmentArgs reads.
 */
package com.dalsavio.android.flow.ui.identification.documentreview;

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

public class DocumentReviewDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private DocumentReviewDirections() {
  }

  @NonNull
  public static ActionRescanDocument actionRescanDocument(@NonNull IdentificationData idData,
      @NonNull Boolean closable) {
    // The null checks for both arguments happen in the ActionRescanDocument constructor.
    return new ActionRescanDocument(idData, closable);
  }

  @NonNull
  public static ActionNfcInstructionFragment actionNfcInstructionFragment(int count,
      @NonNull IdentificationData idData) {
    // count is a primitive int, so it cannot be null and gets no check; any value, including zero
    // or a negative number, is accepted.
    return new ActionNfcInstructionFragment(count, idData);
  }

  @NonNull
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation actionToDocumentDetails(
      @NonNull IdentificationData idData) {
    // Returns the same global liveness-navigation directions that
    // DocumentInstructionsDirections.actionToDocumentReview builds, carrying the given payload.
    return FlowNavigationDirections.actionGlobalLivenessNavigation(idData);
  }

  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections toErrorDialog(
      @NonNull Throwable throwable) {
    // Each of these error methods forwards the throwable, plus the int in toRetryDialog, unchanged
    // to FlowNavigationDirections.
    return FlowNavigationDirections.errorDialogFromThrowable(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toAlertDialog(
      @NonNull Throwable throwable) {
    return FlowNavigationDirections.errorDialogFromCause(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections toWarningDialog(
      @NonNull Throwable throwable) {
    return FlowNavigationDirections.errorScreenFromThrowable(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections toRetryDialog(@NonNull Throwable throwable,
      int value) {
    return FlowNavigationDirections.errorDialogWithCode(throwable, value);
  }

  @NonNull
  public static NavDirections actionToStart() {
    // These three take no arguments, and the route each opens is whichever
    // FlowNavigationDirections method it calls.
    return FlowNavigationDirections.openLivenessNavigation();
  }

  @NonNull
  public static NavDirections actionToSummary() {
    return FlowNavigationDirections.openDocumentScanner();
  }

  @NonNull
  public static NavDirections actionToCapture() {
    return FlowNavigationDirections.openFlowStart();
  }

  /**
   * Directions for the local rescan action, carrying an IdentificationData under "idData" and a
   * Boolean under "closable".
   */
  public static class ActionRescanDocument implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionRescanDocument(@NonNull IdentificationData idData, @NonNull Boolean closable) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
    }

    @NonNull
    public ActionRescanDocument setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @NonNull
    public ActionRescanDocument setClosable(@NonNull Boolean closable) {
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so values set after an earlier call appear only in later
      // Bundles.
      Bundle __result = new Bundle();
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        // The branch depends only on the declared class, so for a given build every call takes the
        // same branch; null cannot reach it because the constructor and setters reject null.
        if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
          __result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
        } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
          __result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
        } else {
          throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("closable")) {
        Boolean closable = (Boolean) arguments.get("closable");
        // Boolean is not Parcelable but is Serializable, so a stored closable of true or false is
        // written with putSerializable.
        if (Parcelable.class.isAssignableFrom(Boolean.class) || closable == null) {
          __result.putParcelable("closable", (Parcelable) Parcelable.class.cast(closable));
        } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
          __result.putSerializable("closable", (Serializable) Serializable.class.cast(closable));
        } else {
          throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id that identifies this action in the navigation graph; equals and hashCode
      // include it.
      return R.id.action_rescanDocument;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      // No check is needed because the constructor always stores both keys.
      return (IdentificationData) arguments.get("idData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Boolean getClosable() {
      return (Boolean) arguments.get("closable");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRescanDocument that = (ActionRescanDocument) object;
      // Compares key presence and value for each argument in turn, then the action id, and stops
      // at the first difference.
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      if (arguments.containsKey("closable") != that.arguments.containsKey("closable")) {
        return false;
      }
      if (getClosable() != null ? !getClosable().equals(that.getClosable()) : that.getClosable() != null) {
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
      // Folds the fields in with multiplier 31. With payload hash h, closable false (hash 1237)
      // and action id a, the result is 31 * (31 * (31 + h) + 1237) + a.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRescanDocument(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + ", closable=" + getClosable()
          + "}";
    }
  }

  /**
   * Directions for the local NFC-instruction action, carrying an int count and an
   * IdentificationData.
   */
  public static class ActionNfcInstructionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNfcInstructionFragment(int count, @NonNull IdentificationData idData) {
      // The int is boxed to Integer when stored. It is put before the idData check, so a null
      // idData still makes the constructor throw.
      this.arguments.put("count", count);
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @NonNull
    public ActionNfcInstructionFragment setCount(int count) {
      this.arguments.put("count", count);
      return this;
    }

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
      Bundle __result = new Bundle();
      if (arguments.containsKey("count")) {
        // The constructor always stores "count", so the key is present when this unboxes, and the
        // value is written with putInt for the receiver to read as an int.
        int count = (int) arguments.get("count");
        __result.putInt("count", count);
      }
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        // Same Parcelable-then-Serializable choice as in the rescan action, fixed by the declared
        // class.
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
      return R.id.action_nfcInstructionFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCount() {
      // Unboxes the stored Integer; the constructor guarantees the key exists.
      return (int) arguments.get("count");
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
      ActionNfcInstructionFragment that = (ActionNfcInstructionFragment) object;
      if (arguments.containsKey("count") != that.arguments.containsKey("count")) {
        return false;
      }
      // The counts are compared as primitive ints with !=, not with equals.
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
      // Example with count 2, payload hash h and action id a: the result goes 1, then 33, then
      // 1023 + h, then 31713 + 31h + a.
      result = 31 * result + getCount();
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id, count and payload in one string.
      return "ActionNfcInstructionFragment(actionId=" + getActionId() + "){"
          + "count=" + getCount()
          + ", idData=" + getIdData()
          + "}";
    }
  }
}
