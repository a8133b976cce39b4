/*
 * Builds the NavDirections for the flow's global actions. Two of these actions carry
 * IdentificationData through their own direction classes. Every other factory here delegates to
 * FlowNavDirections, so callers get the same direction types and the same null checks from either
 * entry point. The local direction classes follow the same pattern as those in FlowNavDirections.
 * Arguments are kept in a private name-keyed map, replaced through chaining setters, and copied
 * into a fresh Bundle by getArguments.
 */
package com.dalsavio.android.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions of the flow's global actions.
 */
public class GlobalNavDirections {
    /**
     * Private so the class is used only through its static factories.
     */
    private GlobalNavDirections() {
    }

    /**
     * Navigates to the verification progress destination.
     */
    public static @NonNull
    GlobalVerificationProgressDirections toVerificationProgress(
            @NonNull IdentificationData idData) {
        // A null idData is rejected with IllegalArgumentException by the direction's constructor.
        return new GlobalVerificationProgressDirections(idData);
    }

    /**
     * Navigates to the document scanner destination.
     */
    public static @NonNull
    GlobalDocumentScannerDirections toDocumentScanner(
            @NonNull IdentificationData idData,
            @NonNull Boolean closable) {
        // closable is a boxed Boolean, so null is possible and is rejected. idData is checked
        // first, so when both are null the message names idData.
        return new GlobalDocumentScannerDirections(idData, closable);
    }

    /**
     * Navigates to the missing NFC reader destination.
     */
    public static @NonNull
    FlowNavDirections.MissingNfcReaderDirections toMissingNfcReader(@NonNull Throwable e) {
        // Delegates unchanged; the returned object is the same type
        // FlowNavDirections.missingNfcReader produces.
        return FlowNavDirections.missingNfcReader(e);
    }

    /**
     * Navigates to the critical error destination.
     */
    public static @NonNull
    FlowNavDirections.ErrorCriticalDirections toErrorCritical(@NonNull Throwable e) {
        return FlowNavDirections.errorCritical(e);
    }

    /**
     * Navigates to the customer deactivated destination.
     */
    public static @NonNull
    FlowNavDirections.CustomerDeactivatedDirections toCustomerDeactivated(@NonNull Throwable e) {
        return FlowNavDirections.customerDeactivated(e);
    }

    /**
     * Navigates to the restartable error destination.
     * @param tryAgainDesinationId destination id used when trying again
     */
    public static @NonNull
    FlowNavDirections.ErrorRestartDirections toErrorRestart(
            @NonNull Throwable e,
            @IdRes int tryAgainDesinationId) {
        // The try-again destination id is passed through without checks.
        return FlowNavDirections.errorRestart(e, tryAgainDesinationId);
    }

    /**
     * Navigates to the verification canceled destination.
     */
    public static @NonNull NavDirections toVerificationCanceled() {
        return FlowNavDirections.verificationCanceled();
    }

    /**
     * Navigates to the verification timeout destination.
     */
    public static @NonNull NavDirections toVerificationTimeout() {
        return FlowNavDirections.verificationTimeout();
    }

    /**
     * Navigates to the contact support destination.
     */
    public static @NonNull NavDirections toContactSupport() {
        return FlowNavDirections.contactSupport();
    }

