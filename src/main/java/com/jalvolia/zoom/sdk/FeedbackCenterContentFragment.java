/*
 * Shows one guidance screen whose layout depends on the arguments Bundle. createInstance or
 * createOvalInstance stores a header, a message, a ScreenType and optional oval bounds in that
 * Bundle. onCreateView inflates the layout, styles the texts and, for each screen type, shows the
 * generic header and message, a pair of example icons, or the ready-screen texts. It then scales
 * text sizes and margins by the frame sizeRatio times ViewUtils.getScaleFactor(). Work that needs
 * measured views runs in global-layout listeners: the fragment itself reveals the branding image
 * on FACE_ANGLE screens, and an anonymous listener on READY_OVAL screens adds backgrounds to ready
 * texts that reach the oval.
 */
package com.jalvolia.zoom.sdk;

import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The fragment is its own layout listener so the FACE_ANGLE branch can register it on
 * zoomDialogImage.
 */
public final class FeedbackCenterContentFragment extends Fragment implements ViewTreeObserver.OnGlobalLayoutListener {
    private TextView dialogText2;
    private LinearLayout feedbackIconsLayout;
    private TextView feedbackIconsHeader;
    private ImageView iconMessage1;
    private ImageView iconMessage2;
    protected TextView preEnrollHeader;
    protected TextView dialogText1;
    protected ImageView zoomDialogImage;
    protected RelativeLayout zoomIconLayout;
    protected TextView readyHeader;
    protected TextView readySubtext;
    private RelativeLayout readyContent;
    private boolean iconsShown = false;
    private boolean introVisible = true;
    /**
     * Guards the anonymous ready-screen listener, because global layout fires many times and the
     * styling must run only once.
     */
    protected boolean readyTextStyled = false;
    /**
     * Guards onGlobalLayout so the branding image is set up only on the first layout pass.
     */
    private boolean brandingLaidOut = false;
    /**
     * Starts false; unless it is set to true before onCreateView runs, the FACE_ANGLE branch never
     * registers the branding listener.
     */
    protected boolean showBranding = false;
    private ScreenType screenType;

    /**
     * Selects which views onCreateView shows; it is stored in the Bundle as a Serializable under
     * "screenType".
     */
    protected enum ScreenType {
        GENERIC,
        LIGHTING,
        FACE_ANGLE,
        READY_OVAL,
        RETRY
    }

