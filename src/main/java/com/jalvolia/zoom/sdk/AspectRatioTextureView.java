/*
 * TextureView that keeps its measured width and, once given a nonzero aspect ratio, derives its
 * height from that ratio.
 */
package com.jalvolia.zoom.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

final class AspectRatioTextureView extends TextureView {
	private int aspectWidth = 0;
	private int aspectHeight = 0;

	public AspectRatioTextureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AspectRatioTextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AspectRatioTextureView(Context context) {
		this(context, null);
	}

	public final void setAspectRatio(int width, int height) {
		// A zero in either value turns the ratio off; requestLayout makes onMeasure run again with
		// the new values.
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException("Size cannot be negative.");
		}
		aspectWidth = width;
		aspectHeight = height;
		requestLayout();
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (aspectWidth == 0 || aspectHeight == 0) {
			setMeasuredDimension(width, height);
		} else {
			// Height is scaled from width with integer division: a 4:3 ratio at width 1080 gives
			// 3*1080/4 = 810.
			setMeasuredDimension(width, aspectHeight * width / aspectWidth);
		}
	}
}
