/*
 * Shows scan instructions for the selected document type by filling the title, picture and button
 * label from the identification data. A tap on the scan button does not navigate directly. It goes
 * to the view model, which emits ScanRequested. The fragment's events observer then runs a Dexter
 * camera permission check, and that check reports back through the view model as CameraGranted or
 * CameraDenied. The observer turns each of these into navigation. The close button and system back
 * both reset the view model and then leave according to the closable argument.
 */
package com.dalsavio.android.flow.ui.identification.documentinstructions

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.DocumentIdentificationResult
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import unnamed.getLifecycleActivity
import unnamed.navigateTo
import unnamed.navigateUp2
import unnamed.onExitWithoutResult

class DocumentInstructionsFragment :
    NoConnectionFragment<DocumentInstructionsViewModel>() {

    /**
     * Parsed from the navigation arguments on first access, which happens in onViewCreated;
     * requireArguments throws if the fragment was created without a bundle.
     */
    private val identificationData: IdentificationData by lazy {
        DocumentInstructionsFragmentArgs.fromBundle(requireArguments()).idData
    }

    /**
     * Picks both the close-button icon and the exit path that onBackPressed takes.
     */
    private val closable: Boolean by lazy {
        DocumentInstructionsFragmentArgs.fromBundle(requireArguments()).closable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_document_instructions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view registers a fresh one instead of piling up observers.
        viewModel.events.observe(viewLifecycleOwner,
            Observer {
                when (it) {
                    // A scan request only starts the permission check; its outcome comes back as
                    // one of the two events below.
                    ScanRequested -> checkCameraPermission()
                    // Hands the same identification data on to the scanner destination.
                    CameraGranted -> navigateTo(this, DocumentInstructionsDirections.actionScanner(identificationData))
                    CameraDenied -> navigateTo(this, DocumentInstructionsDirections.actionCameraDenied())
                }
            })

        // Each document type sets a matching title, picture and button label, and the button
        // reuses the title string.
        when (identificationData.selectedDocumentType) {
            DocumentIdentificationResult.Type.PASSPORT -> {
                requireView().findViewById<TextView>(R.id.fr_stdt_title).setText(R.string.fr_stdt_scan_passport_title)
                requireView().findViewById<ImageView>(R.id.fr_stdt_doc_image)
                    .setImageResource(
                        getInstructionDrawableRes(
                            R.attr.aq_instructionImageForPassport,
                            R.drawable.image_scanner_passport
                        )
                    )
                requireView().findViewById<Button>(R.id.fr_stdt_scan_button).setText(R.string.fr_stdt_scan_passport_title)
            }
            DocumentIdentificationResult.Type.NATIONAL_ID -> {
                requireView().findViewById<TextView>(R.id.fr_stdt_title).setText(R.string.fr_stdt_scan_nid_title)
                requireView().findViewById<ImageView>(R.id.fr_stdt_doc_image)
                    .setImageResource(
                        getInstructionDrawableRes(
                            R.attr.aq_instructionImageForIdCard,
                            R.drawable.image_scanner_nid
                        )
                    )
                requireView().findViewById<Button>(R.id.fr_stdt_scan_button).setText(R.string.fr_stdt_scan_nid_title)
            }
            DocumentIdentificationResult.Type.DRIVERS_LICENSE -> {
                requireView().findViewById<TextView>(R.id.fr_stdt_title).setText(R.string.fr_stdt_scan_dl_title)
                requireView().findViewById<ImageView>(R.id.fr_stdt_doc_image)
                    .setImageResource(
                        getInstructionDrawableRes(
                            R.attr.aq_instructionImageForDriversLicense,
                            R.drawable.image_scanner_dl
                        )
                    )
                requireView().findViewById<Button>(R.id.fr_stdt_scan_button).setText(R.string.fr_stdt_scan_dl_title)
            }
            // With no selected type, the texts and image inflated from the layout stay unchanged.
            null -> {}
        }

        requireView().findViewById<Button>(R.id.fr_stdt_scan_button).setOnClickListener {
            viewModel.requestScan()
        }

        // The icon reflects the exit path: a close icon when closable, a back arrow otherwise;
        // both run onBackPressed.
        requireView().findViewById<ImageButton>(R.id.fr_stdt_close)
            .setImageResource(if (closable) R.drawable.ic_close else R.drawable.ic_back)
        requireView().findViewById<ImageButton>(R.id.fr_stdt_close).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Requests CAMERA through Dexter and sends every outcome back through the view model, so the
     * fragment reacts only inside its events observer.
     */
    private fun checkCameraPermission() {
        Dexter.withActivity(getLifecycleActivity())
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    viewModel.onCameraGranted()
                }

                // Dexter also reports permanent denials here, so both kinds of denial lead to the
                // camera-denied screen.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    viewModel.onCameraDenied()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Goes straight on to the system prompt without showing any rationale of its
                    // own.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    // Resolves a themed drawable for the instruction image, falling back to the default resource
    private fun getInstructionDrawableRes(instructionAttr: Int, defaultValue: Int): Int {
        // Example: if the theme sets aq_instructionImageForPassport to a drawable, that id is
        // returned; otherwise getResourceId yields image_scanner_passport.
        val array = requireContext().theme.obtainStyledAttributes(intArrayOf(instructionAttr))
        // Index 0 is the only attribute requested. The id is read first, and the also block then
        // recycles the TypedArray before the value is returned.
        return array.getResourceId(0, defaultValue).also {
            array.recycle()
        }
    }

    override fun onNoConnectionTryAgain() {
    }

    override fun onNoConnectionClose() {
    }

    /**
     * Resets the view model before leaving. Closable then chooses onExitWithoutResult over
     * navigateUp2, matching the icon set in onViewCreated.
     */
    override fun onBackPressed() {
        viewModel.reset()

        if (closable) {
            onExitWithoutResult()
        } else {
            navigateUp2()
        }
    }
}
