/*
 * Static factory of navigation directions for the failure screen. The two restart actions carry
 * only an action id and no arguments. Every other method forwards its parameters unchanged to a
 * FinalIdentificationDirections factory and returns the result, so the arguments those actions
 * send are defined by that class.
 */
package com.dalsavio.android.flow.ui.identification.verification.failed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FinalIdentificationDirections;
import com.dalsavio.android.flow.FlowNavDirections;
import com.dalsavio.android.flow.R;
import com.dalsavio.android.flow.ui.identification.IdentificationData;

public class VerificationFailedFragmentDirections {
    private VerificationFailedFragmentDirections() {
    }

    public static NavDirections actionVerificationFailedRestart() {
        // ActionOnlyNavDirections supplies an empty argument Bundle, so the destination receives
        // no arguments from this action.
        return new ActionOnlyNavDirections(R.id.action_verificationFailedRestart);
    }

    /** Back to the loader, which starts a new verification. */
    public static NavDirections actionVerificationFailedRestartFlow() {
        return new ActionOnlyNavDirections(R.id.action_verificationFailedRestartFlow);
    }

    public static FinalIdentificationDirections.ActionGlobalFinalIdentification newArgsBuilder(IdentificationData idData) {
        // idData is passed on unchanged; this method adds no check of its own.
        return FinalIdentificationDirections.finalIdentification(idData);
    }

    public static FlowNavDirections.ErrorCriticalDirections forThrowable(Throwable throwable) {
        // throwable is forwarded as given; the methods below also add no validation of their own.
        return FinalIdentificationDirections.criticalError(throwable);
    }

    public static FlowNavDirections.ErrorCriticalDirections forThrowableAlt(Throwable throwable) {
        return FinalIdentificationDirections.accountDeactivated(throwable);
    }

    public static FlowNavDirections.CustomerDeactivatedDirections forThrowableRetry(Throwable throwable) {
        return FinalIdentificationDirections.errorFailed(throwable);
    }

    public static FlowNavDirections.ErrorRestartDirections forThrowableWithCode(Throwable throwable, int errorCode) {
        // Both throwable and errorCode are passed through unchanged.
        return FinalIdentificationDirections.errorRestart(throwable, errorCode);
    }

    public static NavDirections actionAlternative() {
        // Takes no arguments and only delegates, like the two methods below.
        return FinalIdentificationDirections.selfieAuthZoomLockout();
    }

    public static NavDirections actionFallback() {
        return FinalIdentificationDirections.selfieAuthTimeout();
    }

    public static NavDirections actionCancel() {
        return FinalIdentificationDirections.selfieAuthLivenessFailed();
    }
}
