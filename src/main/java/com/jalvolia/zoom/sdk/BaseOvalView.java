package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view framing an oval: the outer oval with its stroke and the inner oval inside the stroke,
 * sized from the view and the current customization.
 */
class BaseOvalView extends View {
    RectF outerOval;
    RectF innerOval;
    Paint outerPaint;
    Paint innerPaint;

    BaseOvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ZoomOvalCustomization oval = ZoomSDK.currentCustomization.ovalCustomization;
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setColor(oval.strokeColor);
        outerPaint.setStrokeWidth(oval.strokeWidth * density);
        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setColor(oval.strokeColor);
        innerPaint.setStrokeWidth(density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeOvals(w, h);
    }

    /**
     * The oval is 65% of the width (times the size ratio), 1.3 times as tall as wide, centred
     * horizontally and placed 12% down plus the frame's top margin.
     */
    final void computeOvals(int w, int h) {
        if (w == 0 || h == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float ratio = ZoomSDK.currentCustomization.frameCustomization.sizeRatio;
        float width = Math.min(w * 0.65f * ratio, w * 0.9f);
        float height = Math.min(width * 1.3f, h * 0.7f);
        float left = (w - width) / 2f;
        float top = h * 0.12f + ZoomSDK.currentCustomization.frameCustomization.topMargin * density;
        outerOval = new RectF(left, top, left + width, top + height);
        float inset = outerPaint.getStrokeWidth() / 2f;
        innerOval = new RectF(outerOval.left + inset, outerOval.top + inset, outerOval.right - inset, outerOval.bottom - inset);
    }

    final RectF getOvalBounds() {
        if (outerOval == null) {
            computeOvals(getWidth(), getHeight());
        }
        return outerOval != null ? outerOval : new RectF();
    }
}
