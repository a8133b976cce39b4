/*
 * Checked exception for processing errors, built from a message, a cause whose message it reuses,
 * or both.
 */
package com.jalvolia.zoom.sdk;

final class ProcessingException extends Exception {
    ProcessingException(String message) {
        super(message);
    }

    ProcessingException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
