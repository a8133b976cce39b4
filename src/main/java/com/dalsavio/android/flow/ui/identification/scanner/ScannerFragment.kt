/*
 * Runs the document camera screen. It reads the identification data from its arguments and hands
 * it to the view model, then turns camera callbacks and button taps into actions on that view
 * model. The view model answers through observed streams. toggleOne drives the torch and
 * aspectRatio reshapes the overlay frame. viewState enables capture, flips the card or navigates.
 * toggleTwo picks which side's instructions and which passport overlay to show. A flip request
 * plays a two-part rotation, and when it ends the fragment reports FlipFinished back.
 */
package com.dalsavio.android.flow.ui.identification.scanner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type.DRIVERS_LICENSE
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type.NATIONAL_ID
import com.dalsavio.android.flow.result.DocumentIdentificationResult.Type.PASSPORT
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector
import kotlinx.android.synthetic.main.fragment_scanner.*
import unnamed.TempImageFile
import unnamed.navigateBack
import unnamed.navigateTo

class ScannerFragment : NoConnectionFragment<DocumentScanViewModel>() {

    /**
     * Set in onAttach from the arguments. showInstructions reads it, so it must be set before any
     * toggleTwo value arrives.
     */
    private lateinit var documentType: Type

    /**
     * Posted with a delay by showInstructions, so it can run after the view is gone. In that case
     * the null check skips the view lookup.
     */
    private val hideInstructionsAction = Runnable { if (view != null) fr_scan_instruction_overlay.isVisible = false }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScannerFragmentArgs.fromBundle(requireArguments()).run {
            val data = idData
            // Throws if the arguments carry no selected type. The instruction texts depend on it.
            documentType = data.selectedDocumentType!!
            viewModel.identificationData = data
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_scanner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties opening and closing of the camera to this fragment's lifecycle.
        fr_scan_camera.setLifecycleOwner(this)
        fr_scan_camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Each picture gets a new temporary file plus the raw bytes from the camera, and
                // the view model decides what to do with them.
                viewModel handleAction CaptureImage(TempImageFile(requireContext()), result.data)
            }

