package com.dalsavio.android.flow.ui.identification.documentreview

import android.content.Context
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import unnamed.DocumentInfoMapper
import unnamed.DocumentInfoProvider

/**
 * [DocumentInfoMapper] converts [DocumentIdentificationResult] to a mappings list suitable
 * for presentation on the UI
 */
@Deprecated("Use DocumentInfo", ReplaceWith("DocumentInfo"))
internal class LegacyDocumentInfo(context: Context, document: DocumentIdentificationResult)
    : DocumentInfoMapper(DocumentInfoProvider(context).getDocumentInfo(), document)
