/*
 * Shows the document types the user may pick, taken from identificationData.currentDocumentSet
 * after the view model's NFC filter, and routes the choice onward. When exactly one type remains,
 * it is chosen at once without a tap; otherwise all three rows are hidden and only the filtered
 * types are shown again. A choice is tracked, written into identificationData.selectedDocumentType
 * and leads to either the NFC check or the document instructions, depending on requiresCapture.
 * Closing or going back resets the view model and exits without a result.
 */
package com.dalsavio.android.flow.ui.identification.selectdocument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type.DRIVERS_LICENSE
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type.NATIONAL_ID
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type.PASSPORT
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import com.dalsavio.android.flow.ui.identification.IdentificationData
import unnamed.navigateTo
import unnamed.onExitWithoutResult

class SelectDocumentFragment : NoConnectionFragment<SelectDocumentViewModel>() {

    /**
     * Read lazily from the navigation arguments; this same instance is passed to the next
     * destination, so the selected type written here travels with it.
     */
    private val identificationData: IdentificationData by lazy {
        SelectDocumentFragmentArgs.fromBundle(requireArguments()).idData
    }

    /**
     * Forwarded only for the automatic single-type choice; manual taps always forward false.
     */
    private val closable: Boolean by lazy {
        SelectDocumentFragmentArgs.fromBundle(requireArguments()).closable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_document, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.filterDocumentTypes(identificationData.currentDocumentSet!!).also {
            // An empty list also takes this branch, so every row stays hidden instead of reading
            // it[0]. For example, [PASSPORT, NATIONAL_ID] hides all three rows and then shows the
            // passport and national ID rows again.
            if (it.size > 1 || it.isEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.fr_stdt_passport).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.fr_stdt_national_id).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.fr_stdt_drivers_license).visibility =
                    View.GONE
                it.forEach { type ->
                    when (type) {
                        PASSPORT -> requireView().findViewById<ConstraintLayout>(R.id.fr_stdt_passport).visibility =
                            View.VISIBLE
                        NATIONAL_ID -> requireView().findViewById<ConstraintLayout>(R.id.fr_stdt_national_id).visibility =
                            View.VISIBLE
                        DRIVERS_LICENSE -> requireView().findViewById<ConstraintLayout>(R.id.fr_stdt_drivers_license).visibility =
                            View.VISIBLE
                    }
                }
            } else {
                // Exactly one type, e.g. [PASSPORT], navigates straight on with the closable
                // argument.
                documentSelected(it[0], closable)
            }
        }

        // Listeners are attached to every row, but rows left GONE cannot be tapped.
        requireView().findViewById<ConstraintLayout>(R.id.fr_stdt_passport)
            .setOnClickListener { documentSelected(PASSPORT, false) }
        requireView().findViewById<ConstraintLayout>(R.id.fr_stdt_drivers_license)
            .setOnClickListener { documentSelected(DRIVERS_LICENSE, false) }
        requireView().findViewById<ConstraintLayout>(R.id.fr_stdt_national_id)
            .setOnClickListener { documentSelected(NATIONAL_ID, false) }

        requireView().findViewById<ImageButton>(R.id.fr_stdt_close)
            .setOnClickListener { onBackPressed() }
    }

    /**
     * Shared by the system back action and the close button.
     */
    override fun onBackPressed() {
        viewModel.reset()
        onExitWithoutResult()
    }

    override fun onNoConnectionClose() {
    }

    override fun onNoConnectionTryAgain() {
    }

    private fun documentSelected(document: DocumentIdentificationResult.Type, closable: Boolean) {
        viewModel.trackDocumentSelected(document)
        identificationData.selectedDocumentType = document
        // True when NFC scanning is not NEVER and the type supports NFC, which sends the flow to
        // the NFC check; otherwise it goes straight to the instructions.
        if (viewModel.requiresCapture(document)) {
            navigateTo(this, SelectDocumentFragmentDirections.actionToCheckNfc(identificationData, closable))
        } else {
            navigateTo(this, SelectDocumentFragmentDirections.actionToDocumentInstructions(identificationData, closable))
        }
    }

}
