/*
 * Shows the captured proof-of-address image for review and lets the user confirm it or rescan. On
 * view creation it passes the identification data from the navigation arguments to the view model.
 * It then shows the decoded bitmap and wires the support, confirm and rescan buttons to view-model
 * calls. Results come back only through the view model's states stream. The observer maps each
 * ReviewState to a navigation target and passes the same identification data onward.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanconfirm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.FlowNavDirections
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.widget.ErrorToolbar
import com.dalsavio.android.flow.ui.identification.IdentificationData
import unnamed.BaseFlowFragment
import unnamed.navigateTo

class ProofReviewFragment : BaseFlowFragment<ProofReviewViewModel>() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_proof_scan_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before proofBitmap is read below, because the bitmap is decoded from this
        // data's proof file; otherwise the image view receives null.
        val args = ProofReviewFragmentArgs.fromBundle(requireArguments())
        viewModel.identificationData = args.idData

        requireView().findViewById<ImageView>(R.id.fr_poa_confirm_image)
                .setImageBitmap(viewModel.proofBitmap)

        requireView().findViewById<ErrorToolbar>(R.id.fr_dcrv_toolbar)
                .setOnSupportButtonClickListener(object : ErrorToolbar.OnSupportButtonClickListener {
                    override fun onClick() {
                        // Opens the support URI in whichever app handles ACTION_VIEW for it.
                        requireContext().startActivity(Intent(Intent.ACTION_VIEW, viewModel.getSupportUri()))
                    }
                })

        // Confirming starts the upload, and its result arrives later through states.
        requireView().findViewById<Button>(R.id.fr_dcrv_button_confirm)
                .setOnClickListener { viewModel.submitProof() }

        requireView().findViewById<Button>(R.id.fr_dcrv_button_rescan)
                .setOnClickListener { viewModel.rescan() }

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.states.observe(
            viewLifecycleOwner,
            Observer { state: ReviewState ->
                val identificationData: IdentificationData = viewModel.identificationData!!
                // The !! above relies on onViewCreated having already assigned identificationData.
                when (state) {
                    RescanState -> navigateTo(
                        DocumentReviewFragmentDirections.actionToProofOfAddressScanner(identificationData)
                    )
                    FinalIdentificationState -> navigateTo(
                        DocumentReviewFragmentDirections.toFlowDestination(identificationData)
                    )
                    is ProofReviewError -> navigateTo(
                        DocumentReviewFragmentDirections.actionToVerificationFailed(identificationData, state.throwable)
                    )
                    is VerificationTimeoutState -> navigateTo(
                        FlowNavDirections.verificationTimeout()
                    )
                }
            }
        )
    }

    override fun onBackPressed() {
        viewModel.reset()
    }

}
