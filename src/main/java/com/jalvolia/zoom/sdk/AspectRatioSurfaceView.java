/*
 * A SurfaceView whose measured width is always the full size from the parent's width spec, with
 * the height scaled from that width by the ratio set through setAspectRatio, falling back to both
 * spec sizes while either part of the ratio is zero.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

final class AspectRatioSurfaceView extends SurfaceView {

    private int ratioHeight;

    private int ratioWidth;

    public AspectRatioSurfaceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public AspectRatioSurfaceView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AspectRatioSurfaceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Zero is accepted and switches the ratio off, a negative part throws before any field
     * changes, and requestLayout makes the new ratio apply on the next measure pass.
     */
    public final void setAspectRatio(int i, int i2) {
        if (i >= 0 && i2 >= 0) {
            this.ratioWidth = i;
            this.ratioHeight = i2;
            requestLayout();
            return;
        }
        throw new IllegalArgumentException("Size cannot be negative.");
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        int i3 = this.ratioWidth;
        if (i3 == 0 || this.ratioHeight == 0) {
            setMeasuredDimension(size, size2);
        } else {
            // Integer division truncates: a 4:3 ratio at a 1080 px width gives 3*1080/4 = 810 px,
            // and the height spec's size and mode are ignored here.
            setMeasuredDimension(size, (this.ratioHeight * size) / i3);
        }
    }
}
