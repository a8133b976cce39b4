/*
 * Supplies the navigation directions for the flow's error and selfie-auth outcomes. Each
 * selfie-auth factory wraps a single action id in an ActionOnlyNavDirections, which carries no
 * arguments. The three error actions each keep a Throwable (plus a destination id for restart) in
 * a private string-keyed map and turn it into a Bundle in getArguments when the Navigation library
 * navigates. Their constructors reject null throwables, so each action built here always holds
 * one, and equals and hashCode are based on the stored values and the fixed action id.
 */
package com.dalsavio.android.flow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class FlowDirections {
    /**
     * Private, so the class is used only through its static factories.
     */
    private FlowDirections() {
    }

    @NonNull
    public static ActionErrorCritical criticalError(@NonNull Throwable throwable) {
        return new ActionErrorCritical(throwable);
    }

    @NonNull
    public static ActionErrorRestart errorRestart(@NonNull Throwable throwable,
                                                  @IdRes int tryAgainDesinationId) {
        return new ActionErrorRestart(throwable, tryAgainDesinationId);
    }

    @NonNull
    public static NavDirections selfieAuthZoomLockout() {
        // ActionOnlyNavDirections returns only this action id and an empty arguments Bundle, so
        // these destinations receive no data.
        return new ActionOnlyNavDirections(R.id.action_selfieAuthZoomLockout);
    }

    @NonNull
    public static NavDirections selfieAuthTimeout() {
        return new ActionOnlyNavDirections(R.id.action_selfieAuthTimeout);
    }

    @NonNull
    public static NavDirections selfieAuthLivenessFailed() {
        return new ActionOnlyNavDirections(R.id.action_selfieAuthLivenessFailed);
    }

    @NonNull
    public static NavDirections selfieAuthFailed() {
        return new ActionOnlyNavDirections(R.id.action_selfieAuthFailed);
    }

    @NonNull
    public static NavDirections selfieAuthVerificationCanceled() {
        return new ActionOnlyNavDirections(R.id.action_selfieAuthVerificationCanceled);
    }

    @NonNull
    public static NavDirections contactSupport() {
        return new ActionOnlyNavDirections(R.id.action_contactSupport);
    }

    @NonNull
    public static ActionAccountDeactivated accountDeactivated(@NonNull Throwable throwable) {
        return new ActionAccountDeactivated(throwable);
    }

    public static class ActionAccountDeactivated implements NavDirections {
        /**
         * Raw map from argument name to value; the constructor always puts "throwable", so the
         * containsKey checks below always succeed for instances built here.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionAccountDeactivated(@NonNull Throwable throwable) {
            // @NonNull does not stop a null at run time, so it is checked explicitly; this
            // guarantee is what lets getThrowable declare a non-null result.
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionAccountDeactivated setThrowable(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                // Overwrites the stored throwable and returns this object for chaining.
                this.arguments.put("throwable", throwable);
                return this;
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("throwable")) {
                Throwable throwable = (Throwable) this.arguments.get("throwable");
                // java.lang.Throwable does not implement Parcelable, so this branch is taken only
                // for a null value; because nulls are rejected earlier, a stored throwable always
                // goes to the Serializable branch.
                if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
                    __outBundle.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
                } else {
                    // Throwable implements Serializable, so this check passes and the exception is
                    // never thrown for this argument.
                    if (!Serializable.class.isAssignableFrom(Throwable.class)) {
                        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    // The throwable is serialized into the Bundle, so whatever it references
                    // (cause, stack trace) must be serializable as well for the Bundle to be
                    // saved.
                    __outBundle.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
                }
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Fixed action id; equals compares it, and hashCode mixes it in, even though it is the
            // same for every instance of this class.
            return R.id.action_accountDeactivated;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Throwable getThrowable() {
            return (Throwable) this.arguments.get("throwable");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FlowDirections.ActionAccountDeactivated that = (FlowDirections.ActionAccountDeactivated) object;
                if (this.arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
                    return false;
                } else {
                    // Unless a Throwable subclass overrides equals, this compares by identity, so
                    // two directions are equal only when they hold the very same throwable
                    // instance.
                    if (this.getThrowable() != null) {
                        if (!this.getThrowable().equals(that.getThrowable())) {
                            return false;
                        }
                    } else if (that.getThrowable() != null) {
                        return false;
                    }
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For example, a throwable hash of 10 and an action id of 3 give (31 + 10) * 31 + 3 =
            // 1274.
            result = 31 * result + (this.getThrowable() != null ? this.getThrowable().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAccountDeactivated(actionId=" + this.getActionId() + "){throwable=" + this.getThrowable() + "}";
        }
    }

    /**
     * Carries both a throwable and the destination id to return to when the user tries again.
     */
    public static class ActionErrorRestart implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionErrorRestart(@NonNull Throwable throwable, int tryAgainDesinationId) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
                // The int is autoboxed to Integer; it is stored at construction together with the
                // throwable, so both keys are always present.
                this.arguments.put("tryAgainDesinationId", tryAgainDesinationId);
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionErrorRestart setThrowable(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
                return this;
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionErrorRestart setTryAgainDesinationId(@IdRes int tryAgainDesinationId) {
            // Accepts any int, including 0 or an id that names no destination, without checking
            // it.
            this.arguments.put("tryAgainDesinationId", tryAgainDesinationId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("throwable")) {
                Throwable throwable = (Throwable) this.arguments.get("throwable");
                if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
                    __outBundle.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
                } else {
                    if (!Serializable.class.isAssignableFrom(Throwable.class)) {
                        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
                }
            }

            // Written with putInt, so the receiving side reads it back as a primitive int under
            // "tryAgainDesinationId".
            if (this.arguments.containsKey("tryAgainDesinationId")) {
                int tryAgainDesinationId = (Integer) this.arguments.get("tryAgainDesinationId");
                __outBundle.putInt("tryAgainDesinationId", tryAgainDesinationId);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_errorRestart;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Throwable getThrowable() {
            return (Throwable) this.arguments.get("throwable");
        }

        @SuppressWarnings("unchecked")
        @IdRes
        public int getTryAgainDesinationId() {
            // Unboxes the stored Integer; the constructor always stores one, so the unboxing never
            // meets a null.
            return (Integer) this.arguments.get("tryAgainDesinationId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FlowDirections.ActionErrorRestart that = (FlowDirections.ActionErrorRestart) object;
                if (this.arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
                    return false;
                } else {
                    if (this.getThrowable() != null) {
                        if (!this.getThrowable().equals(that.getThrowable())) {
                            return false;
                        }
                    } else if (that.getThrowable() != null) {
                        return false;
                    }

                    // This key is always present on both sides, so the unboxed comparison on the
                    // next branch always has values to compare.
                    if (this.arguments.containsKey("tryAgainDesinationId") != that.arguments.containsKey("tryAgainDesinationId")) {
                        return false;
                    } else if (this.getTryAgainDesinationId() != that.getTryAgainDesinationId()) {
                        return false;
                    } else {
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Fields are mixed in the order throwable, destination id, action id; with hashes 2, 5
            // and 7 this gives ((31 + 2) * 31 + 5) * 31 + 7 = 31875.
            result = 31 * result + (this.getThrowable() != null ? this.getThrowable().hashCode() : 0);
            result = 31 * result + this.getTryAgainDesinationId();
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionErrorRestart(actionId=" + this.getActionId() + "){throwable=" + this.getThrowable() + ", tryAgainDesinationId=" + this.getTryAgainDesinationId() + "}";
        }
    }

    /**
     * Carries only the throwable for the critical-error destination.
     */
    public static class ActionErrorCritical implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionErrorCritical(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionErrorCritical setThrowable(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
                return this;
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("throwable")) {
                Throwable throwable = (Throwable) this.arguments.get("throwable");
                // As in the other actions, Throwable is not Parcelable, so a non-null value is
                // stored with putSerializable.
                if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
                    __outBundle.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
                } else {
                    if (!Serializable.class.isAssignableFrom(Throwable.class)) {
                        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
                }
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_errorCritical;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Throwable getThrowable() {
            return (Throwable) this.arguments.get("throwable");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FlowDirections.ActionErrorCritical that = (FlowDirections.ActionErrorCritical) object;
                if (this.arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
                    return false;
                } else {
                    if (this.getThrowable() != null) {
                        if (!this.getThrowable().equals(that.getThrowable())) {
                            return false;
                        }
                    } else if (that.getThrowable() != null) {
                        return false;
                    }

                    // Equal only when both objects hold equal throwables; the action id is the
                    // same constant for every instance.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a throwable hash of 8 and an action id of 2, this gives (31 + 8) * 31 + 2 =
            // 1211.
            result = 31 * result + (this.getThrowable() != null ? this.getThrowable().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionErrorCritical(actionId=" + this.getActionId() + "){throwable=" + this.getThrowable() + "}";
        }
    }
}
