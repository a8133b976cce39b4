/*
 * Custom view that draws one IndeterminateDrawable filling its whole size and ties the animation
 * to window attachment. The drawable starts when the view is attached and stops when it is
 * detached, so it does not keep redrawing off screen.
 */
package com.jalvolia.zoom.sdk.libs;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** View showing an IndeterminateDrawable, started while the view is attached. */
public final class Code extends View {
    private IndeterminateDrawable drawable;

    public Code(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndeterminateDrawable(IndeterminateDrawable drawable) {
        this.drawable = drawable;
        drawable.setCallback(this);
        // Before the first layout, getWidth and getHeight are 0, so the bounds start empty and
        // onSizeChanged sets the real ones.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        if (isAttachedToWindow()) {
            drawable.start();
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (drawable != null) {
            drawable.stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        // Without this match, the drawable's invalidateSelf calls would be ignored and the arc
        // would never animate.
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
