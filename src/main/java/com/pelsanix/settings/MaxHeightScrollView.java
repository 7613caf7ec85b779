/*
 * A scroll view that measures as usual, then clamps its measured height to maxHeight pixels while
 * keeping the width, so taller content scrolls.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.widget.ScrollView;

final class MaxHeightScrollView extends ScrollView {
	final int maxHeight;

	MaxHeightScrollView(Context context, int maxHeight) {
		super(context);
		this.maxHeight = maxHeight;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getMeasuredHeight() > maxHeight)
			setMeasuredDimension(getMeasuredWidth(), maxHeight);
	}
}
