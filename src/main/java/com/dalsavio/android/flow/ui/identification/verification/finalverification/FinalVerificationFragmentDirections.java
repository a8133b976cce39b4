/*
 * Static factory of navigation actions that leave the final verification screen. Most methods take
 * no arguments or a Throwable and forward it unchanged to a FlowNavDirections factory. The one
 * action defined here, ActionVerificationFailedFragment, carries an IdentificationData and a
 * Throwable and writes them into a Bundle under "idData" and "throwable", the keys that
 * VerificationFailedFragmentArgs.fromBundle reads. Renaming a key on one side but not the other
 * makes that fromBundle throw IllegalArgumentException for a missing argument.
 */
package com.dalsavio.android.flow.ui.identification.verification.finalverification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class FinalVerificationFragmentDirections {
    private FinalVerificationFragmentDirections() {
    }

    public static NavDirections actionNextStageDocumentScan() {
        // Carries the action id only; the destination gets an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_nextStageDocumentScan);
    }

    public static ActionVerificationFailedFragment actionToVerificationFailed(IdentificationData idData, Throwable throwable) {
        // Throws IllegalArgumentException at once if either argument is null, before any
        // navigation starts.
        return new ActionVerificationFailedFragment(idData, throwable);
    }

    public static FlowNavDirections.MissingNfcReaderDirections forThrowable(Throwable throwable) {
        // throwable is passed on unchanged; this method and the delegating ones below add no
        // checks of their own.
        return FlowNavDirections.missingNfcReader(throwable);
    }

    public static FlowNavDirections.ErrorRestartDirections forThrowableWithCode(Throwable throwable, int errorCode) {
        // errorCode is passed on as given, together with the throwable.
        return FlowNavDirections.errorRestart(throwable, errorCode);
    }


    public static NavDirections actionAlternative() {
        return FlowNavDirections.verificationCanceled();
    }

    public static FlowNavDirections.ErrorCriticalDirections forThrowableAlt(Throwable throwable) {
        return FlowNavDirections.errorCritical(throwable);
    }

    public static NavDirections actionFallback() {
        return FlowNavDirections.verificationTimeout();
    }

    public static FlowNavDirections.CustomerDeactivatedDirections forThrowableRetry(Throwable throwable) {
        return FlowNavDirections.customerDeactivated(throwable);
    }

    public static NavDirections actionCancel() {
        return FlowNavDirections.contactSupport();
    }

    /**
     * Navigation action to the failure screen. It keeps its two arguments in a raw map and
     * serializes them only when getArguments is called, so setter changes made before navigating
     * are included.
     */
    public static class ActionVerificationFailedFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionToVerificationFailed. idData is stored before
         * throwable is checked, but a failing constructor returns nothing, so no half-filled
         * action escapes.
         */
        private ActionVerificationFailedFragment(IdentificationData idData, Throwable throwable) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idData", idData);
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("throwable", throwable);
        }

        @SuppressWarnings("unchecked")
        public ActionVerificationFailedFragment setIdData(IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idData", idData);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionVerificationFailedFragment setThrowable(Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("throwable", throwable);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Builds a new Bundle on each call from the map's current values.
            Bundle __result = new Bundle();
            if (arguments.containsKey("idData")) {
                IdentificationData idData = (IdentificationData) arguments.get("idData");
                // Parcelable is preferred over Serializable for idData; a null value would also
                // take putParcelable, since Class.cast accepts null.
                if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
                    __result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
                } else if (Serializable.class.isAssignableFrom(IdentificationData.class)) {
                    __result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
                } else {
                    throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("throwable")) {
                java.lang.Throwable throwable = (java.lang.Throwable) arguments.get("throwable");
                // Throwable is Serializable and not Parcelable, so a non-null Throwable is written
                // with putSerializable.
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
            // Same id for every instance, so including it in equals and hashCode never tells two
            // actions of this class apart.
            return R.id.action_verificationFailedFragment;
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
            ActionVerificationFailedFragment that = (ActionVerificationFailedFragment) object;
            // Key presence is compared before values, so a missing key and a stored null are not
            // treated as equal.
            if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
                return false;
            }
            if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
                return false;
            }
            if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
                return false;
            }
            // Throwable keeps Object.equals, so two actions match here only when they hold the
            // same Throwable object.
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
            // Folds three values in order: 31*(31*(31 + h(idData)) + h(throwable)) + actionId.
            // With hashes 2 and 5 and an id of 10, that gives 31*1028 + 10 = 31878.
            result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
            result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id and both values, each through its own toString.
            return "ActionVerificationFailedFragment(actionId=" + getActionId() + "){"
                    + "idData=" + getIdData()
                    + ", throwable=" + getThrowable()
                    + "}";
        }
    }
}
