/*
 * Screen that asks the user whether their document carries an NFC chip. The yes and no buttons
 * call the view model, which sets the chip flag on the shared identification data and emits a
 * state. The observer turns that state into navigation, either to document instructions or to the
 * missing-chip screen. The close button and the back press share one path, which resets the view
 * model first.
 */
package com.dalsavio.android.flow.ui.identification.nfc.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.documentinstructions.DocumentInstructionsFragmentArgs
import unnamed.BaseFlowFragment
import unnamed.navigateTo
import unnamed.navigateUp2

class CheckNfcDocumentFragment : BaseFlowFragment<CheckNfcDocumentViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args = CheckNfcDocumentFragmentArgs.fromBundle(requireArguments())
        // Must be set before either button is used, because the view model dereferences it with
        // !!.
        viewModel.identificationData = args.idData
        return inflater.inflate(R.layout.fragment_check_nfc_document, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.fr_cnfcdoc_button_no).setOnClickListener {
            viewModel.onNoNfcChip()
        }
        requireView().findViewById<Button>(R.id.fr_cnfcdoc_button_yes).setOnClickListener {
            viewModel.confirmNfcPresent()
        }
        viewModel.getState().observe(viewLifecycleOwner, Observer {
            when (it) {
                NfcChipPresentState -> {
                    navigateTo(
                        CheckNfcDocumentFragmentDirections.actionDocumentInstructionsFragment(viewModel.identificationData!!, false))
                }
                NfcChipMissingState -> {
                    navigateTo(
                        CheckNfcDocumentFragmentDirections.actionNfcDocumentMissingFragment())
                }
            }
        })

        // The same closable flag picks both this icon and what onBackPressed does.
        requireView().findViewById<ImageButton>(R.id.fr_stdt_close).setImageResource(
            if (closable) R.drawable.ic_close else R.drawable.ic_back)
        requireView().findViewById<ImageButton>(R.id.fr_stdt_close).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        viewModel.reset()
        if (closable) {
            onExitWithoutResult()
        } else {
            navigateUp2()
        }
    }

    /**
     * Read lazily from the arguments on first use, so the arguments must be present by then.
     */
    private val closable: Boolean by lazy {
        DocumentInstructionsFragmentArgs.fromBundle(requireArguments()).closable
    }
}
