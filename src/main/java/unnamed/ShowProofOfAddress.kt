/*
 * Carries IdentificationData; never equal to a FaceMatchSuccess with the same data, since types
 * differ.
 */
package unnamed

import com.dalsavio.android.flow.ui.identification.IdentificationData

data class ShowProofOfAddress(
    val idData: IdentificationData
) : FlowState()
