/*
 * Builds the navigation directions used at the final identification step, together with the error
 * and selfie-auth outcomes that can be reached from it. finalIdentification creates an
 * ActionGlobalFinalIdentification, which keeps an IdentificationData in a string-keyed map and
 * writes it into a Bundle under "idData" when the Navigation library asks for its arguments. Every
 * other factory passes its input straight to FlowNavDirections and returns what that call builds.
 * Callers use only the static factories and the nested action type.
 */
package com.dalsavio.android.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class FinalIdentificationDirections {
    /**
     * Private, so the class is reached only through its static factories.
     */
    private FinalIdentificationDirections() {
    }

    @NonNull
    public static FinalIdentificationDirections.ActionGlobalFinalIdentification finalIdentification(@NonNull IdentificationData idData) {
        return new FinalIdentificationDirections.ActionGlobalFinalIdentification(idData);
    }

    @NonNull
    public static FlowNavDirections.ErrorCriticalDirections criticalError(@NonNull Throwable throwable) {
        return FlowNavDirections.errorCritical(throwable);
    }

    /**
     * Builds the same directions as criticalError, through FlowNavDirections.errorCritical with
     * the given throwable.
     */
    @NonNull
    public static FlowNavDirections.ErrorCriticalDirections accountDeactivated(@NonNull Throwable throwable) {
        return FlowNavDirections.errorCritical(throwable);
    }

    /**
     * Delegates to FlowNavDirections.customerDeactivated, so the result type is
     * CustomerDeactivatedDirections.
     */
    @NonNull
    public static FlowNavDirections.CustomerDeactivatedDirections errorFailed(@NonNull Throwable throwable) {
        return FlowNavDirections.customerDeactivated(throwable);
    }

    @NonNull
    public static FlowNavDirections.ErrorRestartDirections errorRestart(@NonNull Throwable throwable,
                                                      int tryAgainDesinationId) {

        // The destination id is passed through unchanged, with no check on its value here.
        return FlowNavDirections.errorRestart(throwable, tryAgainDesinationId);
    }

    /**
     * The three selfie-auth factories take no arguments and map to verificationCanceled,
     * verificationTimeout and contactSupport, in that order.
     */
    @NonNull
    public static NavDirections selfieAuthZoomLockout() {
        return FlowNavDirections.verificationCanceled();
    }

    @NonNull
    public static NavDirections selfieAuthTimeout() {
        return FlowNavDirections.verificationTimeout();
    }

    @NonNull
    public static NavDirections selfieAuthLivenessFailed(){
        return FlowNavDirections.contactSupport();
    }

    public static class ActionGlobalFinalIdentification implements NavDirections {
        /**
         * Raw map from argument name to value, which is why the accessors suppress unchecked
         * warnings; the constructor fills the only key, "idData", so it is always present.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalFinalIdentification(@NonNull IdentificationData idData) {
            // @NonNull is only an annotation, so null is rejected at run time here, and getIdData
            // can then return a value without a null check.
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("idData", idData);
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FinalIdentificationDirections.ActionGlobalFinalIdentification setIdData(@NonNull IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            } else {
                // Replaces the stored value and returns this object, so calls can be chained.
                this.arguments.put("idData", idData);
                return this;
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("idData")) {
                IdentificationData idData = (IdentificationData) this.arguments.get("idData");
                // IdentificationData is stored as a Parcelable when its class implements
                // Parcelable; the "idData == null" part only routes a null through putParcelable,
                // and the non-null checks keep null out of the map.
                if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
                    __outBundle.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
                } else {
                    // When the class is neither Parcelable nor Serializable it cannot go into a
                    // Bundle, so the failure happens here, when the arguments are built, rather
                    // than during navigation.
                    if (!Serializable.class.isAssignableFrom(IdentificationData.class)) {
                        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
                }
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_finalIdentification;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public IdentificationData getIdData() {
            return (IdentificationData) this.arguments.get("idData");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FinalIdentificationDirections.ActionGlobalFinalIdentification that = (FinalIdentificationDirections.ActionGlobalFinalIdentification) object;
                // Both objects always hold the key, so in practice equality depends on
                // IdentificationData.equals and on the action id.
                if (this.arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
                    return false;
                } else {
                    if (this.getIdData() != null) {
                        if (!this.getIdData().equals(that.getIdData())) {
                            return false;
                        }
                    } else if (that.getIdData() != null) {
                        return false;
                    }

                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mixes in the same fields that equals compares; for example, a data hash of 4 and an
            // action id of 9 give (31 + 4) * 31 + 9 = 1094, and int overflow simply wraps.
            result = 31 * result + (this.getIdData() != null ? this.getIdData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalFinalIdentification(actionId=" + this.getActionId() + "){idData=" + this.getIdData() + "}";
        }
    }
}
