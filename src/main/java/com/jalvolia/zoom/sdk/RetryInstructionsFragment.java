/*
 * Builds the retry screen. It inflates the layout, fills and styles the header, subheader,
 * bulleted tips and image labels, and scales their text by the customization size ratio. It then
 * shows a cropped, rounded copy of the latest captured face image next to the customized ideal
 * image and clips both image views to rounded corners. All the work happens in onCreateView, and
 * the fields only hold views found there.
 */
package com.jalvolia.zoom.sdk;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.util.ArrayList;
import java.util.Arrays;

public final class RetryInstructionsFragment extends Fragment {

  private LinearLayout contentLayout;
  private TextView initialRetryHeader;
  private TextView initialRetrySubtext;
  private TextView bottomTips;
  private TextView yourZoomText;
  private TextView idealZoomText;
  private ImageView yourZoomImage;
  private ImageView idealZoomImage;

  public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_initial_retry, parent, false);

    contentLayout = view.findViewById(R.id.contentLayout);
    initialRetryHeader = view.findViewById(R.id.initialRetryHeader);
    initialRetrySubtext = view.findViewById(R.id.initialRetrySubtext);
    bottomTips = view.findViewById(R.id.bottomTips);
    yourZoomText = view.findViewById(R.id.yourZoomText);
    idealZoomText = view.findViewById(R.id.idealZoomText);

    initialRetryHeader.setText(getResources().getString(R.string.zoom_retry_header));
    initialRetrySubtext.setText(getResources().getString(R.string.zoom_retry_subheader_message));
    // The two tips go into a single TextView as bullet lines separated by a newline.
    String tipsString = "• " + getResources().getString(R.string.zoom_retry_instruction_message_1) + "\n• " + getResources().getString(R.string.zoom_retry_instruction_message_2);
    bottomTips.setText(tipsString);
    yourZoomText.setText(getResources().getString(R.string.zoom_retry_your_image_label));
    idealZoomText.setText(getResources().getString(R.string.zoom_retry_ideal_image_label));

    initialRetryHeader.setTypeface(Typefaces.header);
    initialRetrySubtext.setTypeface(Typefaces.body);
    bottomTips.setTypeface(Typefaces.body);
    yourZoomText.setTypeface(Typefaces.body);
    idealZoomText.setTypeface(Typefaces.body);

    ViewUtils.styleTextView(initialRetryHeader);
    ViewUtils.styleTextView(initialRetrySubtext);
    ViewUtils.styleTextView(bottomTips);
    ViewUtils.styleTextView(yourZoomText);
    ViewUtils.styleTextView(idealZoomText);

    // Text scaling
    float sizeRatio = ViewUtils.getTextScale() * ZoomSDK.currentCustomization.frameCustomization.sizeRatio;
    // getTextSize returns pixels, so dividing by scaledDensity gives sp, the unit
    // setTextSize(float) expects; for example, 32 px at density 2 is 16 sp, and a ratio of 1.25
    // makes it 20 sp.
    float scaledDensity = this.getResources().getDisplayMetrics().scaledDensity;
    initialRetryHeader.setTextSize((sizeRatio * (initialRetryHeader.getTextSize() / scaledDensity)));
    initialRetrySubtext.setTextSize((sizeRatio * (initialRetrySubtext.getTextSize() / scaledDensity)));
    bottomTips.setTextSize((sizeRatio * (bottomTips.getTextSize() / scaledDensity)));
    yourZoomText.setTextSize((sizeRatio * (yourZoomText.getTextSize() / scaledDensity)));
    idealZoomText.setTextSize((sizeRatio * (idealZoomText.getTextSize() / scaledDensity)));

    yourZoomImage = view.findViewById(R.id.yourZoomImage);
    idealZoomImage = view.findViewById(R.id.idealZoomImage);

    // Use the first image of the last image group
    ZoomImage[][] imageResult = NativeBridge.getImageGroups();
    // Copies each group array into a list; below, only the last group and its first element are
    // read.
    ArrayList<ArrayList<ZoomImage>> zoomImages = new ArrayList<>();

    for (ZoomImage[] zoomImageArr : imageResult) {
      ArrayList<ZoomImage> zoomImagesGroup = new ArrayList<>(Arrays.asList(zoomImageArr));
      zoomImages.add(zoomImagesGroup);
    }

    ArrayList<ZoomImage> lastSessionZoomImages = new ArrayList<>();

    // With no groups, or an empty last group, the session bitmap is null and the your-image view
    // gets a null drawable.
    if (zoomImages.size() != 0) {
      lastSessionZoomImages = zoomImages.get(zoomImages.size() - 1);
    }

    Bitmap bitmapSessionImage = lastSessionZoomImages.size() != 0 ? lastSessionZoomImages.get(0).getBitmap() : null;
    Bitmap bitmapIdealImage = BitmapFactory.decodeResource(getResources(), ZoomSDK.currentCustomization.screenCustomization.images.idealZoomImage);

    RoundedBitmapDrawable roundedDrawableYourZoomImage = null;
    if (bitmapSessionImage != null) {
      // Crop the image to a 16:9 ratio if needed
      if ((float) bitmapSessionImage.getHeight() / bitmapSessionImage.getWidth() <= 1.776f) {
        float targetWidth = bitmapSessionImage.getHeight() / 1.776f;
        float widthMargin = bitmapSessionImage.getWidth() - targetWidth;
        if (widthMargin > 0) {
          bitmapSessionImage = Bitmap.createBitmap(bitmapSessionImage, (int) (widthMargin / 2f), 0, (int) targetWidth, bitmapSessionImage.getHeight());
        }
      } else if ((float) bitmapSessionImage.getHeight() / bitmapSessionImage.getWidth() > 1.776f) {
        float targetHeight = bitmapSessionImage.getWidth() * 1.776f;
        float heightMargin = bitmapSessionImage.getHeight() - targetHeight;
        if (heightMargin > 0) {
          bitmapSessionImage = Bitmap.createBitmap(bitmapSessionImage, 0, (int) (heightMargin / 2), bitmapSessionImage.getWidth(), (int) targetHeight);
        }
      }

      // Crop to the centered 75% of each axis
      int scaledWidth = (int) (bitmapSessionImage.getWidth() * 0.75);
      int scaledHeight = (int) (bitmapSessionImage.getHeight() * 0.75);
      // Continuing the 608x1080 example, 456x810 is kept, offset 76 across and 135 down.
      Bitmap scaledSessionImage = Bitmap.createBitmap(bitmapSessionImage,
              (bitmapSessionImage.getWidth() - scaledWidth) / 2,
              (bitmapSessionImage.getHeight() - scaledHeight) / 2,
              scaledWidth, scaledHeight);

      roundedDrawableYourZoomImage = RoundedBitmapDrawableFactory.create(getResources(), scaledSessionImage);
      // Uses the same radius, 10, as the ideal image and both view backgrounds, so the rounded
      // bitmaps match the clipped outlines.
      roundedDrawableYourZoomImage.setCornerRadius(10f);
    }
    // Also runs when the session image is null, which clears the view.
    yourZoomImage.setImageDrawable(roundedDrawableYourZoomImage);

    RoundedBitmapDrawable roundedDrawableIdealImage = RoundedBitmapDrawableFactory.create(getResources(), bitmapIdealImage);
    roundedDrawableIdealImage.setCornerRadius(10f);
    idealZoomImage.setImageDrawable(roundedDrawableIdealImage);

    // Rounded corner image views
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setCornerRadius(10f);
    // One GradientDrawable instance is the background of both views and supplies the outline used
    // for clipping.
    yourZoomImage.setBackground(gradientDrawable);
    idealZoomImage.setBackground(gradientDrawable);
    // View outlines and setClipToOutline exist from API 21; on older versions the views keep their
    // rounded backgrounds but are not clipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      yourZoomImage.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
      yourZoomImage.setClipToOutline(true);
      idealZoomImage.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
      idealZoomImage.setClipToOutline(true);
    }

    return view;
  }
}
