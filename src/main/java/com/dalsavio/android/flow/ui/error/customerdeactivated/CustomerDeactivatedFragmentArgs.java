/*
 * Carries one required navigation argument, a non-null Throwable stored under the key "throwable",
 * between a Bundle and typed code. fromBundle reads it from a Bundle, toBundle writes it back, and
 * the nested Builder assembles or edits an instance. All three paths store the value in a raw
 * HashMap and refuse null, so any instance they produce holds a non-null Throwable. Equality,
 * hashing and the string form depend on that single value.
 */
package com.dalsavio.android.flow.ui.error.customerdeactivated;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CustomerDeactivatedFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; values come back as Object, so every read casts to
     * Throwable.
     */
    private final HashMap arguments = new HashMap();

    private CustomerDeactivatedFragmentArgs() {
    }

    /**
     * Copies the entries so that later setThrowable calls on the Builder that passed this map do
     * not change the built instance.
     */
    private CustomerDeactivatedFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static CustomerDeactivatedFragmentArgs fromBundle(Bundle bundle) {
        CustomerDeactivatedFragmentArgs customerDeactivatedFragmentArgs = new CustomerDeactivatedFragmentArgs();
        // Lets the bundle resolve the concrete Throwable subclass with this app's class loader
        // when it unmarshals the stored value.
        bundle.setClassLoader(CustomerDeactivatedFragmentArgs.class.getClassLoader());
        // Failures come in a fixed order: a missing key, then an unsupported type, then a null
        // value, each with its own exception.
        if (bundle.containsKey("throwable")) {
            // java.lang.Throwable implements Serializable, so this test passes and the value is
            // read as a serialized object.
            if (Parcelable.class.isAssignableFrom(Throwable.class) || Serializable.class.isAssignableFrom(Throwable.class)) {
                // A value of some other type under this key fails here with ClassCastException,
                // not with one of the messages below.
                Throwable th = (Throwable) bundle.get("throwable");
                if (th != null) {
                    customerDeactivatedFragmentArgs.arguments.put("throwable", th);
                    return customerDeactivatedFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"throwable\" is missing and does not have an android:defaultValue");
    }

    public Throwable getThrowable() {
        return (Throwable) this.arguments.get("throwable");
    }

    /**
     * Builds a fresh Bundle on each call; if the key were absent the Bundle would come back empty.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("throwable")) {
            Throwable th = (Throwable) this.arguments.get("throwable");
            // Throwable is not Parcelable, so a non-null value goes through putSerializable; only
            // a null value would reach the putParcelable branch.
            if (!Parcelable.class.isAssignableFrom(Throwable.class) && th != null) {
                if (Serializable.class.isAssignableFrom(Throwable.class)) {
                    bundle.putSerializable("throwable", (Serializable) Serializable.class.cast(th));
                } else {
                    throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("throwable", (Parcelable) Parcelable.class.cast(th));
            }
        }
        return bundle;
    }

    /**
     * Key presence is checked before the values, so an instance lacking the key never equals one
     * that holds it.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CustomerDeactivatedFragmentArgs customerDeactivatedFragmentArgs = (CustomerDeactivatedFragmentArgs) obj;
        if (this.arguments.containsKey("throwable") != customerDeactivatedFragmentArgs.arguments.containsKey("throwable")) {
            return false;
        }
        if (getThrowable() != null) {
            return getThrowable().equals(customerDeactivatedFragmentArgs.getThrowable());
        }
        if (customerDeactivatedFragmentArgs.getThrowable() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Null contributes 0, giving 31; otherwise 31 plus the Throwable's own hash.
        return 31 + (getThrowable() != null ? getThrowable().hashCode() : 0);
    }

    public String toString() {
        return "CustomerDeactivatedFragmentArgs{throwable=" + getThrowable() + "}";
    }

    /**
     * Starts from either an existing instance or a Throwable, then allows replacement before
     * build().
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the source's entries, so edits on this Builder leave the source instance
         * unchanged.
         */
        public Builder(CustomerDeactivatedFragmentArgs customerDeactivatedFragmentArgs) {
            this.arguments.putAll(customerDeactivatedFragmentArgs.arguments);
        }

        public Builder(Throwable th) {
            if (th != null) {
                this.arguments.put("throwable", th);
                return;
            }
            throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
        }

        public CustomerDeactivatedFragmentArgs build() {
            return new CustomerDeactivatedFragmentArgs(this.arguments);
        }

        /**
         * Returns this for chaining; a null argument throws and leaves the earlier value in place.
         */
        public Builder setThrowable(Throwable th) {
            if (th != null) {
                this.arguments.put("throwable", th);
                return this;
            }
            throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
        }

        public Throwable getThrowable() {
            return (Throwable) this.arguments.get("throwable");
        }
    }
}
