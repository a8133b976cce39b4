package com.dalsavio.android.flow.helper.opencv

import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/**
 * Cuts the quadrilateral out of an image and maps it onto an upright rectangle.
 */
class PerspectiveWarper {

    /**
     * The output is as wide as the longer of the top and bottom edges and as high as the longer of
     * the left and right edges.
     */
    fun warp(src: Mat, quad: MatOfPoint2f): Mat {
        val points = quad.toArray()
        // Top-left has the smallest x+y, bottom-right the largest; top-right has the smallest y-x,
        // bottom-left the largest.
        val topLeft = points.minByOrNull { it.x + it.y }!!
        val bottomRight = points.maxByOrNull { it.x + it.y }!!
        val topRight = points.minByOrNull { it.y - it.x }!!
        val bottomLeft = points.maxByOrNull { it.y - it.x }!!

        val width = Math.max(distance(topLeft, topRight), distance(bottomLeft, bottomRight))
        val height = Math.max(distance(topLeft, bottomLeft), distance(topRight, bottomRight))

        val source = MatOfPoint2f(topLeft, topRight, bottomRight, bottomLeft)
        val target = MatOfPoint2f(
            Point(0.0, 0.0),
            Point(width - 1, 0.0),
            Point(width - 1, height - 1),
            Point(0.0, height - 1)
        )
        val transform = Imgproc.getPerspectiveTransform(source, target)
        val warped = Mat()
        Imgproc.warpPerspective(src, warped, transform, Size(width, height))
        return warped
    }

    private fun distance(a: Point, b: Point): Double {
        return Math.hypot(a.x - b.x, a.y - b.y)
    }
}
