package unnamed

/**
 * The timeout flow state (process timer exceeded or unexpected verification status).
 * FinalVerification posts the same object under the name Idle.
 */
typealias VerificationTimeout = Idle
