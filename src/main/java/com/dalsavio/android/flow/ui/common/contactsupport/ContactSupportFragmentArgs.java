/*
 * Carries the single "throwable" navigation argument for the contact-support screen, stored in a
 * raw HashMap under that key. fromBundle reads it from a Bundle and requires it to be present, and
 * toBundle writes it back. Builder lets callers set or replace it before build copies the map into
 * a new instance. equals, hashCode and toString look only at that one entry.
 */
package com.dalsavio.android.flow.ui.common.contactsupport;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ContactSupportFragmentArgs implements NavArgs {
    /**
     * Map keyed by argument name; each instance and each Builder owns its own map, filled by
     * copying with putAll.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ContactSupportFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ContactSupportFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's map instead of sharing it, so later Builder changes do not reach an
        // args object already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ContactSupportFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContactSupportFragmentArgs __result = new ContactSupportFragmentArgs();
        // Setting this class's loader lets the Bundle deserialize the class of the stored
        // throwable.
        bundle.setClassLoader(ContactSupportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("throwable")) {
            // Throwable implements Serializable, so this check passes and the value is read.
            if (Parcelable.class.isAssignableFrom(Throwable.class)
                    || Serializable.class.isAssignableFrom(Throwable.class)) {
                // A stored value of another type makes this cast throw ClassCastException; a
                // stored null is accepted and kept.
                Throwable throwable = (Throwable) bundle.get("throwable");
                __result.arguments.put("throwable", throwable);
            } else {
                throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is an error because the argument has no default, so callers get
            // IllegalArgumentException rather than a null throwable.
            throw new IllegalArgumentException("Required argument \"throwable\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Throwable getThrowable() {
        return (Throwable) arguments.get("throwable");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("throwable")) {
            Throwable throwable = (Throwable) arguments.get("throwable");
            // Throwable is not Parcelable, so only a null value goes through putParcelable, which
            // stores null; any non-null throwable takes the Serializable branch.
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
        ContactSupportFragmentArgs that = (ContactSupportFragmentArgs) object;
        // Key presence is compared first, so an instance holding an explicit null differs from one
        // with no entry, even though both report a null throwable.
        if (arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
            return false;
        }
        return getThrowable() != null ? getThrowable().equals(that.getThrowable()) : that.getThrowable() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with a null throwable, result is 31 * 1 + 0 = 31.
        result = 31 * result + (getThrowable() != null ? getThrowable().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContactSupportFragmentArgs{"
                + "throwable=" + getThrowable()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(ContactSupportFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Starting point for a new args object; nothing checks the throwable here, so it may be
         * null.
         */
        @SuppressWarnings("unchecked")
        public Builder(Throwable throwable) {
            this.arguments.put("throwable", throwable);
        }

        @NonNull
        public ContactSupportFragmentArgs build() {
            ContactSupportFragmentArgs result = new ContactSupportFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setThrowable(@Nullable Throwable throwable) {
            this.arguments.put("throwable", throwable);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Throwable getThrowable() {
            return (Throwable) arguments.get("throwable");
        }
    }
}
