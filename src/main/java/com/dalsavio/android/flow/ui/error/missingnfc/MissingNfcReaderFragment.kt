package com.dalsavio.android.flow.ui.error.missingnfc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.error.base.ErrorBaseFragment

/**
 * Shown when the device has no NFC reader for a document that needs one; the error comes from the
 * navigation arguments. Close and back leave the flow with this error.
 */
class MissingNfcReaderFragment : ErrorBaseFragment<MissingNfcViewModel>() {

    override fun getThrowableArg(): Throwable =
        MissingNfcReaderFragmentArgs.fromBundle(requireArguments()).throwable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_missing_nfc_reader, container, false)
}
