/*
 * Asks a subclass for its content size and then fits that size to the parent's measure specs.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.view.View;

/**
 * A view whose size comes from its content, as measured by measureContent, within the measure
 * specs.
 */
public abstract class SwatchBase extends View {
	/**
	 * This one array is filled on every measure pass: index 0 holds the width and index 1 the
	 * height.
	 */
	private final int[] widthHeight = new int[2];

	public SwatchBase(Context context) {
		super(context);
	}

	protected abstract void measureContent(int[] widthHeight);

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureContent(widthHeight);
		// resolveSize keeps the content size unless the spec is exact, or is an upper bound
		// smaller than the content.
		setMeasuredDimension(resolveSize(widthHeight[0], widthMeasureSpec), resolveSize(widthHeight[1], heightMeasureSpec));
	}
}
