/*
 * Converts OpenCV contour matrices between integer and float point types, scales their points, and
 * measures the angle at a vertex.
 */
package unnamed

import org.opencv.core.CvType
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point

internal object ContourUtils {
    @JvmStatic
    fun toMatOfPoint(mat: MatOfPoint2f): MatOfPoint {
        val mat2 = MatOfPoint()
        mat.convertTo(mat2, CvType.CV_32S)
        return mat2
    }

    @JvmStatic
    fun toMatOfPoint2f(mat: MatOfPoint): MatOfPoint2f {
        val mat2 = MatOfPoint2f()
        mat.convertTo(mat2, CvType.CV_32FC2)
        return mat2
    }

    @JvmStatic
    fun cosineAngle(p1: Point, p2: Point, p0: Point): Double {
        val dx1 = p1.x - p0.x
        val dy1 = p1.y - p0.y
        val dx2 = p2.x - p0.x
        val dy2 = p2.y - p0.y
        // Returns the cosine of the angle p1-p0-p2 as a dot product over the product of lengths;
        // the 1e-10 keeps the root nonzero when a point equals p0. Example: p1=(1,0), p2=(0,1),
        // p0=(0,0) gives 0.
        return (dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2) + 1e-10)
    }

    @JvmStatic
    fun scale(original: MatOfPoint2f, coeff: Double): MatOfPoint2f {
        val points = original.toList().map { Point(it.x * coeff, it.y * coeff) }
        return MatOfPoint2f().apply { fromList(points) }
    }
}
