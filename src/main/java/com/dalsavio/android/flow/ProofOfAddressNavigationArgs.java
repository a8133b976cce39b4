/*
 * Carries the typed navigation arguments for the proof-of-address destination, whose single
 * required argument is an IdentificationData stored under "idData". fromBundle reads and checks
 * the Bundle that the destination receives, and toBundle writes the value back under the same key.
 * The builder fills its own map, and build copies that map into a new immutable-looking args
 * object. Each instance produced here holds a non-null idData.
 */
package com.dalsavio.android.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsavio.android.flow.ui.identification.IdentificationData;

import java.io.Serializable;
import java.util.HashMap;

public class ProofOfAddressNavigationArgs implements NavArgs {
    /**
     * Raw map from argument name to value; instances from fromBundle and build both contain
     * "idData".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ProofOfAddressNavigationArgs() {
    }

    @SuppressWarnings("unchecked")
    private ProofOfAddressNavigationArgs(HashMap argumentsMap) {
        // putAll copies the entries into this object's own map, so changing the builder later does
        // not change args that were already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProofOfAddressNavigationArgs fromBundle(@NonNull Bundle bundle) {
        ProofOfAddressNavigationArgs __result = new ProofOfAddressNavigationArgs();
        // Sets the class loader on the Bundle so the app's IdentificationData class can be
        // resolved when the value is read out of a parcelled Bundle.
        bundle.setClassLoader(ProofOfAddressNavigationArgs.class.getClassLoader());
        if (bundle.containsKey("idData")) {
            // Fails early when the type could never have been stored in a Bundle.
            if (!Parcelable.class.isAssignableFrom(IdentificationData.class) && !Serializable.class.isAssignableFrom(IdentificationData.class)) {
                throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            IdentificationData idData = (IdentificationData) bundle.get("idData");
            // A key that is present but holds null is rejected the same way as a null passed to a
            // setter.
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("idData", idData);
        } else {
            // The argument has no default, so a Bundle without "idData" cannot produce args.
            throw new IllegalArgumentException("Required argument \"idData\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public IdentificationData getIdData() {
        return (IdentificationData) this.arguments.get("idData");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("idData")) {
            IdentificationData idData = (IdentificationData) this.arguments.get("idData");
            // Mirrors fromBundle: Parcelable types use putParcelable, while others must be
            // Serializable or an exception is thrown.
            if (Parcelable.class.isAssignableFrom(IdentificationData.class) || idData == null) {
                __outBundle.putParcelable("idData", (Parcelable) Parcelable.class.cast(idData));
            } else {
                if (!Serializable.class.isAssignableFrom(IdentificationData.class)) {
                    throw new UnsupportedOperationException(IdentificationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __outBundle.putSerializable("idData", (Serializable) Serializable.class.cast(idData));
            }
        }

        return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ProofOfAddressNavigationArgs that = (ProofOfAddressNavigationArgs) object;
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

                // There is no action id in navigation arguments, so equality depends only on
                // idData.
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For an idData hash of 6 this returns 31 + 6 = 37.
        result = 31 * result + (this.getIdData() != null ? this.getIdData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProofOfAddressNavigationArgs{idData=" + this.getIdData() + "}";
    }

    /**
     * Produces ProofOfAddressNavigationArgs either from scratch, which needs an idData, or as a
     * modified copy of existing args.
     */
    public static class ProofOfAddressNavigationArgsBuilder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ProofOfAddressNavigationArgsBuilder(@NonNull ProofOfAddressNavigationArgs original) {
            // Copies the original's entries, so setters on the builder leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public ProofOfAddressNavigationArgsBuilder(@NonNull IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("idData", idData);
            }
        }

        @NonNull
        public ProofOfAddressNavigationArgs build() {
            // The args constructor copies the map, so the builder can keep being changed and
            // reused after this call.
            ProofOfAddressNavigationArgs result = new ProofOfAddressNavigationArgs(this.arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ProofOfAddressNavigationArgs.ProofOfAddressNavigationArgsBuilder setIdData(@NonNull IdentificationData idData) {
            if (idData == null) {
                throw new IllegalArgumentException("Argument \"idData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("idData", idData);
                return this;
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public IdentificationData getIdData() {
            return (IdentificationData) this.arguments.get("idData");
        }
    }
}
