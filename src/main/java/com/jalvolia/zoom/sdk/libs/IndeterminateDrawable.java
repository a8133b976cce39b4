/*
 * Draws a 270-degree arc inside its bounds that turns once per second while running. Each draw
 * requests the next frame through invalidateSelf, so the animation keeps going until stop is
 * called. The host view must accept this drawable as its callback for those requests to take
 * effect.
 */
package com.jalvolia.zoom.sdk.libs;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** Spinning arc used as an indeterminate progress indicator. */
public final class IndeterminateDrawable extends Drawable implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private boolean running = false;
    private long startTime;

    public IndeterminateDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8f);
        paint.setColor(0xFFFFFFFF);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Insetting by half the stroke width keeps the stroke's outer edge inside the bounds; with
        // the default 8px stroke, the arc sits 4px in.
        float inset = paint.getStrokeWidth() / 2f;
        arc.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset);
        // At 0.36 degrees per ms, the arc covers 360 degrees every 1000 ms; for example, 250 ms
        // after start it begins at 90 degrees. When stopped, it rests at 0.
        float angle = running ? ((SystemClock.uptimeMillis() - startTime) % 1000L) * 0.36f : 0f;
        canvas.drawArc(arc, angle, 270f, false, paint);
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
