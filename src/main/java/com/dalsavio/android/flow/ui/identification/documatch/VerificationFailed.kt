/*
 * DocumatchState holding both the IdentificationData in use and the Throwable, compared field by
 * field as a data class.
 */
package com.dalsavio.android.flow.ui.identification.documatch

import com.dalsavio.android.flow.ui.identification.IdentificationData

data class VerificationFailed(val idData: IdentificationData,
                              val throwable: Throwable) : DocumatchState()
