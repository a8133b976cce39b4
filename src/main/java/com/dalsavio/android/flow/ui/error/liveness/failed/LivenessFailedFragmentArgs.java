/*
 * Carries one required navigation argument, a non-null Throwable stored under "throwable", into
 * and out of a Bundle. fromBundle parses a Bundle, toBundle serializes the value back, and the
 * nested Builder creates or edits instances. Each path that stores the value rejects null, so a
 * resulting instance always holds a Throwable. equals, hashCode and toString depend only on that
 * value.
 */
package com.dalsavio.android.flow.ui.error.liveness.failed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LivenessFailedFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; reads must cast the Object back to Throwable.
     */
    private final HashMap arguments = new HashMap();

    private LivenessFailedFragmentArgs() {
    }

    /**
     * putAll copies entries, keeping the built instance independent of later Builder edits.
     */
    private LivenessFailedFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static LivenessFailedFragmentArgs fromBundle(Bundle bundle) {
        LivenessFailedFragmentArgs livenessFailedFragmentArgs = new LivenessFailedFragmentArgs();
        // Needed so the stored Throwable subclass can be resolved with this app's class loader
        // during unmarshalling.
        bundle.setClassLoader(LivenessFailedFragmentArgs.class.getClassLoader());
        // Checks run in order: a missing key, then an unsupported type, then a null value.
        if (bundle.containsKey("throwable")) {
            // Throwable implements Serializable, so the value is fetched as a serialized object.
            if (Parcelable.class.isAssignableFrom(Throwable.class) || Serializable.class.isAssignableFrom(Throwable.class)) {
                // A non-Throwable stored under this key throws ClassCastException at this cast.
                Throwable th = (Throwable) bundle.get("throwable");
                if (th != null) {
                    livenessFailedFragmentArgs.arguments.put("throwable", th);
                    return livenessFailedFragmentArgs;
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
     * Returns a new Bundle each call; the value is written under the same key that fromBundle
     * reads.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("throwable")) {
            Throwable th = (Throwable) this.arguments.get("throwable");
            // Since Throwable is not Parcelable, a non-null value is stored with putSerializable;
            // only null would take the putParcelable branch.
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
     * Two instances are equal only if both have or both lack the key, and their Throwables are
     * equal or both null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LivenessFailedFragmentArgs livenessFailedFragmentArgs = (LivenessFailedFragmentArgs) obj;
        if (this.arguments.containsKey("throwable") != livenessFailedFragmentArgs.arguments.containsKey("throwable")) {
            return false;
        }
        if (getThrowable() != null) {
            return getThrowable().equals(livenessFailedFragmentArgs.getThrowable());
        }
        if (livenessFailedFragmentArgs.getThrowable() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Null yields 31; otherwise 31 plus the Throwable's hash.
        return 31 + (getThrowable() != null ? getThrowable().hashCode() : 0);
    }

    public String toString() {
        return "LivenessFailedFragmentArgs{throwable=" + getThrowable() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the entries so changes made here do not reach the source instance.
         */
        public Builder(LivenessFailedFragmentArgs livenessFailedFragmentArgs) {
            this.arguments.putAll(livenessFailedFragmentArgs.arguments);
        }

        public Builder(Throwable th) {
            if (th != null) {
                this.arguments.put("throwable", th);
                return;
            }
            throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
        }

        public LivenessFailedFragmentArgs build() {
            return new LivenessFailedFragmentArgs(this.arguments);
        }

        /**
         * Chainable; null throws IllegalArgumentException and the previous value stays.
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
