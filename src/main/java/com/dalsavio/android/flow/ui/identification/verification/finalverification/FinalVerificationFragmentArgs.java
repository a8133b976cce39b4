/*
 * Carries one required navigation argument, an IdentificationData under the key "idData", in a raw
 * map, and converts it to and from an Android Bundle. fromBundle validates an incoming Bundle, and
 * toBundle writes the value back under the same key. The nested builder creates or edits an
 * instance by handing a copy of its map to a private constructor. Every stored value is non-null,
 * because each path that stores one rejects null, and fromBundle also rejects a missing key.
 */
package com.dalsavio.android.flow.ui.identification.verification.finalverification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class FinalVerificationFragmentArgs implements NavArgs {
    /**
     * Map from key to value; its only key is "idData".
     */
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    /**
     * Used by fromBundle, which fills the map after validation.
     */
    private FinalVerificationFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later setIdData calls on the builder do not reach this
     * instance.
     */
    @SuppressWarnings("unchecked")
    private FinalVerificationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static FinalVerificationFragmentArgs fromBundle(Bundle bundle) {
        FinalVerificationFragmentArgs __result = new FinalVerificationFragmentArgs();
        // The class loader is set before reading, so the app's own Parcelable or Serializable
        // class can be rebuilt from the Bundle.
        bundle.setClassLoader(FinalVerificationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("idData")) {
            // If IdentificationData implements neither interface it cannot travel in a Bundle at
            // all, which is reported as UnsupportedOperationException rather than as a bad
            // argument.
            if (Parcelable.class.isAssignableFrom(IdentificationData.class) || Serializable.class.isAssignableFrom(IdentificationData.class)) {
                IdentificationData idData = (IdentificationData) bundle.get("idData");
                // A present key with a null value is rejected, so getIdData on a parsed instance
                // returns non-null.
                if (idData == null) {
                    throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("idData", idData);
            } else {
                throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The argument has no default, so a missing key ends parsing here.
            throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public IdentificationData getIdData() {
        return (IdentificationData) arguments.get("idData");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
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
        FinalVerificationFragmentArgs that = (FinalVerificationFragmentArgs) object;
        // Key presence is compared first, then the values with IdentificationData.equals.
        if (arguments.containsKey("idData") != that.arguments.containsKey("idData")) {
            return false;
        }
        if (getIdData() != null ? !getIdData().equals(that.getIdData()) : that.getIdData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Single-field hash, 31*1 + h(idData): for example 31 + 7 = 38 for a hash of 7, or 31 when
        // the value is null.
        result = 31 * result + (getIdData() != null ? getIdData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FinalVerificationFragmentArgs{"
                + "idData=" + getIdData()
                + "}";
    }

    /**
     * Mutable builder whose map stays separate from every built instance.
     */
    public static class FinalVerificationFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        public FinalVerificationFragmentArgsBuilder(IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idData", idData);
        }

        public FinalVerificationFragmentArgsBuilder(FinalVerificationFragmentArgs original) {
            // Copies the entries of an existing instance, so changing the builder leaves the
            // original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public FinalVerificationFragmentArgs build() {
            // Each call gives a new, independent instance holding the current value.
            FinalVerificationFragmentArgs result = new FinalVerificationFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public FinalVerificationFragmentArgsBuilder setIdData(IdentificationData idData) {
            // Keeps the non-null rule for built instances; returns this for chaining.
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("idData", idData);
            return this;
        }

        @SuppressWarnings("unchecked")
        public IdentificationData getIdData() {
            return (IdentificationData) arguments.get("idData");
        }
    }
}
