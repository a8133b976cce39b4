/*
 * Lets the critical-error screen reach shared destinations. Each static method forwards to one
 * FlowDirections factory and returns its result unchanged, so behaviour changes made in
 * FlowDirections apply here too.
 */
package com.dalsavio.android.flow.ui.error.critical;

import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowDirections;

public class ErrorCriticalFragmentDirections {
    private ErrorCriticalFragmentDirections() {
    }
    public static FlowDirections.ActionErrorCritical getErrorAction(Throwable throwable) {
            return FlowDirections.criticalError(throwable);
    }
    /**
     * Forwards both the Throwable and tryAgainDestinationId to FlowDirections.errorRestart, in
     * that order and unchecked.
     */
    public static FlowDirections.ActionErrorRestart getRetryAction(Throwable throwable, int tryAgainDestinationId) {
        return FlowDirections.errorRestart(throwable, tryAgainDestinationId);
    }
    public static FlowDirections.ActionAccountDeactivated getErrorArgs(Throwable throwable) {
        return FlowDirections.accountDeactivated(throwable);
    }
    /**
     * The six toStep methods need no arguments, and each returns one fixed FlowDirections action.
     * Only these bodies define which number leads where.
     */
    public static NavDirections toStepOne() {
        return FlowDirections.selfieAuthZoomLockout();
    }

    public static NavDirections toStepTwo() {
        return FlowDirections.selfieAuthTimeout();
    }

    public static NavDirections toStepThree() {
        return FlowDirections.selfieAuthLivenessFailed();
    }

    public static NavDirections toStepFour() {
        return FlowDirections.selfieAuthFailed();
    }

    public static NavDirections toStepFive() {
        return FlowDirections.selfieAuthVerificationCanceled();
    }

    public static NavDirections toStepSix() {
        return FlowDirections.contactSupport();
    }
}
