/*
 * Carries the account-deactivated screen's one required argument: a Throwable stored under the key
 * "throwable". fromBundle rebuilds the holder from a Bundle and rejects a missing or null value,
 * and toBundle writes the value back. The nested builder assembles or changes an instance before
 * build(). Every construction path stores a non-null Throwable, so getThrowable() returns it
 * unchecked.
 */
package com.dalsavio.android.flow.ui.error.accountdeactivated;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AccountDeactivatedFragmentArgs implements NavArgs {
    /**
     * Keyed by the string "throwable"; it is filled only by fromBundle and the private copy
     * constructor.
     */
    private final HashMap arguments = new HashMap();

    private AccountDeactivatedFragmentArgs() {
    }

    private AccountDeactivatedFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later builder changes do not reach this instance; the
        // Throwable itself is shared.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static AccountDeactivatedFragmentArgs fromBundle(Bundle bundle) {
        AccountDeactivatedFragmentArgs __result = new AccountDeactivatedFragmentArgs();
        // Sets this class's loader first, so a serialized exception of an app-defined class can be
        // resolved when read.
        bundle.setClassLoader(AccountDeactivatedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("throwable")) {
            if (!Parcelable.class.isAssignableFrom(Throwable.class) && !Serializable.class.isAssignableFrom(Throwable.class)) {
                throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Throwable implements Serializable, so bundle.get returns the deserialized exception;
            // a value of another type here would throw ClassCastException.
            Throwable throwable = (Throwable) bundle.get("throwable");
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("throwable", throwable);
            }
        } else {
            // There is no default, so a bundle lacking the key is rejected instead of yielding an
            // empty holder.
            throw new IllegalArgumentException("Required argument \"throwable\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    
    public Throwable getThrowable() {
        return (Throwable) arguments.get("throwable");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("throwable")) {
            Throwable throwable = (Throwable) arguments.get("throwable");
            // Throwable is Serializable but not Parcelable, so a stored exception is written with
            // putSerializable.
            if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
                __result.putParcelable("throwable", Parcelable.class.cast(throwable));
            } else if (Serializable.class.isAssignableFrom(Throwable.class)) {
                __result.putSerializable("throwable", Serializable.class.cast(throwable));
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
        AccountDeactivatedFragmentArgs that = (AccountDeactivatedFragmentArgs) object;
        // Throwable does not override Object.equals, so unless a subclass does, two holders are
        // equal only when they hold the same exception instance.
        if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
            return false;
        }
        if (getThrowable() != null ? !getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, an exception whose hash is 7 gives 31 * 1 + 7 = 38, consistent with
        // equals on the same value.
        result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AccountDeactivatedFragmentArgs{" +
                "throwable=" + getThrowable() +
                "}";
    }

    public static class AccountDeactivatedFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies an existing instance's entries, so editing the builder leaves the original
         * untouched.
         */
        public AccountDeactivatedFragmentArgsBuilder(AccountDeactivatedFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public AccountDeactivatedFragmentArgsBuilder(Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("throwable", throwable);
        }

        public AccountDeactivatedFragmentArgs build() {
            // Each call makes a new instance that copies this map, so later setThrowable calls do
            // not alter already built holders.
            AccountDeactivatedFragmentArgs result = new AccountDeactivatedFragmentArgs(arguments);
            return result;
        }

        
        /**
         * Rejects null so the non-null rule holds; returns this builder for chaining before
         * build().
         */
        public AccountDeactivatedFragmentArgsBuilder setThrowable(Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("throwable", throwable);
            return this;
        }

        
        public Throwable getThrowable() {
            return (Throwable) arguments.get("throwable");
        }
    }
}
