/*
 * Runs the on-screen face-capture session. On view creation it builds a face processor on a pool
 * thread and registers a ProcessingCallback with the activity's frame processor. It then sizes and
 * styles the logo, oval, feedback bar and cancel button from ZoomSDK.currentCustomization, starts
 * the camera after 20 ms and the face processor after 85 ms, and fades the interface in on timers.
 * Progress events then drive oval zoom, hold-steady state and the feedback bar, while success,
 * failure, timeout or cancel end the session through releaseSession and the activity. A result
 * code is submitted at most once per created fragment, and uiLock and processingLock let callers
 * wait a bounded time for the report task and the oval exit animation.
 */
package com.jalvolia.zoom.sdk;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own touch listener for the cancel button and its own global-layout listener
 * for sizing that button. It is also the face processor's listener through processorListener, and
 * it is the Runnable that pulseHandler posts to pulse the feedback bar.
 */
public final class ZoomSessionFragment extends Fragment implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener, FaceProcessor.Listener, Runnable {
    /**
     * 12 dp in pixels from the system display metrics, used doubled as the gap around the logo; at
     * density 3.0 this is 36 px, so margin << 1 is 72 px.
     */
    final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, Resources.getSystem().getDisplayMetrics());
    /**
     * True once the oval shows its hold-steady cue for the current processing state; reset to
     * false each time onProgress sees a new state.
     */
    boolean holdSteady = false;
    LinearLayout logoContainer;
    /**
     * Overwritten with 12 in onCreateView before it becomes the logo container's bottom padding.
     */
    private int bottomPadding = 30;
    ImageView logoImage;
    private TextView reasonText;
    FaceProcessor faceProcessor;
    TextView logoText;
    private View instructionsBackground;
    ImageView backButton;
    /**
     * One permit; submitResult takes it and SessionResultTask gives it back at the end of
     * runInBackground.
     */
    private Semaphore uiLock;
    /**
     * One permit; hideSessionViews takes it and the oval's after-animation runnable returns it,
     * which is what awaitProcessing waits for.
     */
    private Semaphore processingLock;
    private Handler pulseHandler;
    private boolean cameraReady = false;
    /**
     * Becomes true on the first progress event that is not FACE_NOT_FOUND; submitResult does
     * nothing while it is false.
     */
    private boolean sessionActive = false;
    /**
     * Set when a result code is first submitted; from then on submitResult ignores every later
     * code.
     */
    private boolean sessionStarted;
    /**
     * Makes LockoutTracker.recordAttempt run once per session; notifySuccess clears it after
     * undoing that attempt.
     */
    private boolean sawFirstFace = false;
    private boolean resultSent = false;
    /**
     * Keeps the logo text fade-in to one run until the logo placement step resets it.
     */
    boolean textShown = false;
    private ProcessingCallback resultListener;
    OvalView ovalView;
    private Handler delayHandler;
    FeedbackBar progressBar;
    /**
     * Despite its name, this only guards onGlobalLayout so the cancel button is resized a single
     * time.
     */
    private boolean faceFound = false;
    /**
     * Previous processing state, compared in onProgress to detect state transitions; null until
     * the first event.
     */
    ZoomProcessingResult lastState = null;
    /**
     * Passed to FaceProcessor.start so processor callbacks such as onAnimationsComplete reach this
     * fragment.
     */
    final FaceProcessor.Listener processorListener = this;
    Handler mainHandler;
    private Runnable pendingRunnable = null;
    /**
     * Set by onPause; the delayed logo placement and onProgress stop acting once it is true.
     */
    boolean paused = false;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // Starts every session flag at false, so no result can be submitted until a face is seen.
        this.sessionActive = false;
        this.sessionStarted = false;
        this.sawFirstFace = false;
        this.resultSent = false;

        // Both semaphores start with one permit, so the first acquire on either succeeds at once.
        this.uiLock = new Semaphore(1);
        this.processingLock = new Semaphore(1);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // May be null if the fragment is not attached; the frame-processor lookup below handles
        // that case.
        final CameraActivity activity = (CameraActivity) this.getActivity();
        // The face processor is created off the main thread.
        new BackgroundPost(new Runnable() {
            @Override
            public final void run() {
                // This assignment happens on a pool thread; the 85 ms runnable returns without
                // starting anything if it is still null, and nothing retries it.
                faceProcessor = new FaceProcessor(activity);
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        final View inflate = layoutInflater.inflate(R.layout.fragment_zoom, viewGroup, false);

        // Without a frame processor the bare layout is returned with no views bound, no handlers
        // and no timers, so those fields stay null; onPause's null checks cover that path.
        final FrameProcessor2 frameProcessor = activity != null ? activity.frameProcessor : null;
        if (frameProcessor == null) {
            return inflate;
        }
        // The callback receives progress and outcome events from the frame processor until
        // releaseSession removes it.
        this.resultListener = new ProcessingCallback((byte) 0);
        frameProcessor.addListener(this.resultListener);

        this.logoContainer = (LinearLayout) inflate.findViewById(R.id.zoomLogoContainer);
        this.logoImage = (ImageView) inflate.findViewById(R.id.zoomLogo);
        this.logoImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.zoom_logo));

        this.logoText = (TextView) inflate.findViewById(R.id.zoomLogoText);
        final String packageName = activity.getPackageName();
        final float scale = ViewUtils.getScaleFactor();
        // Logo height in pixels is sizeRatio × 40 dp × scale; with sizeRatio 1.0, density 2.0 and
        // scale 1.0 that is 80 px.
        this.logoImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(ZoomSDK.currentCustomization.frameCustomization.sizeRatio * 40.0f * getResources().getDisplayMetrics().density * scale)));
        this.bottomPadding = 12;
        this.logoText.setVisibility(View.VISIBLE);
        // setTextSize without a unit is in sp, so sizeRatio 1.5 at scale 1.0 gives 12 sp.
        this.logoText.setTextSize(ZoomSDK.currentCustomization.frameCustomization.sizeRatio * 8.0f * scale);
        final TextView logoText = this.logoText;
        String text;
        // The label depends on whether the host package name contains the given substring;
        // otherwise it is the version text, with " 64-bit" appended when the primary ABI is
        // arm64-v8a.
        if (packageName.contains("com.example.zoomlogin")) {
            text = "ZoOm Login v8.0.14";
        } else {
            text = "v8.0.14" + (Build.CPU_ABI.equals("arm64-v8a") ? " 64-bit" : "");
        }
        logoText.setText(text);
        this.logoContainer.setPadding(0, 0, 0, this.bottomPadding);
        this.ovalView = (OvalView) inflate.findViewById(R.id.zoomOval);
        this.instructionsBackground = inflate.findViewById(R.id.instructionsBackground);
        this.backButton = (ImageView) inflate.findViewById(R.id.backButton);
        this.reasonText = (TextView) inflate.findViewById(R.id.authReasonText);
        this.progressBar = (FeedbackBar) inflate.findViewById(R.id.zoomProgressBar);
        this.progressBar.initialize();
        final FeedbackBar progressBar = this.progressBar;
        // Margins are only changed when the params support them, and the cast assumes the bar's
        // parent is a RelativeLayout.
        if (progressBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
            int n2;
            // A topMargin of -1 centres the bar: rule 13 is RelativeLayout.CENTER_IN_PARENT and -1
            // is RelativeLayout.TRUE, with no top offset.
            if (ZoomSDK.currentCustomization.feedbackBarSettings.topMargin == -1) {
                layoutParams.addRule(13, -1);
                n2 = 0;
            } else {
                // Any other topMargin is read as dp and converted to pixels.
                n2 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ZoomSDK.currentCustomization.feedbackBarSettings.topMargin, Resources.getSystem().getDisplayMetrics());
            }
            final int n3 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, Resources.getSystem().getDisplayMetrics());
            final int n4 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, Resources.getSystem().getDisplayMetrics());
            // Side margins only apply when no custom style is set.
            final int n5 = ZoomSDK.currentCustomization.feedbackBarSettings.customStyle != null ? n4 : n3;
            // Without a custom style, the side margins are 15 dp each; at density 2.0 that is 30
            // px left and right.
            layoutParams.setMargins(n5, n2, n5, 0);
            progressBar.requestLayout();
        }
        this.reasonText.setTypeface(Typefaces.defaultTypeface);
        ViewUtils.styleTextView(this.reasonText);
        // mainHandler posts to the main looper; delayHandler uses the looper of the calling
        // thread, which is the UI thread here.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.delayHandler = new Handler();
        // Cleared so the delayed logo placement can run again after an earlier pause.
        this.paused = false;
        // Starts the camera 20 ms later through the frame processor. Start failure is reported to
        // whichever activity is current at that moment.
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!isAdded()) {
                    return;
                }
                final CameraActivity current = (CameraActivity) ZoomSessionFragment.this.getActivity();
                final FrameProcessor2 frameProcessor = current != null ? current.frameProcessor : null;
                if (frameProcessor != null && !frameProcessor.start(activity)) {
                    final CameraActivity activity1 = (CameraActivity) ZoomSessionFragment.this.getActivity();
                    if (activity1 != null) {
                        activity1.onCameraStartFailed();
                    }
                }
            }
        }, 20L);

        // Starts face processing 65 ms after the camera start is scheduled. It is skipped if the
        // fragment is hidden or detached, the processor is not built yet, or the frame processor
        // is gone.
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                final CameraActivity activity = (CameraActivity) ZoomSessionFragment.this.getActivity();
                final FrameProcessor2 frameProcessor = activity != null ? activity.frameProcessor : null;
                if (!isAdded() || isHidden() || faceProcessor == null || frameProcessor == null) {
                    return;
                }
                faceProcessor.start(processorListener, frameProcessor);
            }
        }, 85L);

        // Re-enabled for each new view, because a completed tap disables it in onTouch.
        this.backButton.setEnabled(true);
        // No drawable is loaded for DISABLED, because that location hides the button below.
        if (ZoomSDK.currentCustomization.cancelButtonSettings.currentLocation != ZoomCancelButtonCustomization.ButtonLocation.DISABLED) {
            this.backButton.setImageDrawable(ContextCompat.getDrawable(activity, ZoomSDK.currentCustomization.cancelButtonSettings.customImage));
        }

        // DISABLED and CUSTOM hide the built-in button, and TOP_RIGHT moves its alignment from the
        // start edge to the end edge. Other locations keep the layout's own params.
        switch (ZoomSDK.currentCustomization.cancelButtonSettings.currentLocation) {
            case DISABLED:
            case CUSTOM:
                this.backButton.setVisibility(View.GONE);
                break;
            case TOP_RIGHT:
                final RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.backButton.getLayoutParams();
                layoutParams2.removeRule(RelativeLayout.ALIGN_PARENT_START);
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
                this.backButton.setLayoutParams(layoutParams2);
                break;
        }

        // Runs the one-time sizing in onGlobalLayout after the button has a measured height.
        this.backButton.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.backButton.setOnTouchListener(this);
        this.cameraReady = false;

        // The entry delay uses the transition time capped at 2.5 s: 50% of it when extended, else
        // 37.5%. For 2.0 s that is 1000 ms or 750 ms; for 4.0 s it is capped to 2.5 s, giving 1250
        // ms or 937 ms.
        final double min = Math.min(ZoomSDK.currentCustomization.mainInterfaceEntryTransitionTime, 2.5);
        final int n7 = ZoomSDK.currentCustomization.extendedEntryTransition ? ((int)(0.5 * min * 1000.0)) : ((int)(0.375 * min * 1000.0));
        // Both start transparent so the reveal below can fade them in.
        this.ovalView.setAlpha(0.0f);
        this.backButton.setAlpha(0.0f);

        // Posted on delayHandler, so onPause drops the whole reveal if it runs before the delay
        // ends.
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ovalView.setVisibility(View.VISIBLE);
                final FeedbackBar bar = progressBar;
                // The feedback bar starts its reveal 50 ms after the oval becomes visible.
                bar.postDelayed(new FeedbackBarReveal(bar), 50L);
                ovalView.animate().alpha(1.0f).setDuration(200L).start();

                // Only the two top locations fade the built-in button in; for the others it stays
                // transparent and is hidden or gone.
                if (ZoomSDK.currentCustomization.cancelButtonSettings.currentLocation == ZoomCancelButtonCustomization.ButtonLocation.TOP_LEFT
                        || ZoomSDK.currentCustomization.cancelButtonSettings.currentLocation == ZoomCancelButtonCustomization.ButtonLocation.TOP_RIGHT) {
                    backButton.setVisibility(View.VISIBLE);
                    backButton.animate().alpha(1.0f).setDuration(750L).setStartDelay(50L);
                }

                // If the activity is gone, the overlay fade and the logo placement are both
                // skipped.
                final CameraActivity activity = (CameraActivity) ZoomSessionFragment.this.getActivity();
                if (activity == null) {
                    return;
                }

                activity.overlayView.animate().alpha(0.0f).setDuration(750L).setStartDelay(0L);
                // Half a second later the logo is placed; nothing happens if the fragment was
                // paused or detached in the meantime.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (isAdded() && !paused) {
                            logoContainer.setAlpha(0.0f);
                            logoContainer.setVisibility(View.VISIBLE);
                            logoText.setAlpha(0.0f);
                            textShown = false;
                            // Refreshes the oval geometry before its bottom values are read below.
                            ovalView.updateBounds();
                            // Place the logo below the oval, keeping it inside the frame.
                            final int i = ovalView.getOvalBottom() - (margin << 1);
                            // i is the oval bottom less two margins, and j is the highest top that
                            // keeps the logo two margins above the available bottom. Example with
                            // margin 36 px, logo height 150, available bottom 1700: an oval bottom
                            // of 1600 gives i = 1528 > j = 1478, so the logo top goes to 1378. An
                            // oval bottom of 1500 gives i = 1428, so the logo goes to 1528 when
                            // the aspect ratio is under 1.4, or else to 1478.
                            final int j = ovalView.getAvailableBottom() - logoContainer.getHeight() - (margin << 1);
                            if (j < i) {
                                logoContainer.animate().alpha(1.0f).y(i - logoContainer.getHeight()).setDuration(500L);
                                return;
                            }
                            if (AppConfig.getScreenAspectRatio() < 1.4) {
                                logoContainer.animate().alpha(1.0f).y((float) i + (float) ((double) ((float) logoContainer.getHeight()) / 1.5)).setDuration(500L);
                                return;
                            }
                            logoContainer.animate().alpha(1.0f).y(j).setDuration(500L);
                        }
                    }
                }, 500L);

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                    }
                }, 1400L);
            }
        }, n7);
        // Sets the initial white or black tint once the logo views are bound.
        this.updateIconTint();

        // If the activity is already in low-light mode, the lighting changes are applied at
        // creation.
        if (activity.lowLightMode) {
            this.applyLightingMode();
        }
        return inflate;
    }

    @Override
    public final Animator onCreateAnimator(final int n, final boolean b, final int n2) {
        // Exit transitions fade from opaque to clear over 400 ms; the fragment framework sets the
        // null target to the fragment's view. Enter transitions keep the default.
        if (!b) {
            return ObjectAnimator.ofFloat(null, "alpha", new float[]{1.0f, 0.0f}).setDuration(400L);
        }
        return super.onCreateAnimator(n, b, n2);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    private void applyLightingMode() {
        // Face processing is stopped first; the field is kept, unlike in releaseSession.
        if (this.faceProcessor != null) {
            this.faceProcessor.stop();
        }
        final CameraActivity activity = (CameraActivity) this.getActivity();
        if (activity != null) {
            activity.lowLightMode = true;
            NativeBridge.q("fnkey_ZOOMSDK_LIGHTINGMODE", 0);
            NativeBridge.b();
            final ZoomSessionFragment fragment = this;
            // The UI changes go through runOnUiThread, so they run on the main thread whichever
            // thread calls this method.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    final CameraActivity activity = (CameraActivity) fragment.getActivity();
                    if (activity != null) {
                        activity.applyLowLightTheme();
                        if (ZoomSDK.currentCustomization.lowLightCustomizationEnabled) {
                            // Falls back to the regular cancel image when no low-light resource id
                            // (0) is set.
                            fragment.backButton.setImageResource(ZoomSDK.currentCustomization.cancelButtonSettings.customImageLowLight != 0 ? ZoomSDK.currentCustomization.cancelButtonSettings.customImageLowLight : ZoomSDK.currentCustomization.cancelButtonSettings.customImage);
                        }
                        fragment.ovalView.setIsDark(true);
                        // Runs after lowLightMode is set, so the tint takes the low-light colour
                        // when the oval is not zoomed in.
                        fragment.updateIconTint();
                    }
                }
            });
        }
    }

    private void updateIconTint() {
        final CameraActivity activity = (CameraActivity) this.getActivity();
        if (activity == null) {
            return;
        }
        int color;
        // Black only when low light is on, the oval is not zoomed in, and low-light customization
        // is enabled; every other case uses white.
        if (activity.lowLightMode && !this.ovalView.isZoomedIn() && ZoomSDK.currentCustomization.lowLightCustomizationEnabled) {
            color = ContextCompat.getColor(activity, android.R.color.black);
        } else {
            color = ContextCompat.getColor(activity, android.R.color.white);
        }
        // Image tinting needs API 21 or later; the text colour is set on every version.
        if (Build.VERSION.SDK_INT >= 21) {
            this.logoImage.setImageTintList(ColorStateList.valueOf(color));
        }
        this.logoText.setTextColor(color);
    }

    final void hideSessionViews() {
        // The release runnable is registered before the permit is taken, so awaitProcessing's
        // tryAcquire can only succeed after the exit animation has returned the permit.
        this.ovalView.startExitAnimation();
        final ZoomSessionFragment fragment = this;
        this.ovalView.runAfterAnimation(new Runnable() {
            @Override
            public final void run() {
                fragment.processingLock.release();
            }
        });
        try {
            this.processingLock.acquire();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        this.backButton.setVisibility(View.INVISIBLE);
        this.instructionsBackground.setVisibility(View.INVISIBLE);
        this.reasonText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.paused = true;
        // Clearing all three handlers drops the pending camera start, face-processor start,
        // reveal, logo placement and pulse. The null checks cover the early return in
        // onCreateView.
        if (this.mainHandler != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        if (this.delayHandler != null) {
            this.delayHandler.removeCallbacksAndMessages(null);
        }
        if (this.pulseHandler != null) {
            this.pulseHandler.removeCallbacksAndMessages(null);
        }
        // The session is torn down on every pause, so a resumed fragment does not resume
        // processing.
        this.releaseSession();
    }

    /**
     * Shared teardown for onPause, finishSession and notifySuccess. Nulling faceProcessor makes
     * later calls skip the stop, and the callback is removed so it gets no further frames.
     */
    private void releaseSession() {
        if (this.faceProcessor != null) {
            this.faceProcessor.stop();
            this.faceProcessor = null;
        }
        final CameraActivity activity = (CameraActivity) this.getActivity();
        if (activity != null) {
            activity.stopCapture();
        }
        final CameraActivity activity2 = (CameraActivity) this.getActivity();
        final FrameProcessor2 frameProcessor = (activity2 != null) ? activity2.frameProcessor : null;
        if (frameProcessor != null) {
            frameProcessor.removeListener(this.resultListener);
            this.resultListener = null;
        }
    }

    /**
     * Synchronized so calls from several threads cannot interleave the oval and bar updates. A far
     * state zooms a zoomed-in oval back out and retints the logo, HOLD_STEADY shows the cue, and
     * the bar always gets the event.
     */
    private synchronized void updateFeedback(final ZoomProcessingResult state, final ToggleFlashEvent event) {
        if (state == ZoomProcessingResult.ZOOM_FAR && this.ovalView.isZoomedIn()) {
            this.ovalView.zoomOut();
            this.updateIconTint();
        }
        if (event == ToggleFlashEvent.HOLD_STEADY) {
            this.ovalView.showHoldSteady();
            this.holdSteady = true;
        }
        this.progressBar.showFeedback(event);
    }

    final void awaitProcessing() {
        if (this.processingLock != null) {
            try {
                // Waits up to 2 s for the permit and hands it back at once, leaving the lock as it
                // was; on timeout or interrupt it simply returns.
                if (this.processingLock.tryAcquire(2000L, TimeUnit.MILLISECONDS)) {
                    this.processingLock.release();
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    final void onContextSwitch() {
        // Ignored when a code was already submitted or no face has been seen yet.
        this.submitResult(FrameSize.Code.SESSION_CONTEXT_SWITCH);
    }

    final void onUserCancel() {
        this.submitResult(FrameSize.Code.USER_CANCELLED);
    }

    private synchronized void submitResult(final FrameSize.Code sessionCode) {
        // The guard makes the first qualifying code win; for example, a cancel after success
        // submits nothing.
        if (this.sessionStarted || !this.sessionActive) {
            return;
        }
        final CameraActivity activity = (CameraActivity) this.getActivity();
        if (activity == null) {
            return;
        }
        // Set before the reporting check, so even with reporting off this call uses up the single
        // submission.
        this.sessionStarted = true;
        if (FrameSize.isReportingEnabled()) {
            try {
                // uiLock stays held until SessionResultTask finishes runInBackground, so awaitUiRelease
                // blocks for at most 5 s while the report is being built.
                this.uiLock.acquire();
                final ZoomSessionFragment fragment = this;
                // new Handler() binds to the calling thread's looper, so callers must be on a
                // thread that has one, such as the UI thread.
                new Handler().postDelayed(new Runnable() {
                    private String tag = null;

                    @Override
                    public final void run() {
                        // The task starts 100 ms later and carries uiLock so it can release the
                        // permit when it is done.
                        new SessionResultTask(activity, sessionCode, fragment.uiLock).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    }
                }, 100L);
            } catch (InterruptedException ex) {
                // If interrupted while acquiring, no task starts and the lock is not held, so
                // awaitUiRelease will not wait.
                ErrorReporter.report(ex);
            }
        }
    }

    final void awaitUiRelease() {
        if (this.uiLock != null) {
            try {
                // The permit is returned right after it is taken, so several waiters can each pass
                // through; on timeout the method returns without it.
                if (this.uiLock.tryAcquire(5L, TimeUnit.SECONDS)) {
                    this.uiLock.release();
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * b is true for a timeout and false for a failure. The session is released before the
     * attachment check, so capture stops even when the fragment is detached.
     */
    final void finishSession(final boolean b) {
        this.releaseSession();
        if (!isAdded()) {
            return;
        }
        final CameraActivity activity = (CameraActivity) this.getActivity();
        if (activity == null) {
            return;
        }
        LockoutTracker.updateLastAttempt(activity);
        // The abort event is only recorded once a face has activated the session.
        if (this.sessionActive) {
            EventCache.record(activity, AnalyticsEvent.SESSION_ABORTED);
        }
        if (b) {
            this.submitResult(FrameSize.Code.USER_TIMED_OUT);
        } else {
            this.submitResult(FrameSize.Code.USER_FAILED);
        }
        final ZoomFaceBiometricMetrics zoomFaceBiometricMetrics = new ZoomFaceBiometricMetrics();
        // A timeout goes to the activity's timeout handler; a failure is delivered as false with a
        // newly constructed metrics object.
        if (b) {
            activity.onSessionTimedOut();
        } else {
            activity.deliverResult(false, zoomFaceBiometricMetrics);
        }
    }

    @Override
    public final void run() {
        // Posted once by pulseHandler 3 s after the oval zooms in, so each zoom-in gives a single
        // pulse.
        this.progressBar.pulse();
    }

    @Override
    public final void onGlobalLayout() {
        if (!this.faceFound) {
            this.faceFound = true;
            // Scale the back button, keeping it between half and all of its laid-out height.
            float n4;
            // The size is sizeRatio × height, raised to at least half the height, then multiplied
            // by scale and capped at the full height. With height 60, sizeRatio 0.4 and scale 1.5:
            // 24 becomes 30, then 45, so the button is 45 px. With sizeRatio 1.2 and scale 1.0, 72
            // is capped to 60.
            final float n = n4 = this.backButton.getHeight() * ZoomSDK.currentCustomization.frameCustomization.sizeRatio;
            if (n < this.backButton.getHeight() / 2.0f) {
                n4 = this.backButton.getHeight() / 2.0f;
            }
            final float scale = ViewUtils.getScaleFactor();
            final float n5 = n4 * scale;
            float n3 = n5;
            if (n5 > this.backButton.getHeight()) {
                n3 = this.backButton.getHeight();
            }
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.backButton.getLayoutParams();
            // All margins are derived from the laid-out top margin, with start and end also set so
            // right-to-left layouts get the same spacing.
            final int scaledMargin = (int)(layoutParams.topMargin * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * scale);
            layoutParams.setMargins(scaledMargin, scaledMargin, 0, scaledMargin);
            layoutParams.setMarginStart(scaledMargin);
            layoutParams.setMarginEnd(scaledMargin);
            this.backButton.setLayoutParams(layoutParams);

            // Padding on each side is scaled by the same sizeRatio × scale factor as the margin.
            this.backButton.setPadding((int) (this.backButton.getPaddingLeft() * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * scale), (int) (this.backButton.getPaddingTop() * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * scale), (int) (this.backButton.getPaddingRight() * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * scale), (int) (this.backButton.getPaddingBottom() * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * scale));

            // Width and height both take the clamped size, so the button stays square.
            this.backButton.getLayoutParams().height = (int) n3;
            this.backButton.getLayoutParams().width = (int) n3;
            this.backButton.requestLayout();
        }
    }

    /**
     * A cancel, or a pointer beyond the bounds plus 10 px, only restores opacity. That test comes
     * before the UP check, so lifting outside never cancels. Returning true consumes every event.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Pressing dims the button to 40% opacity as press feedback.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.backButton.setAlpha(0.4f);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getX() < 0.0f || motionEvent.getX() > this.backButton.getWidth() + 10 || motionEvent.getY() < 0.0f || motionEvent.getY() > this.backButton.getHeight() + 10) {
            this.backButton.setAlpha(1.0f);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.backButton.setAlpha(1.0f);
            // Disabled before cancelling so a second tap cannot start another cancel; onCreateView
            // re-enables it for the next view.
            this.backButton.setEnabled(false);
            final CameraActivity activity = (CameraActivity) this.getActivity();
            if (activity == null) {
                // With no activity the event is left unconsumed, but the button stays disabled.
                return false;
            }
            if (this.sessionActive) {
                EventCache.record(activity, AnalyticsEvent.SESSION_ABORTED);
            }
            // Cancellation itself is left to the activity; this fragment only records the abort
            // event.
            activity.cancelSession(false);
        }
        return true;
    }

    @Override
    public final void onAnimationsComplete() {
        // The face processor's callback after its animations switches the session to lighting
        // mode.
        this.applyLightingMode();
    }

    /**
     * Builds a list of hashed descriptor tags for the ended session and hands it, with ids from
     * FrameProcessor2, to a ReportThread. It runs on the thread pool started from submitResult.
     */
    static final class SessionResultTask extends BaseTask {
        private String tag;
        private FrameSize.Code sessionCode;
        private Semaphore doneSignal;

        SessionResultTask(final Context context, final FrameSize.Code sessionCode, final Semaphore doneSignal) {
            super(context);
            this.sessionCode = sessionCode;
            this.tag = null;
            this.doneSignal = doneSignal;
        }

        @Override
        final void runInBackground() {
            if (this.sessionCode != FrameSize.Code.USER_CANCELLED) {
                // Priority 19 is Process.THREAD_PRIORITY_LOWEST; only user-cancelled sessions keep
                // normal priority.
                android.os.Process.setThreadPriority(19);
            }
            final Context context = this.context;
            final Boolean b = Boolean.TRUE;
            final FrameSize.Code sessionCode = this.sessionCode;

            // Reporting is checked again on the worker thread.
            if (FrameSize.isReportingEnabled()) {
                final String h = NativeBridge.h(SecureConfigStore.getLevel());
                if (!h.equals("") || !"".equals("")) {
                    final boolean shouldFeatureMapUpload = NativeBridge.g();
                    final LivenessState currentLivenessState = NativeBridge.currentLevel();
                    final ArrayList<String> modifiedDescriptions = new ArrayList<String>();
                    // The list is ordered as: two common tags, the outcome tags, patch, third
                    // common, feature-map or minor, then a liveness tag. For a context switch
                    // whose mode is neither success nor timeout, the outcome tags are failed,
                    // incomplete and versionMajor, because b is always TRUE here.
                    modifiedDescriptions.add(StringHasher.hash(BuildVersions.firstCommonTag));
                    modifiedDescriptions.add(StringHasher.hash(BuildVersions.secondCommonTag));
                    final ZoomProcessingResult currentTargetMode = NativeBridge.currentMode();
                    if (currentTargetMode == ZoomProcessingResult.PROCESSING_COMPLETE_SUCCESS) {
                        modifiedDescriptions.add(StringHasher.hash(BuildVersions.successTag));
                    } else if (currentTargetMode == ZoomProcessingResult.PROCESSING_COMPLETE_TIMED_OUT) {
                        modifiedDescriptions.add(StringHasher.hash(BuildVersions.timedOutTag));
                    } else {
                        if (sessionCode == FrameSize.Code.USER_CANCELLED) {
                            modifiedDescriptions.add(StringHasher.hash(BuildVersions.cancelledTag));
                        } else {
                            modifiedDescriptions.add(StringHasher.hash(BuildVersions.failedTag));
                        }
                        if (b) {
                            modifiedDescriptions.add(StringHasher.hash(BuildVersions.incompleteTag));
                        }
                        if (sessionCode == FrameSize.Code.SESSION_CONTEXT_SWITCH) {
                            modifiedDescriptions.add(StringHasher.hash(BuildVersions.versionMajor));
                        }
                    }
                    modifiedDescriptions.add(StringHasher.hash(BuildVersions.versionPatch));
                    modifiedDescriptions.add(StringHasher.hash(BuildVersions.thirdCommonTag));
                    if (shouldFeatureMapUpload) {
                        modifiedDescriptions.add(StringHasher.hash(BuildVersions.featureMapTag));
                    } else {
                        modifiedDescriptions.add(StringHasher.hash(BuildVersions.versionMinor));
                    }
                    if (currentLivenessState == LivenessState.LIVENESS_UNDETERMINED) {
                        modifiedDescriptions.add(StringHasher.hash(BuildVersions.livenessUndeterminedTag));
                    } else if (currentLivenessState == LivenessState.LIVENESS_NOT_CALCULATED) {
                        modifiedDescriptions.add(StringHasher.hash(BuildVersions.livenessNotCalculatedTag));
                    } else {
                        modifiedDescriptions.add(StringHasher.hash(BuildVersions.livenessCalculatedTag));
                    }
                    // The request and session ids are read from FrameProcessor2's static fields
                    // when the bundle is built.
                    final SerializableBundle c = new SerializableBundle(h, modifiedDescriptions, null, "", FrameProcessor2.requestId, FrameProcessor2.sessionId);
                    final Context applicationContext = context.getApplicationContext().getApplicationContext();
                    final StringHasher o = new StringHasher(applicationContext, c, false);
                    // The report thread runs at Thread.MIN_PRIORITY and is not joined, so the
                    // permit below is released without waiting for the report.
                    final Thread thread = new ReportThread(o);
                    thread.setPriority(1);
                    thread.start();
                }
            }
            // Always the last step of runInBackground, whether or not a report thread was started. This is
            // what lets awaitUiRelease return early.
            this.doneSignal.release();
        }
    }

    /**
     * Receives the frame processor's progress and outcome events; each method returns early once
     * the fragment is detached.
     */
    final class ProcessingCallback implements FrameProcessor2.Code {
        @Override
        public final void onProgress(final ZoomProcessingResult state, final ToggleFlashEvent event) {
            final CameraActivity activity = (CameraActivity) getActivity();
            if (!isAdded() || activity == null) {
                return;
            }
            // The logo text fades in the first time hold-steady arrives while the oval is zoomed
            // in.
            if (ovalView.isZoomedIn() && event == ToggleFlashEvent.HOLD_STEADY && !textShown) {
                logoText.animate().alpha(1.0f).setDuration(500L).setStartDelay(0L);
                textShown = true;
            }
            // Runs before the pause check, so a face seen while paused still activates the
            // session, records one lockout attempt and notifies the activity.
            if (!sessionActive && event != ToggleFlashEvent.FACE_NOT_FOUND) {
                sessionActive = true;
                if (!sawFirstFace) {
                    sawFirstFace = true;
                    LockoutTracker.recordAttempt(activity);
                }
                activity.onFaceFirstDetected();
            }
            if (!isAdded() || paused) {
                return;
            }
            // On a state change after the first event, an active session shows the hold-steady cue
            // if it is not shown yet; holdSteady is then cleared for the new state. For example,
            // ZOOM_FAR followed by ZOOM_CLOSE shows the cue once, then resets the flag.
            if (lastState != state) {
                if (lastState != null && !holdSteady && sessionActive) {
                    ovalView.showHoldSteady();
                    holdSteady = true;
                }
                lastState = state;
                holdSteady = false;
            }
            // Zooms in only from the zoomed-out position, then retints; when pulsing text is
            // enabled, the bar pulse is scheduled 3 s later.
            if (state == ZoomProcessingResult.ZOOM_CLOSE && !ovalView.isZoomedIn()) {
                ovalView.zoomIn();
                updateIconTint();
                if (ZoomSDK.currentCustomization.feedbackBarSettings.enablePulsatingText) {
                    (pulseHandler = new Handler()).postDelayed(ZoomSessionFragment.this, 3000L);
                }
            }
            updateFeedback(state, event);
        }

        @Override
        public final void prepare() {
            // Handled as a timeout: the session is released and the activity's timeout path runs.
            finishSession(true);
        }

        @Override
        public final void notifySuccess(final byte[] array) {
            final CameraActivity activity = (CameraActivity) getActivity();

            if (!isAdded() || activity == null) {
                return;
            }

            // Released first so no more frames reach the callback after success.
            releaseSession();

            // Takes back the attempt recorded at first detection, once per session.
            if (sawFirstFace) {
                LockoutTracker.undoLastAttempt(activity);
                sawFirstFace = false;
            }
            EventCache.record(activity, AnalyticsEvent.SESSION_SUCCEEDED);

            // Submitted after the success event; it is ignored if another code was already
            // submitted.
            submitResult(FrameSize.Code.USER_WAS_SUCCESSFUL);
            if (!holdSteady && sessionActive) {
                ovalView.showHoldSteady();
                holdSteady = true;
            }
            final AnimatorSet set = new AnimatorSet().setDuration(400L);
            // Fades the logo, bar and cancel button together over 400 ms while sliding the bar up
            // by half its height.
            set.playTogether(new Animator[] {ObjectAnimator.ofFloat(logoContainer, View.ALPHA, 0.0f), ObjectAnimator.ofFloat(progressBar, View.ALPHA, 0.0f), ObjectAnimator.ofFloat(backButton, View.ALPHA, 0.0f), ObjectAnimator.ofFloat(progressBar, View.TRANSLATION_Y, -progressBar.getHeight() / 2)});
            set.start();

            final ZoomFaceBiometricMetrics zoomFaceBiometrics_ = new ZoomFaceBiometricMetrics();
            // Posting delivers the result after the current main-thread work, so the fade
            // animation has started first.
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    activity.deliverResult(true, zoomFaceBiometrics_);
                }
            });
        }

        private ProcessingCallback() {
        }

        @Override
        public final void stop() {
            final CameraActivity activity = (CameraActivity) getActivity();
            if (!isAdded() || activity == null) {
                return;
            }
            // The failure event is recorded before finishSession reports USER_FAILED and delivers
            // false.
            EventCache.record(activity, AnalyticsEvent.SESSION_FAILED);
            finishSession(false);
        }

        /**
         * The byte argument is ignored; it only reaches the private constructor.
         */
        ProcessingCallback(final byte b) {
            this();
        }
    }
}
