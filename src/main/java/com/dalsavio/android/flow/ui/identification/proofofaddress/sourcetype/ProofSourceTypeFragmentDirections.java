/*
 * Supplies the navigation actions available from the proof source type screen. There are two local
 * actions: ActionProofOfAddressScanner carries an IdentificationData, and ActionVerificationFailed
 * carries that data plus a Throwable. The remaining static methods forward unchanged to
 * FinalIdentificationDirections, so their destinations and argument rules are defined there. Each
 * returned object is handed to a navigation controller, which reads getActionId for the
 * destination and getArguments for the Bundle it passes along.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FinalIdentificationDirections;
import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class ProofSourceTypeFragmentDirections {
  /**
   * A private constructor leaves only the static factory methods for callers to use.
   */
  private ProofSourceTypeFragmentDirections() {
  }

  /**
   * Null-checking happens in the ActionProofOfAddressScanner constructor, so a null idData fails
   * here with IllegalArgumentException before any navigation.
   */
  @NonNull
  public static ProofSourceTypeFragmentDirections.ActionProofOfAddressScanner proofOfAddressScanner(
      @NonNull IdentificationData idData) {
    return new ProofSourceTypeFragmentDirections.ActionProofOfAddressScanner(idData);
  }

  /**
   * Both arguments are required; the constructor checks idData first and then throwable, so when
   * both are null the message names idData.
   */
  @NonNull
  public static ProofSourceTypeFragmentDirections.ActionVerificationFailed verificationFailed(
      @NonNull IdentificationData idData, @NonNull Throwable throwable) {
    return new ProofSourceTypeFragmentDirections.ActionVerificationFailed(idData, throwable);
  }

  /**
   * From here down, each method forwards its arguments unchanged and adds no checks, so nullable
   * throwables and the errorMessage value reach FinalIdentificationDirections exactly as given.
   */
  @NonNull
  public static FinalIdentificationDirections.ActionGlobalFinalIdentification finalIdentification(
      @NonNull IdentificationData idData) {
    return FinalIdentificationDirections.finalIdentification(idData);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections criticalError(
      @Nullable Throwable throwable) {
    return FinalIdentificationDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections accountDeactivated(
      @Nullable Throwable throwable) {
    return FinalIdentificationDirections.accountDeactivated(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections errorFailed(
      @Nullable Throwable throwable) {
    return FinalIdentificationDirections.errorFailed(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections errorRestart(
      @Nullable Throwable throwable, int errorMessage) {
    // errorMessage is forwarded unchecked; any rule on its value is enforced by the called method,
    // if at all.
    return FinalIdentificationDirections.errorRestart(throwable, errorMessage);
  }

  @NonNull
  public static NavDirections selfieAuthZoomLockout() {
    return FinalIdentificationDirections.selfieAuthZoomLockout();
  }

  @NonNull
  public static NavDirections selfieAuthTimeout() {
    return FinalIdentificationDirections.selfieAuthTimeout();
  }

  @NonNull
  public static NavDirections selfieAuthLivenessFailed() {
    return FinalIdentificationDirections.selfieAuthLivenessFailed();
  }

  /**
   * A mutable action: setIdData replaces the stored value in place and returns the same instance,
   * so calls can be chained before navigation.
   */
  public static class ActionProofOfAddressScanner implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProofOfAddressScanner(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProofSourceTypeFragmentDirections.ActionProofOfAddressScanner setIdData(
        @NonNull IdentificationData idData) {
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
      // A new Bundle is created on each call, so changes to it never reach the stored map; the key
      // written matches the one read by ProofScanFragmentArgs.fromBundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) arguments.get("idData");
        // With null ruled out by the constructor and setter, which branch runs depends only on
        // whether IdentificationData implements Parcelable or Serializable.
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
      // The navigation controller looks this id up in its graph; it also feeds equals and
      // hashCode, so actions with different ids never compare equal.
      return R.id.action_proofOfAddressScannerFragment;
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
      ProofSourceTypeFragmentDirections.ActionProofOfAddressScanner that = (ProofSourceTypeFragmentDirections.ActionProofOfAddressScanner) object;
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      // Uses IdentificationData.equals, so equality of two actions is only as strict as that
      // class's own equals.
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
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      // Example: data hashing to 5 with action id a gives (31 + 5) * 31 + a = 1116 + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProofOfAddressScannerFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + "}";
    }
  }

  /**
   * Holds two required entries, "idData" and "throwable", in one map; both setters refuse null, so
   * after construction both entries are always present and non-null.
   */
  public static class ActionVerificationFailed implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionVerificationFailed(@NonNull IdentificationData idData,
        @NonNull Throwable throwable) {
      // The idData entry is stored before throwable is checked, but a null throwable still throws
      // from the constructor, so a half-filled instance never reaches a caller.
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("throwable", throwable);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProofSourceTypeFragmentDirections.ActionVerificationFailed setIdData(
        @NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("idData", idData);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProofSourceTypeFragmentDirections.ActionVerificationFailed setThrowable(
        @NonNull Throwable throwable) {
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
      // The two arguments are written independently under their own keys, so the receiving screen
      // reads each one by name and their order in the Bundle does not matter.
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
        // Throwable implements Serializable but not Parcelable, so a non-null throwable always
        // takes the putSerializable branch, and the final else cannot be reached for this type.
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
      return R.id.action_verificationFailedFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) arguments.get("idData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Throwable getThrowable() {
      // Returns the stored Throwable itself, so a caller that modifies it, for example by adding
      // suppressed exceptions, changes the instance that getArguments later writes.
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
      ProofSourceTypeFragmentDirections.ActionVerificationFailed that = (ProofSourceTypeFragmentDirections.ActionVerificationFailed) object;
      if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
        return false;
      }
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
        return false;
      }
      // Throwable does not override equals, so this compares by identity: two actions holding
      // separate exceptions with the same message are not equal.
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
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
      // Example: idData hashing to 5, a throwable hashing to 9 and action id a give ((31 + 5) * 31
      // + 9) * 31 + a = 34875 + a.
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
}
