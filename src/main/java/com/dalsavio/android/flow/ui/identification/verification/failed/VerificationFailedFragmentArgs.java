/*
 * Holds the two navigation arguments a screen needs, an IdentificationData and a Throwable, in one
 * string-keyed map, and moves them to and from an Android Bundle. fromBundle reads and validates a
 * received Bundle, and toBundle writes the same two keys back. The nested builder creates or edits
 * an instance by handing a copy of its own map to a private constructor. Both values are required
 * and non-null: every path that stores one rejects null, and fromBundle also rejects a missing
 * key, with IllegalArgumentException. The keys "idData" and "throwable" must match the ones the
 * sending navigation action writes.
 */
package com.dalsavio.android.flow.ui.identification.verification.failed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class VerificationFailedFragmentArgs implements NavArgs {
    /**
     * Raw map from key to argument value, with keys "idData" and "throwable"; values go in with
     * their own types and are cast back in the getters.
     */
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself after validating each key.
     */
    private VerificationFailedFragmentArgs() {
    }

    /**
     * Copies the given map rather than keeping it, so later setter calls on the builder that
     * supplied it do not change this instance; the values themselves are shared references.
     */
    @SuppressWarnings("unchecked")
    private VerificationFailedFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static VerificationFailedFragmentArgs fromBundle(Bundle bundle) {
        VerificationFailedFragmentArgs __result = new VerificationFailedFragmentArgs();
        // Sets the class loader before any value is read, so the app's own Parcelable or
        // Serializable classes can be rebuilt from the Bundle.
        bundle.setClassLoader(VerificationFailedFragmentArgs.class.getClassLoader());
        // idData is checked before throwable, so a Bundle missing both reports only idData.
        if (bundle.containsKey("idData")) {
            // Runtime check of the declared type: if IdentificationData implements neither
            // interface, no Bundle can carry it, so this is reported as
            // UnsupportedOperationException rather than as a bad argument.
            if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
                IdentificationData idData = (IdentificationData) bundle.get("idData");
                // A key that is present but holds null is rejected like a missing key, which keeps
                // both getters non-null.
                if (idData == null) {
                    throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("idData", idData);
            } else {
                throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("throwable")) {
            // Throwable implements Serializable, so for this key the type check passes.
            if (Parcelable.class.isAssignableFrom(Throwable.class) || Serializable.class.isAssignableFrom(Throwable.class)) {
                java.lang.Throwable throwable = (java.lang.Throwable) bundle.get("throwable");
                if (throwable == null) {
                    throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("throwable", throwable);
            } else {
                throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"throwable\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public IdentificationData getIdData() {
        // Returns the stored value without checks; for an instance from fromBundle or the builder
        // it is non-null.
        return (IdentificationData) arguments.get("idData");
    }

    @SuppressWarnings("unchecked")
    public Throwable getThrowable() {
        return (Throwable) arguments.get("throwable");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes only keys present in the map; instances made through fromBundle or the builder
        // always hold both keys.
        if (arguments.containsKey("idData")) {
            IdentificationData idData = (IdentificationData) arguments.get("idData");
            // Parcelable is preferred over Serializable; a null value would also take
            // putParcelable, since Class.cast accepts null.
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
            // Throwable is not Parcelable, so a non-null Throwable is written with
            // putSerializable.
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VerificationFailedFragmentArgs that = (VerificationFailedFragmentArgs) object;
        // Key presence is compared before the values, so a missing key and a stored null are not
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
        // Throwable keeps Object.equals, so two instances match here only when they hold the same
        // Throwable object.
        if (getThrowable() != null ? !getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the values as 31*(31*1 + h(idData)) + h(throwable), with null counting as 0; for
        // hashes 2 and 5 that is 31*33 + 5 = 1028.
        int result = 1;
        result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
        result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VerificationFailedFragmentArgs{"
                + "idData=" + getIdData()
                + ", throwable=" + getThrowable()
                + "}";
    }

    /**
     * Builds or edits an args instance; its map stays separate from every built instance, because
     * build() copies it.
     */
    public static class VerificationFailedFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        /**
         * idData is stored before throwable is checked, but a failing constructor returns no
         * builder, so no half-filled builder escapes.
         */
        public VerificationFailedFragmentArgsBuilder(IdentificationData idData, Throwable throwable) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idData", idData);
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("throwable", throwable);
        }

        public VerificationFailedFragmentArgsBuilder(VerificationFailedFragmentArgs original) {
            // Copies the entries of an existing instance, so edits through the setters leave the
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public VerificationFailedFragmentArgs build() {
            // Can be called repeatedly; each call yields an independent instance holding the map's
            // current values.
            VerificationFailedFragmentArgs result = new VerificationFailedFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public VerificationFailedFragmentArgsBuilder setIdData(IdentificationData idData) {
            // Rejects null so that built instances keep the non-null rule; returns this for
            // chaining.
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idData", idData);
            return this;
        }

        @SuppressWarnings("unchecked")
        public VerificationFailedFragmentArgsBuilder setThrowable(Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("throwable", throwable);
            return this;
        }

        @SuppressWarnings("unchecked")
        public IdentificationData getIdData() {
            return (IdentificationData) arguments.get("idData");
        }

        @SuppressWarnings("unchecked")
        public Throwable getThrowable() {
            return (Throwable) arguments.get("throwable");
        }
    }
}
