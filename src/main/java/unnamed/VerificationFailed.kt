/*
 * Pairs IdentificationData with a throwable; equality and hashCode use both values.
 */
package unnamed

import com.dalsavio.android.flow.ui.identification.IdentificationData

data class VerificationFailed(
    val idData: IdentificationData,
    val throwable: Throwable
) : FlowState()
