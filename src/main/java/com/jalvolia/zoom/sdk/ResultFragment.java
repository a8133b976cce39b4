/*
 * Shows the upload-progress and result screen of a session. onCreate arms a 60-second timeout that
 * calls the CameraActivity's onResultTimeout; updateProgress moves the bar forward and restarts
 * it, and showResult cancels it, sets the result text and hands off to ProgressRunnable, which
 * drives the rest of the animation chain. The helper runnables read this fragment's views and
 * share its progressAnimator field. The isIdentityCheck argument switches the background alpha,
 * the progress message and the failure path.
 */
package com.jalvolia.zoom.sdk;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvolia.zoom.sdk.libs.IndeterminateDrawable;

public final class ResultFragment extends Fragment {
    /**
     * Static, so every instance shares one handler bound to the looper of the thread that first
     * initializes the class; each fragment posts and removes only its own timeoutRunnable.
     */
    private static Handler handler = new Handler();
    protected RelativeLayout progressBarLayout;
    /**
     * Written by ProgressStartRunnable, updateProgress and ProgressRunnable; the latter two end
     * the current animator before clearing or replacing it.
     */
    protected ObjectAnimator progressAnimator;
    protected ImageView resultAnimation;
    protected RelativeLayout zoomResultLayout;
    private com.jalvolia.zoom.sdk.libs.Code customIndicator;
    protected ProgressBar uploadProgressBar;
    protected RelativeLayout zoomResultContainer;
    protected View zoomResultBackground;
    private TextView progressTextView;
    protected TextView resultTextView;
    private LayerDrawable progressDrawable;
    private View rootView;
    protected ImageView resultImage;
    // Notifies the activity when no upload progress has arrived within the timeout.
    private Runnable timeoutRunnable = new Runnable() {
        public final void run() {
            // The host must be a CameraActivity or the cast throws; when the fragment has no
            // activity the timeout is ignored.
            CameraActivity activity = (CameraActivity) ResultFragment.this.getActivity();
            if (activity != null) {
                activity.onResultTimeout();
            }
        }
    };

