/*
 * Draws a "PRO" ribbon: a filled bar rotated 45 degrees across the top-right corner, with the text
 * centred on it. The constructor measures the text once and derives the ribbon geometry and a
 * square intrinsic size from it, and draw reuses those numbers. Alpha and color filter go to the
 * single Paint, so they affect bar and text alike.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class PaidBadgeDrawable extends Drawable {
	private final Rect textBounds = new Rect();
	private final Paint paint = new Paint();
	private final int padding;
	private final int size;
	private final int textLeft;
	private final int textTop;
	private final int textWidth;
	private final int textHeight;
	private final int offset;
	private final int barWidth;
	private final int barHeight;

	public PaidBadgeDrawable(Context context) {
		this(context, 0.0F);
	}

	public PaidBadgeDrawable(Context context, float f) {
		paint.setTextSize(Dimensions.toPixels(10F, context));
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(android.graphics.Paint.Style.FILL);
		paint.getTextBounds("PRO", 0, "PRO".length(), textBounds);
		textLeft = textBounds.left;
		textTop = textBounds.top;
		textWidth = textBounds.width();
		textHeight = textBounds.height();
		// Distance of the diagonal ribbon from the corner
		offset = (int) (Math.sqrt(textWidth * textWidth + textHeight * textHeight) * 0.5D * StrictMath.cos(0.7853D - StrictMath.atan2(textWidth, textHeight))) + textHeight / 4;
		barWidth = 10 * textWidth;
		barHeight = (int) (1.5F * textHeight);
		padding = Dimensions.toPixels(f, context);
		// Continuing the example, barHeight 15 gives size (int)(16 + 21.21) = 37, and the
		// intrinsic getters add padding on both axes.
		size = (int) (offset + 1.4142F * barHeight);
	}

	public void draw(Canvas canvas) {
		// textBounds is reused as scratch for the clip rectangle; the text metrics it held were
		// already copied into fields.
		canvas.getClipBounds(textBounds);
		textBounds.right -= padding;
		canvas.clipRect(textBounds);
		// When the clip starts at 0, f and f1 centre the text box on the origin, which the
		// translate and rotate below then move onto the ribbon.
		float f = ((float) textBounds.left - textLeft) - 0.5F * textWidth;
		float f1 = ((float) textBounds.top - textTop) - 0.5F * textHeight;
		canvas.save();
		canvas.translate(textBounds.width() - offset, offset);
		canvas.rotate(45F);
		paint.setColor(-18126);
		canvas.drawRect(-(barWidth / 2), -(barHeight / 2), barWidth / 2, barHeight / 2, paint);
		paint.setColor(-12566464);
		canvas.drawText("PRO", f, f1, paint);
		canvas.restore();
	}

	public int getIntrinsicHeight() {
		return size + padding;
	}

	public int getIntrinsicWidth() {
		return size + padding;
	}

	public int getMinimumHeight() {
		return getIntrinsicHeight();
	}

	public int getMinimumWidth() {
		return getIntrinsicWidth();
	}

	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	public void setAlpha(int i) {
		paint.setAlpha(i);
	}

	public void setColorFilter(ColorFilter colorfilter) {
		paint.setColorFilter(colorfilter);
	}
}
