/*
 * Supplies the navigation targets leaving the document-instructions screen as NavDirections
 * values. There is one local action that carries an IdentificationData payload, one local action
 * with no arguments, and a set of methods that pass their inputs straight to
 * FlowNavigationDirections for shared global routes and error screens. Callers take a value from a
 * static method and hand it to navigation; the only state is the argument map inside each
 * ActionScanner. That map is filled with a non-null payload at construction, can be replaced
 * through the setter, and is turned into a new Bundle each time getArguments is called.
 */
package com.dalsavio.android.flow.ui.identification.documentinstructions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.FlowNavigationDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentInstructionsDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private DocumentInstructionsDirections() {
  }

  @NonNull
  public static ActionScanner actionScanner(@NonNull IdentificationData idData) {
    // The null check happens in the ActionScanner constructor, so a null payload fails here with
    // IllegalArgumentException.
    return new ActionScanner(idData);
  }

  @NonNull
  public static NavDirections actionCameraDenied() {
    // ActionOnlyNavDirections carries just the action id, and its argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_cameraDenied);
  }

  @NonNull
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation actionToDocumentReview(
      @NonNull IdentificationData idData) {
    // Returns the shared global liveness-navigation directions with the same payload; no local
    // state is involved.
    return FlowNavigationDirections.actionGlobalLivenessNavigation(idData);
  }

  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections toErrorDialog(
      @NonNull Throwable throwable) {
    // Each of these error methods forwards the throwable unchanged, and the return type is
    // whatever the called FlowNavigationDirections method declares.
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
    // The int is passed through beside the throwable without any check or range limit.
    return FlowNavigationDirections.errorDialogWithCode(throwable, value);
  }

  @NonNull
  public static NavDirections actionToSummary() {
    // These three take no arguments, and the route each opens is whichever
    // FlowNavigationDirections method it calls.
    return FlowNavigationDirections.openLivenessNavigation();
  }

  @NonNull
  public static NavDirections actionToCapture() {
    return FlowNavigationDirections.openDocumentScanner();
  }

  @NonNull
  public static NavDirections actionToReview() {
    return FlowNavigationDirections.openFlowStart();
  }

  /**
   * Directions for the local scanner action. The payload is stored under the string key "idData",
   * and getArguments writes the Bundle under the same key for the receiving screen to read.
   */
  public static class ActionScanner implements NavDirections {
    /**
     * Raw map from argument name to value; getters cast on read, so a value of the wrong type
     * would fail with ClassCastException there rather than on insert.
     */
    private final HashMap arguments = new HashMap();

    private ActionScanner(@NonNull IdentificationData idData) {
      // The @NonNull annotation is not enforced at runtime, so this explicit check is what rejects
      // null.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @NonNull
    public ActionScanner setIdData(@NonNull IdentificationData idData) {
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
      // A new Bundle is built on each call, so later setter calls show up in the next call but not
      // in Bundles already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        // The branch depends on the declared class IdentificationData, so every call takes the
        // same branch. Parcelable is tried first, then Serializable, and otherwise an exception is
        // thrown. Because the constructor and setter reject null, the null alternative is not
        // reached through this class.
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
      // The resource id that identifies this action in the navigation graph; equals and hashCode
      // include it.
      return R.id.action_scanner;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      // No check is needed because the constructor always stores "idData".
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
      ActionScanner that = (ActionScanner) object;
      // Key presence is compared first, then the payload with a null-tolerant equals, then the
      // action id; two instances with equal payloads are equal.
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
      // Starts at 1 and folds in each field with multiplier 31. For a payload hash h and action id
      // a the result is 31 * (31 + h) + a = 961 + 31h + a, which keeps equal objects at equal
      // hashes.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id and the payload's own toString into one readable string.
      return "ActionScanner(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }
}