    @SuppressWarnings("unused")
    public static class GlobalDocumentScannerDirections implements NavDirections {
        /**
         * Raw map from argument name to value. Both keys are present in every instance built by
         * the factory.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Arguments are validated one at a time. If closable is null the exception is thrown after
         * idData was stored, but the half-built object is never returned.
         */
        private GlobalDocumentScannerDirections(@NonNull IdentificationData idData, @NonNull Boolean closable) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("idData", idData);
                if (closable == null) {
                    throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("closable", closable);
                }
            }
        }

        @NonNull
        public GlobalDocumentScannerDirections setIdData(@NonNull IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("idData", idData);
                return this;
            }
        }

        @NonNull
        public GlobalDocumentScannerDirections setClosable(@NonNull Boolean closable) {
            if (closable == null) {
                throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("closable", closable);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("idData")) {
                IdentificationData idData = (IdentificationData) this.arguments.get("idData");
                if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
                    result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
                } else {
                    // Reached only when IdentificationData is not Parcelable; the exception is
                    // thrown if it is not Serializable either.
                    if (!Serializable.class.isAssignableFrom(IdentificationData.class)) {
                        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
                }
            }

            if (this.arguments.containsKey("closable")) {
                Boolean closable = (Boolean) this.arguments.get("closable");
                // Boolean is not Parcelable but is Serializable, so closable is written with
                // putSerializable rather than putBoolean.
                if (Parcelable.class.isAssignableFrom(Boolean.class) || closable == null) {
                    result.putParcelable("closable", (Parcelable) Parcelable.class.cast(closable));
                } else {
                    if (!Serializable.class.isAssignableFrom(Boolean.class)) {
                        throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    result.putSerializable("closable", (Serializable) Serializable.class.cast(closable));
                }
            }

            return result;
        }

        public int getActionId() {
            return R.id.action_global_documentScanner;
        }

        public IdentificationData getIdData() {
            return (IdentificationData) this.arguments.get("idData");
        }

        /**
         * Returns the boxed Boolean as stored, which is never null for an instance built by the
         * factory.
         */
        public Boolean getClosable() {
            return (Boolean) this.arguments.get("closable");
        }

        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                GlobalNavDirections.GlobalDocumentScannerDirections that = (GlobalNavDirections.GlobalDocumentScannerDirections) object;
                if (this.arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
                    return false;
                } else if (this.getIdData() != null ? !this.getIdData().equals(that.getIdData()) : that.getIdData() != null) {
                    return false;
                } else if (this.arguments.containsKey("closable") != that.arguments.containsKey("closable")) {
                    return false;
                } else if (this.getClosable() != null ? !this.getClosable().equals(that.getClosable()) : that.getClosable() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Hashes idData, then closable, then the action id with the 31 multiplier. This matches
         * the fields equals compares, so equal directions share a hash.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getIdData() != null ? this.getIdData().hashCode() : 0);
            result = 31 * result + (this.getClosable() != null ? this.getClosable().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionGlobalDocumentScanner(actionId=" + this.getActionId() + "){idData=" + this.getIdData() + ", closable=" + this.getClosable() + "}";
        }
    }

    @SuppressWarnings("unused")
    public static class GlobalVerificationProgressDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        private GlobalVerificationProgressDirections(@NonNull IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("idData", idData);
            }
        }

        @NonNull
        public GlobalVerificationProgressDirections setIdData(@NonNull IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("idData", idData);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("idData")) {
                IdentificationData idData = (IdentificationData) this.arguments.get("idData");
                if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
                    result.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
                } else {
                    if (!Serializable.class.isAssignableFrom(IdentificationData.class)) {
                        throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    result.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
                }
            }

            return result;
        }

        public int getActionId() {
            // The action id ties this direction to the global action in the navigation graph.
            return R.id.action_global_verificationProgressFragment;
        }

        public IdentificationData getIdData() {
            return (IdentificationData) this.arguments.get("idData");
        }

        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                GlobalNavDirections.GlobalVerificationProgressDirections that = (GlobalNavDirections.GlobalVerificationProgressDirections) object;
                if (this.arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
                    return false;
                } else if (this.getIdData() != null ? !this.getIdData().equals(that.getIdData()) : that.getIdData() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * The result is 31 * (31 + d) + a, where d is the idData hash and a is the action id.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getIdData() != null ? this.getIdData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Text form for logging; it includes the identification data's own toString.
         */
        public String toString() {
            return "ActionGlobalVerificationProgressFragment(actionId=" + this.getActionId() + "){idData=" + this.getIdData() + "}";
        }
    }
}
