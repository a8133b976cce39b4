/*
 * Shows the document-matching screen, starts verifying the identification data passed in the
 * navigation arguments, and turns each state the view model emits into a navigation step or the
 * no-connection screen. Close and try-again actions on that screen go back to the view model, to
 * dismiss or to rerun the upload.
 */
package com.dalsavio.android.flow.ui.identification.documatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.FlowNavDirections
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import unnamed.navigateTo

class DocumatchFragment : NoConnectionFragment<DocumatchViewModel>() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_documatch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.also {
            // This runs on every view creation, so recreating the view starts the upload again
            // with the same arguments.
            val args = DocumatchFragmentArgs.fromBundle(requireArguments())
            it.start(args.idData)
            viewModel.getDocumatchStates().observe(viewLifecycleOwner, Observer { state ->
                when (state) {
                    is DocumatchComplete -> navigateTo(DocumatchFragmentDirections
                            .actionDocumentReview(state.data))

                    is VerificationFailed -> navigateTo(DocumatchFragmentDirections
                            .actionVerificationFailed(state.idData, state.throwable))

                    is DocumentScanFailed -> navigateTo(DocumatchFragmentDirections
                            .actionScanFailed(state.throwable))

                    // Idle is emitted for a process timer overrun or an unexpected verification
                    // status, and both go to the timeout screen.
                    Idle -> navigateTo(FlowNavDirections
                            .verificationTimeout())

                    is ErrorCritical -> navigateTo(FlowNavDirections
                            .errorCritical(state.throwable))

                    is ErrorRestart -> navigateTo(FlowNavDirections
                            .errorRestart(state.throwable, R.id.selectDocumentFragment))

                    // Completed is emitted only for a lost connection, and trying again reruns the
                    // upload through retry.
                    Completed -> showNoConnection()
                }
            })
        }
    }

    override fun onNoConnectionClose() {
        viewModel.dismiss()
        onExitWithoutResult()
    }

    override fun onNoConnectionTryAgain() {
        viewModel.retry()
    }

    override fun onBackPressed() {
        viewModel.reset()
    }

}
