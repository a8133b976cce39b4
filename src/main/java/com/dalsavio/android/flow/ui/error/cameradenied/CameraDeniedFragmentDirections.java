/*
 * Lets the camera-denied screen reach shared destinations. Each static method forwards to one
 * FlowDirections factory and returns its result unchanged, so behaviour changes made in
 * FlowDirections apply here too.
 */
package com.dalsavio.android.flow.ui.error.cameradenied;

import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowDirections;

public class CameraDeniedFragmentDirections {
    private CameraDeniedFragmentDirections() {
    }

    public static FlowDirections.ActionErrorCritical getErrorAction(Throwable throwable) {
        return FlowDirections.criticalError(throwable);
    }
    /**
     * Hands the Throwable and the retry destination id to FlowDirections.errorRestart unchanged
     * and in that order.
     */
    public static FlowDirections.ActionErrorRestart getRetryAction(Throwable throwable, int tryAgainDestinationId) {
        return FlowDirections.errorRestart(throwable, tryAgainDestinationId);
    }
    public static FlowDirections.ActionAccountDeactivated getErrorArgs(Throwable throwable) {
        return FlowDirections.accountDeactivated(throwable);
    }
    /**
     * Each of the six toStep methods is argument-free and returns one fixed FlowDirections action.
     * The number-to-target mapping is defined only by these bodies.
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
