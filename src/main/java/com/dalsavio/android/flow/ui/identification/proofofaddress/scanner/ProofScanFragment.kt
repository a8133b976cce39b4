/*
 * Runs the camera screen that captures a proof-of-address document. Light sensor readings, camera
 * frames with both overlay bounds, the captured picture, camera errors and taps all go to the view
 * model as actions. Four LiveData streams come back and drive the torch, navigation, the outline
 * polygon and the feedback banner. The light sensor is registered in onResume and unregistered on
 * pause, on back and before a capture. A capture first clears the frame processors so that no
 * frame actions follow the picture.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

import android.content.Context
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.ui.common.noconnection.NoConnectionFragment
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector

import kotlinx.android.synthetic.main.fragment_proof_scanner.*

import unnamed.TempImageFile
import unnamed.navigateTo
import unnamed.navigateBack

class ProofScanFragment : NoConnectionFragment<ProofScannerViewModel>() {

    /**
     * Both are set in setupLightSensor; when the device has no light sensor they stay null or the
     * sensor is null, and no lux actions are sent.
     */
    private var lightSensor: Sensor? = null
    private var sensorManager: SensorManager? = null

    /**
     * Only light events are forwarded, using the first value as the lux reading; null events,
     * other sensor types and empty value arrays are dropped.
     */
    private val lightSensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                if (it.sensor?.type == Sensor.TYPE_LIGHT) {
                    it.values?.firstOrNull()?.let { lux ->
                        viewModel.onAction(ProcessLightSensor(lux))
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The navigation arguments are read at attach time so the view model has the
        // identification data before the view sends any action.
        val args = ProofScanFragmentArgs.fromBundle(requireArguments())
        viewModel.identificationData = args.idData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_proof_scanner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The frame processor below reads this overlay's bounds on every frame.
        setupSmallOverlay()

        // Ties opening and closing the camera to this fragment's lifecycle.
        fr_scan_camera.setLifecycleOwner(this)
        // Frames are processed on two background executors from a pool of three frames, so
        // process() does not run on the main thread.
        fr_scan_camera.setFrameProcessingExecutors(2)
        fr_scan_camera.setFrameProcessingPoolSize(3)

        fr_scan_camera.setPictureSize(PictureSizeSelector())
        fr_scan_camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Every picture is paired with a fresh TempImageFile and its encoded bytes.
                viewModel.onAction(CaptureImage(TempImageFile(requireContext()), result.data))
            }

            override fun onCameraError(exception: CameraException) {
                viewModel.onAction(CaptureError(exception))
            }
        })

        fr_scan_camera.addFrameProcessor(object : FrameProcessor {
            override fun process(frame: Frame) {
                // Synthetic view lookups can be null when no view is attached; a frame is dropped
                // unless both overlay rectangles are available.
                val smallRectF = fr_scan_instruction_overlay_small?.toRectF()
                val largeRectF =
                    fr_scan_instruction_overlay_large?.toRectF()
                if (smallRectF != null && largeRectF != null) {
                    viewModel.onAction(ProcessFrame(frame, smallRectF, largeRectF))
                }
            }
        })

        // A single torch flag sets both the camera flash mode and the button icon.
        viewModel.getTorchEnabled().observe(viewLifecycleOwner, Observer<Boolean> { isTorchEnabled ->
            with(fr_scan_camera) {
                flash = if (isTorchEnabled) Flash.TORCH else Flash.OFF
            }
            with(fr_scan_flash) {
                setImageResource(if (isTorchEnabled) R.drawable.ic_torch_on else R.drawable.ic_torch_off)
            }
        })

        viewModel.getResultLiveData().observe(viewLifecycleOwner, Observer<ProofScannerResult?> { result ->
            when (result) {
                ProofScannerLoading -> {
                    // The button is disabled here and not re-enabled by this observer.
                    fr_scan_button_take_picture.isEnabled = false
                }
                is ProofScannerComplete -> {
                    val navDirections =
                        ProofScanFragmentDirections.toIdData(result.idData)
                    // Forwards the scanner's resulting identification data to the next screen.
                    navigateTo(this@ProofScanFragment, navDirections)
                }
                is ProofScannerError -> {
                    // On error, goes to the restart screen with the throwable and the document
                    // selection destination to return to.
                    val navDirectionsNoInternet =
                        ProofScanFragmentDirections.errorRestart(
                            result.throwable,
                            R.id.selectDocumentFragment
                        )
                    navigateTo(
                        this@ProofScanFragment,
                        navDirectionsNoInternet
                    )
                }
            }
        })

        viewModel.getFeedbackLiveData().observe(viewLifecycleOwner, Observer<ScannerFeedback?> { feedback ->
            when (feedback) {
                is ShowObjectFeedback -> {
                    // The colour is a resource id resolved on each update, and invalidate redraws
                    // the polygon with the new points; other feedback types are ignored.
                    fr_scan_polygon?.color = resources.getColor(feedback.color)
                    fr_scan_polygon?.points = feedback.points
                    fr_scan_polygon?.invalidate()
                }
            }
        })

        viewModel.getStateLiveData().observe(viewLifecycleOwner, Observer<ScannerStatus?> { result ->
            when (result) {
                is LowLightStatus -> {
                    // Low light shows the icon with a hint to use the torch, while an aligned
                    // document hides the icon and asks the user to move closer.
                    fr_scan_feedback_icon.visibility = View.VISIBLE
                    fr_scan_feedback_text.text = "Try turning on the light"
                    fr_scan_feedback.visibility = View.VISIBLE
                }
                is DocumentAlignedStatus -> {
                    fr_scan_feedback_icon.visibility = View.GONE
                    fr_scan_feedback_text.text = "Move closer"
                    fr_scan_feedback.visibility = View.VISIBLE
                }
                FeedbackHidden -> {
                    // INVISIBLE keeps the banner's layout space, unlike GONE.
                    fr_scan_feedback.visibility = View.INVISIBLE
                }
            }
        })

        fr_scan_button_take_picture.setOnClickListener {
            // Frame processing and the light sensor stop before the shot so no more frame or lux
            // actions reach the view model; the result arrives in onPictureTaken.
            fr_scan_camera.clearFrameProcessors()
            stopLightSensor()
            fr_scan_pulsing_animation.stop()
            fr_scan_camera.takePicture()
        }

        fr_scan_feedback.setOnClickListener {
            viewModel.onAction(FeedbackTapped)
        }

        fr_scan_flash.setOnClickListener {
            viewModel.onAction(ToggleTorchAction)
        }

        fr_scan_back.setOnClickListener {
            // The listener was registered in onResume, so it is unregistered before leaving.
            stopLightSensor()
            onBackPressed()
        }

        // The animation runs from view creation until a capture stops it.
        fr_scan_pulsing_animation.start()
    }

    /**
     * Sizes the small document overlay to half the screen width and a quarter of the screen height.
     */
    private fun setupSmallOverlay() {
        val layoutParams = fr_scan_instruction_overlay_small.layoutParams
        // These are whole-display metrics, not the fragment's size: a 1080 by 2340 screen gives
        // 540 by 585 pixels.
        layoutParams.width = Resources.getSystem().displayMetrics.widthPixels / 2
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels / 4
        fr_scan_instruction_overlay_small.layoutParams = layoutParams
    }

    /**
     * Looks up the default light sensor and registers the listener at normal delay; it is called
     * from every onResume.
     */
    private fun setupLightSensor() {
        sensorManager = ContextCompat.getSystemService(
            requireContext(),
            SensorManager::class.java
        )
        lightSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)
        lightSensor?.also { sensor ->
            sensorManager?.registerListener(
                lightSensorListener,
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    /**
     * Does nothing when no light sensor was found.
     */
    private fun stopLightSensor() {
        lightSensor?.also { sensor ->
            sensorManager?.unregisterListener(lightSensorListener, sensor)
        }
    }

    override fun onResume() {
        super.onResume()
        setupLightSensor()
    }

    override fun onPause() {
        stopLightSensor()
        super.onPause()
    }

    /**
     * No-connection close and retry callbacks take no action on this screen.
     */
    override fun onNoConnectionClose() {}

    override fun onNoConnectionTryAgain() {}

    override fun onBackPressed() {
        // View model state is reset before the fragment is popped.
        viewModel.reset()
        navigateBack(this)
    }

    /**
     * Picks one picture size: the largest by area with a width of at most 3072; for 4000x3000,
     * 3072x2304 and 1920x1080 it returns 3072x2304.
     */
    class PictureSizeSelector : SizeSelector {
        override fun select(source: MutableList<Size>): MutableList<Size> {
            // Largest area first.
            if (source.size > 1) {
                // sortWith reorders the caller's list in place.
                source.sortWith(SizeAreaComparator())
            }

            val filtered = source.filter {
                it.width <= 3072
            }

            return mutableListOf(filtered.first())
        }

        /**
         * Lower total area means lower priority.
         */
        private class SizeAreaComparator : Comparator<Size> {
            override fun compare(first: Size, second: Size): Int {
                // The arguments are swapped so larger areas come first: 12,000,000 against
                // 2,073,600 yields compareValues(2073600, 12000000), which is negative, so the
                // larger size sorts first.
                return compareValues(second.width * second.height, first.width * first.height)
            }
        }
    }
}
