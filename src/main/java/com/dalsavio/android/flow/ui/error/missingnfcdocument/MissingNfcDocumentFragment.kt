package com.dalsavio.android.flow.ui.error.missingnfcdocument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment
import com.dalsavio.android.sdk.exception.SdkException

/**
 * Shown when the chosen document has no NFC chip to read. Close and back leave the flow with this
 * error.
 */
class MissingNfcDocumentFragment : ErrorBaseFragment<MissingNfcDocumentViewModel>() {

    /**
     * The action that opens this screen carries no arguments, so the error is built here.
     */
    override fun getThrowableArg(): Throwable = SdkException("Missing NFC Document")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_missing_nfc_document, container, false)
}
