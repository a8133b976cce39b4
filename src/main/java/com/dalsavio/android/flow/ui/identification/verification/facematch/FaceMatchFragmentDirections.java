/*
 * Builds the navigation directions that leave the face match screen. Three local actions carry the
 * IdentificationData, and one of them also carries a throwable; each is a nested NavDirections
 * class that keeps its arguments in a map and writes them into a Bundle when getArguments is
 * called. The document scan action carries no arguments, and the remaining static methods forward
 * to global actions in FlowNavDirections. Each nested class exposes a fixed action id, chaining
 * setters that reject null, and equals, hashCode and toString built from its arguments and that
 * id.
 */
package com.dalsavio.android.flow.ui.identification.verification.facematch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class FaceMatchFragmentDirections {
  /**
   * Private, so only the static factories are used.
   */
  private FaceMatchFragmentDirections() {
  }

  @NonNull
  public static NavDirections toDocumentScan() {
    // No arguments travel with this action, so the document scan destination gets an empty
    // argument set.
    return new ActionOnlyNavDirections(R.id.action_nextStageDocumentScan);
  }

  @NonNull
  public static ActionVerificationFailedFragment toVerificationFailed(@NonNull IdentificationData idData,
                                                                      @NonNull Throwable throwable) {
    // The nested constructor is private, so this factory is the only way to build the action; it
    // throws IllegalArgumentException when either argument is null.
    return new ActionVerificationFailedFragment(idData, throwable);
  }

  @NonNull
  public static ActionProofOfAddressNavigation toProofOfAddress(@NonNull IdentificationData idData) {
    // Throws IllegalArgumentException on a null idData, before any navigation happens.
    return new ActionProofOfAddressNavigation(idData);
  }

  @NonNull
  public static ActionVerificationFinalProgressFragment toFinalProgress(
      @NonNull IdentificationData idData) {
    return new ActionVerificationFinalProgressFragment(idData);
  }

  // Global actions of the flow graph
  @NonNull
  public static FlowNavDirections.MissingNfcReaderDirections toError(@NonNull Throwable throwable) {
    // Each wrapper's target is fixed by the FlowNavDirections factory it calls, not by its own
    // name; for instance, toCancel yields the verification timeout action and toFinish the contact
    // support action.
    return FlowNavDirections.missingNfcReader(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toFailure(@NonNull Throwable throwable) {
    return FlowNavDirections.errorCritical(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections toUnexpectedError(@NonNull Throwable throwable) {
    return FlowNavDirections.customerDeactivated(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(@NonNull Throwable throwable,
                                                                      int errorCode) {
    // The error code is forwarded as given, with no range check here.
    return FlowNavDirections.errorRestart(throwable, errorCode);
  }

  @NonNull
  public static NavDirections toStart() {
    return FlowNavDirections.verificationCanceled();
  }

  @NonNull
  public static NavDirections toCancel() {
    return FlowNavDirections.verificationTimeout();
  }

  @NonNull
  public static NavDirections toFinish() {
    return FlowNavDirections.contactSupport();
  }

  public static class ActionVerificationFailedFragment implements NavDirections {
    /**
     * After construction the map holds exactly the idData and throwable entries, because each one
     * is either stored or the constructor throws.
     */
    private final HashMap arguments = new HashMap();

    private ActionVerificationFailedFragment(@NonNull IdentificationData idData,
                                             @NonNull Throwable throwable) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      // idData is already stored when this check fails, but the exception means the half-filled
      // object is never returned.
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
    }

    @NonNull
    public ActionVerificationFailedFragment setIdData(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @NonNull
    public ActionVerificationFailedFragment setThrowable(@NonNull Throwable throwable) {
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        // Null values and Parcelable types go through putParcelable, other Serializable types
        // through putSerializable, and anything else throws.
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
        // java.lang.Throwable implements Serializable but not Parcelable, so a non-null throwable
        // is stored with putSerializable and is serialized only when the Bundle is later written
        // to a Parcel.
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
      // Constant for this class; the navigation library pairs this id with the Bundle from
      // getArguments to choose and fill the destination.
      return R.id.action_verificationFailedFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public IdentificationData getIdData() {
      // Nullable by signature, but construction and setters store only non-null values.
      return (IdentificationData) arguments.get("idData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionVerificationFailedFragment that = (ActionVerificationFailedFragment) object;
      // Presence is checked before value for each key, in the same order the map is filled.
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
        return false;
      }
      if (getThrowable() != null ? !getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
        return false;
      }
      // The class check has already passed and this class returns a constant id, so this
      // comparison keeps equals in step with hashCode, which also mixes in the id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With idData hash a, throwable hash b and action id c, the result is 31*(31*(31+a)+b)+c,
      // that is 29791 + 961a + 31b + c, wrapping on int overflow.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerificationFailedFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + ", throwable=" + getThrowable()
          + "}";
    }
  }

  /**
   * Same layout as the failed action, but it carries only idData; the proof of address action id
   * comes from getActionId.
   */
  public static class ActionProofOfAddressNavigation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProofOfAddressNavigation(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      // Stored only after the null check, so the map never holds a null idData.
      this.arguments.put("idData", idData);
    }

    @NonNull
    public ActionProofOfAddressNavigation setIdData(@NonNull IdentificationData idData) {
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
        // Same write rule as above: Parcelable first, Serializable next, otherwise the call
        // throws.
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
      return R.id.action_proofOfAddressNavigation;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionProofOfAddressNavigation that = (ActionProofOfAddressNavigation) object;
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
      // With idData hash a and action id c, the result is 31*(31+a)+c, that is 961 + 31a + c.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProofOfAddressNavigation(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }

  /**
   * Same shape as the proof of address action; the two differ only in class and action id, so
   * equal idData still yields unequal objects, because equals rejects a different class first.
   */
  public static class ActionVerificationFinalProgressFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionVerificationFinalProgressFragment(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @NonNull
    public ActionVerificationFinalProgressFragment setIdData(@NonNull IdentificationData idData) {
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
        // A null idData cannot reach this point through the constructor or setter, but the null
        // test keeps the branch choice well defined.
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
      return R.id.action_verificationFinalProgressFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionVerificationFinalProgressFragment that = (ActionVerificationFinalProgressFragment) object;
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
      // Same formula as the proof of address action, so with equal idData the two hashes differ
      // only by the difference between their action ids.
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionVerificationFinalProgressFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }
}
