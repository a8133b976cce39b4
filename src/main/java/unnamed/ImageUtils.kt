/*
 * Converts between Android bitmaps and OpenCV matrices, and offers two image operations: an
 * unsharp-mask sharpen and a focus score taken as the variance of the Laplacian.
 */
package unnamed

import android.graphics.Bitmap
import kotlin.jvm.JvmStatic
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

object ImageUtils {
    @JvmStatic
    fun toMat(bitmap: Bitmap): Mat {
        val mat = Mat(bitmap.height, bitmap.width, CvType.CV_8UC1, Scalar(4.0))
        // Copying into a mutable ARGB_8888 bitmap leaves the caller's bitmap untouched.
        Utils.bitmapToMat(bitmap.copy(Bitmap.Config.ARGB_8888, true), mat)

        return mat
    }

    @JvmStatic
    fun toBitmap(mat: Mat): Bitmap {
        val b = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(mat, b)

        return b
    }

    @JvmStatic
    fun sharpen(source: Mat): Mat {
        val blurred = Mat(source.rows(), source.cols(), source.type())
        Imgproc.GaussianBlur(source, blurred, Size(0.0, 0.0), 6.0)
        // Writes 1.5·source − 0.75·blurred into blurred, so a pixel of 100 with a blur of 80
        // becomes 150 − 60 = 90.
        Core.addWeighted(source, 1.5, blurred, -0.75, 0.0, blurred)

        return blurred
    }

    @JvmStatic
    fun focusScore(source: Mat): Double {
        val mat = Mat()
        Imgproc.Laplacian(source, mat, 3)
        val mean = MatOfDouble()
        val std = MatOfDouble()
        Core.meanStdDev(mat, mean, std)

        // Sharper images have stronger edges, which spread the Laplacian wider and give a larger
        // score.
        return std.get(0, 0).first() * std.get(0, 0).first() // Standard deviation squared
    }
}