    /**
     * Stores the identity-check flag in the arguments bundle, which onCreateView, showResult and
     * ProgressAnimationListener read back with getArguments.
     */
    static ResultFragment newInstance(boolean z) {
        ResultFragment resultFragment = new ResultFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isIdentityCheck", z);
        resultFragment.setArguments(bundle);
        return resultFragment;
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The timeout runs from creation, before any progress is reported; updateProgress restarts
        // it and showResult cancels it.
        handler.postDelayed(this.timeoutRunnable, 60000);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_results, viewGroup, false);
        this.customIndicator = (com.jalvolia.zoom.sdk.libs.Code) this.rootView.findViewById(R.id.customIndicator);
        this.uploadProgressBar = (ProgressBar) this.rootView.findViewById(R.id.uploadProgressBar);
        this.progressTextView = (TextView) this.rootView.findViewById(R.id.progressTextView);
        this.resultTextView = (TextView) this.rootView.findViewById(R.id.resultTextView);
        this.zoomResultBackground = this.rootView.findViewById(R.id.zoomResultBackground);
        this.progressBarLayout = (RelativeLayout) this.rootView.findViewById(R.id.progressBarLayout);
        this.zoomResultLayout = (RelativeLayout) this.rootView.findViewById(R.id.zoomResultLayout);
        this.zoomResultContainer = (RelativeLayout) this.rootView.findViewById(R.id.zoomResultContainer);
        this.resultAnimation = (ImageView) this.rootView.findViewById(R.id.resultAnimation);
        this.resultImage = (ImageView) this.rootView.findViewById(R.id.resultImage);
        ViewUtils.setBackgroundColors(this.zoomResultBackground, ZoomSDK.currentCustomization.backgroundColors);
        // Only non-identity sessions get the background drawable's alpha from ViewUtils; identity
        // checks keep the drawable's own alpha.
        if (!getArguments().getBoolean("isIdentityCheck")) {
            this.zoomResultBackground.getBackground().setAlpha(ViewUtils.getBackgroundAlpha(getActivity(), ZoomSDK.currentCustomization.backgroundColors));
        }
        this.progressDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.progress_bar);
        // mutate gives this fragment its own drawable state, so recolouring the layers leaves
        // other users of the progress_bar resource unchanged.
        this.progressDrawable.mutate();
        // Layer 0 is the track and layer 1 a ScaleDrawable around a LayerDrawable whose fill and
        // glow layers are found by id; the casts throw if the resource is arranged differently.
        Drawable drawable2 = this.progressDrawable.getDrawable(0);
        ScaleDrawable scaleDrawable = (ScaleDrawable) this.progressDrawable.getDrawable(1);
        LayerDrawable layerDrawable = (LayerDrawable) scaleDrawable.getDrawable();
        Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(R.id.progressFill);
        Drawable findDrawableByLayerId2 = layerDrawable.findDrawableByLayerId(R.id.progressGlow);
        ViewUtils.setProgressBackground(this.uploadProgressBar, drawable2);
        ViewUtils.setProgressColors(this.uploadProgressBar, findDrawableByLayerId, findDrawableByLayerId2);
        findDrawableByLayerId.invalidateSelf();
        findDrawableByLayerId2.invalidateSelf();
        drawable2.invalidateSelf();
        // The setDrawable calls below need API 23, so only there are the recoloured layers
        // reassembled and set on the bar; older devices keep what ViewUtils applied directly.
        if (Build.VERSION.SDK_INT >= 23) {
            layerDrawable.setDrawableByLayerId(R.id.progressFill, findDrawableByLayerId);
            layerDrawable.setDrawableByLayerId(R.id.progressGlow, findDrawableByLayerId2);
            layerDrawable.invalidateSelf();
            scaleDrawable.setDrawable(layerDrawable);
            scaleDrawable.invalidateSelf();
            this.progressDrawable.setDrawable(0, drawable2);
            this.progressDrawable.setDrawable(1, scaleDrawable);
            this.progressDrawable.invalidateSelf();
            this.uploadProgressBar.setProgressDrawable(this.progressDrawable);
            this.uploadProgressBar.invalidate();
        }
        ViewUtils.styleTextView(this.progressTextView);
        ViewUtils.styleTextView(this.resultTextView);
        this.progressTextView.setTypeface(ZoomSDK.currentCustomization.messageFont);
        this.resultTextView.setTypeface(ZoomSDK.currentCustomization.messageFont);
        if (getArguments().getBoolean("isIdentityCheck")) {
            this.progressTextView.setText(getResources().getString(R.string.zoom_result_idscan_upload_message));
        } else {
            this.progressTextView.setText(getResources().getString(R.string.zoom_result_facemap_upload_message));
        }
        IndeterminateDrawable indeterminateDrawable = new IndeterminateDrawable();
        ViewUtils.applyIndicatorStyle(indeterminateDrawable, this.customIndicator);
        this.customIndicator.setIndeterminateDrawable(indeterminateDrawable);
        // onCreateView runs on the UI thread, so runOnUiThread runs these at once: the bar starts
        // toward 3000 and the message container fades in.
        getActivity().runOnUiThread(new ProgressStartRunnable(this));
        this.progressBarLayout.setVisibility(View.VISIBLE);
        getActivity().runOnUiThread(new FadeInMessageRunnable(this));
        return this.rootView;
    }

    /**
     * f is the upload fraction; an accepted value maps to f × 10000 − 1000, so 0.5 gives 4000 and
     * 1.0 gives 9000, and the bar only ever moves forward.
     */
    public final void updateProgress(float f) {
        if (this.uploadProgressBar != null) {
            ProgressBar progressBar = this.uploadProgressBar;
            // Returns without touching the timeout when f exceeds 1 or the bar is already at or
            // beyond fraction f of its maximum.
            if (!(f <= 1.0f && ((float) progressBar.getProgress()) / ((float) progressBar.getMax()) < f)) {
                return;
            }
            float progress = (f * 10000.0f) - 1000.0f;
            // The mapped value can still trail the bar: f = 0.1 maps to 0, so the bar stays put,
            // yet the timeout below is still restarted.
            if (progress > ((float) this.uploadProgressBar.getProgress())) {
                // A running progress animation would keep overwriting the value set directly
                // below, so it is ended first.
                if (this.progressAnimator != null) {
                    this.progressAnimator.end();
                    this.progressAnimator = null;
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    this.uploadProgressBar.setProgress(Math.round(progress), true);
                } else {
                    this.uploadProgressBar.setProgress(Math.round(progress));
                }
            }
            // Each accepted report restarts the full 60-second window.
            handler.removeCallbacks(this.timeoutRunnable);
            handler.postDelayed(this.timeoutRunnable, 60000);
        }
    }

    /**
     * z is the session outcome and runnable the final callback; with no activity nothing happens,
     * so the timeout stays armed and the callback is never run.
     */
    public final void showResult(boolean z, Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            handler.removeCallbacks(this.timeoutRunnable);
            // Non-identity sessions, whatever the outcome, and successful identity checks show
            // overrideResultScreenSuccessMessage; only a failed identity check shows the ID-scan
            // failure string.
            if (!getArguments().getBoolean("isIdentityCheck") || z) {
                this.resultTextView.setText(ZoomCustomization.overrideResultScreenSuccessMessage);
            } else {
                this.resultTextView.setText(getResources().getString(R.string.zoom_result_idscan_unsuccess_message));
            }
            activity.runOnUiThread(new ProgressRunnable(this, z, runnable));
        }
    }
}
