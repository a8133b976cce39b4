/*
 * Offers a static factory for each navigation action leaving the chip-not-found question screen.
 * Two actions carry arguments in nested NavDirections classes. The NFC-instruction action holds an
 * int "count" and "idData", and the select-document action holds "idData" and "closable". The
 * other methods forward to FlowNavigationDirections, which decides their ids and arguments. Each
 * nested class keeps its arguments in a name-keyed HashMap and rebuilds a Bundle from it in
 * getArguments. Each also includes the action id in equals and hashCode.
 */
package com.dalsavio.android.flow.ui.identification.nfc.failed.chipnotfoundquestion;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.FlowNavigationDirections;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class ChipNotFoundQuestionFragmentDirections {
  /**
   * The class only groups static factories and is never instantiated.
   */
  private ChipNotFoundQuestionFragmentDirections() {
  }

  @NonNull
  public static ActionNfcInstructionFragment actionNfcInstructionFragment(int count,
      @NonNull IdentificationData idData) {
    // count has no range check, so any int, including 0 or a negative value, is stored as given.
    return new ActionNfcInstructionFragment(count, idData);
  }

  @NonNull
  public static ActionSelectDocumentFragment actionSelectDocumentFragment(
      @NonNull IdentificationData idData, @NonNull Boolean closable) {
    // A null idData or closable throws IllegalArgumentException in the private constructor.
    return new ActionSelectDocumentFragment(idData, closable);
  }

  @NonNull
  public static FlowNavigationDirections.ActionGlobalLivenessNavigation forIdentification(
      @NonNull IdentificationData idData) {
    // Forwards idData unchanged; any checks happen in FlowNavigationDirections.
    return FlowNavigationDirections.actionGlobalLivenessNavigation(idData);
  }

  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections mapDialog(
      @Nullable Throwable customError) {
    // The four error methods pass their Throwable, which may be null, straight to
    // FlowNavigationDirections; mapErrorWithCode also passes its integer code. The destination for
    // each is decided there.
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
    return FlowNavigationDirections.errorDialogWithCode(error, code);
  }

  @NonNull
  public static NavDirections closeFlowAction() {
    // These three actions take no arguments and return whatever the shared navigation class
    // builds.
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

  public static class ActionNfcInstructionFragment implements NavDirections {
    /**
     * Stores "count" boxed as an Integer and "idData" by name. Both keys are put by the
     * constructor and only replaced by the setters, so both stay present.
     */
    private final HashMap values = new HashMap();

    private ActionNfcInstructionFragment(int count, @NonNull IdentificationData idData) {
      // count is stored before the idData null check. If idData is null the constructor throws,
      // and the half-filled object never reaches a caller.
      this.values.put("count", count);
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
    }

    @NonNull
    public ActionNfcInstructionFragment setCount(int count) {
      this.values.put("count", count);
      return this;
    }

    @NonNull
    public ActionNfcInstructionFragment setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("count")) {
        // The cast unboxes the Integer. The key is always present here, so the cast never meets
        // null.
        int count = (int) values.get("count");
        // Written with putInt, so the destination must read "count" with getInt under the same
        // key.
        __result.putInt("count", count);
      }
      if (values.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) values.get("idData");
        // Takes the Parcelable branch only if IdentificationData implements Parcelable, otherwise
        // the Serializable one. If it were neither, every call would throw.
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
    @IdRes
    public int getActionId() {
      // This graph resource id is what navigation uses to find the action. equals and hashCode
      // include it.
      return R.id.action_nfcInstructionFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCount() {
      // Unboxing would throw on a missing key, but every construction path here stores "count".
      return (int) values.get("count");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) values.get("idData");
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
      // Both objects always hold the key, so the primitive comparison of count that follows
      // decides this part.
      if (values.containsKey("count") != that.values.containsKey("count")) {
        return false;
      }
      if (getCount() != that.getCount()) {
        return false;
      }
      if (values.containsKey("idData") != that.values.containsKey("idData")) {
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
      // Example: count 2 and an idData hashing to 10 give 31*(31*(31+2)+10)+actionId, which is
      // 32023 plus the action id.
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

  public static class ActionSelectDocumentFragment implements NavDirections {
    /**
     * Same structure as ActionNfcInstructionFragment, with a Boolean "closable" instead of the int
     * count. Both keys are present from construction onward.
     */
    private final HashMap values = new HashMap();

    private ActionSelectDocumentFragment(@NonNull IdentificationData idData,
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
    public ActionSelectDocumentFragment setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      return this;
    }

    @NonNull
    public ActionSelectDocumentFragment setClosable(@NonNull Boolean closable) {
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
      // Builds a new Bundle on each call under "idData" and "closable", the names the destination
      // must read.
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
        // Boolean is not Parcelable and the value is never null, so "closable" always goes through
        // putSerializable.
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
      // Every instance of this class returns the same id, so the id check in equals never
      // separates two of them.
      return R.id.action_selectDocumentFragment;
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
      ActionSelectDocumentFragment that = (ActionSelectDocumentFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: idData hashing to 10 and closable FALSE (hash 1237) give
      // 31*(31*(31+10)+1237)+actionId, which is 77748 plus the action id.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + (getClosable() != null ? getClosable().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and both values, reading them through the getters.
      return "ActionSelectDocumentFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + ", closable=" + getClosable()
          + "}";
    }
  }
}
