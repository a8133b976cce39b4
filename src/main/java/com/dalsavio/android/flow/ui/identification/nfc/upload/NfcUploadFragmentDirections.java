/*
 * Gathers the navigation targets reachable from the NFC upload screen.
 * actionSelectDocumentFragment builds a local action object that carries an IdentificationData and
 * a closable flag, rejects null for both, and turns them into a Bundle when its arguments are
 * requested. The other static methods forward to FlowNavigationDirections and return whatever it
 * builds, passing any Throwable, error code or IdentificationData through unchanged. The class
 * holds no state and has only a private constructor.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.FlowNavigationDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class NfcUploadFragmentDirections {
  private NfcUploadFragmentDirections() {
  }

  public static ActionSelectDocumentFragment actionSelectDocumentFragment(
      IdentificationData idData, Boolean closable) {
    // Each call returns a new, mutable action; the null checks run in its constructor, so a null
    // argument fails here rather than at navigation time.
    return new ActionSelectDocumentFragment(idData, closable);
  }

  /**
   * Only idData is forwarded here; unlike actionSelectDocumentFragment, no closable flag is
   * passed.
   */
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation actionToSelectDocument(
      IdentificationData idData) {
    return FlowNavigationDirections.actionGlobalLivenessNavigation(idData);
  }

  /**
   * The declared return types come from FlowNavDirections while the objects are produced by
   * FlowNavigationDirections, so what those methods return must stay assignable to these types.
   */
  public static FlowNavDirections.MissingNfcReaderDirections toErrorAlert(Throwable t) {
    return FlowNavigationDirections.errorDialogFromThrowable(t);
  }

  public static FlowNavDirections.ErrorCriticalDirections toErrorSnackbar(Throwable t) {
    return FlowNavigationDirections.errorDialogFromCause(t);
  }

  public static FlowNavDirections.CustomerDeactivatedDirections toErrorToast(
      Throwable t) {
    return FlowNavigationDirections.errorScreenFromThrowable(t);
  }

  /**
   * errCode is forwarded as is, with no range check in this method.
   */
  public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(Throwable t,
      int errCode) {
    return FlowNavigationDirections.errorDialogWithCode(t, errCode);
  }

  /**
   * The three parameterless helpers return plain NavDirections and carry no arguments from this
   * screen.
   */
  public static NavDirections actionToHome() {
    return FlowNavigationDirections.openLivenessNavigation();
  }

  public static NavDirections actionToRetry() {
    return FlowNavigationDirections.openDocumentScanner();
  }

  public static NavDirections actionToClose() {
    return FlowNavigationDirections.openFlowStart();
  }

  public static class ActionSelectDocumentFragment implements NavDirections {
    /**
     * Holds idData and closable by name; both keys are set in the constructor and can later be
     * replaced only by non-null values, so once construction succeeds neither key is missing or
     * null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * idData is checked and stored before closable is checked, so when both are null the idData
     * message is the one thrown.
     */
    private ActionSelectDocumentFragment(IdentificationData idData,
        Boolean closable) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
    }

    /**
     * Replaces the value in place and returns this, so setter calls can be chained on the same
     * action.
     */
    public ActionSelectDocumentFragment setIdData(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    public ActionSelectDocumentFragment setClosable(Boolean closable) {
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call from the current map, so values changed through the
      // setters appear the next time the arguments are read.
      Bundle __result = new Bundle();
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
      if (arguments.containsKey("closable")) {
        Boolean closable = (Boolean) arguments.get("closable");
        // Boolean implements Serializable but not Parcelable, so a non-null closable always goes
        // through putSerializable.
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
      // The resource id names this action in the navigation graph and also takes part in equals
      // and hashCode.
      return R.id.action_selectDocumentFragment;
    }

    @SuppressWarnings("unchecked")
    public IdentificationData getIdData() {
      return (IdentificationData) arguments.get("idData");
    }

    @SuppressWarnings("unchecked")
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
      ActionSelectDocumentFragment that = (ActionSelectDocumentFragment) object;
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
      // Comparing action ids keeps apart actions that hold equal arguments but have different
      // targets; within this class the id is constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
      // Example: idData hash 5 and closable true (Boolean hash 1231) give 31*(31*1+5)+1231 = 2347,
      // then 31*2347 = 72757 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelectDocumentFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + ", closable=" + getClosable()
          + "}";
    }
  }
}
