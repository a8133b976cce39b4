/*
 * Holds the settings the SDK screens read: a copy of the host's text map, four part objects
 * (frame, oval, feedback bar, cancel button) that setters replace whole, three nested groups of
 * images and colours created with this object and never replaced, and flags for the ready, lockout
 * and retry screens. Setters store the object passed in rather than copying its fields, so changes
 * the caller makes to it afterwards are still seen. The frame setter is the one exception: it also
 * copies the frame's background colour into backgroundColors at the moment it is called.
 */
package com.jalvolia.zoom.sdk;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Look and behaviour of the SDK screens. The map holds the host app's text overrides by key.
 */
public final class ZoomCustomization {
    /** Replaces the result screen's success text when set. */
    static String overrideResultScreenSuccessMessage = "";

    /**
     * Copied once by the public constructor, so later changes to the caller's map are not seen
     * here.
     */
    final Map<String, String> strings;
    ZoomFrameCustomization frameCustomization = new ZoomFrameCustomization();
    ZoomOvalCustomization ovalCustomization = new ZoomOvalCustomization();
    ZoomFeedbackCustomization feedbackBarSettings = new ZoomFeedbackCustomization();
    ZoomCancelButtonCustomization cancelButtonSettings = new ZoomCancelButtonCustomization();
    /**
     * These three groups are final and built with the object; they can only be changed field by
     * field, never swapped.
     */
    final ScreenCustomization screenCustomization = new ScreenCustomization();
    final GuidanceCustomization guidanceCustomization = new GuidanceCustomization();
    final IdScanCustomization idScanCustomization = new IdScanCustomization();
    /** Seconds of the main interface entry transition. */
    double mainInterfaceEntryTransitionTime = 2.0;
    boolean extendedEntryTransition = false;
    boolean lowLightCustomizationEnabled = true;
    boolean readyScreenEnabled = true;
    /**
     * Read by ZoomSessionActivity.retryScreenApplies: the lockout screen applies only when this is
     * true and the device is also locked out.
     */
    boolean lockoutScreenEnabled = true;
    /**
     * If any one of these four flags is true, retryScreenApplies is true after every unsuccessful
     * session, whatever kind of failure it was.
     */
    boolean retryRequested = false;
    boolean retryAfterFailure = false;
    boolean retryAfterCancel = false;
    boolean retryAfterError = false;
    /**
     * Set only by setFrameCustomization, from the frame's colour at that moment; later changes to
     * the frame's backgroundColor do not reach this field.
     */
    int backgroundColors = Color.WHITE;
    Typeface messageFont = Typeface.DEFAULT;

    ZoomCustomization() {
        // Package-private default with an empty map, used to build ZoomSDK's initial
        // customization.
        this(new HashMap<String, String>());
    }

    public ZoomCustomization(Map<String, String> strings) {
        // Passing a null map makes the HashMap copy constructor throw NullPointerException.
        this.strings = new HashMap<>(strings);
    }

    public void setFrameCustomization(ZoomFrameCustomization frameCustomization) {
        this.frameCustomization = frameCustomization;
        this.backgroundColors = frameCustomization.backgroundColor;
    }

    public void setOvalCustomization(ZoomOvalCustomization ovalCustomization) {
        this.ovalCustomization = ovalCustomization;
    }

    public void setFeedbackCustomization(ZoomFeedbackCustomization feedbackCustomization) {
        this.feedbackBarSettings = feedbackCustomization;
    }

    public void setCancelButtonCustomization(ZoomCancelButtonCustomization cancelButtonCustomization) {
        this.cancelButtonSettings = cancelButtonCustomization;
    }

    static final class ScreenCustomization {
        int buttonTextNormalColor = Color.WHITE;
        final Images images = new Images();
    }

    /** Drawable resource ids; 0 means none. */
    static final class Images {
        int cameraPermissionsScreenImage = 0;
        int idealZoomImage = R.drawable.zoom_ideal;
        int lockoutScreenLockedImage = R.drawable.zoom_locked;
        int lockoutScreenUnlockedImage = R.drawable.zoom_unlocked;
    }

    static final class GuidanceCustomization {
        final GuidanceImages images = new GuidanceImages();
        boolean showIntroScreenBrandingImage = false;
        /** Corner radius in dp. */
        float readyScreenTextBackgroundCornerRadius = 5f;
        int readyScreenTextBackgroundColor = Color.WHITE;
    }

    /** Drawable resource ids; 0 means none. */
    static final class GuidanceImages {
        int goodLightingImage = R.drawable.zoom_good_lighting;
        int badLightingImage = R.drawable.zoom_bad_lighting;
        int goodFaceAngleImage = R.drawable.zoom_good_angle;
        int badFaceAngleImage = R.drawable.zoom_bad_angle;
        int introScreenBrandingImage = 0;
    }

    static final class IdScanCustomization {
        int captureScreenPassportFrameImage = R.drawable.zoom_passport_frame;
        int captureScreenIDCardFrameImage = R.drawable.zoom_id_card_frame;
    }
}
