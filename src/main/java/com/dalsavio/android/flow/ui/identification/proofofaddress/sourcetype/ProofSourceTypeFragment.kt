/*
 * Lets the user choose where a proof-of-address file comes from: the camera, the image gallery or
 * a PDF document. Each click goes to the view model's selectSource, which posts a command back on
 * commands, and the observer turns that command into navigation or a picker launch. A picked URI
 * goes to saveSelectedFile, whose upload result comes back through the same observer. The view
 * model must receive identificationData before the observer runs.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.sourcetype

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import com.dalsavio.android.flow.ui.identification.IdentificationData
import unnamed.TempImageFile
import unnamed.navigateTo
import unnamed.onExitWithoutResult

class ProofSourceTypeFragment :
    NoConnectionFragment<ProofSourceTypeViewModel>() {

    /**
     * Read lazily from the navigation arguments on first use; requireArguments throws if the
     * fragment was started without them.
     */
    private val identificationData: IdentificationData by lazy {
        ProofSourceTypeFragmentArgs.fromBundle(requireArguments()).idData
    }

    class PickImageContract : ActivityResultContract<Void?, Uri?>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
                    .setType("image/*")
        }

        /**
         * A cancelled pick or a result without an intent gives null, which the launcher callback
         * ignores.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (intent== null || resultCode != Activity.RESULT_OK) null else intent.data
        }

        /**
         * Returning null means there is never an immediate result, so the picker activity is
         * always launched.
         */
        override fun getSynchronousResult(context: Context, input: Void?): ActivityResultContract.SynchronousResult<Uri?>? {
            return null
        }
    }

    /**
     * registerForActivityResult must be called before the fragment starts, so the launchers are
     * created as property initializers.
     */
    private val resultLauncherFiles = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null)
            // A fresh TempImageFile is made for each pick, and the view model copies the content
            // into it before validating and uploading.
            viewModel.saveSelectedFile(this.requireContext(), TempImageFile(this.requireContext()), uri, ProofSourceTypeViewModel.Source.DOCUMENT)
    }

    /**
     * The result takes the same save path but is tagged GALLERY, so only a file that decodes as an
     * image is accepted.
     */
    private val resultLauncherGalley = registerForActivityResult(PickImageContract()) { uri: Uri? ->
        if (uri != null)
            viewModel.saveSelectedFile(this.requireContext(), TempImageFile(this.requireContext()), uri, ProofSourceTypeViewModel.Source.GALLERY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_proof_source_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the observer is attached, because the observer acts only while this
        // value is non-null.
        viewModel.identificationData = identificationData

        // INVISIBLE rather than GONE keeps the button's space in the layout. Skipping is offered
        // only when the proofing state is not REQUIRED.
        requireView().findViewById<Button>(R.id.fr_poa_source_skip)
            .visibility = if (viewModel.canSkipProof()) View.VISIBLE else View.INVISIBLE

        // Skipping bypasses the view model and navigates straight to final identification with the
        // original arguments.
        requireView().findViewById<Button>(R.id.fr_poa_source_skip).setOnClickListener {
            val action = ProofSourceTypeFragmentDirections.finalIdentification(identificationData)
            navigateTo(this, action)
        }

        requireView().findViewById<ConstraintLayout>(R.id.fr_poa_source_camera).setOnClickListener {
            viewModel.selectSource(ProofSourceTypeViewModel.Source.CAMERA)
        }

        requireView().findViewById<ConstraintLayout>(R.id.fr_poa_source_gallery).setOnClickListener {
            viewModel.selectSource(ProofSourceTypeViewModel.Source.GALLERY)
        }

        requireView().findViewById<ConstraintLayout>(R.id.fr_poa_source_document).setOnClickListener {
            viewModel.selectSource(ProofSourceTypeViewModel.Source.DOCUMENT)
        }

        // The close button is only shown while proof of address is required
        requireView().findViewById<ImageButton>(R.id.fr_stdt_close)
            .visibility = if (viewModel.isProofRequired()) View.VISIBLE else View.INVISIBLE

        requireView().findViewById<ImageButton>(R.id.fr_stdt_close)
            .setOnClickListener {
                onBackPressed()
            }

        viewModel.commands.observe(viewLifecycleOwner, {
            viewModel.identificationData?.let { data ->
                when (it) {
                    CameraCapture -> {
                        val action = ProofSourceTypeFragmentDirections.proofOfAddressScanner(data)
                        navigateTo(this, action)
                    }
                    is ProofSourceTypeError -> {
                        val action = ProofSourceTypeFragmentDirections.verificationFailed(data, it.throwable)
                        navigateTo(this, action)
                    }
                    FinalIdentification -> {
                        val action = ProofSourceTypeFragmentDirections.finalIdentification(data)
                        navigateTo(this, action)
                    }
                    GalleryPick -> resultLauncherGalley.launch(null)
                    // This picker only offers PDFs, although the view model also accepts a
                    // decodable image for DOCUMENT.
                    DocumentPick -> resultLauncherFiles.launch("application/pdf")
                }
            }
        })
    }

    /**
     * Resets the view model before exiting without a result; the close button also comes here.
     */
    override fun onBackPressed() {
        viewModel.reset()
        onExitWithoutResult(this)
    }

    override fun onNoConnectionClose() {

    }

    override fun onNoConnectionTryAgain() {

    }
}
