/*
 * Carries the critical-error screen's one required argument: a Throwable stored under the key
 * "throwable". fromBundle rebuilds the holder from a Bundle and rejects a missing or null value,
 * and toBundle writes the value back. The nested builder assembles or changes an instance before
 * build(). Every construction path stores a non-null Throwable, so getThrowable() returns it
 * without checks.
 */
package com.dalsavio.android.flow.ui.error.critical;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorCriticalFragmentArgs implements NavArgs {
    /**
     * Keyed by the string "throwable"; it is filled only by fromBundle and the private copy
     * constructor.
     */
    private final HashMap arguments = new HashMap();

    private ErrorCriticalFragmentArgs() {
    }

    private ErrorCriticalFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later builder changes do not reach this instance; the
        // Throwable is shared.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ErrorCriticalFragmentArgs fromBundle(Bundle bundle) {
        ErrorCriticalFragmentArgs __result = new ErrorCriticalFragmentArgs();
        // Sets this class's loader first, so a serialized exception of an app-defined class can be
        // resolved when read.
        bundle.setClassLoader(ErrorCriticalFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("throwable")) {
            if (!Parcelable.class.isAssignableFrom(Throwable.class) && !Serializable.class.isAssignableFrom(Throwable.class)) {
                throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Throwable is Serializable, so the read yields the deserialized exception; a value of
            // another type throws ClassCastException.
            Throwable throwable = (Throwable) bundle.get("throwable");
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("throwable", throwable);
            }
        } else {
            // With no default value, a bundle lacking the key is rejected instead of giving an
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
            // Throwable is Serializable but not Parcelable, so a stored exception goes through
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
        ErrorCriticalFragmentArgs that = (ErrorCriticalFragmentArgs) object;
        if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
            return false;
        }
        // Throwable does not override Object.equals, so unless a subclass does, holders match only
        // when they share the same exception instance.
        if (getThrowable() != null ? !getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, an exception whose hash is 7 gives 31 * 1 + 7 = 38, consistent with
        // equals.
        result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorCriticalFragmentArgs{" +
                "throwable=" + getThrowable() +
                "}";
    }

    public static class ErrorCriticalFragmentArgsBuilder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies an existing instance's entries, so editing the builder leaves the original
         * untouched.
         */
        public ErrorCriticalFragmentArgsBuilder(ErrorCriticalFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public ErrorCriticalFragmentArgsBuilder(Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("throwable", throwable);
        }

        public ErrorCriticalFragmentArgs build() {
            // The new instance copies this map, so one builder can produce several independent
            // holders.
            ErrorCriticalFragmentArgs result = new ErrorCriticalFragmentArgs(arguments);
            return result;
        }

        
        /**
         * Rejects null so the non-null rule holds; returns this builder for chaining.
         */
        public ErrorCriticalFragmentArgsBuilder setThrowable(Throwable throwable) {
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
