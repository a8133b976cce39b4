/*
 * Draws a ring that grows from a start radius to an end radius while fading out, repeating as
 * configured. Construction reads the color, radii, duration and repeat count from XML attributes,
 * builds one Paint, adds a centered PulseCircleView child sized for the largest ring, and prepares
 * an AnimatorSet that drives the child's radius and alpha together. start and stop show or hide
 * the child and run or end that set, and a running flag turns repeated calls into no-ops.
 */
package com.dalsavio.android.flow.ui.common.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.dalsavio.android.flow.R

class PulseAnimationView : FrameLayout {

    private var pulseView: PulseCircleView? = null
    private var paint: Paint? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * True between start and stop, so start does not restart the set and stop does not end it
     * twice.
     */
    private var running = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, set: AttributeSet?) {
        // In the layout editor no child, paint or animators are created, so pulseView, paint and
        // animatorSet stay null.
        if (isInEditMode) {
            return
        }
        val a = context.obtainStyledAttributes(set, R.styleable.PulseAnimationView)
        val color = a.getColor(R.styleable.PulseAnimationView_pulseColor, DEFAULT_COLOR)
        val startRadius =
            a.getDimension(R.styleable.PulseAnimationView_startRadius, measuredWidth.toFloat())
        val endRadius = a.getDimension(
            R.styleable.PulseAnimationView_endRadius,
            measuredWidth.toFloat() * 2
        )
        val duration = a.getInteger(R.styleable.PulseAnimationView_duration, DEFAULT_DURATION)
        var repeatTimes =
            a.getInteger(R.styleable.PulseAnimationView_repeatTimes, DEFAULT_REPEAT_COUNT)
        a.recycle()
        setupPaint(color)
        addPulseView(endRadius, startRadius)
        setupAnimators(startRadius, endRadius, duration, repeatTimes)
    }

    private fun addPulseView(endRadius: Float, startRadius: Float) {
        pulseView = PulseCircleView(context, paint, startRadius)
        val lp =
            LayoutParams(endRadius.toInt() * 2, endRadius.toInt() * 2)
        lp.gravity = Gravity.CENTER
        addView(pulseView, lp)
        pulseView!!.visibility = View.INVISIBLE
    }

    private fun setupAnimators(startRadius: Float, endRadius: Float, duration: Int, repeatTimes: Int) {
        animatorSet = AnimatorSet()
        // Renaming PulseCircleView.setRadius would leave this animator with no setter to call.
        val radiusAnimator: ObjectAnimator = ObjectAnimator.ofFloat(pulseView!!, "radius", startRadius, endRadius)
        // A repeat count of -1 from the attributes means repeat forever.
        radiusAnimator.setRepeatCount(if (repeatTimes == -1) ObjectAnimator.INFINITE else repeatTimes)

        val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(pulseView!!, "alpha", 1.0f, 0.0f)
        alphaAnimator.setRepeatCount(if (repeatTimes == -1) ObjectAnimator.INFINITE else repeatTimes)

        // Duration and interpolator set on the set apply to both animators, so radius and alpha
        // stay in step.
        animatorSet!!.setDuration(duration.toLong())
        animatorSet!!.setInterpolator(AccelerateDecelerateInterpolator())
        animatorSet!!.playTogether(radiusAnimator, alphaAnimator)
    }

    fun start() {
        if (running) {
            return
        }
        pulseView!!.visibility = View.VISIBLE
        animatorSet!!.start()
        running = true
    }

    fun stop() {
        if (!running) {
            return
        }
        animatorSet!!.end()
        pulseView!!.visibility = View.INVISIBLE
        running = false
    }

    private fun setupPaint(color: Int) {
        paint = Paint()
        paint!!.setColor(color)
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.STROKE
        // Width 0 is a hairline until setRadius widens it; the child holds this same Paint object
        // and changes its width on every frame.
        paint!!.strokeWidth = (0).toFloat()
    }

    private class PulseCircleView constructor(
        context: Context,
        private val paint: Paint?,
        private val startRadius: Float
    ) :
        View(context) {
        private var radius: Float
        private var centerX: Float = 0F
        private var centerY: Float = 0F

        init {
            radius = startRadius
        }

        // Called by the "radius" ObjectAnimator through reflection.
        fun setRadius(radius: Float) {
            this.radius = radius
            // The stroke covers the band from the start radius to the current one: with a start
            // radius of 20 and a radius of 50 the width is 30.
            paint!!.strokeWidth = radius - startRadius
            invalidate()
        }

        protected override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
        ) {
            super.onLayout(changed, left, top, right, bottom)
            centerX = width.toFloat() / 2
            centerY = height.toFloat() / 2
        }

        protected override fun onDraw(canvas: Canvas) {
            // Subtracting half the stroke centers it so the band spans the start radius to the
            // current radius, 20 to 50 in that example.
            canvas.drawCircle(centerX, centerY, radius - paint!!.strokeWidth / 2, paint)
        }
    }

    companion object {
        private const val DEFAULT_DURATION = 2000
        private const val DEFAULT_COLOR = -0x1
        private const val DEFAULT_REPEAT_COUNT = -1
    }
}
