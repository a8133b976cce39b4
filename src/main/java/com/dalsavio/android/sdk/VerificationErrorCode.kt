/*
 * Lists the error codes the verification API can report, each paired with the string the server
 * sends for it. fromValue maps a received string back to its entry. VerificationClient compares an
 * error against VERIFICATION_UNEXPECTED_STATUS to decide whether to drop its current verification.
 */
package com.dalsavio.android.sdk

public enum class VerificationErrorCode(public val value: String) {
    USER_NOT_FOUND("USER_NOT_FOUND"),
    DEACTIVATED("DEACTIVATED"),
    /**
     * The only entry whose wire string differs from its name, so lookups must go by value rather
     * than by valueOf.
     */
    CUSTOMER_DISABLED("AUTHENTICATED_CUSTOMER_DISABLED"),
    SELFIE_AUTHENTICATION_LIVENESS_FAILED("SELFIE_AUTHENTICATION_LIVENESS_FAILED"),
    SELFIE_AUTHENTICATION_FACEMATCH_FAILED("SELFIE_AUTHENTICATION_FACEMATCH_FAILED"),
    SELFIE_AUTHENTICATION_IMAGE_NOT_FOUND("SELFIE_AUTHENTICATION_IMAGE_NOT_FOUND"),
    DOC_SCAN_FAILED("DOC_SCAN_FAILED"),
    DOC_UNSUPPORTED("DOC_UNSUPPORTED"),
    DOC_INVALID("DOC_INVALID"),
    DOC_VERIFICATION_FAILED("DOC_VERIFICATION_FAILED"),
    DOC_EXPIRED("DOC_EXPIRED"),
    DOC_REQUIRED_FIELD_MISSING("DOC_REQUIRED_FIELD_MISSING"),
    DOC_PORTRAIT_MISSING("DOC_PORTRAIT_MISSING"),
    FACE_MATCH_FAILED("FACE_MATCH_FAILED"),
    FACE_MATCH_NO_FACE("FACE_MATCH_NO_FACE"),
    BLACKLISTED_DOC("BLACKLISTED_DOC"),
    DOC_TYPE_MISMATCH("DOC_TYPE_MISMATCH"),
    NFC_SCAN_INVALID_DATA("NFC_SCAN_INVALID_DATA"),
    NFC_SCAN_UNSUPPORTED("NFC_SCAN_UNSUPPORTED"),
    NFC_SCAN_MISMATCH("NFC_SCAN_MISMATCH"),
    LIVENESS_CHECK_FAILED("LIVENESS_CHECK_FAILED"),
    GLOBAL_PROCESS_TIMER_EXCEEDED("GLOBAL_PROCESS_TIMER_EXCEEDED"),
    VERIFICATION_UNEXPECTED_STATUS("VERIFICATION_UNEXPECTED_STATUS");

    companion object {

        @JvmStatic
        public fun fromValue(value: String): VerificationErrorCode? {
            values().forEach {
                if (value == it.value) {
                    return it
                }
            }
            return null
        }
    }
}
