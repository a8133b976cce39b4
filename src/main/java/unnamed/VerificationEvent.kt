/*
 * Lists the events of the verification flow, each with the string sent as its analytics event
 * name.
 */
package unnamed

enum class VerificationEvent(val jsonValue: String) {
    VERIFICATION_STARTED("verification-started"),
    DOCUMENT_SELECT("document-select"),
    DOCUMENT_SCAN("document-scan"),
    DOCUMENT_CHECK("document-check"),
    LIVENESS("liveness"),
    VERIFICATION_COMPLETE("verification-complete"),
    VERIFICATION_CANCELLED("verification-cancelled"),
    VERIFICATION_ERROR("verification-error");

    /**
     * Numbers the forward steps 1 to 6 in flow order, with error as -1 and cancelled as -2. The
     * when has no else branch, so adding a constant without a branch here fails to compile.
     */
    val stepCode: Int
        get() = when (this) {
            VERIFICATION_STARTED -> 1
            DOCUMENT_SELECT -> 2
            DOCUMENT_SCAN -> 3
            DOCUMENT_CHECK -> 4
            LIVENESS -> 5
            VERIFICATION_COMPLETE -> 6
            VERIFICATION_ERROR -> -1
            VERIFICATION_CANCELLED -> -2
        }
}
