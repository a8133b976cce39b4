package com.dalsavio.android.flow.helper.opencv

import android.graphics.Bitmap
import nu.pattern.OpenCV
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import unnamed.ContourUtils
import unnamed.ImageUtils

/**
 * Finds the four corners of a document (the largest convex quadrilateral with near-right angles)
 * in an image. The constructor throws UnsatisfiedLinkError when the OpenCV natives cannot be
 * loaded.
 */
class QuadDetector {

    init {
        if (!nativesLoaded) {
            throw UnsatisfiedLinkError("OpenCV native library not available")
        }
    }

    /**
     * Corners in the bitmap's pixel coordinates, or null when no document outline is found.
     */
    fun findCornersInBitmap(bitmap: Bitmap?, ultraFine: Boolean): MatOfPoint2f? {
        if (bitmap == null) {
            return null
        }
        return findCornersInMat(ImageUtils.toMat(bitmap), ultraFine)
    }

    /**
     * Works on a downscaled grey copy; the corners found are scaled back to the source size.
     * ultraFine also sharpens the image and tries a series of threshold levels besides the edge
     * map, which costs more time.
     */
    fun findCornersInMat(mat: Mat, ultraFine: Boolean): MatOfPoint2f? {
        if (mat.empty()) {
            return null
        }
        val gray = Mat()
        when (mat.channels()) {
            4 -> Imgproc.cvtColor(mat, gray, Imgproc.COLOR_RGBA2GRAY)
            3 -> Imgproc.cvtColor(mat, gray, Imgproc.COLOR_RGB2GRAY)
            else -> mat.copyTo(gray)
        }

        val ratio = Math.min(1.0, WORK_SIZE / Math.max(gray.cols(), gray.rows()).toDouble())
        val small = Mat()
        Imgproc.resize(gray, small, Size(gray.cols() * ratio, gray.rows() * ratio))
        val prepared = if (ultraFine) ImageUtils.sharpen(small) else small
        Imgproc.GaussianBlur(prepared, prepared, Size(5.0, 5.0), 0.0)

        val minArea = prepared.cols() * prepared.rows() * MIN_AREA_RATIO
        var best: MatOfPoint2f? = null
        var bestArea = 0.0
        val levels = if (ultraFine) THRESHOLD_LEVELS else 1

        for (level in 0 until levels) {
            val binary = Mat()
            if (level == 0) {
                // Edge map, dilated so that small gaps in the outline close.
                Imgproc.Canny(prepared, binary, 50.0, 150.0)
                Imgproc.dilate(binary, binary, Mat(), Point(-1.0, -1.0), 1)
            } else {
                Imgproc.threshold(prepared, binary, level * 255.0 / levels, 255.0, Imgproc.THRESH_BINARY)
            }

            val contours = ArrayList<MatOfPoint>()
            Imgproc.findContours(binary, contours, Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE)
            for (contour in contours) {
                val contour2f = ContourUtils.toMatOfPoint2f(contour)
                val approx = MatOfPoint2f()
                Imgproc.approxPolyDP(contour2f, approx, 0.02 * Imgproc.arcLength(contour2f, true), true)
                if (approx.total() != 4L) {
                    continue
                }
                val area = Math.abs(Imgproc.contourArea(approx))
                if (area < minArea || area <= bestArea || !Imgproc.isContourConvex(ContourUtils.toMatOfPoint(approx))) {
                    continue
                }
                // The largest cosine of the four corner angles; near 0 means near 90 degrees.
                val points = approx.toArray()
                var maxCosine = 0.0
                for (j in 2..4) {
                    val cosine = Math.abs(ContourUtils.cosineAngle(points[j % 4], points[j - 2], points[j - 1]))
                    maxCosine = Math.max(maxCosine, cosine)
                }
                if (maxCosine < MAX_COSINE) {
                    best = approx
                    bestArea = area
                }
            }
        }

        return best?.let { ContourUtils.scale(it, 1.0 / ratio) }
    }

    companion object {
        /** Longest side, in pixels, of the image the search runs on. */
        private const val WORK_SIZE = 500.0
        /** A document must cover at least this share of the image. */
        private const val MIN_AREA_RATIO = 0.05
        private const val THRESHOLD_LEVELS = 8
        private const val MAX_COSINE = 0.3

        private val nativesLoaded: Boolean by lazy {
            try {
                OpenCV.loadLocally()
                true
            } catch (e: Throwable) {
                false
            }
        }
    }
}
