/*
 * Returns the navigation targets for one error screen. Two methods build actions with this
 * screen's own ids: actionRestartFlow with no arguments, and actionAfterTimeout, which carries a
 * required Throwable through the nested ActionAfterTimeout. All other methods delegate to
 * FlowDirections and pass any Throwable or int through unchanged.
 */
package com.dalsavio.android.flow.ui.error.lockout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.FlowDirections;

import java.io.Serializable;
import java.util.HashMap;

public class LockoutFragmentDirections {
    private LockoutFragmentDirections() {
    }

    /**
     * Argument-free action; navigating with it puts nothing in the destination's arguments.
     */
    public static NavDirections actionRestartFlow() {
        return new ActionOnlyNavDirections(R.id.action_restartFlow);
    }

    /**
     * Throws IllegalArgumentException right away if the throwable is null.
     */
    public static ActionAfterTimeout actionAfterTimeout(Throwable th) {
        return new ActionAfterTimeout(th);
    }

    public static FlowDirections.ActionErrorCritical toErrorLog(Throwable th) {
        return FlowDirections.criticalError(th);
    }

    public static FlowDirections.ActionErrorRestart toErrorRetry(Throwable th, int i) {
        return FlowDirections.errorRestart(th, i);
    }

    /**
     * These argument-free methods map to selfie-auth directions in FlowDirections; toSignIn maps
     * to contact support.
     */
    public static NavDirections toHome() {
        return FlowDirections.selfieAuthZoomLockout();
    }

    public static NavDirections toSelfie() {
        return FlowDirections.selfieAuthTimeout();
    }

    public static FlowDirections.ActionAccountDeactivated toFailureLog(Throwable th) {
        return FlowDirections.accountDeactivated(th);
    }

    public static NavDirections toDocuments() {
        return FlowDirections.selfieAuthLivenessFailed();
    }

    public static NavDirections toSettings() {
        return FlowDirections.selfieAuthFailed();
    }

    public static NavDirections toSupport() {
        return FlowDirections.selfieAuthVerificationCanceled();
    }

    public static NavDirections toSignIn() {
        return FlowDirections.contactSupport();
    }

    /**
     * NavDirections whose action id is fixed and whose only argument is a non-null Throwable kept
     * in a raw map.
     */
    public static class ActionAfterTimeout implements NavDirections {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.action_afterTimeout;
        }

        /**
         * Private, so instances come only from actionAfterTimeout, which enforces the non-null
         * rule from the start.
         */
        private ActionAfterTimeout(Throwable th) {
            this.arguments = new HashMap();
            if (th != null) {
                this.arguments.put("throwable", th);
                return;
            }
            throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
        }

        /**
         * Mutates this same object and returns it; null throws and keeps the earlier value.
         */
        public ActionAfterTimeout setThrowable(Throwable th) {
            if (th != null) {
                this.arguments.put("throwable", th);
                return this;
            }
            throw new IllegalArgumentException("Argument \"throwable\" is marked as non-null but was passed a null value.");
        }

        /**
         * Builds a new Bundle per call; because Throwable is not Parcelable, a non-null value is
         * stored with putSerializable under "throwable".
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("throwable")) {
                Throwable th = (Throwable) this.arguments.get("throwable");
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

        public Throwable getThrowable() {
            return (Throwable) this.arguments.get("throwable");
        }

        /**
         * Compares key presence, then the Throwables, then the action id, returning false at the
         * first difference.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionAfterTimeout actionAfterTimeout = (ActionAfterTimeout) obj;
            if (this.arguments.containsKey("throwable") != actionAfterTimeout.arguments.containsKey("throwable")) {
                return false;
            }
            if (getThrowable() != null) {
                if (!getThrowable().equals(actionAfterTimeout.getThrowable())) {
                    return false;
                }
            } else if (actionAfterTimeout.getThrowable() != null) {
                return false;
            }
            if (getActionId() == actionAfterTimeout.getActionId()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Throwable hash h and action id a give (31 + h) * 31 + a; with a null throwable this
            // becomes 961 + a.
            return ((31 + (getThrowable() != null ? getThrowable().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Includes the action id and the throwable's own string form.
         */
        public String toString() {
            return "ActionAfterTimeout(actionId=" + getActionId() + "){throwable=" + getThrowable() + "}";
        }
    }
}
