/*
 * Drives a proof-of-address camera scanner, with onAction routing each UI input to torch toggling,
 * light hints, live corner detection on preview frames or processing of the final capture. Preview
 * frames go from NV21 to JPEG to bitmap and through the OpenCV quad detector, and the corners are
 * handed to the main thread to set the overlay color and the alignment hint. A capture is decoded
 * on an IO thread, perspective-warped when a quad is found, saved to the temp file and recorded on
 * identificationData, which must be set beforehand. If the native detector fails to load, frames
 * are ignored and captures are saved unwarped.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsavio.android.flow.R
import com.dalsavio.android.flow.helper.opencv.PerspectiveWarper
import com.dalsavio.android.flow.helper.opencv.PolygonView
import com.dalsavio.android.flow.helper.opencv.QuadDetector
import com.dalsavio.android.flow.ui.identification.IdentificationData
import com.dalsavio.android.sdk.VerificationClient
import com.dalsavio.android.sdk.exception.SdkException
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.frame.Frame

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.util.HashMap

import javax.inject.Inject

import org.opencv.android.Utils
import org.opencv.core.Mat

import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.TempImageFile
import unnamed.VerificationEvent

class ProofScannerViewModel @Inject constructor(
    eventTracker: EventTracker,
    dalsavioApi: VerificationClient
) : BaseViewModel(eventTracker, dalsavioApi) {

    /**
     * The scan event fires whenever the previous value was null, so normally on the first
     * assignment; processCapturedImage and its success callback use !! on this value and throw if
     * it was never set.
     */
    var identificationData: IdentificationData? = null
        set(value) {
            val isFirstAssignment = field == null
            field = value
            if (isFirstAssignment) {
                val defaultProperties = eventTracker.defaultProperties()
                defaultProperties.documentType = value?.selectedDocumentType?.toString()
                eventTracker.track(VerificationEvent.DOCUMENT_SCAN, defaultProperties)
            }
        }

    /**
     * Starts false so the toggle in onAction always has a value to negate.
     */
    private val torchEnabled = MutableLiveData<Boolean>(false)
    fun getTorchEnabled(): LiveData<Boolean> = torchEnabled

    private val resultLiveData = MutableLiveData<ProofScannerResult>()
    fun getResultLiveData(): LiveData<ProofScannerResult> = resultLiveData

    private val feedbackLiveData = MutableLiveData<ScannerFeedback>()
    fun getFeedbackLiveData(): LiveData<ScannerFeedback> = feedbackLiveData

    /**
     * Starts hidden; the low-light and document-aligned hints each replace only FeedbackHidden, so
     * one hint never overwrites the other.
     */
    private val stateLiveData = MutableLiveData<ScannerStatus>(FeedbackHidden)
    fun getStateLiveData(): LiveData<ScannerStatus> = stateLiveData

    /**
     * Stays null when native OpenCV code cannot be linked; every detection path checks this and
     * returns early.
     */
    private var detector: QuadDetector? = null

    init {
        try {
            detector = QuadDetector()
        } catch (e: UnsatisfiedLinkError) {
            println("no opencv")
        }
    }

    /**
     * Sets LiveData values directly, so actions must be dispatched on the main thread.
     */
    fun onAction(action: ScannerAction) {
        when (action) {
            // A tap acts only while the low-light hint is showing: it turns the torch on and hides
            // the hint.
            FeedbackTapped -> {
                if (stateLiveData.value == LowLightStatus) {
                    torchEnabled.value = true
                    stateLiveData.value = FeedbackHidden
                }
            }
            // Turning the torch on here does not clear the hint itself; the next light reading
            // does, because the else branch runs once the torch is enabled.
            ToggleTorchAction -> torchEnabled.value = !torchEnabled.value!!
            is ProcessLightSensor -> handleLightLevel(action.light)
            is ProcessFrame -> detectFromFrame(action.frame, action.smallRect, action.largeRect)
            is CaptureImage -> processCapturedImage(action.dalsavioFile, action.capturedImage)
            is CaptureError -> resultLiveData.value = ProofScannerError(action.throwable)
        }
    }

    /**
     * A reading of 25 with the torch off shows the low-light hint only if no other hint is up; a
     * reading of 40, or any reading with the torch on, clears only the low-light hint.
     */
    private fun handleLightLevel(lightLevel: Float) {

        // Low light with the torch off shows the low-light hint; otherwise the hint is hidden again
        if (lightLevel < 30 && torchEnabled.value == false) {
            if (stateLiveData.value == FeedbackHidden) {
                stateLiveData.value = LowLightStatus
            }
        } else {
            if (stateLiveData.value == LowLightStatus) {
                stateLiveData.value = FeedbackHidden
            }
        }
    }

    private fun detectFromFrame(frame: Frame, smallRect: RectF, largeRect: RectF) {
        // Frame data is read as NV21 bytes below, so frames holding any other data type are
        // skipped.
        if (detector == null || frame.dataClass != ByteArray::class.java) {
            return
        }
        val out = ByteArrayOutputStream()
        val yuvImg = YuvImage(frame.getData<ByteArray>(), ImageFormat.NV21, frame.size.width, frame.size.height, null)
        // The whole frame is compressed to JPEG at quality 80 and decoded back, giving a Bitmap
        // the detector accepts.
        yuvImg.compressToJpeg(Rect(0, 0, frame.size.width, frame.size.height), 80, out)
        val imageBytes = out.toByteArray()
        val bmp: Bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        // Empty when no quad is found, which makes updateOverlay choose orange and drop the
        // aligned hint.
        val corners = findCorners(bmp)
        // LiveData values may only be set on the main thread, so the overlay update is posted to
        // the main looper.
        Handler(Looper.getMainLooper()).post { updateOverlay(corners, smallRect, largeRect) }
    }

    private fun processCapturedImage(file: TempImageFile, imageBytes: ByteArray?) {
        // Set synchronously before the background work starts, so observers see loading first.
        resultLiveData.value = ProofScannerLoading
        // Deferred so decoding, warping and saving run on the IO scheduler at subscription;
        // anything thrown inside, including a null identificationData, arrives as
        // ProofScannerError.
        val disposable = Observable.defer<Boolean> {
                when {
                    imageBytes == null -> Observable.error<Boolean>(SdkException("Captured image is null"))

                    else -> {
                        val bmp = CameraUtils.decodeBitmap(imageBytes)
                        if (bmp == null) {
                            Observable.error<Boolean>(SdkException("Captured bitmap is null"))
                        } else if (detector == null) {
                            file.saveBitmap(bmp)
                            identificationData!!.proofOfAddressFile = file.imageFile
                            Observable.just(true)
                        } else {
                            // With the detector present, warpBitmap returns the warped image, or
                            // the original when no quad is found.
                            val fixedBmp = warpBitmap(bmp) ?: bmp
                            file.saveBitmap(fixedBmp)
                            identificationData!!.proofOfAddressFile = file.imageFile
                            Observable.just(true)
                        }
                    }
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultLiveData.value = ProofScannerComplete(identificationData!!) }, { resultLiveData.value = ProofScannerError(it) })
        disposables.add(disposable)
    }

    /**
     * Uses the non-ultraFine detection mode, unlike preview frames, and releases both native Mats
     * before returning.
     */
    private fun warpBitmap(bitmap: Bitmap?): Bitmap? {
        if (detector == null) {
            return null
        }
        val mat = Mat()
        Utils.bitmapToMat(bitmap, mat)
        val quad = detector!!.findCornersInMat(mat, false)
        if (quad != null) {
            val warped = PerspectiveWarper().warp(mat, quad)
            val newBitmap = Bitmap.createBitmap(warped.width(), warped.height(), Bitmap.Config.ARGB_8888)
            Utils.matToBitmap(warped, newBitmap)
            warped.release()
            mat.release()
            return newBitmap
        }
        mat.release()
        return bitmap
    }

    /**
     * Falls back to the full bitmap bounds when the sorted corners do not form a valid polygon.
     */
    private fun selectCorners(bitmap: Bitmap, corners: List<PointF>): Map<Int, PointF> {
        var selected = PolygonView.sortCorners(corners)
        if (!PolygonView.isValidPolygon(selected)) selected = defaultCorners(bitmap)
        return selected
    }

    /**
     * For a 1280x720 bitmap this gives keys 0 to 3 as (0,0), (1280,0), (0,720) and (1280,720).
     */
    private fun defaultCorners(bitmap: Bitmap): MutableMap<Int, PointF> {
        val corners: MutableMap<Int, PointF> = HashMap()
        corners[0] = PointF(0f, 0f)
        corners[1] = PointF(bitmap.width.toFloat(), 0f)
        corners[2] = PointF(0f, bitmap.height.toFloat())
        corners[3] = PointF(bitmap.width.toFloat(), bitmap.height.toFloat())
        return corners
    }

    /**
     * A missing key makes every corner variable in the checks below null, so an empty map yields
     * orange and clears the aligned hint.
     */
    private fun updateOverlay(points: Map<Int, PointF>, smallRect: RectF, largeRect: RectF) {
        val leftTop = points[0]
        val leftBottom = points[1]
        val rightTop = points[2]
        val rightBottom = points[3]

        // Green when the document fits the large frame but is not entirely inside the small one
        val color = if (leftTop != null && leftBottom != null && rightTop != null && rightBottom != null &&
            largeRect.containsAll(leftTop, leftBottom, rightTop, rightBottom) &&
            !smallRect.containsAll(leftTop, leftBottom, rightTop, rightBottom)
        ) {
            R.color.green
        } else {
            R.color.orange
        }

        // Posted for every processed frame, including empty results, so the overlay follows each
        // detection.
        feedbackLiveData.value = ShowObjectFeedback(points, color)
        // Alignment needs all corners in the large rectangle and at least one in the small
        // rectangle; entering the aligned state only from hidden keeps the low-light hint in
        // front.
        if (leftTop != null && leftBottom != null && rightTop != null && rightBottom != null &&
            smallRect.containsOneOf(leftTop, leftBottom, rightTop, rightBottom) &&
            largeRect.containsAll(leftTop, leftBottom, rightTop, rightBottom)
        ) {
            if (stateLiveData.value == FeedbackHidden) {
                stateLiveData.value = DocumentAlignedStatus
            }
        } else {
            if (stateLiveData.value == DocumentAlignedStatus) {
                stateLiveData.value = FeedbackHidden
            }
        }
    }

    /**
     * Converts each point's x and y to Float, keeping the detector's order.
     */
    private fun detectCorners(bitmap: Bitmap?, ultraFine: Boolean): List<PointF>? {
        if (detector == null) {
            return null
        }
        val quad = detector!!.findCornersInBitmap(bitmap, ultraFine)
        return if (quad == null) {
            null
        } else {
            quad.toArray().toList().map { PointF(it.x.toFloat(), it.y.toFloat()) }
        }
    }

    private fun findCorners(bitmap: Bitmap): Map<Int, PointF> {
        // Preview frames use the ultraFine detection mode.
        val corners = detectCorners(bitmap, true)
        return if (corners != null) selectCorners(bitmap, corners) else emptyMap()
    }

}
