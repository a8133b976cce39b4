/*
 * Supplies the navigation targets leaving one screen as static methods, each returning a
 * NavDirections from FlowNavDirections. Methods that take a Throwable pass it through unchanged,
 * and the private constructor keeps the class from being instantiated.
 */
package com.dalsavio.android.flow.ui.error.customerdeactivated;

import androidx.navigation.NavDirections;

import com.dalsavio.android.flow.FlowNavDirections;

public class CustomerDeactivatedFragmentDirections {
    private CustomerDeactivatedFragmentDirections() {
    }

    public static FlowNavDirections.MissingNfcReaderDirections toErrorDetails(Throwable th) {
        return FlowNavDirections.missingNfcReader(th);
    }

    public static FlowNavDirections.ErrorCriticalDirections toErrorReport(Throwable th) {
        return FlowNavDirections.errorCritical(th);
    }

    public static FlowNavDirections.CustomerDeactivatedDirections toErrorLog(Throwable th) {
        return FlowNavDirections.customerDeactivated(th);
    }

    /**
     * The int is handed to errorRestart as is; its meaning is defined there.
     */
    public static FlowNavDirections.ErrorRestartDirections toErrorRetry(Throwable th, int i) {
        return FlowNavDirections.errorRestart(th, i);
    }

    /**
     * toHome, toSupport and toSignIn take no arguments and return the verification-canceled,
     * verification-timeout and contact-support directions respectively.
     */
    public static NavDirections toHome() {
        return FlowNavDirections.verificationCanceled();
    }

    public static NavDirections toSupport() {
        return FlowNavDirections.verificationTimeout();
    }

    public static NavDirections toSignIn() {
        return FlowNavDirections.contactSupport();
    }
}
