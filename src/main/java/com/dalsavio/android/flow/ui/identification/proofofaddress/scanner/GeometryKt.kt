/*
 * Turns a view's position and size into a RectF, and tests whether every point, or at least one
 * point, lies inside a rectangle.
 */
package com.dalsavio.android.flow.ui.identification.proofofaddress.scanner

import android.graphics.PointF
import android.graphics.RectF
import android.view.View

internal fun View.toRectF() = RectF(
    this.x,
    this.y,
    this.x + this.width,
    this.y + this.height
)

internal fun RectF.containsAll(vararg points: PointF): Boolean {
    // An empty point list counts as not contained, not as vacuously true.
    if (points.isEmpty()) {
        return false
    }
    return points.fold(true) { isInFrameState, pointF ->
        isInFrameState && contains(pointF.x, pointF.y)
    }
}

/**
 * With no points the fold keeps its initial false.
 */
internal fun RectF.containsOneOf(vararg points: PointF): Boolean {
    return points.fold(false) { isInFrameState, pointF ->
        isInFrameState || contains(pointF.x, pointF.y)
    }
}
