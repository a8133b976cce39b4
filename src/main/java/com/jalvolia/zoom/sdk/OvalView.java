/*
 * Draws the capture oval and its progress ring and drives its animations. zoomIn and zoomOut scale
 * the whole view, showHoldSteady animates progress from 0 to 1 and redraws the arc on each step,
 * and startExitAnimation fades the view to transparent while runAfterAnimation holds back work
 * until the fade ends. Colours and stroke widths come from the current SDK customization.
 */
package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Oval of the capture screen. It zooms in when the face is far, shows a progress ring while the
 * user holds steady, and fades out at the end of the session.
 */
final class OvalView extends BaseOvalView {
    /**
     * The zoomed view is 15% larger than normal on both axes.
     */
    private static final float ZOOM_SCALE = 1.15f;
    private final Paint progressPaint;
    private boolean zoomedIn = false;
    private float progress = 0f;
    private ValueAnimator progressAnimator;
    private boolean exiting = false;
    private final List<Runnable> afterAnimation = new ArrayList<>();

    public OvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width is customized in dp and turned into pixels; e.g. 4 at density 2 gives 8 px.
        progressPaint.setStrokeWidth(ZoomSDK.currentCustomization.ovalCustomization.progressStrokeWidth * getResources().getDisplayMetrics().density);
        progressPaint.setColor(ZoomSDK.currentCustomization.ovalCustomization.progressColor1);
    }

    final void updateBounds() {
        // Passes the laid-out size; before layout getWidth() and getHeight() are 0.
        computeOvals(getWidth(), getHeight());
    }

    final int getOvalBottom() {
        return (int) getOvalBounds().bottom;
    }

    final int getAvailableBottom() {
        return getHeight();
    }

    final boolean isZoomedIn() {
        return zoomedIn;
    }

    final void zoomIn() {
        // The flag changes at once, so isZoomedIn reports the target state while the 300 ms scale
        // is still running.
        zoomedIn = true;
        animate().scaleX(ZOOM_SCALE).scaleY(ZOOM_SCALE).setDuration(300L).start();
    }

    final void zoomOut() {
        zoomedIn = false;
        animate().scaleX(1f).scaleY(1f).setDuration(300L).start();
    }

    /** Runs the progress ring once round over two seconds. */
    final void showHoldSteady() {
        // A running ring is left alone so repeated calls do not restart it; a finished one is
        // replaced and starts again from 0.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(2000L);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.start();
    }

    /** Fades the oval out; runnables given to runAfterAnimation run when it ends. */
    final void startExitAnimation() {
        // Set before the fade starts so runAfterAnimation queues work from now until
        // onAnimationEnd.
        exiting = true;
        animate().alpha(0f).setDuration(400L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                exiting = false;
                List<Runnable> pending;
                // Copied and cleared under the lock, then run outside it, so a runnable may call
                // runAfterAnimation without blocking; such a call runs at once because exiting is
                // already false.
                synchronized (afterAnimation) {
                    pending = new ArrayList<>(afterAnimation);
                    afterAnimation.clear();
                }
                for (Runnable r : pending) {
                    r.run();
                }
            }
        }).start();
    }

    /** Runs r when the exit animation ends, or at once when none is running. */
    final void runAfterAnimation(Runnable r) {
        synchronized (afterAnimation) {
            if (exiting) {
                afterAnimation.add(r);
                return;
            }
        }
        r.run();
    }

    /** In low light the oval is drawn dark on the bright screen. */
    final void setIsDark(boolean isDark) {
        int color = isDark ? Color.BLACK : ZoomSDK.currentCustomization.ovalCustomization.strokeColor;
        outerPaint.setColor(color);
        innerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (outerOval == null) {
            return;
        }
        canvas.drawOval(outerOval, outerPaint);
        // The arc starts at the top (-90°) and sweeps clockwise; e.g. progress 0.25 covers a
        // quarter turn, and from 0.5 on the second progress colour is used.
        if (progress > 0f) {
            progressPaint.setColor(progress < 0.5f ? ZoomSDK.currentCustomization.ovalCustomization.progressColor1 : ZoomSDK.currentCustomization.ovalCustomization.progressColor2);
            canvas.drawArc(outerOval, -90f, 360f * progress, false, progressPaint);
        }
    }
}
