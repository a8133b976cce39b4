package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Bar over the camera telling the user what to do next. */
final class FeedbackBar extends TextView {
    private ToggleFlashEvent current;

    public FeedbackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the feedback customization; starts hidden (FeedbackBarReveal shows it). */
    final void initialize() {
        ZoomFeedbackCustomization feedback = ZoomSDK.currentCustomization.feedbackBarSettings;
        if (feedback.customStyle != null) {
            setBackground(feedback.customStyle);
        } else {
            GradientDrawable background = new GradientDrawable();
            background.setColor(feedback.backgroundColors);
            background.setCornerRadius(8f * getResources().getDisplayMetrics().density);
            setBackground(background);
        }
        setTextColor(feedback.textColor);
        setTypeface(Typefaces.body);
        setGravity(Gravity.CENTER);
        ViewUtils.styleTextView(this);
        setAlpha(0f);
    }

    /** Shows the message for the event; the same event twice in a row changes nothing. */
    final void showFeedback(ToggleFlashEvent event) {
        if (event == null || event == current) {
            return;
        }
        current = event;
        setText(event.messageId);
    }

    /** Grows and shrinks the bar once to draw the eye. */
    final void pulse() {
        animate().scaleX(1.05f).scaleY(1.05f).setDuration(250L).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().scaleX(1f).scaleY(1f).setDuration(250L).start();
            }
        }).start();
    }
}