            override fun onCameraError(exception: CameraException) {
                viewModel handleAction CaptureError(exception)
            }
        })
        fr_scan_camera.setPictureSize(PictureSizeSelector())

        fr_scan_pulsing_animation.start()
        // true turns the torch on and shows the on icon. false turns both off.
        viewModel.toggleOne.observe(viewLifecycleOwner, Observer {
            fr_scan_camera.flash = if (it) Flash.TORCH else Flash.OFF
            fr_scan_flash.setImageResource(if (it) R.drawable.ic_torch_on else R.drawable.ic_torch_off)
        })
        viewModel.aspectRatio.observe(viewLifecycleOwner, Observer {
            // Copies the current constraints, changes only the overlay container's ratio and
            // applies them back, so the frame follows the ratio the view model picks.
            ConstraintSet().run {
                val layout = fr_scan_content
                clone(layout)
                setDimensionRatio(R.id.fr_scan_overlay_container, it)
                applyTo(layout)
            }
        })
        // Each state maps to one UI reaction. A flip request starts flipCard, which later sends
        // FlipFinished. An error passes the document-selection destination id along to the error
        // screen.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            when (it) {
                CaptureEnabled -> fr_scan_button_take_picture.isEnabled = true
                CaptureDisabled -> fr_scan_button_take_picture.isEnabled = false
                FlipRequested -> flipCard()
                is ScanComplete -> navigateTo(ScannerFragmentDirections.actionDocumatch(it.idData))
                is ScanError -> navigateTo(ScannerFragmentDirections.toErrorWithCode(it.throwable, R.id.selectDocumentFragment))
            }
        })
        viewModel.toggleTwo.observe(viewLifecycleOwner, Observer {
            // A false value shows the front-side instructions and true shows the back-side ones.
            // The MRZ overlay is visible only in passport mode. Its image is set only when a
            // passport is selected and is cleared otherwise.
            showInstructions(!it)
            fr_scan_mrz_overlay.visibility = if (viewModel.isPassportMode) View.VISIBLE else View.INVISIBLE
            when (viewModel.isPassportSelected) {
                true -> fr_scan_mrz_overlay.setImageResource(R.drawable.fr_srpt_mrz)
                false -> fr_scan_mrz_overlay.setImageBitmap(null)
            }
        })
        fr_scan_button_take_picture.setOnClickListener {
            // The pulsing hint stops on the tap. The picture arrives later through onPictureTaken.
            fr_scan_pulsing_animation.stop()
            fr_scan_camera.takePicture()
        }

        fr_scan_instruction_overlay.setOnClickListener {
            it.isVisible = false
        }
        fr_scan_flash.setOnClickListener {
            viewModel handleAction ToggleOneAction
        }
        fr_scan_back.setOnClickListener {
            onBackPressed()
        }
    }

    private fun flipCard() {
        // The whole root view rotates, not just the camera.
        val target = fr_scan_camera.rootView
        val cameraDistance = target.cameraDistance
        // A larger camera distance flattens the perspective during the X rotation. For a root 1080
        // px wide it becomes 21600. The old value is restored when the flip ends.
        target.cameraDistance = 20f * target.width
        // The first half turns the view edge-on at 90 degrees, in 600 / 2 = 300 ms.
        target.animate().withLayer()
            .rotationX(90f)
            .setDuration(DURATION_TO_FLIP_DOCUMENT / 2L)
            .withEndAction {
                // Jumps to the opposite edge-on angle, so the second half keeps turning down to
                // flat instead of reversing.
                target.rotationX = -90f
                target.animate().withLayer()
                    .rotationX(0F)
                    .setDuration(DURATION_TO_FLIP_DOCUMENT / 2L)
                    .withEndAction {
                        // Only at this point does the view model learn that the flip is over.
                        viewModel handleAction FlipFinished
                        target.cameraDistance = cameraDistance
                    }
                    .start()
            }.start()
    }

    private fun showInstructions(front: Boolean) {
        // Passports use one text for both sides. The other types have separate front and back
        // texts.
        fr_scan_instruction_title.setText(
            when (documentType) {
                PASSPORT -> R.string.fr_srpt_instruction
                DRIVERS_LICENSE -> if (front) R.string.fr_srdl_instruction_front else R.string.fr_srdl_instruction_back
                NATIONAL_ID -> if (front) R.string.fr_srnid_instruction_front else R.string.fr_srnid_instruction_back
            })
        // The rotate hint appears only with the front instructions.
        fr_scan_rotate.isVisible = front
        val overlay = fr_scan_instruction_overlay
        overlay.isVisible = true
        val time = if (front) DURATION_TO_HIDE_FRONT_INSTRUCTIONS else DURATION_TO_HIDE_BACK_INSTRUCTIONS
        // Cancels any pending hide so an earlier timer cannot hide this overlay too soon. The new
        // hide fires after 4000 ms for the front or 2000 ms for the back.
        overlay.removeCallbacks(hideInstructionsAction)
        overlay.postDelayed(hideInstructionsAction, time.toLong())
    }

    override fun onBackPressed() {
        viewModel.reset()
        navigateBack()
    }

    override fun onNoConnectionTryAgain() {
    }

    override fun onNoConnectionClose() {
    }

    // Picks the largest picture size that is at most 3072 px wide.
    class PictureSizeSelector : SizeSelector {
        /**
         * Sorts the offered list in place by area, largest first. For 4000x3000, 3072x2304 and
         * 1920x1080 it returns only 3072x2304. If every size is wider than 3072, it returns the
         * whole sorted list.
         */
        override fun select(source: MutableList<Size>): MutableList<Size> {
            source.sortByDescending { it.width * it.height }
            val selected = source.filter { it.width <= 3072 }.firstOrNull()
            if (selected != null) return mutableListOf(selected)
            return source
        }
    }

    companion object {
        /**
         * Values are in milliseconds, used for the animation durations and the hide delays.
         */
        private const val DURATION_TO_FLIP_DOCUMENT = 600
        private const val DURATION_TO_HIDE_FRONT_INSTRUCTIONS = 4000
        private const val DURATION_TO_HIDE_BACK_INSTRUCTIONS = 2000
    }
}
