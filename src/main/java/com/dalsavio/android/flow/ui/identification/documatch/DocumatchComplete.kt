/*
 * Success state carrying the identification data that the upload has updated.
 */
package com.dalsavio.android.flow.ui.identification.documatch

import com.dalsavio.android.flow.ui.identification.IdentificationData

data class DocumatchComplete(val data: IdentificationData) : DocumatchState()
