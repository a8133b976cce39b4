package com.jalvolia.zoom.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvolia.zoom.sdk.libs.Code;
import com.jalvolia.zoom.sdk.libs.IndeterminateDrawable;

/** Sizing and colouring of the SDK views from the current customization. */
final class ViewUtils {
    private ViewUtils() {
    }

    /** Screen scale relative to a 360 dp wide phone, kept between 0.75 and 1.5. */
    static float getScaleFactor() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float shortSideDp = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        return Math.max(0.75f, Math.min(1.5f, shortSideDp / 360f));
    }

    /** Scale for text: the screen scale, undoing the user's font scale. */
    static float getTextScale() {
        float fontScale = Resources.getSystem().getConfiguration().fontScale;
        return getScaleFactor() / (fontScale > 0f ? fontScale : 1f);
    }

    /** Scales a text view's size by the frame size ratio and the screen scale. */
    static void styleTextView(TextView textView) {
        float size = textView.getTextSize() * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * getTextScale();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    static int alphaFromColor(Context context, int color) {
        return Color.alpha(color);
    }

    static int ovalFillColor(Context context) {
        return ZoomSDK.currentCustomization.ovalCustomization.readyScreenOvalFillColor;
    }

    static int backgroundColor(Context context) {
        return ZoomSDK.currentCustomization.frameCustomization.backgroundColor;
    }

    static Drawable backgroundDrawable(Context context) {
        return new ColorDrawable(backgroundColor(context));
    }

    /** Alpha the dimmed background fades to on the ready screen: the frame colour's alpha. */
    static int getAnimationDelay(Activity activity) {
        return Color.alpha(backgroundColor(activity));
    }

    static void applyTintedBackground(Activity activity, View view, GradientDrawable drawable, int color) {
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    static void setBackgroundColors(View view, int color) {
        view.setBackground(new ColorDrawable(color));
    }

    static int getBackgroundAlpha(Activity activity, int color) {
        return Color.alpha(color);
    }

    /** Track of the upload bar: the oval stroke colour. */
    static void setProgressBackground(ProgressBar progressBar, Drawable track) {
        track.setColorFilter(ZoomSDK.currentCustomization.ovalCustomization.strokeColor, PorterDuff.Mode.SRC_IN);
    }

    /** Fill and glow of the upload bar: the oval's two progress colours. */
    static void setProgressColors(ProgressBar progressBar, Drawable fill, Drawable glow) {
        fill.setColorFilter(ZoomSDK.currentCustomization.ovalCustomization.progressColor1, PorterDuff.Mode.SRC_IN);
        glow.setColorFilter(ZoomSDK.currentCustomization.ovalCustomization.progressColor2, PorterDuff.Mode.SRC_IN);
    }

    /** Spinner in the oval's progress colour and stroke width. */
    static void applyIndicatorStyle(IndeterminateDrawable drawable, Code indicator) {
        drawable.setColor(ZoomSDK.currentCustomization.ovalCustomization.progressColor1);
        float density = indicator.getResources().getDisplayMetrics().density;
        drawable.setStrokeWidth(ZoomSDK.currentCustomization.ovalCustomization.progressStrokeWidth * density);
    }
}
