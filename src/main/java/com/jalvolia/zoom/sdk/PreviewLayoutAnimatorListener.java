/*
 * When an animation on the preview ends, on devices that are not tablets it replaces the preview
 * view's layout params with RelativeLayout params. These hold the view's current size and its left
 * and top position, so layout keeps the view where the animation left it.
 */
package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class PreviewLayoutAnimatorListener extends AnimatorListenerAdapter {

    private ZoomSessionActivity owner;

    private Activity activity;
    PreviewLayoutAnimatorListener(ZoomSessionActivity owner, Activity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Any exception while reading or setting the layout is passed to ErrorReporter rather than
        // thrown out of the listener.
        try {
            if (!DeviceUtils.isTablet(activity)) {
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(
                        this.owner.previewView.getWidth(), this.owner.previewView.getHeight());
                params.setMargins(
                        this.owner.previewView.getLeft(),
                        this.owner.previewView.getTop(),
                        0,
                        0
                );
                this.owner.previewView.setLayoutParams(params);
            }
        }
        catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
