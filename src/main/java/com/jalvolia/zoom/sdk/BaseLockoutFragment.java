/*
 * Inflates the shared lockout layout, binds its six views, styles the header and message with the
 * SDK typefaces and wires both buttons to abstract hooks. The lifecycle fixes the order: views are
 * bound in onCreateView, showLockedScreen runs in onViewCreated once they exist, and
 * onDismissLockout runs in onDestroyView before the base class tears the view down. setMessage and
 * setCountdown write straight into the bound views, so they only work between onCreateView and
 * onDestroyView.
 */
package com.jalvolia.zoom.sdk;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a lockout screen: lock image, header, message, countdown, a retry (action) button and
 * a back (secondary) button. Subclasses fill it in showLockedScreen and react through the hooks.
 */
abstract class BaseLockoutFragment extends Fragment {
    /**
     * Package-visible so subclasses can fill in, hide or relabel each part; all of them stay null
     * until onCreateView runs.
     */
    ImageView lockImage;
    TextView headerText;
    TextView subheaderText;
    TextView countdownText;
    Button actionButton;
    Button secondaryButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zoom_base_fragment, container, false);
        lockImage = (ImageView) view.findViewById(R.id.zoomLockoutImage);
        headerText = (TextView) view.findViewById(R.id.zoomHeaderText);
        subheaderText = (TextView) view.findViewById(R.id.zoomMessageText);
        countdownText = (TextView) view.findViewById(R.id.zoomTimerText);
        actionButton = (Button) view.findViewById(R.id.zoomActionButton);
        secondaryButton = (Button) view.findViewById(R.id.zoomSecondaryButton);
        headerText.setTypeface(Typefaces.header);
        subheaderText.setTypeface(Typefaces.body);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryPressedLockout();
            }
        });
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedLockout();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLockedScreen();
    }

    @Override
    public void onDestroyView() {
        // Called before super, while the bound views are still attached, so a subclass can release
        // what it set up in showLockedScreen.
        onDismissLockout();
        super.onDestroyView();
    }

    final void setMessage(int resId) {
        subheaderText.setText(resId);
    }

    final void setCountdown(String text) {
        countdownText.setText(text);
    }

    protected abstract void showLockedScreen();

    protected abstract void onBackPressedLockout();

    protected abstract void onRetryPressedLockout();

    protected abstract void onDismissLockout();
}
