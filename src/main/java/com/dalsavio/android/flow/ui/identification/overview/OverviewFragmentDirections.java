/*
 * Lists the navigation targets reachable from the overview screen. actionDocumentScanner returns a
 * new ActionDocumentScanner that carries a non-null IdentificationData and closable flag and
 * converts them to a Bundle each time its arguments are requested. The remaining static methods
 * forward straight to FlowNavDirections, passing through any Throwable or error code, and return
 * its result. The outer class holds no state and has only a private constructor.
 */
package com.dalsavio.android.flow.ui.identification.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class OverviewFragmentDirections {
  private OverviewFragmentDirections() {
  }

  /**
   * A null idData or closable throws IllegalArgumentException here, when the action is created,
   * rather than when navigation happens.
   */
  public static ActionDocumentScanner actionDocumentScanner(IdentificationData idData,
      Boolean closable) {
    return new ActionDocumentScanner(idData, closable);
  }

  /**
   * Each error helper passes the Throwable on unchanged and adds nothing of its own.
   */
  public static FlowNavDirections.MissingNfcReaderDirections toErrorAlert(Throwable t) {
    return FlowNavDirections.missingNfcReader(t);
  }

  public static FlowNavDirections.ErrorCriticalDirections toErrorSnackbar(Throwable t) {
    return FlowNavDirections.errorCritical(t);
  }

  public static FlowNavDirections.CustomerDeactivatedDirections toErrorToast(
      Throwable t) {
    return FlowNavDirections.customerDeactivated(t);
  }

  /**
   * errCode is forwarded without any range check.
   */
  public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(Throwable t,
      int errCode) {
    return FlowNavDirections.errorRestart(t, errCode);
  }

  /**
   * These three helpers take no input and return plain NavDirections built by FlowNavDirections.
   */
  public static NavDirections actionToHome() {
    return FlowNavDirections.verificationCanceled();
  }

  public static NavDirections actionToRetry() {
    return FlowNavDirections.verificationTimeout();
  }

  public static NavDirections actionToClose() {
    return FlowNavDirections.contactSupport();
  }

  public static class ActionDocumentScanner implements NavDirections {
    /**
     * Both keys are set in the constructor and the setters reject null, so after construction
     * neither value can be missing or null.
     */
    private final HashMap arguments = new HashMap();

    private ActionDocumentScanner(IdentificationData idData, Boolean closable) {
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
     * Changes the value in place and returns this, so setter calls chain on the same action
     * object.
     */
    public ActionDocumentScanner setIdData(IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    public ActionDocumentScanner setClosable(Boolean closable) {
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("closable", closable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Rebuilt on each call from the current map, so the Bundle reflects the latest setter
      // values.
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
        // Boolean implements Serializable and not Parcelable, so a non-null closable is stored
        // with putSerializable.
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
      // Constant for this class; equals and hashCode include it alongside the two arguments.
      return R.id.action_documentScanner;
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
      ActionDocumentScanner that = (ActionDocumentScanner) object;
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      // Presence is compared before value, so an absent key differs from a key that holds null.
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
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
      // Example: idData hash 5 and closable true (1231) give 31*(31+5)+1231 = 2347, so the result
      // is 31*2347 + action id = 72757 + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id followed by both arguments, each rendered by its own toString.
      return "ActionDocumentScanner(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + ", closable=" + getClosable()
          + "}";
    }
  }
}
