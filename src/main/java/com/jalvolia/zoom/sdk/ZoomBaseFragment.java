/*
 * Inflates one shared layout, binds its views into fields and wires the four buttons to
 * overridable hooks. After the view exists, onPrepare, showCenterContent and showLockedScreen run
 * in that order, so subclasses can use every bound field in them. Delayed work goes through
 * runDelayed and is dropped when the view is destroyed, just before onDismissed runs.
 */
package com.jalvolia.zoom.sdk;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the full-screen SDK panels (camera permission, lockout): a header, a centre area, a
 * footer with buttons and the dimmed oval overlay. Subclasses fill them in through the hooks.
 * Buttons: primary is "retry / go on", secondary cancels, tertiary goes on, action leaves a
 * lockout.
 */
abstract class ZoomBaseFragment extends Fragment {
    View contentView;
    View headerView;
    View footerView;
    TextView headerText;
    TextView subtitleText;
    TextView messageText;
    TextView timerText;
    ImageView lockoutImage;
    Button primaryButton;
    Button secondaryButton;
    Button tertiaryButton;
    Button actionButton;
    OvalOverlayView ovalOverlayView;
    Fragment currentFragment;
    /**
     * Handler on the looper of the thread that builds the fragment; it serves only runDelayed, so
     * clearing it cancels all pending delayed work.
     */
    private final Handler delayHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.zoom_base_fragment, container, false);
        contentView = view.findViewById(R.id.zoomContent);
        headerView = view.findViewById(R.id.zoomHeader);
        footerView = view.findViewById(R.id.zoomFooter);
        headerText = (TextView) view.findViewById(R.id.zoomHeaderText);
        subtitleText = (TextView) view.findViewById(R.id.zoomSubtitleText);
        messageText = (TextView) view.findViewById(R.id.zoomMessageText);
        timerText = (TextView) view.findViewById(R.id.zoomTimerText);
        lockoutImage = (ImageView) view.findViewById(R.id.zoomLockoutImage);
        primaryButton = (Button) view.findViewById(R.id.zoomPrimaryButton);
        secondaryButton = (Button) view.findViewById(R.id.zoomSecondaryButton);
        tertiaryButton = (Button) view.findViewById(R.id.zoomTertiaryButton);
        actionButton = (Button) view.findViewById(R.id.zoomActionButton);
        ovalOverlayView = (OvalOverlayView) view.findViewById(R.id.zoomOvalOverlay);
        // Fonts are set here; the listeners below call the hooks, so overriding a hook changes
        // what its button does.
        headerText.setTypeface(Typefaces.header);
        messageText.setTypeface(Typefaces.body);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryPressed();
            }
        });
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
        tertiaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextPressed();
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryFromLockout();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so every field is bound; each hook sees the views as the
        // earlier hooks left them.
        onPrepare();
        showCenterContent();
        showLockedScreen();
    }

    @Override
    public void onDestroyView() {
        // Pending delayed runnables are cancelled first so none runs against views being torn
        // down; null removes every callback and message.
        delayHandler.removeCallbacksAndMessages(null);
        onDismissed();
        super.onDestroyView();
    }

    final void setMessage(int resId) {
        // setText(int) takes a string resource id, not a number to print.
        messageText.setText(resId);
        messageText.setVisibility(View.VISIBLE);
    }

    final void setTimerText(String text) {
        timerText.setText(text);
        timerText.setVisibility(View.VISIBLE);
    }

    /** Runs r after delayMs while the fragment is still added. */
    final void runDelayed(final Runnable r, int delayMs) {
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A runnable that fires while the fragment is not added does nothing.
                if (isAdded()) {
                    r.run();
                }
            }
        }, delayMs);
    }

    void hideOverlay() {
        ovalOverlayView.setVisibility(View.INVISIBLE);
    }

    /** Back pressed on the host: a lockout panel is dismissed, others cancel. */
    void onBackPressed() {
        // A visible lockout image marks a lockout panel; back then dismisses it instead of
        // cancelling.
        if (lockoutImage.getVisibility() == View.VISIBLE) {
            dismissLockout();
        } else {
            onCancel();
        }
    }

    protected void onPrepare() {
    }

    protected void showCenterContent() {
    }

    protected void onCancel() {
    }

    protected void onNextPressed() {
    }

    /** Default: retrying means going on. */
    protected void onRetryPressed() {
        // Subclasses that need a distinct retry override this; otherwise the primary button
        // behaves like the tertiary one.
        onNextPressed();
    }

    protected void showLockedScreen() {
    }

    protected void dismissLockout() {
    }

    protected void retryFromLockout() {
    }

    protected void onDismissed() {
    }
}
