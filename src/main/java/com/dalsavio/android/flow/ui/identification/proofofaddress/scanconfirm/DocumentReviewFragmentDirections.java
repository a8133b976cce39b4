/*
 * Builds the navigation targets reachable from the document review screen in the proof-of-address
 * flow. Three actions are defined here: one without arguments back to the scanner, one to the
 * proof-of-address scanner carrying IdentificationData, and one to the verification-failed screen
 * carrying both the data and a Throwable. The remaining targets delegate to
 * FinalIdentificationDirections, which owns their ids and argument handling. Each
 * argument-carrying action stores its values in a map by name and rejects null on entry. It packs
 * the values into a fresh Bundle each time getArguments is called.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FinalIdentificationDirections;
import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentReviewFragmentDirections {
  private DocumentReviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDocumentReviewToScanner() {
    // ActionOnlyNavDirections carries only the action id, so its arguments Bundle is empty and no
    // data is forwarded on this route.
    return new ActionOnlyNavDirections(R.id.action_documentReviewFragment_to_scannerFragment);
  }

  @NonNull
  public static DocumentReviewFragmentDirections.ActionToProofOfAddressScanner actionToProofOfAddressScanner(
      @NonNull IdentificationData idData) {
    // Unlike actionDocumentReviewToScanner, this route carries the IdentificationData to its
    // destination.
    return new DocumentReviewFragmentDirections.ActionToProofOfAddressScanner(idData);
  }

  @NonNull
  public static DocumentReviewFragmentDirections.ActionToVerificationFailed actionToVerificationFailed(
      @NonNull IdentificationData idData, @NonNull Throwable throwable) {
    // Both arguments are required. The constructor throws IllegalArgumentException if either one
    // is null.
    return new DocumentReviewFragmentDirections.ActionToVerificationFailed(idData, throwable);
  }

  @NonNull
  public static FinalIdentificationDirections.ActionGlobalFinalIdentification toFlowDestination(
      @NonNull IdentificationData idData) {
    // This is the same delegation the instructions screen uses, so both screens reach the
    // final-identification target through identical code.
    return FinalIdentificationDirections.finalIdentification(idData);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toErrorDialog(
      @NonNull Throwable throwable) {
    return FinalIdentificationDirections.criticalError(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorCriticalDirections toErrorScreen(
      @NonNull Throwable throwable) {
    return FinalIdentificationDirections.accountDeactivated(throwable);
  }

  @NonNull
  public static FlowNavDirections.CustomerDeactivatedDirections toErrorRetry(
      @NonNull Throwable throwable) {
    return FinalIdentificationDirections.errorFailed(throwable);
  }

  @NonNull
  public static FlowNavDirections.ErrorRestartDirections toErrorWithCode(
      @NonNull Throwable throwable, int code) {
    // The integer code travels with the throwable unchanged. No range is checked here.
    return FinalIdentificationDirections.errorRestart(throwable, code);
  }

  @NonNull
  public static NavDirections toFlowStart() {
    // Returns FinalIdentificationDirections.selfieAuthZoomLockout. toFlowEnd and toFlowHome map to
    // the timeout and liveness-failed directions in the same way.
    return FinalIdentificationDirections.selfieAuthZoomLockout();
  }

  @NonNull
  public static NavDirections toFlowEnd() {
    return FinalIdentificationDirections.selfieAuthTimeout();
  }

  @NonNull
  public static NavDirections toFlowHome() {
    return FinalIdentificationDirections.selfieAuthLivenessFailed();
  }

  public static class ActionToProofOfAddressScanner implements NavDirections {
    /**
     * Arguments are stored by name. The constructor and setIdData both reject null, so getIdData
     * returns a value on every instance of this class.
     */
    private final HashMap values = new HashMap();

    private ActionToProofOfAddressScanner(@NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
    }

    @NonNull
    public DocumentReviewFragmentDirections.ActionToProofOfAddressScanner setIdData(
        @NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      // Returns this so setter calls can be chained.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) values.get("idData");
        // Parcelable types, and a null value (which Class.cast passes through), go to
        // putParcelable. Serializable-only types go to putSerializable. A type implementing
        // neither fails with UnsupportedOperationException.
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
      // This id selects the action in the navigation graph. It is also compared in equals and
      // mixed into hashCode.
      return R.id.action_proofOfAddressScannerFragment;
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
      DocumentReviewFragmentDirections.ActionToProofOfAddressScanner that = (DocumentReviewFragmentDirections.ActionToProofOfAddressScanner) object;
      if (values.containsKey("idData") != that.values.containsKey("idData")) {
        return false;
      }
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      // Two instances are equal only if their key presence, their data and their action ids all
      // match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      // Example: a data hashCode of 5 and an action id of 7 give 36 * 31 + 7 = 1123.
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

  public static class ActionToVerificationFailed implements NavDirections {
    private final HashMap values = new HashMap();

    /**
     * The data is checked and stored before the throwable is checked. A null throwable therefore
     * throws after idData is already in the map, but the exception aborts construction, so that
     * partial state is never seen.
     */
    private ActionToVerificationFailed(@NonNull IdentificationData idData,
        @NonNull Throwable throwable) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.values.put("throwable", throwable);
    }

    @NonNull
    public DocumentReviewFragmentDirections.ActionToVerificationFailed setIdData(
        @NonNull IdentificationData idData) {
      if (idData == null) {
        throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
      }
      this.values.put("idData", idData);
      return this;
    }

    /**
     * Replaces the stored throwable. Null is rejected, so getThrowable keeps returning a value.
     */
    @NonNull
    public DocumentReviewFragmentDirections.ActionToVerificationFailed setThrowable(
        @NonNull Throwable throwable) {
      if (throwable == null) {
        throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
      }
      this.values.put("throwable", throwable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("idData")) {
        IdentificationData idData = (IdentificationData) values.get("idData");
        if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
          __result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
        } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
          __result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
        } else {
          throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (values.containsKey("throwable")) {
        Throwable throwable = (Throwable) values.get("throwable");
        // Throwable implements Serializable but not Parcelable. A non-null throwable therefore
        // fails this check and is stored by the next branch with putSerializable, so it is
        // serialized when the Bundle is parceled.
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
      // This is the target id of the verification-failed action in the navigation graph.
      return R.id.action_verificationFailedFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationData getIdData() {
      return (IdentificationData) values.get("idData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Throwable getThrowable() {
      return (Throwable) values.get("throwable");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DocumentReviewFragmentDirections.ActionToVerificationFailed that = (DocumentReviewFragmentDirections.ActionToVerificationFailed) object;
      if (values.containsKey("idData") != that.values.containsKey("idData")) {
        return false;
      }
      if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
        return false;
      }
      // The throwable is compared with Throwable.equals, which is identity unless a subclass
      // overrides it. Two actions built with distinct but similar exceptions therefore differ.
      if (values.containsKey("throwable") != that.values.containsKey("throwable")) {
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
      result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
      // Example: a data hash of 5, a throwable hash of 11 and an action id of 7 give 31 + 5 = 36,
      // then 36 * 31 + 11 = 1127, then 1127 * 31 + 7 = 34944.
      result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The throwable appears through its own toString, which shows its class name and, if
      // present, its message.
      return "ActionVerificationFailedFragment(actionId=" + getActionId() + "){"
          + "idData=" + getIdData()
          + ", throwable=" + getThrowable()
          + "}";
    }
  }
}
