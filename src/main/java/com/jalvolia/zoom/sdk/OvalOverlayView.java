/*
 * Draws the oval overlay: a background drawable, then an outer ring, a fill and an inner ring that
 * can slide in from the right. Paints and the drawable are created in a posted runnable, so onDraw
 * shows a plain opaque background colour until that runs. startSlideIn or enableOverlay turns the
 * ovals on. The slide moves all three ovals through a shared translation matrix that
 * SlideAnimationTask rewrites each frame.
 */
package com.jalvolia.zoom.sdk;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class OvalOverlayView extends BaseOvalView
{

	Context context;

	public Paint fillPaint;

	Drawable ovalDrawable;

	private Matrix translateMatrix = new Matrix();
	private float[] matrixValues = new float[9];
	private float startOffset = 0;
	private float currentOffset = 0;
	private boolean overlayVisible = false;

	public OvalOverlayView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		// Setup is posted so it runs after the view is attached and laid out. Without that,
		// getWidth() and getHeight() could still be 0 when the drawable bounds are set.
		post(
				new Runnable() {
					@Override
					public void run() {
						setLayerType(View.LAYER_TYPE_HARDWARE, null);
						fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
						fillPaint.setStyle(Paint.Style.FILL);
						fillPaint.setColor(ViewUtils.ovalFillColor(context));
						ovalDrawable = ViewUtils.backgroundDrawable(context);
						ovalDrawable.setBounds(0, 0, getWidth(), getHeight());
						ovalDrawable.setAlpha(255);
					}
				});
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (ovalDrawable != null) {
			ovalDrawable.draw(canvas);
			// All the ovals and paints must exist, so a redraw before setup, or before the base
			// class fills them in, shows only the background.
			if (overlayVisible && outerOval != null && innerOval != null && fillPaint != null && outerPaint != null && innerPaint != null) {
				// Applies the slide offset to the ovals only, because the background drawable was
				// drawn before this.
				canvas.concat(translateMatrix);
				canvas.drawOval(outerOval, outerPaint);
				canvas.drawOval(innerOval, fillPaint);
				canvas.drawOval(innerOval, innerPaint);
			}
		} else {
			int ovalBkgColor = ViewUtils.backgroundColor(context);
			// Keeps the configured background's RGB but forces alpha to 255, so the fallback
			// always fully covers the view.
			int clr = Color.argb(255, Color.red(ovalBkgColor), Color.green(ovalBkgColor), Color.blue(ovalBkgColor));
			canvas.drawColor(clr);
		}
	}


	final class SlideAnimationTask implements ValueAnimator.AnimatorUpdateListener, Runnable {
		private OvalOverlayView view;
		SlideAnimationTask(OvalOverlayView view)
		{
			this.view = view;
		}

		@Override
		public void run()
		{
			ValueAnimator animator = ObjectAnimator.ofFloat(startOffset, 0);
			animator.setInterpolator(new DecelerateInterpolator());
			animator.setDuration(800);
			animator.addUpdateListener(this);
			animator.start();
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation)
		{
			view.translateMatrix.getValues(view.matrixValues);
			// Works out the step that moves the current x translation to startOffset × (1 −
			// fraction). For example, startOffset 400, fraction 0.25 and current x 350 give −(100
			// − 50) = −50, so postTranslate lands on 300. The animator's own float values are
			// ignored; only its decelerated fraction matters.
			view.currentOffset = -(view.startOffset * animation.getAnimatedFraction() - (view.startOffset - view.matrixValues[Matrix.MTRANS_X]));
			view.translateMatrix.postTranslate(view.currentOffset, 0);
			view.postInvalidateOnAnimation();
		}
	}


	public final void startSlideIn()
	{
		overlayVisible = true;
		// The start offset is the screen width times the frame size ratio. For example, 1080 px ×
		// 0.8 places the ovals 864 px to the right.
		startOffset = getResources().getDisplayMetrics().widthPixels * ZoomSDK.currentCustomization.frameCustomization.sizeRatio;
		// Sets the matrix before posting, so a frame drawn before the animation starts already
		// shows the ovals off to the side.
		translateMatrix.setTranslate(startOffset, 0);
		post(new SlideAnimationTask(this));
	}

	public final void enableOverlay() {
		overlayVisible = true;
		postInvalidate();
	}

}
