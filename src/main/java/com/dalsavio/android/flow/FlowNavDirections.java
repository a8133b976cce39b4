/*
 * Builds the NavDirections for the flow's error and outcome screens. Each pairs a fixed navigation
 * action id with the arguments its destination reads. The static factories are the only way to
 * create the argument-carrying direction classes, because their constructors are private. The
 * three argument-free actions are wrapped in ActionOnlyNavDirections instead. Each direction class
 * keeps its arguments in a private map keyed by argument name. Setters replace entries in that
 * map, and getArguments copies them into a fresh Bundle under the same keys when the navigation
 * library asks for them.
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

public class FlowNavDirections {
    /**
     * Private so the class is used only through its static factories.
     */
    private FlowNavDirections() {
    }

    /**
     * A null e is rejected by the constructor with IllegalArgumentException, so callers get a
     * failure here rather than at navigation time.
     */
    public static @NonNull MissingNfcReaderDirections missingNfcReader(@NonNull Throwable e) {
        return new MissingNfcReaderDirections(e);
    }

    public static @NonNull ErrorCriticalDirections errorCritical(@NonNull Throwable e) {
        return new ErrorCriticalDirections(e);
    }

    public static @NonNull
    CustomerDeactivatedDirections customerDeactivated(@NonNull Throwable e) {
        return new CustomerDeactivatedDirections(e);
    }

    /**
     * tryAgainDesinationId is stored as given, with no check that it names a real destination, and
     * later reaches the Bundle as an int.
     */
    public static @NonNull
    ErrorRestartDirections errorRestart(
            @NonNull Throwable e,
            @IdRes int tryAgainDesinationId) {
        return new ErrorRestartDirections(e, tryAgainDesinationId);
    }

    /**
     * No arguments travel with this action, so the target destination receives an empty argument
     * Bundle.
     */
    public static @NonNull
    NavDirections verificationCanceled() {
        return new ActionOnlyNavDirections(R.id.action_verificationCanceled);
    }

    public static @NonNull
    NavDirections verificationTimeout() {
        return new ActionOnlyNavDirections(R.id.action_verificationTimeout);
    }

    public static @NonNull
    NavDirections contactSupport() {
        return new ActionOnlyNavDirections(R.id.action_contactSupport);
    }

    @SuppressWarnings("unused")
    public static class MissingNfcReaderDirections implements NavDirections {
        /**
         * Raw map from argument name to value. Getters cast values back to their types. Because
         * the constructor always puts "throwable", the key is present in every instance.
         */
        private final HashMap arguments = new HashMap();

        private MissingNfcReaderDirections(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
            }
        }

        @NonNull
        public FlowNavDirections.MissingNfcReaderDirections setThrowable(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("throwable")) {
                Throwable throwable = (Throwable) this.arguments.get("throwable");
                // Throwable does not implement Parcelable, and the stored value is never null, so
                // this test is false and the else branch runs.
                if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
                    result.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
                } else {
                    // Throwable implements Serializable, so this throw is not taken and the
                    // exception is written with putSerializable.
                    if (!Serializable.class.isAssignableFrom(Throwable.class)) {
                        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    result.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
                }
            }

            return result;
        }

        public int getActionId() {
            return R.id.action_missingNfcReader;
        }

        /**
         * Never returns null for an instance built by the factory, because both the constructor
         * and the setter reject null.
         */
        public Throwable getThrowable() {
            return (Throwable) this.arguments.get("throwable");
        }

        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FlowNavDirections.MissingNfcReaderDirections that = (FlowNavDirections.MissingNfcReaderDirections) object;
                if (this.arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
                    return false;
                } else if (this.getThrowable() != null ? !this.getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Combines the same fields that equals compares, so equal directions have equal hashes.
         * With throwable hash h and action id a, the result is 31 * (31 + h) + a.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getThrowable() != null ? this.getThrowable().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        /**
         * Text form for logging; it embeds the throwable's own toString.
         */
        public String toString() {
            return "ActionMissingNfcReader(actionId=" + this.getActionId() + "){throwable=" + this.getThrowable() + "}";
        }
    }

    @SuppressWarnings("unused")
    public static class ErrorCriticalDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ErrorCriticalDirections(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
            }
        }

        /**
         * Chaining setter that rejects null, so getThrowable keeps returning a non-null value.
         */
        @NonNull
        public FlowNavDirections.ErrorCriticalDirections setThrowable(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("throwable")) {
                Throwable throwable = (Throwable) this.arguments.get("throwable");
                // For the same reason as above, a non-null Throwable falls through to
                // putSerializable below.
                if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
                    result.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
                } else {
                    if (!Serializable.class.isAssignableFrom(Throwable.class)) {
                        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    result.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
                }
            }

            return result;
        }

        public int getActionId() {
            return R.id.action_errorCritical;
        }

        public Throwable getThrowable() {
            return (Throwable) this.arguments.get("throwable");
        }

        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FlowNavDirections.ErrorCriticalDirections that = (FlowNavDirections.ErrorCriticalDirections) object;
                if (this.arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
                    return false;
                } else if (this.getThrowable() != null ? !this.getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * The result is 31 * (31 + h) + a, where h is the throwable's hash and a is the action id.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getThrowable() != null ? this.getThrowable().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionErrorCritical(actionId=" + this.getActionId() + "){throwable=" + this.getThrowable() + "}";
        }
    }

    @SuppressWarnings("unused")
    public static class CustomerDeactivatedDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        private CustomerDeactivatedDirections(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
            }
        }

        @NonNull
        public FlowNavDirections.CustomerDeactivatedDirections setThrowable(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("throwable")) {
                Throwable throwable = (Throwable) this.arguments.get("throwable");
                // The throwable reaches the Bundle through putSerializable, because Throwable is
                // Serializable but not Parcelable.
                if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
                    result.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
                } else {
                    if (!Serializable.class.isAssignableFrom(Throwable.class)) {
                        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    result.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
                }
            }

            return result;
        }

        public int getActionId() {
            return R.id.action_customerDeactivated;
        }

        public Throwable getThrowable() {
            return (Throwable) this.arguments.get("throwable");
        }

        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FlowNavDirections.CustomerDeactivatedDirections that = (FlowNavDirections.CustomerDeactivatedDirections) object;
                if (this.arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
                    return false;
                } else if (this.getThrowable() != null ? !this.getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getThrowable() != null ? this.getThrowable().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionCustomerDeactivated(actionId=" + this.getActionId() + "){throwable=" + this.getThrowable() + "}";
        }
    }

    @SuppressWarnings("unused")
    public static class ErrorRestartDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Both keys are put here, and no setter removes them, so the containsKey checks in
         * getArguments and equals always find them.
         */
        private ErrorRestartDirections(@NonNull Throwable throwable, int tryAgainDesinationId) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
                // The int is autoboxed to an Integer, and getTryAgainDesinationId unboxes it on
                // the way out.
                this.arguments.put("tryAgainDesinationId", tryAgainDesinationId);
            }
        }

        @NonNull
        public FlowNavDirections.ErrorRestartDirections setThrowable(@NonNull Throwable throwable) {
            if (throwable == null) {
                throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("throwable", throwable);
                return this;
            }
        }

        @NonNull
        public FlowNavDirections.ErrorRestartDirections setTryAgainDesinationId(int tryAgainDesinationId) {
            this.arguments.put("tryAgainDesinationId", tryAgainDesinationId);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (this.arguments.containsKey("throwable")) {
                Throwable throwable = (Throwable) this.arguments.get("throwable");
                if (Parcelable.class.isAssignableFrom(Throwable.class) || throwable == null) {
                    result.putParcelable("throwable", (Parcelable) Parcelable.class.cast(throwable));
                } else {
                    if (!Serializable.class.isAssignableFrom(Throwable.class)) {
                        throw new UnsupportedOperationException(Throwable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    result.putSerializable("throwable", (Serializable) Serializable.class.cast(throwable));
                }
            }

            // The id goes in with putInt, unlike the throwable, so the destination reads it as a
            // plain int argument.
            if (this.arguments.containsKey("tryAgainDesinationId")) {
                result.putInt("tryAgainDesinationId", (Integer) this.arguments.get("tryAgainDesinationId"));
            }

            return result;
        }

        public int getActionId() {
            return R.id.action_errorRestart;
        }

        public Throwable getThrowable() {
            return (Throwable) this.arguments.get("throwable");
        }

        /**
         * Unboxing cannot meet null here, because the constructor always stores this key.
         */
        public int getTryAgainDesinationId() {
            return (Integer) this.arguments.get("tryAgainDesinationId");
        }

        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FlowNavDirections.ErrorRestartDirections that = (FlowNavDirections.ErrorRestartDirections) object;
                if (this.arguments.containsKey("throwable") != that.arguments.containsKey("throwable")) {
                    return false;
                } else if (this.getThrowable() != null ? !this.getThrowable().equals(that.getThrowable()) : that.getThrowable() != null) {
                    return false;
                } else if (this.arguments.containsKey("tryAgainDesinationId") != that.arguments.containsKey("tryAgainDesinationId")) {
                    return false;
                } else if (this.getTryAgainDesinationId() != that.getTryAgainDesinationId()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Folds three values in order. With throwable hash h, try-again id t and action id a, the
         * result is 31 * (31 * (31 + h) + t) + a.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getThrowable() != null ? this.getThrowable().hashCode() : 0);
            result = 31 * result + this.getTryAgainDesinationId();
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionErrorRestart(actionId=" + this.getActionId() + "){throwable=" + this.getThrowable() + ", tryAgainDesinationId=" + this.getTryAgainDesinationId() + "}";
        }
    }
}
