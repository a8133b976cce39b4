/*
 * Holds an IdentificationResult rather than the IdentificationData several other states carry.
 */
package unnamed

import com.dalsavio.android.flow.result.IdentificationResult

data class VerificationComplete(val result: IdentificationResult) : FlowState()
