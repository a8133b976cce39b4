/*
 * Lists the navigation targets for one error screen as static methods returning NavDirections. One
 * method builds an argument-free action from its own resource id; the rest delegate to
 * FlowDirections and pass any Throwable or int through unchanged. The class has no instances.
 */
package com.dalsavio.android.flow.ui.error.liveness.failed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.FlowDirections;

public class LivenessFailedFragmentDirections {
    private LivenessFailedFragmentDirections() {
    }

    /**
     * The only method here that does not delegate; it builds an ActionOnlyNavDirections, which
     * carries no arguments.
     */
    public static NavDirections actionLivenessFailedRestart() {
        return new ActionOnlyNavDirections(R.id.action_livenessFailedRestart);
    }

    public static FlowDirections.ActionErrorCritical toFailureDetails(Throwable th) {
        return FlowDirections.criticalError(th);
    }

    /**
     * The int goes to errorRestart untouched.
     */
    public static FlowDirections.ActionErrorRestart toFailureRetry(Throwable th, int i) {
        return FlowDirections.errorRestart(th, i);
    }

    /**
     * Each of these argument-free methods returns one selfie-auth direction from FlowDirections,
     * and toSignIn returns the contact-support direction.
     */
    public static NavDirections toRetryCapture() {
        return FlowDirections.selfieAuthZoomLockout();
    }

    public static NavDirections toSelfie() {
        return FlowDirections.selfieAuthTimeout();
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
     * Forwards the throwable to the account-deactivated direction.
     */
    public static FlowDirections.ActionAccountDeactivated toFailureLog(Throwable th) {
        return FlowDirections.accountDeactivated(th);
    }
}
