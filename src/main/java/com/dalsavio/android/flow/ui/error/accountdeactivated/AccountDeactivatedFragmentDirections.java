/*
 * Lets the account-deactivated screen reach shared destinations. Each static method forwards to
 * one FlowDirections factory and returns its result unchanged, so behaviour changes made in
 * FlowDirections apply here too.
 */
package com.dalsavio.android.flow.ui.error.accountdeactivated;

import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowDirections;

public class AccountDeactivatedFragmentDirections {
    private AccountDeactivatedFragmentDirections() {
    }

    public static FlowDirections.ActionErrorCritical getErrorAction(Throwable throwable) {
        return FlowDirections.criticalError(throwable);
    }
    /**
     * Passes the Throwable and tryAgainDestinationId to FlowDirections.errorRestart in that order,
     * with no checks of its own.
     */
    public static FlowDirections.ActionErrorRestart getRetryAction(Throwable throwable, int tryAgainDestinationId) {
        return FlowDirections.errorRestart(throwable, tryAgainDestinationId);
    }
    public static FlowDirections.ActionAccountDeactivated getErrorArgs(Throwable throwable) {
        return FlowDirections.accountDeactivated(throwable);
    }
    /**
     * The six toStep methods take no arguments, and each returns one fixed FlowDirections action.
     * The mapping from step number to target exists only in these bodies.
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
