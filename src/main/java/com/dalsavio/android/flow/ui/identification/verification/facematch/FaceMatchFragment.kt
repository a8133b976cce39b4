/*
 * Runs the face-match step of identification. As soon as its view exists, it asks
 * FaceMatchViewModel to submit the verification for the identification data in its navigation
 * arguments, then turns each FlowState the model emits into a move. Success goes on to proof of
 * address or to the final progress screen. Failures go to the timeout, verification-failed,
 * critical or restart error screens, a lost connection shows the no-connection UI from
 * NoConnectionFragment, and a completed verification exits with its result. The no-connection
 * close and try-again callbacks, and back presses, are passed to the view model.
 */
package com.dalsavio.android.flow.ui.identification.verification.facematch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.FlowNavDirections
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import com.dalsavio.android.flow.ui.identification.IdentificationData
import unnamed.CriticalError
import unnamed.ExitWithResult
import unnamed.FaceMatchSuccess
import unnamed.NoConnection
import unnamed.RestartError
import unnamed.ShowProofOfAddress
import unnamed.VerificationComplete
import unnamed.VerificationFailed
import unnamed.VerificationTimeout
import unnamed.navigateTo

class FaceMatchFragment : NoConnectionFragment<FaceMatchViewModel>() {

    /**
     * Read lazily because requireArguments() only works once the fragment is attached; the parsed
     * data is then reused by the submit call.
     */
    private val identificationData: IdentificationData by lazy { FaceMatchFragmentArgs.fromBundle(requireArguments()).idData }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verification_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The submit starts before the observer below is registered, which is enough because the
        // result is delivered later on the main thread, not during this call.
        viewModel.checkFace(identificationData)

        requireView().findViewById<ImageView>(R.id.fr_vnce_check).visibility = View.GONE

        viewModel.states.observe(
            viewLifecycleOwner,
            Observer { state ->
                when (state) {
                    is ShowProofOfAddress ->
                        navigateTo(
                            this@FaceMatchFragment,
                            FaceMatchFragmentDirections.toProofOfAddress(state.idData)
                        )
                    is FaceMatchSuccess ->
                        navigateTo(
                            this@FaceMatchFragment,
                            FaceMatchFragmentDirections.toFinalProgress(state.idData)
                        )
                    // VerificationTimeout and NoConnection are objects, so they are matched by
                    // equality rather than with is.
                    VerificationTimeout ->
                        navigateTo(this@FaceMatchFragment, FlowNavDirections.verificationTimeout())
                    NoConnection ->
                        showNoConnection()
                    is VerificationFailed ->
                        navigateTo(this@FaceMatchFragment, FaceMatchFragmentDirections.toVerificationFailed(state.idData, state.throwable))
                    is CriticalError ->
                        navigateTo(this@FaceMatchFragment, FlowNavDirections.errorCritical(state.throwable))
                    is RestartError ->
                        navigateTo(this@FaceMatchFragment, FaceMatchFragmentDirections.toErrorWithCode(state.throwable, R.id.selectDocumentFragment))
                    is VerificationComplete ->
                        onExitWithResult(ExitWithResult(state.result))
                    else -> {}
                }
            }
        )
    }

    override fun onNoConnectionClose() {
        viewModel.onClose()
        onExitWithoutResult()
    }

    override fun onNoConnectionTryAgain() {
        viewModel.retry()
    }

    override fun onBackPressed() {
        viewModel.reset()
    }
}
