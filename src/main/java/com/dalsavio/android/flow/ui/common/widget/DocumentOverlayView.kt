/*
 * Paints a solid color over chosen corners of an image view, outside a rounded outline, so the
 * image appears to have rounded corners. The corner flags, radius and color come from XML
 * attributes read once at construction. Each draw rebuilds a path from them at the current size,
 * inverts it and fills only what lies outside it.
 */
package com.dalsavio.android.flow.ui.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.dalsavio.android.flow.R

class DocumentOverlayView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    private var topLeftRounded = false
    private var topRightRounded = false
    private var bottomLeftRounded = false
    private var bottomRightRounded = false

    /**
     * The radius is in pixels. At 0 every corner stays square, so nothing shows. The color stays
     * 0, which is fully transparent, when no color attribute is given.
     */
    private var cornerRadius = 0
    private var cornerColor = 0

    /**
     * Only attributes that are present overwrite the defaults above. The one-argument constructor
     * never calls this, so its corners stay square.
     */
    private fun readAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.DocumentOverlayView).apply {
            if (hasValue(R.styleable.DocumentOverlayView_topLeft)) {
                topLeftRounded = getBoolean(R.styleable.DocumentOverlayView_topLeft, false)
            }
            if (hasValue(R.styleable.DocumentOverlayView_topRight)) {
                topRightRounded = getBoolean(R.styleable.DocumentOverlayView_topRight, false)
            }
            if (hasValue(R.styleable.DocumentOverlayView_bottomLeft)) {
                bottomLeftRounded = getBoolean(R.styleable.DocumentOverlayView_bottomLeft, false)
            }
            if (hasValue(R.styleable.DocumentOverlayView_bottomRight)) {
                bottomRightRounded = getBoolean(R.styleable.DocumentOverlayView_bottomRight, false)
            }
            if (hasValue(R.styleable.DocumentOverlayView_cornerRadius)) {
                cornerRadius = getDimensionPixelSize(R.styleable.DocumentOverlayView_cornerRadius, 0)
            }
            if (hasValue(R.styleable.DocumentOverlayView_cornerColor)) {
                cornerColor = getColor(
                    R.styleable.DocumentOverlayView_cornerColor,
                    ContextCompat.getColor(context, R.color.Scanner_Overlay_shadowColor)
                )
            }
        }.recycle()
    }

    private fun getPath(): Path {
        val path = Path()
        path.reset()

        // `Path.addRoundRect` takes four x/y radius pairs in clockwise order from the top-left:
        // top-left, top-right, bottom-right, bottom-left. With radius 16 and only `topLeft` set,
        // `radii` is [16,16,0,0,0,0,0,0].
        val radii = FloatArray(8)
        if (topLeftRounded) {
            radii[0] = cornerRadius.toFloat()
            radii[1] = cornerRadius.toFloat()
        }
        if (topRightRounded) {
            radii[2] = cornerRadius.toFloat()
            radii[3] = cornerRadius.toFloat()
        }
        if (bottomRightRounded) {
            radii[4] = cornerRadius.toFloat()
            radii[5] = cornerRadius.toFloat()
        }
        if (bottomLeftRounded) {
            radii[6] = cornerRadius.toFloat()
            radii[7] = cornerRadius.toFloat()
        }

        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            radii,
            Path.Direction.CW
        )
        return path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val path = getPath()
        // The inverse fill turns the clip into the area outside the rounded rectangle. Only the
        // corner pieces between each curve and the view's edges are colored, on top of the image
        // that super has already drawn.
        path.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.clipPath(path)
        canvas.drawColor(cornerColor)
    }
}
