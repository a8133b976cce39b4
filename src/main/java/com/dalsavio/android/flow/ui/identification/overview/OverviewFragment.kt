/*
 * Shows the identification overview screen. It reads the identification data and a closable flag
 * from the navigation arguments, passes the data to the view model and fills in the list of
 * documents to prepare. The continue button forwards both argument values unchanged to the
 * document scanner. The close button and system back both reset the view model and leave the flow
 * without a result.
 */
package com.dalsavio.android.flow.ui.identification.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.identification.IdentificationData
import unnamed.BaseFlowFragment
import unnamed.navigateTo

class OverviewFragment : BaseFlowFragment<OverviewViewModel>() {

    /**
     * Resolved lazily on first access, so the arguments must be present by then, or
     * requireArguments throws.
     */
    private val identificationData: IdentificationData by lazy {
        OverviewFragmentArgs.fromBundle(requireArguments()).idData
    }

    private val closable: Boolean by lazy {
        OverviewFragmentArgs.fromBundle(requireArguments()).closable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_overview_identification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before describeDocuments below, which reads this property with a non-null
        // assertion.
        viewModel.identificationData = identificationData

        requireView().findViewById<TextView>(R.id.fr_overview_document_description).apply {
            text = viewModel.describeDocuments(this@OverviewFragment.resources)
        }

        requireView().findViewById<Button>(R.id.fr_overview_button).setOnClickListener {
            val directions =
                OverviewFragmentDirections.actionDocumentScanner(identificationData, closable)
            navigateTo(this, directions)
        }

        requireView().findViewById<ImageButton>(R.id.fr_stdt_close).setOnClickListener {
            onBackPressed()
        }

    }

    override fun onBackPressed() {
        viewModel.reset()
        onExitWithoutResult()
    }

}