    @Override // android.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_pre_enroll_center_content, container, false);
        this.feedbackIconsLayout = (LinearLayout) contentView.findViewById(R.id.feedbackIconsLayout);
        this.zoomIconLayout = (RelativeLayout) contentView.findViewById(R.id.zoomIconLayout);
        this.zoomDialogImage = (ImageView) contentView.findViewById(R.id.zoomDialogImage);
        this.preEnrollHeader = (TextView) contentView.findViewById(R.id.preEnrollHeader);
        // Each text view gets the shared ViewUtils styling plus a header or body typeface from
        // Typefaces.
        ViewUtils.styleTextView(this.preEnrollHeader);
        this.preEnrollHeader.setTypeface(Typefaces.header);
        this.feedbackIconsHeader = (TextView) contentView.findViewById(R.id.feedbackIconsHeader);
        ViewUtils.styleTextView(this.feedbackIconsHeader);
        this.feedbackIconsHeader.setTypeface(Typefaces.header);
        this.dialogText1 = (TextView) contentView.findViewById(R.id.zoomDialogText1);
        this.dialogText2 = (TextView) contentView.findViewById(R.id.zoomDialogText2);
        this.dialogText1.setTypeface(Typefaces.body);
        this.dialogText2.setTypeface(Typefaces.body);
        ViewUtils.styleTextView(this.dialogText1);
        ViewUtils.styleTextView(this.dialogText2);
        this.iconMessage1 = (ImageView) contentView.findViewById(R.id.iconMessage1);
        this.iconMessage2 = (ImageView) contentView.findViewById(R.id.iconMessage2);
        this.readyContent = (RelativeLayout) contentView.findViewById(R.id.readyScreenContent);
        this.readyHeader = (TextView) contentView.findViewById(R.id.readyScreenHeader);
        this.readySubtext = (TextView) contentView.findViewById(R.id.readyScreenSubtext);
        this.readyHeader.setTypeface(Typefaces.header);
        this.readySubtext.setTypeface(Typefaces.body);
        ViewUtils.styleTextView(this.readyHeader);
        ViewUtils.styleTextView(this.readySubtext);
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing.
        if (Build.VERSION.SDK_INT >= 21) {
            this.dialogText1.setLetterSpacing(0.05f);
            this.dialogText2.setLetterSpacing(0.05f);
        }
        // Requires the arguments set by one of the factory methods; on a fragment built without
        // them, getArguments() returns null and this line throws.
        this.screenType = (ScreenType) getArguments().get("screenType");
        // Only GENERIC screens put the header in preEnrollHeader; every other type, READY_OVAL
        // included, writes it into feedbackIconsHeader.
        if (this.screenType == ScreenType.GENERIC) {
            this.preEnrollHeader.setText(getArguments().getString("header"));
        } else {
            this.feedbackIconsHeader.setText(getArguments().getString("header"));
        }
        if (this.screenType == ScreenType.GENERIC) {
            this.dialogText1.setText(getArguments().getString("message"));
        } else if (this.screenType == ScreenType.LIGHTING) {
            this.preEnrollHeader.setVisibility(View.GONE);
            this.dialogText1.setVisibility(View.GONE);
            this.zoomDialogImage.setVisibility(View.GONE);
            this.feedbackIconsHeader.setVisibility(View.VISIBLE);
            this.iconMessage1.setVisibility(View.VISIBLE);
            this.iconMessage2.setVisibility(View.VISIBLE);
            this.iconMessage1.setImageDrawable(ContextCompat.getDrawable(getActivity(), ZoomSDK.currentCustomization.guidanceCustomization.images.goodLightingImage));
            this.iconMessage2.setImageDrawable(ContextCompat.getDrawable(getActivity(), ZoomSDK.currentCustomization.guidanceCustomization.images.badLightingImage));
            startPulseAnimation(this.iconMessage1);
        } else if (this.screenType == ScreenType.FACE_ANGLE) {
            this.preEnrollHeader.setVisibility(View.GONE);
            this.dialogText1.setVisibility(View.GONE);
            this.zoomDialogImage.setVisibility(View.GONE);
            // The branding image appears only if showBranding is set, the image id is non-zero and
            // the customization allows it; showing it waits for the first layout pass.
            if (!this.showBranding || ZoomSDK.currentCustomization.guidanceCustomization.images.introScreenBrandingImage == 0 || !ZoomSDK.currentCustomization.guidanceCustomization.showIntroScreenBrandingImage) {
                this.zoomDialogImage.setVisibility(View.GONE);
            } else {
                this.zoomDialogImage.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
            this.feedbackIconsHeader.setVisibility(View.VISIBLE);
            this.iconMessage1.setVisibility(View.VISIBLE);
            this.iconMessage2.setVisibility(View.VISIBLE);
            this.iconMessage1.setImageDrawable(ContextCompat.getDrawable(getActivity(), ZoomSDK.currentCustomization.guidanceCustomization.images.goodFaceAngleImage));
            this.iconMessage2.setImageDrawable(ContextCompat.getDrawable(getActivity(), ZoomSDK.currentCustomization.guidanceCustomization.images.badFaceAngleImage));
            startPulseAnimation(this.iconMessage1);
        } else if (this.screenType == ScreenType.READY_OVAL) {
            this.readyContent.setVisibility(View.VISIBLE);
            this.readyHeader.setText(getArguments().getString("header"));
            this.readySubtext.setText(getArguments().getString("message"));
            // Gives the ready texts a background when they overlap the oval.
            this.readyHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                public final void onGlobalLayout() {
                    if (FeedbackCenterContentFragment.this.readyTextStyled) {
                        return;
                    }
                    float S = ViewUtils.getScaleFactor();
                    FeedbackCenterContentFragment.this.readyTextStyled = true;
                    // Padding is 5 dp scaled by the frame ratio and the scale factor; for example,
                    // density 2, sizeRatio 1 and S 1 give 10 px.
                    int padding = (int) (5.0f * FeedbackCenterContentFragment.this.getResources().getDisplayMetrics().density * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S);
                    GradientDrawable readyTextBackgroundDrawable = (GradientDrawable) FeedbackCenterContentFragment.this.getResources().getDrawable(R.drawable.zoom_ready_text_background);
                    // mutate() keeps the corner-radius change from reaching other users of the
                    // same drawable's shared state.
                    readyTextBackgroundDrawable.mutate();
                    readyTextBackgroundDrawable.setCornerRadius(ZoomSDK.currentCustomization.guidanceCustomization.readyScreenTextBackgroundCornerRadius * FeedbackCenterContentFragment.this.getResources().getDisplayMetrics().density * ZoomSDK.currentCustomization.frameCustomization.sizeRatio);
                    ViewUtils.applyTintedBackground(FeedbackCenterContentFragment.this.getActivity(), FeedbackCenterContentFragment.this.readyHeader, readyTextBackgroundDrawable, ZoomSDK.currentCustomization.guidanceCustomization.readyScreenTextBackgroundColor);
                    // The oval bounds are shifted by the frame top margin, converted to pixels, so
                    // they can be compared with on-screen positions; createInstance sets no
                    // bounds, so getFloat returns 0 for them.
                    float bottomOval = FeedbackCenterContentFragment.this.getArguments().getFloat("bottomOval") + (ZoomSDK.currentCustomization.frameCustomization.topMargin * FeedbackCenterContentFragment.this.getResources().getDisplayMetrics().density);
                    float topOval = FeedbackCenterContentFragment.this.getArguments().getFloat("topOval") + (ZoomSDK.currentCustomization.frameCustomization.topMargin * FeedbackCenterContentFragment.this.getResources().getDisplayMetrics().density);
                    int[] headerCoords = new int[2];
                    FeedbackCenterContentFragment.this.readyHeader.getLocationOnScreen(headerCoords);
                    int[] subtextCoords = new int[2];
                    FeedbackCenterContentFragment.this.readySubtext.getLocationOnScreen(subtextCoords);
                    float headerHeight = FeedbackCenterContentFragment.this.readyHeader.getHeight();
                    float subtextHeight = FeedbackCenterContentFragment.this.readySubtext.getHeight();
                    // The header middle pushed down by the padding; for example, top 400, padding
                    // 10 and height 60 give 440, so a topOval of 430 counts as overlapping.
                    float headerExtent = headerCoords[1] + padding + (headerHeight / 2.0f);
                    // The subtext middle pushed up by the padding; the subtext gets a background
                    // when bottomOval is at or below this value.
                    float subtextExtent = (subtextCoords[1] - padding) - (subtextHeight / 2.0f);
                    boolean fitsUnderTop = topOval <= headerExtent;
                    boolean fitsAboveBottom = bottomOval >= subtextExtent;
                    if (fitsUnderTop) {
                        // The casts assume both ready texts sit inside a LinearLayout; side
                        // margins are 20 times sizeRatio times S, in pixels.
                        LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) FeedbackCenterContentFragment.this.readyHeader.getLayoutParams();
                        headerParams.setMarginStart((int) (20.0f * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S));
                        headerParams.setMarginEnd((int) (20.0f * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S));
                        FeedbackCenterContentFragment.this.readyHeader.setLayoutParams(headerParams);
                        FeedbackCenterContentFragment.this.readyHeader.setPadding(padding, padding, padding, padding);
                        FeedbackCenterContentFragment.this.readyHeader.setBackgroundResource(R.drawable.zoom_ready_text_background);
                        FeedbackCenterContentFragment.this.readyHeader.invalidate();
                    }
                    if (fitsAboveBottom) {
                        LinearLayout.LayoutParams subtextParams = (LinearLayout.LayoutParams) FeedbackCenterContentFragment.this.readySubtext.getLayoutParams();
                        subtextParams.setMarginStart((int) (20.0f * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S));
                        subtextParams.setMarginEnd((int) (20.0f * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S));
                        FeedbackCenterContentFragment.this.readySubtext.setLayoutParams(subtextParams);
                        FeedbackCenterContentFragment.this.readySubtext.setPadding(padding, padding, padding, padding);
                        FeedbackCenterContentFragment.this.readySubtext.setBackgroundResource(R.drawable.zoom_ready_text_background);
                        FeedbackCenterContentFragment.this.readySubtext.invalidate();
                    }
                }
            });
        } else if (this.screenType == ScreenType.RETRY) {
            this.preEnrollHeader.setVisibility(View.GONE);
            this.dialogText1.setVisibility(View.GONE);
            this.zoomDialogImage.setVisibility(View.GONE);
            this.feedbackIconsHeader.setVisibility(View.VISIBLE);
            this.iconMessage1.setVisibility(View.VISIBLE);
            this.iconMessage2.setVisibility(View.VISIBLE);
            this.iconMessage1.setImageDrawable(ContextCompat.getDrawable(getActivity(), ZoomSDK.currentCustomization.guidanceCustomization.images.goodLightingImage));
            this.iconMessage2.setImageDrawable(ContextCompat.getDrawable(getActivity(), ZoomSDK.currentCustomization.guidanceCustomization.images.goodFaceAngleImage));
        }
        // Unit 2 is scaled pixels (sp); for example, sizeRatio 0.8 and S 1 make the pre-enroll
        // header 32 × 0.8 = 25.6 sp.
        float S = ViewUtils.getScaleFactor();
        float combinedScaleFactor = ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S;
        this.preEnrollHeader.setTextSize(2, 32.0f * combinedScaleFactor);
        this.readyHeader.setTextSize(2, 30.0f * combinedScaleFactor);
        this.readySubtext.setTextSize(2, 14.0f * combinedScaleFactor);
        this.dialogText1.setTextSize(2, 20.0f * combinedScaleFactor);
        this.feedbackIconsHeader.setTextSize(2, 30.0f * combinedScaleFactor);
        // The layout params come from the container passed to inflate, so the cast requires that
        // container to be a FrameLayout; the XML margins are scaled by the same combined factor
        // and truncated to int.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.setMargins((int) (layoutParams.leftMargin * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S), (int) (layoutParams.topMargin * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S), (int) (layoutParams.rightMargin * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S), (int) (layoutParams.bottomMargin * ZoomSDK.currentCustomization.frameCustomization.sizeRatio * S));
        contentView.setLayoutParams(layoutParams);
        return contentView;
    }

    /**
     * Use this for every screen except READY_OVAL, which also needs the oval bounds that
     * createOvalInstance stores.
     */
    protected static FeedbackCenterContentFragment createInstance(String header1, String message, ScreenType screenType) {
        FeedbackCenterContentFragment frag = new FeedbackCenterContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("header", header1);
        bundle.putString("message", message);
        bundle.putSerializable("screenType", screenType);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * topOval and bottomOval are compared, after the frame top-margin offset is added, with pixel
     * positions from getLocationOnScreen.
     */
    protected static FeedbackCenterContentFragment createOvalInstance(String header1, String message, ScreenType screenType, float topOval, float bottomOval) {
        FeedbackCenterContentFragment frag = new FeedbackCenterContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("header", header1);
        bundle.putString("message", message);
        bundle.putSerializable("screenType", screenType);
        bundle.putFloat("topOval", topOval);
        bundle.putFloat("bottomOval", bottomOval);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * A message split by one blank line fills both dialog texts; for example, "A\n\nB" gives A and
     * B, while "A\n\nB\n\nC" splits into three parts, so the whole text goes to dialogText1 and
     * dialogText2 is hidden.
     */
    protected final void setMessageText(int messageId) {
        String messageText = getString(messageId);
        String[] textArray = messageText.split("\n\n");
        if (textArray.length == 2) {
            this.dialogText1.setText(textArray[0]);
            this.dialogText2.setText(textArray[1]);
            this.dialogText2.setVisibility(View.VISIBLE);
            return;
        }
        this.dialogText1.setText(messageId);
        this.dialogText2.setVisibility(View.GONE);
    }

    private static void startPulseAnimation(View iconMessage) {
        // Scales from 1.0 to 1.2 about the view's centre (type 1 is relative to self, pivot 0.5);
        // repeat mode 2 reverses and a count of -1 repeats forever, giving a 1.5 s grow then
        // shrink loop.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(1500L);
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        iconMessage.startAnimation(scaleAnimation);
    }

    /**
     * The listener is never removed, so later layout passes only hit the guard; an image id of 0
     * falls back to the bundled zoom_logo drawable.
     */
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        if (!this.brandingLaidOut) {
            this.brandingLaidOut = true;
            this.zoomIconLayout.setVisibility(View.VISIBLE);
            this.zoomDialogImage.setVisibility(View.VISIBLE);
            ImageView iv = this.zoomDialogImage;
            int image = ZoomSDK.currentCustomization.guidanceCustomization.images.introScreenBrandingImage;
            Context context = iv.getContext();
            if (image == 0) {
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zoom_logo));
            } else {
                iv.setImageDrawable(ContextCompat.getDrawable(context, image));
            }
        }
    }
}
