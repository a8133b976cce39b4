/*
 * Shows the NFC upload screen, starts the upload for the identification data passed in the
 * navigation arguments, and turns each state the view model posts into a navigation. Lost
 * connectivity is shown in place through the NoConnectionFragment base, whose close and try-again
 * callbacks are routed back to the view model.
 */
package com.dalsavio.android.flow.ui.identification.nfc.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsavio.android.flow.FlowNavDirections
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import unnamed.navigateTo
import unnamed.onExitWithoutResult

internal class NfcUploadFragment : NoConnectionFragment<NfcUploadViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_nfc_upload, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = this.viewModel

        val idData = NfcUploadFragmentArgs.fromBundle(requireArguments()).idData
        // Runs on every view creation, so a recreated view starts another upload with the same
        // arguments.
        viewModel.startUpload(idData)

        // Tied to viewLifecycleOwner so the observer is removed with the view.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Both NfcUploadFailed and ErrorCritical lead to errorCritical; only ErrorRestart
                // returns to selectDocumentFragment.
                NoConnection -> showNoConnection()
                is ErrorCritical -> navigateTo(FlowNavDirections.errorCritical(state.throwable))
                is ErrorRestart -> navigateTo(
                    FlowNavDirections.errorRestart(
                        state.throwable,
                        R.id.selectDocumentFragment
                    )
                )
                VerificationTimeout -> navigateTo(FlowNavDirections.verificationTimeout())
                is NfcUploadFailed -> navigateTo(FlowNavDirections.errorCritical(state.throwable))
                is NfcUploadComplete -> navigateTo(
                    NfcUploadFragmentDirections.actionToSelectDocument(state.data)
                )
            }
        }
    }

    /**
     * Close clears the view model's error and leaves the flow without a result.
     */
    override fun onNoConnectionClose() {
        viewModel.clearError()
        onExitWithoutResult()
    }

    /**
     * Try again reruns the upload with the identification data already stored in the view model.
     */
    override fun onNoConnectionTryAgain() {
        viewModel.retry()
    }

    override fun onBackPressed() {
        viewModel.reset()
    }
}
