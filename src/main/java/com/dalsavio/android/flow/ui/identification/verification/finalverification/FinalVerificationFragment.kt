/*
 * Shows the final verification progress screen, starts verification through the view model as soon
 * as its view exists, and turns each state the view model emits into a screen change or a
 * navigation. The no-connection callbacks from the base class feed back into the view model: try
 * again reruns verification with the same data, and close ends the flow without a result.
 */
package com.dalsavio.android.flow.ui.identification.verification.finalverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.FlowNavDirections
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import com.dalsavio.android.flow.ui.identification.IdentificationData
import unnamed.CriticalError
import unnamed.Done
import unnamed.ExitWithResult
import unnamed.Idle
import unnamed.Loading
import unnamed.RestartError
import unnamed.VerificationComplete
import unnamed.VerificationFailed
import unnamed.navigateTo

internal class FinalVerificationFragment : NoConnectionFragment<FinalVerificationViewModel>() {

    /**
     * Read from the navigation arguments on first use only, so requireArguments() is never called
     * before the fragment has its arguments.
     */
    private val identificationData: IdentificationData by lazy {
        FinalVerificationFragmentArgs.fromBundle(requireArguments()).idData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_verification_progress, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view starts a new verification with the same
        // data.
        viewModel.verify(identificationData)

        // The check mark stays hidden until the Done state arrives, and the progress bar stays
        // visible until then.
        this.view!!.findViewById<ImageView>(R.id.fr_vnce_check).visibility = View.GONE

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // findViewById calls below always have a view.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            when(state) {
                // The view model emits Idle when the API reports that the global process timer ran
                // out or that the verification status was unexpected, so both cases lead to the
                // timeout screen.
                Idle -> navigateTo(
                    this,
                    FlowNavDirections.verificationTimeout()
                )
                // Done comes about one second before VerificationComplete, so the finished state
                // is on screen briefly before the flow exits with the result.
                Done -> {
                    this.view!!.findViewById<ImageView>(R.id.fr_vnce_check).visibility = View.VISIBLE
                    this.view!!.findViewById<ProgressBar>(R.id.fr_vnps_progress).visibility = View.GONE
                    this.view!!.findViewById<TextView>(R.id.fr_vnps_desc).setText(R.string.fr_vnce_desc)
                }
                // The view model emits Loading only for a lost connection, so this state opens the
                // no-connection screen rather than a spinner.
                Loading -> showNoConnection()
                is RestartError -> navigateTo(
                    this,
                    FinalVerificationFragmentDirections.forThrowableWithCode(state.throwable, R.id.selectDocumentFragment)
                )
                is VerificationComplete -> onExitWithResult(ExitWithResult(state.result))
                is CriticalError -> navigateTo(
                    this,
                    FlowNavDirections.errorCritical(state.throwable)
                )
                is VerificationFailed -> navigateTo(
                    this,
                    FinalVerificationFragmentDirections.actionToVerificationFailed(state.idData, state.throwable)
                )
                else -> {}
            }
        })
    }

    override fun onNoConnectionClose() {
        viewModel.onClose()
        onExitWithoutResult()
    }

    /**
     * Repeats verify with the data from the last call.
     */
    override fun onNoConnectionTryAgain() {
        viewModel.retry()
    }

    /**
     * Back does not leave the screen here; it only asks the view model to reset.
     */
    override fun onBackPressed() {
        viewModel.reset()
    }
}
