package com.dalsavio.android.flow.helper.opencv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

/**
 * Draws the outline of a detected document. Corner keys: 0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right. Nothing is drawn unless all four are present.
 */
class PolygonView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var color: Int = Color.WHITE

    var points: Map<Int, PointF> = emptyMap()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isValidPolygon(points)) {
            return
        }
        paint.color = color
        val path = Path()
        path.moveTo(points[0]!!.x, points[0]!!.y)
        path.lineTo(points[1]!!.x, points[1]!!.y)
        path.lineTo(points[3]!!.x, points[3]!!.y)
        path.lineTo(points[2]!!.x, points[2]!!.y)
        path.close()
        canvas.drawPath(path, paint)
    }

    companion object {
        /**
         * Places each corner by its side of the centre point. Corners that share a quadrant
         * overwrite each other and a corner on a centre line gets no key, so the result may hold
         * fewer than four points.
         */
        @JvmStatic
        fun sortCorners(corners: List<PointF>): Map<Int, PointF> {
            val centerX = corners.sumOf { it.x.toDouble() } / corners.size
            val centerY = corners.sumOf { it.y.toDouble() } / corners.size
            val sorted = HashMap<Int, PointF>()
            for (corner in corners) {
                val key = when {
                    corner.x < centerX && corner.y < centerY -> 0
                    corner.x > centerX && corner.y < centerY -> 1
                    corner.x < centerX && corner.y > centerY -> 2
                    corner.x > centerX && corner.y > centerY -> 3
                    else -> null
                }
                key?.let { sorted[it] = corner }
            }
            return sorted
        }

        /**
         * True when all four corner keys are present.
         */
        @JvmStatic
        fun isValidPolygon(corners: Map<Int, PointF>): Boolean {
            return (0..3).all { corners[it] != null }
        }
    }
}
