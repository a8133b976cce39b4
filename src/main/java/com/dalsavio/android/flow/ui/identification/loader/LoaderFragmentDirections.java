/*
 * Builds the navigation targets the identification loader screen can move to. Two nested
 * NavDirections types, ActionOverviewFragment and ActionDocumentScanner, pair a fixed action id
 * with a required idData and closable value held in a private HashMap. The navigation component
 * reads getActionId and then getArguments, which turns that map into a new Bundle. The remaining
 * static methods hold no state of their own and delegate each error, retry, cancel and done route
 * to a FlowNavDirections factory, passing any Throwable and retry count through unchanged.
 */
package com.dalsavio.android.flow.ui.identification.loader;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class LoaderFragmentDirections {
    /**
     * Only static factory methods are exposed, so the class is never instantiated.
     */
    private LoaderFragmentDirections() {
    }

    @NonNull
    public static ActionOverviewFragment actionOverviewFragment(@NonNull IdentificationData idData,
                                                                @NonNull Boolean closable) {
        // The constructor checks both arguments, so a null here throws IllegalArgumentException at
        // once rather than at navigation time.
        return new ActionOverviewFragment(idData, closable);
    }

    @NonNull
    public static ActionDocumentScanner actionDocumentScanner(@NonNull IdentificationData idData,
                                                              @NonNull Boolean closable) {
        // Same checks as actionOverviewFragment; only the action id of the result differs.
        return new ActionDocumentScanner(idData, closable);
    }

    @NonNull
    public static FlowNavDirections.MissingNfcReaderDirections networkErrorDirections(@Nullable Throwable t) {
        // The Throwable is marked nullable here and passed on as given to
        // FlowNavDirections.missingNfcReader.
        return FlowNavDirections.missingNfcReader(t);
    }

    @NonNull
    public static FlowNavDirections.CustomerDeactivatedDirections serverErrorDirections(@NonNull Throwable t) {
        return FlowNavDirections.customerDeactivated(t);
    }

    @NonNull
    public static FlowNavDirections.ErrorCriticalDirections validationErrorDirections(@NonNull Throwable t) {
        return FlowNavDirections.errorCritical(t);
    }

    @NonNull
    public static FlowNavDirections.ErrorRestartDirections retryErrorDirections(@NonNull Throwable t,
                                                                                int retryCount) {
        // retryCount is forwarded as given; this method neither checks nor increments it.
        return FlowNavDirections.errorRestart(t, retryCount);
    }

    @NonNull
    public static NavDirections retryDirections() {
        // Takes no arguments and returns the FlowNavDirections destination directly, as do
        // cancelDirections and doneDirections below.
        return FlowNavDirections.verificationTimeout();
    }

    @NonNull
    public static NavDirections cancelDirections() {
        return FlowNavDirections.verificationCanceled();
    }

    @NonNull
    public static NavDirections doneDirections() {
        return FlowNavDirections.contactSupport();
    }

    public static class ActionOverviewFragment implements NavDirections {
        /**
         * Holds idData and closable under their argument names. The constructor and both setters
         * reject null, so both keys always hold non-null values.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so instances come only from actionOverviewFragment; if either check throws, the
         * half-filled object is never returned.
         */
        private ActionOverviewFragment(@NonNull IdentificationData idData,
                                       @NonNull Boolean closable) {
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
         * Replaces the value in place and returns this, so setter calls can be chained before
         * navigating.
         */
        @NonNull
        public ActionOverviewFragment setIdData(@NonNull IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idData", idData);
            return this;
        }

        @NonNull
        public ActionOverviewFragment setClosable(@NonNull Boolean closable) {
            if (closable == null) {
                throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("closable", closable);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so setter changes made after one call appear
            // only in later calls.
            Bundle __result = new Bundle();
            if (arguments.containsKey("idData")) {
                IdentificationData idData = (IdentificationData) arguments.get("idData");
                // The branch is fixed by IdentificationData's declared type; the value is never
                // null here because the constructor and setter reject null.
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
                // java.lang.Boolean implements Serializable but not Parcelable, and closable is
                // never null here, so this value is always written with putSerializable.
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
        @IdRes
        public int getActionId() {
            // The navigation graph action this direction triggers; equals and hashCode include it.
            return R.id.action_overviewFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public IdentificationData getIdData() {
            return (IdentificationData) arguments.get("idData");
        }

        @SuppressWarnings("unchecked")
        @NonNull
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
            ActionOverviewFragment that = (ActionOverviewFragment) object;
            // Key presence is compared first, then values, then the action id; because both keys
            // are always set, two instances match exactly when idData and closable are equal.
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
            // Each part is folded in with 31. For example, an idData hash of 5 with closable true
            // (Boolean hash 1231) gives (31 + 5) * 31 + 1231 = 2347, then 2347 * 31 + actionId =
            // 72757 + actionId, with int overflow wrapping.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionOverviewFragment(actionId=" + getActionId() + "){"
                    + "idData=" + getIdData()
                    + ", closable=" + getClosable()
                    + "}";
        }
    }

    public static class ActionDocumentScanner implements NavDirections {
        /**
         * Mirrors ActionOverviewFragment field for field; only the action id and the class checked
         * in equals differ.
         */
        private final HashMap arguments = new HashMap();

        private ActionDocumentScanner(@NonNull IdentificationData idData,
                                      @NonNull Boolean closable) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idData", idData);
            if (closable == null) {
                throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("closable", closable);
        }

        @NonNull
        public ActionDocumentScanner setIdData(@NonNull IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idData", idData);
            return this;
        }

        @NonNull
        public ActionDocumentScanner setClosable(@NonNull Boolean closable) {
            if (closable == null) {
                throw new IllegalArgumentException("Argument \"closable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("closable", closable);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Same conversion as ActionOverviewFragment.getArguments: idData goes through the put
            // chosen by its declared type, and closable is always written with putSerializable.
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
        @IdRes
        public int getActionId() {
            // Distinguishes this direction from ActionOverviewFragment in hashCode and toString,
            // even when both carry the same idData and closable.
            return R.id.action_documentScanner;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public IdentificationData getIdData() {
            // No default is applied; the value is non-null because every path that stores it
            // rejects null.
            return (IdentificationData) arguments.get("idData");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Boolean getClosable() {
            return (Boolean) arguments.get("closable");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The getClass comparison means an ActionOverviewFragment holding the same values is
            // never equal to this.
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
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads both values through the getters, so idData appears through its own toString
            // and closable as true or false.
            return "ActionDocumentScanner(actionId=" + getActionId() + "){"
                    + "idData=" + getIdData()
                    + ", closable=" + getClosable()
                    + "}";
        }
    }
}
