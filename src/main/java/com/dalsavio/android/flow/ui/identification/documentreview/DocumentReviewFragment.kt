/*
 * Lets the user check the data read from a scanned identity document, then sends them onward. In
 * onViewCreated it first gives the navigation argument's identification data to the view model. It
 * then observes the extracted fields to fill the list, wires the support, confirm and rescan
 * buttons to view model calls, and turns each state the view model emits into a navigation
 * destination. The document info is loaded last. A back press resets the view model.
 */
package com.dalsavio.android.flow.ui.identification.documentreview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsavio.android.flow.FlowNavigationDirections
import com.dalsavio.android.flow.GlobalNavDirections
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.widget.ErrorToolbar
import unnamed.BaseFlowFragment
import unnamed.DocumentInfoProvider
import unnamed.navigateTo

/**
 * Identity document review fragment.
 */
internal class DocumentReviewFragment : BaseFlowFragment<DocumentReviewViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_document_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before loadDocumentInfo and before any state arrives, since both read
        // identificationData through a non-null assertion.
        viewModel.identificationData = DocumentReviewFragmentArgs.fromBundle(requireArguments()).idData

        requireView().findViewById<RecyclerView>(R.id.fr_dcrv_list).layoutManager =
                LinearLayoutManager(context)
        // Each published field map gets a new adapter, because the adapter copies the keys only
        // once, when it is built.
        viewModel.documentInfo.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.fr_dcrv_list).adapter =
                    DocumentInfoAdapter(it)
        })

        requireView().findViewById<ErrorToolbar>(R.id.fr_dcrv_toolbar).setOnSupportButtonClickListener(
                object : ErrorToolbar.OnSupportButtonClickListener {
                    override fun onClick() {
                        // Opens the support URI from the view model with whatever app handles a
                        // view intent for it.
                        requireContext().startActivity(
                                Intent(Intent.ACTION_VIEW, viewModel.getSupportUri()))
                    }
                })

        requireView().findViewById<Button>(R.id.fr_dcrv_button_confirm).setOnClickListener {
            viewModel.onConfirm()
        }
        requireView().findViewById<Button>(R.id.fr_dcrv_button_rescan).setOnClickListener {
            viewModel.onRescan()
        }

        // Each state maps to exactly one destination, and every route carries the same
        // identification data.
        viewModel.state.observe(viewLifecycleOwner) {
            val data = viewModel.identificationData!!
            when (it) {
                is NextDocumentStep -> {
                    navigateTo(this, GlobalNavDirections.toDocumentScanner(data, false))
                }
                is RescanStep -> {
                    navigateTo(this, DocumentReviewDirections.actionRescanDocument(data, false))

                }
                is LivenessStep -> {
                    navigateTo(this, FlowNavigationDirections.actionGlobalLivenessNavigation(data))
                }
                is InstructionStep -> {
                    navigateTo(this, DocumentReviewDirections
                        .actionNfcInstructionFragment(0, data))
                }
            }
        }

        // Loading comes after identificationData is assigned, which loadDocumentInfo needs for the
        // current document.
        viewModel.loadDocumentInfo(DocumentInfoProvider(
            requireContext()).getDocumentInfo())
    }

    override fun onBackPressed() {
        viewModel.reset()
    }

}
