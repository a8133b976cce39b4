/*
 * Flow state carrying IdentificationData, compared by value through data-class equality.
 */
package unnamed

import com.dalsavio.android.flow.ui.identification.IdentificationData

data class FaceMatchSuccess(
    val idData: IdentificationData
) : FlowState()
