/*
 * Shows the proof-of-address instructions step and adapts it to whether the verification client
 * marks address proofing as required. When it is required, the close button is shown, and close or
 * back exits the flow without a result. Otherwise the skip button is shown instead, and back
 * resets the view model and navigates up. Skip goes on to the next flow destination and the main
 * button to source type selection, both carrying the identification data from the arguments.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.IdentificationData
import unnamed.BaseFlowFragment
import unnamed.navigateTo
import unnamed.navigateUp2

class ProofOfAddressInstructionsFragment :
    BaseFlowFragment<ProofOfAddressInstructionsViewModel>() {

    private val identificationData: IdentificationData by lazy {
        ProofOfAddressInstructionsFragmentArgs.fromBundle(requireArguments()).idData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_proof_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.fr_stdt_close).apply {
            // INVISIBLE rather than GONE keeps the button's layout space, so the screen does not
            // shift between the two modes.
            visibility = if (viewModel.isRequired()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        requireView().findViewById<ImageButton>(R.id.fr_stdt_close).setOnClickListener {
            onBackPressed()
        }

        requireView().findViewById<Button>(R.id.fr_poa_ins_skip).apply {
            visibility = if (viewModel.isOptional()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }.setOnClickListener {
            navigateTo(
                this,
                ProofOfAddressInstructionsFragmentDirections.toFlowDestination(
                    identificationData
                )
            )
        }
        requireView().findViewById<Button>(R.id.fr_poa_ins_button).setOnClickListener {
            navigateTo(
                this,
                ProofOfAddressInstructionsFragmentDirections.actionSelectSourceTypeFragment(
                    identificationData
                )
            )
        }
    }

    override fun onBackPressed() {
        if (viewModel.isRequired()) {
            onExitWithoutResult()
        } else {
            viewModel.reset()
            navigateUp2(this)
        }
    }

}
