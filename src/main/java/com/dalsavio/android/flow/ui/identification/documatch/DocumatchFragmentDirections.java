/*
 * Builds NavDirections objects for the document match screen: static factories either create one
 * of three local action types, each pairing a fixed R.id action with an argument map, or forward
 * to FlowNavigationDirections. Each local action rejects null arguments in its constructor and its
 * fluent setters, and converts the map into a fresh Bundle whenever getArguments is called.
 * Arguments use the keys "idData" and "throwable"; IdentificationData is written as Parcelable or
 * Serializable depending on the interfaces it implements, while a Throwable always takes the
 * Serializable route. equals and hashCode cover the stored arguments and the action id.
 */
package com.dalsavio.android.flow.ui.identification.documatch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.FlowNavigationDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation targets reachable from the document match screen. The three nested action classes
 * carry their own arguments. The flow* and argument-free action* methods return shared
 * destinations from FlowNavigationDirections.
 */
public class DocumatchFragmentDirections {
  /**
   * All members are static; the private constructor blocks instantiation.
   */
  private DocumatchFragmentDirections() {
  }

  public static ActionDocumentReview actionDocumentReview(
      IdentificationData idData) {
    return new ActionDocumentReview(idData);
  }

  /**
   * Both arguments are required; null for either makes the constructor throw
   * IllegalArgumentException before any direction is returned.
   */
  public static ActionVerificationFailed actionVerificationFailed(
      IdentificationData idData, Throwable throwable) {
    return new ActionVerificationFailed(idData, throwable);
  }

  public static ActionScanFailed actionScanFailed(Throwable throwable) {
    return new ActionScanFailed(throwable);
  }

  /**
   * Forwards startData unchanged with no null check of its own, unlike actionDocumentReview, which
   * rejects null itself; the action id and arguments come entirely from FlowNavigationDirections.
   */
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation flowDocumentReview(IdentificationData startData) {
    return FlowNavigationDirections.actionGlobalLivenessNavigation(startData);
  }

  public static FlowNavDirections.MissingNfcReaderDirections flowScanFailed(Throwable throwable) {
    return FlowNavigationDirections.errorDialogFromThrowable(throwable);
  }

  public static FlowNavDirections.ErrorCriticalDirections flowVerificationFailed(Throwable cause) {
    return FlowNavigationDirections.errorDialogFromCause(cause);
  }

  public static FlowNavDirections.CustomerDeactivatedDirections flowError(Throwable throwable) {
    return FlowNavigationDirections.errorScreenFromThrowable(throwable);
  }

  /**
   * errorId is passed through as the second argument with no range check here.
   */
  public static FlowNavDirections.ErrorRestartDirections flowErrorWithId(Throwable throwable,
      int errorId) {
    return FlowNavigationDirections.errorDialogWithCode(throwable, errorId);
  }

  /**
   * actionHome, actionRetry and actionCancel take no arguments. They return the FlowNavigationDirections
   * actions for liveness navigation, the document scanner and the flow start.
   */
  public static NavDirections actionHome() {
    return FlowNavigationDirections.openLivenessNavigation();
  }

  public static NavDirections actionRetry() {
    return FlowNavigationDirections.openDocumentScanner();
  }

  public static NavDirections actionCancel() {
    return FlowNavigationDirections.openFlowStart();
  }

  public static class ActionDocumentReview implements NavDirections {
    /**
     * Holds only "idData"; the constructor stores it or throws, so every instance has the key with
     * a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionDocumentReview(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    public ActionDocumentReview setIdData(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call from the current map, so a later setIdData does not
      // change a Bundle returned earlier.
      Bundle __result = new Bundle();
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        // Parcelable is checked first, so if IdentificationData implemented both Parcelable and
        // Serializable it would be written with putParcelable.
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
      // The fixed action id also takes part in equals and hashCode below.
      return R.id.action_documentReview;
    }

    @SuppressWarnings("unchecked")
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
      ActionDocumentReview that = (ActionDocumentReview) object;
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      // Null-safe comparison: two null values count as equal; otherwise the result comes from
      // IdentificationData.equals.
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
      // Example: with an idData hash of 7 and action id A, the result is (31 * 1 + 7) * 31 + A =
      // 1178 + A.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDocumentReview(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }

  public static class ActionVerificationFailed implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVerificationFailed(IdentificationData idData,
        Throwable throwable) {
      // idData is checked and stored before throwable is checked, but a null throwable still
      // aborts the constructor, so no half-filled object is ever returned.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
    }

    /**
     * The setters validate the same way the constructor does, so both keys stay non-null after any
     * sequence of calls; they return this for chaining, e.g. actionVerificationFailed(d,
     * e1).setThrowable(e2) replaces e1 with e2.
     */
    public ActionVerificationFailed setIdData(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    public ActionVerificationFailed setThrowable(Throwable throwable) {
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The arguments are written in a fixed order, idData first, then throwable.
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
          __result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
        } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
          __result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
        } else {
          throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("throwable")) {
        Throwable throwable = (Throwable) arguments.get("throwable");
        // Throwable implements java.io.Serializable but not Parcelable, and the stored value is
        // never null, so this test is false and the value is written with putSerializable.
        if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
          __result.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
        } else if (Serializable.class.isAssignableFrom(Throwable.class)) {
          __result.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
        } else {
          throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_verificationFailed;
    }

    @SuppressWarnings("unchecked")
    public IdentificationData getIdData() {
      return (IdentificationData) arguments.get("idData");
    }

    @SuppressWarnings("unchecked")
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
      ActionVerificationFailed that = (ActionVerificationFailed) object;
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      // Throwable does not override equals, so two of these directions match on this key only when
      // they hold the same exception object.
      if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
        return false;
      }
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
      // Example: with an idData hash of 7 and a throwable hash of 11, the running value is (31 +
      // 7) * 31 + 11 = 1189, and the result is 1189 * 31 + action id = 36859 + action id; large
      // hashes wrap silently in int arithmetic.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The throwable part prints Throwable.toString, which is the class name and message, not the
      // stack trace.
      return "ActionVerificationFailed(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + ", throwable=" + getThrowable()
          + "}";
    }
  }

  public static class ActionScanFailed implements NavDirections {
    /**
     * Holds only "throwable"; unlike ActionVerificationFailed, no IdentificationData travels with
     * this action.
     */
    private final HashMap arguments = new HashMap();

    private ActionScanFailed(Throwable throwable) {
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
    }

    public ActionScanFailed setThrowable(Throwable throwable) {
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("throwable")) {
        Throwable throwable = (Throwable) arguments.get("throwable");
        // As in ActionVerificationFailed, a stored Throwable is never null and not Parcelable, so
        // putSerializable runs.
        if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
          __result.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
        } else if (Serializable.class.isAssignableFrom(Throwable.class)) {
          __result.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
        } else {
          throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_scanFailed;
    }

    @SuppressWarnings("unchecked")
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
      ActionScanFailed that = (ActionScanFailed) object;
      if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
        return false;
      }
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
      // Example: with a throwable hash of 11, the result is (31 + 11) * 31 + action id = 1302 +
      // action id.
      result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanFailed(actionId=" + getActionId() + "){"
          + "throwable=" + getThrowable()
          + "}";
    }
  }
}
