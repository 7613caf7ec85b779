package com.pelsanix.settings;

import android.content.Context;
import android.widget.ScrollView;

final class MaxHeightScrollView extends ScrollView {
	final int maxHeight;

	MaxHeightScrollView(Context context, int i) {
		super(context);
		maxHeight = i;
	}

	/**
	 * Caps only the height. The width and shorter content stay as measured.
	 */
	protected void onMeasure(int i, int j) {
		super.onMeasure(i, j);
		if (getMeasuredHeight() > maxHeight)
			setMeasuredDimension(getMeasuredWidth(), maxHeight);
	}
}
