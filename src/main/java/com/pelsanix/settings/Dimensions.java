/*
 * Turns a size in dp into whole pixels for the current display density.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent sizes to whole pixels.
 */
final class Dimensions {
	private Dimensions() {
	}

	static int toPixels(float f, Context context) {
		// applyDimension scales by the display density and the result is rounded, so 3 dp at
		// density 2 gives 6 px.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics()));
	}
}
