/*
 * Offers one static factory per navigation action leaving the NFC check screen; each returns a
 * NavDirections that pairs an action id with an argument Bundle. The action to the
 * document-instructions screen carries "idData" and "closable" in the nested
 * ActionDocumentInstructionsFragment. The missing-document action carries no arguments. The
 * remaining methods only forward to FlowNavigationDirections, so their ids and arguments are
 * decided there. NavController.navigate(NavDirections) reads getActionId and getArguments from
 * whatever these methods return.
 */
package com.dalsavio.android.flow.ui.identification.nfc.check;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.FlowNavigationDirections;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class CheckNfcDocumentFragmentDirections {
  /**
   * The class only groups static factories and is never instantiated.
   */
  private CheckNfcDocumentFragmentDirections() {
  }

  @NonNull
  public static ActionDocumentInstructionsFragment actionDocumentInstructionsFragment(
      @NonNull IdentificationData idData, @NonNull Boolean closable) {
    // The nested class's constructor is private, so this method is the way callers outside it
    // obtain an instance. A null argument throws IllegalArgumentException there.
    return new ActionDocumentInstructionsFragment(idData, closable);
  }

  @NonNull
  public static NavDirections actionNfcDocumentMissingFragment() {
    // ActionOnlyNavDirections supplies an empty argument Bundle, so the destination receives no
    // values from this action.
    return new ActionOnlyNavDirections(R.id.action_nfcDocumentMissingFragment);
  }

  @NonNull
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation forIdentification(
      @NonNull IdentificationData idData) {
    // Forwards idData unchanged; any checks on it happen in FlowNavigationDirections.
    return FlowNavigationDirections.actionGlobalLivenessNavigation(idData);
  }

  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections mapDialog(
      @Nullable Throwable customError) {
    // The Throwable may be null, and the choice of destination for it lies entirely with the
    // delegate. The same holds for the three error methods that follow.
    return FlowNavigationDirections.errorDialogFromThrowable(customError);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections mapSnackbar(@Nullable Throwable error) {
    return FlowNavigationDirections.errorDialogFromCause(error);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections mapToast(
      @Nullable Throwable customError) {
    return FlowNavigationDirections.errorScreenFromThrowable(customError);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections mapErrorWithCode(
      @Nullable Throwable error, int code) {
    // Passes both the error and the integer code through untouched.
    return FlowNavigationDirections.errorDialogWithCode(error, code);
  }

  @NonNull
  public static NavDirections closeFlowAction() {
    // These three actions take no arguments and return whatever FlowNavigationDirections builds
    // for them.
    return FlowNavigationDirections.openLivenessNavigation();
  }

  @NonNull
  public static NavDirections retryAction() {
    return FlowNavigationDirections.openDocumentScanner();
  }

  @NonNull
  public static NavDirections cancelAction() {
    return FlowNavigationDirections.openFlowStart();
  }

  public static class ActionDocumentInstructionsFragment implements NavDirections {
    /**
     * Holds both arguments by name. The private constructor puts both keys and the setters only
     * replace them, so both keys stay present for the object's lifetime.
     */
    private final HashMap values = new HashMap();

    private ActionDocumentInstructionsFragment(@NonNull IdentificationData idData,
        @NonNull Boolean closable) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.values.put("closable", closable);
    }

    @NonNull
    public ActionDocumentInstructionsFragment setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      return this;
    }

    @NonNull
    public ActionDocumentInstructionsFragment setClosable(@NonNull Boolean closable) {
      if (closable == null) {
        throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
      }
      this.values.put("closable", closable);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call under the keys "idData" and "closable". The destination
      // must read its arguments under exactly these names.
      Bundle __result = new Bundle();
      if (values.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) values.get("idData");
        if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
          __result.putParcelable("idData", Parcelable.class.cast(idData));
        } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
          __result.putSerializable("idData", Serializable.class.cast(idData));
        } else {
          throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (values.containsKey("closable")) {
        Boolean closable = (Boolean) values.get("closable");
        // Boolean is not Parcelable and the value here is never null, so this branch is skipped
        // and putSerializable writes "closable".
        if (Parcelable.class.isAssignableFrom(Boolean.class) || closable == null) {
          __result.putParcelable("closable", Parcelable.class.cast(closable));
        } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
          __result.putSerializable("closable", Serializable.class.cast(closable));
        } else {
          throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This graph resource id is what the navigation controller uses to find the action. equals
      // and hashCode include it.
      return R.id.action_documentInstructionsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) values.get("idData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Boolean getClosable() {
      return (Boolean) values.get("closable");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDocumentInstructionsFragment that = (ActionDocumentInstructionsFragment) object;
      if (values.containsKey("idData") != that.values.containsKey("idData")) {
        return false;
      }
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      if (values.containsKey("closable") != that.values.containsKey("closable")) {
        return false;
      }
      if (getClosable() != null ? !getClosable().equals(that.getClosable()) : that.getClosable() != null) {
        return false;
      }
      // Every instance of this class returns the same id, so this check never fails once getClass
      // has matched. Equality rests on the two argument values.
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
      // Adds the action id as a third term: 31*(31*(31+h1)+h2)+actionId, where h1 and h2 are the
      // hashes of idData and closable.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDocumentInstructionsFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + ", closable=" + getClosable()
          + "}";
    }
  }
}
