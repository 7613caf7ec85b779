/*
 * Draws a square saturation/value panel with a vertical hue slider to its right, and turns touches
 * and trackball moves into an HSV color held in the hue, saturation, value and alpha fields.
 * onSizeChanged lays out bounds, svRect and hueRect. onDraw, the point mappers and the touch
 * handlers all read these, so a size change must come before any draw or touch. A touch picks the
 * panel under the down point, converts the event position back to HSV, redraws, and reports the
 * ARGB color to the listener, marking the release as final. setColor goes the other way: it splits
 * a color into HSV and redraws.
 */
package com.pelsanix.settings.colorpicker;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * Color picker with a saturation/value panel and a hue slider.
 */
public class ColorPickerView extends View {
	private Paint svPaint, cursorPaint, huePaint, huePointerPaint, borderPaint;

	private final RectF alphaRect = null;

	/**
	 * These sizes are in dp until init multiplies them by the screen density. contentPadding is
	 * then derived from the scaled cursorRadius and pointerInset.
	 */
	private float contentPadding, sliderWidth = 30f, sliderGap = 10f,
			cursorRadius = 5f, pointerInset = 2f, density = 1f;

	private OnColorChangedListener colorChangedListener = null;

	private Shader svShader = null, hueShader = null;

	/**
	 * Alpha of the color, and the panel last touched (0 = sat/val, 1 = hue,
	 * 2 = alpha).
	 */
	private int alpha = 255, activeSlider = 0;

	/**
	 * Hue is in degrees from 0 to 360; saturation and value run from 0 to 1. The starting value of
	 * 0 makes the initial color black.
	 */
	private float hue = 360f, saturation = 0f, value = 0f;

	/**
	 * Layout rectangles rebuilt by onSizeChanged; each is null until the first size change.
	 */
	private RectF bounds = null, svRect = null, hueRect = null;

	/**
	 * Where the current gesture went down. It is set on ACTION_DOWN and cleared on ACTION_UP.
	 * handleTouch uses it to keep a whole drag on one panel even after the finger leaves that
	 * panel.
	 */
	private Point touchPoint = null;

	public ColorPickerView(Context context) {
		super(context);
		init();
	}

	/**
	 * Leaves room for the cursor ring and the hue pointer, which overhang their rects. With
	 * density 2, cursorRadius 10 and pointerInset 4, the result is max(10, 4, 2) * 1.5 = 15 px.
	 */
	private float computePadding() {
		final float padding = Math.max(Math.max(this.cursorRadius,
				this.pointerInset), 1f * this.density) * 1.5f;
		return padding;
	}

	private float hueFromY(float y) {
		final RectF rect = this.hueRect;
		final float rectHeight = rect.height();
		if (y < rect.top) {
			y = 0f;
		} else if (y > rect.bottom) {
			y = rectHeight;
		} else {
			y = y - rect.top;
		}

		// Clamps y to the slider, then maps the top to hue 360 and the bottom to hue 0. On a 200
		// px tall rect, a y 50 px below the top gives 360 - 50 * 360 / 200 = 270.
		return 360f - (y * 360f / rectHeight);
	}

	private int alphaFromX(final int x) {
		final RectF rect = this.alphaRect;
		final int rectWidth = (int) rect.width();
		int x2 = x;
		if (x2 < rect.left) {
			x2 = 0;
		} else if (x2 > rect.right) {
			x2 = rectWidth;
		} else {
			x2 = x2 - (int) rect.left;
		}

		return 255 - (x2 * 255 / rectWidth);
	}

	/**
	 * AT_MOST and EXACTLY both take the full offered size; only UNSPECIFIED falls back to the
	 * preferred width.
	 */
	private int resolveWidth(final int w, final int widthSize) {
		switch (w) {
		case MeasureSpec.AT_MOST:
		case MeasureSpec.EXACTLY:
			return widthSize;

		case MeasureSpec.UNSPECIFIED:
		default:
			return getPreferredWidth();
		}
	}

	private Point hueToPoint(final float hue) {
		final RectF rect = this.hueRect;
		final float height = rect.height();

		final Point p = new Point();
		// Inverse of hueFromY. Hue 270 on a 200 px rect whose top is 10 gives y = 200 - 150 + 10 =
		// 60.
		p.y = (int) (height - (hue * height / 360f) + rect.top);
		p.x = (int) rect.left;

		return p;
	}

	private Point svToPoint(final float sat, final float val) {
		final RectF rect = this.svRect;
		final float height = rect.height();
		final float width = rect.width();

		final Point p = new Point();
		// Saturation grows from left to right and value from bottom to top, so (0, 0) maps to the
		// bottom-left corner and (1, 1) to the top-right.
		p.x = (int) (rect.left + (sat * width));
		p.y = (int) (rect.top + (1 - val) * height);

		return p;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void useSoftwareLayer() {
		// The version check keeps setLayerType off platforms older than Honeycomb, where the
		// method does not exist.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	private void drawSvPanel(final Canvas canvas) {
		final RectF rect = this.svRect;

		// The border rectangle is drawn first and reaches one pixel past the panel on the right
		// and bottom; the panel then covers its inside.
		this.borderPaint.setColor(0xff6E6E6E);
		canvas.drawRect(this.bounds.left, this.bounds.top, rect.right + 1f,
				rect.bottom + 1f, this.borderPaint);

		// The white-to-black vertical gradient never changes with the color, so it is built once
		// per size.
		// The horizontal gradient is rebuilt on every draw because it follows the current hue.
		if (this.svShader == null) {
			this.svShader = new LinearGradient(rect.left, rect.top, rect.left,
					rect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		}

		// The fully saturated, full-value color of the current hue, used for the right end of the
		// horizontal gradient.
		final int rgb = Color.HSVToColor(new float[] { this.hue, 1f, 1f });

		final Shader hueShader = new LinearGradient(rect.left, rect.top,
				rect.right, rect.top, Color.WHITE, rgb, Shader.TileMode.CLAMP);
		// Multiplying the white-to-black vertical ramp by the white-to-hue horizontal ramp makes
		// value fall downward and saturation rise rightward. The top-right corner is the pure hue,
		// and the whole bottom row is black.
		final ComposeShader shader = new ComposeShader(this.svShader,
				hueShader, PorterDuff.Mode.MULTIPLY);

		this.svPaint.setShader(shader);
		canvas.drawRect(rect, this.svPaint);

		final Point p = svToPoint(this.saturation, this.value);

		// Two rings, a black one just inside and a light one at full radius, keep the cursor
		// visible on both dark and light areas.
		this.cursorPaint.setColor(Color.BLACK);
		canvas.drawCircle(p.x, p.y, this.cursorRadius - 1f * this.density,
				this.cursorPaint);

		this.cursorPaint.setColor(0xffdddddd);
		canvas.drawCircle(p.x, p.y, this.cursorRadius, this.cursorPaint);
	}

	/**
	 * Chooses the panel from the down point, not the current position, then converts the current
	 * event position. Returns false when no gesture is active or when the down point hit no panel.
	 * On ACTION_UP touchPoint is already null, so the release returns false here.
	 */
	private boolean handleTouch(final MotionEvent event) {
		boolean result = false;

		if (this.touchPoint != null) {
			final int x = this.touchPoint.x;
			final int y = this.touchPoint.y;

			if (this.hueRect.contains(x, y)) {
				this.activeSlider = 1;
				this.hue = hueFromY(event.getY());
				result = true;
			} else if (this.svRect.contains(x, y)) {
				this.activeSlider = 0;
				final float[] coords = svFromPoint(event.getX(), event.getY());
				this.saturation = coords[0];
				this.value = coords[1];
				result = true;
			} else if (this.alphaRect != null && this.alphaRect.contains(x, y)) {
				this.activeSlider = 2;
				this.alpha = alphaFromX((int) event.getX());
				result = true;
			}
		}

		return result;
	}

	private float[] svFromPoint(final float x, final float y) {
		final RectF rect = this.svRect;
		final float width = rect.width();
		final float height = rect.height();

		float newX = x;
		if (newX < rect.left) {
			newX = 0;
		} else if (newX > rect.right) {
			newX = width;
		} else {
			newX = newX - rect.left;
		}

		float newY = y;
		if (newY < rect.top) {
			newY = 0;
		} else if (newY > rect.bottom) {
			newY = height;
		} else {
			newY = newY - rect.top;
		}

		// Clamps the point to svRect and normalizes it. On a 200 px square at left 10 and top 10,
		// the point (60, 160) gives saturation 50 / 200 = 0.25 and value 1 - 150 / 200 = 0.25.
		return new float[] { newX * (1f / width), 1f - (newY * (1f / height)) };
	}

	private static int[] buildHueColorArray() {
		final int[] hue = new int[360 + 1];
		int count = hue.length;
		// Fills index 0 with hue 360 and index 360 with hue 0. This matches hueFromY, so the top
		// of the gradient is hue 360 and the bottom hue 0.
		for (int i = count - 1, h = 0; i >= 0; --i, ++h) {
			hue[h] = Color.HSVToColor(new float[] { i, 1f, 1f });
		}

		return hue;
	}

	/**
	 * Same rule as resolveWidth, applied to height.
	 */
	private int resolveHeight(final int h, final int heightSize) {
		switch (h) {
		case MeasureSpec.AT_MOST:
		case MeasureSpec.EXACTLY:
			return heightSize;

		case MeasureSpec.UNSPECIFIED:
		default:
			return getPreferredHeight();
		}
	}

	/**
	 * Order matters here. The density must be read and the dp sizes scaled before computePadding
	 * and initPaints run, because both use the scaled values.
	 */
	private void init() {
		useSoftwareLayer();

		this.density = getContext().getResources().getDisplayMetrics().density;

		this.cursorRadius *= this.density;
		this.pointerInset *= this.density;
		this.sliderWidth *= this.density;
		this.sliderGap *= this.density;

		this.contentPadding = computePadding();

		initPaints();

		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	private void drawHueSlider(final Canvas canvas) {
		final RectF rect = this.hueRect;
		this.borderPaint.setColor(0xff6E6E6E);
		canvas.drawRect(rect.left - 1f, rect.top - 1f, rect.right + 1f,
				rect.bottom + 1f, this.borderPaint);

		// The hue gradient is built once per size. onSizeChanged clears it so it is rebuilt for
		// the new rect.
		if (this.hueShader == null) {
			this.hueShader = new LinearGradient(rect.left, rect.top, rect.left,
					rect.bottom, buildHueColorArray(), null, Shader.TileMode.CLAMP);
			this.huePaint.setShader(this.hueShader);
		}

		canvas.drawRect(rect, this.huePaint);

		// The pointer is 4 dp tall and centered on the y of the current hue. It extends
		// pointerInset beyond both sides of the slider.
		final float deltaY = 4f * this.density / 2;

		final Point point = hueToPoint(this.hue);

		final RectF rRect = new RectF();

		rRect.left = rect.left - this.pointerInset;
		rRect.right = rect.right + this.pointerInset;
		rRect.top = point.y - deltaY;
		rRect.bottom = point.y + deltaY;

		canvas.drawRoundRect(rRect, 2f, 2f, this.huePointerPaint);
	}

	private void initPaints() {
		this.svPaint = new Paint();
		this.cursorPaint = new Paint();
		this.huePaint = new Paint();
		this.huePointerPaint = new Paint();
		final Paint textPaint = new Paint();

		this.borderPaint = new Paint();

		this.cursorPaint.setStyle(Paint.Style.STROKE);
		this.cursorPaint.setStrokeWidth(2f * this.density);
		this.cursorPaint.setAntiAlias(true);

		this.huePointerPaint.setColor(0xff1c1c1c);
		this.huePointerPaint.setStyle(Paint.Style.STROKE);
		this.huePointerPaint.setStrokeWidth(2f * this.density);
		this.huePointerPaint.setAntiAlias(true);

		textPaint.setColor(0xff1c1c1c);
		textPaint.setTextSize(14f * this.density);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setFakeBoldText(true);
	}

	private void computeSvRect() {
		final RectF bounds = this.bounds;
		// The panel is a square whose side is the bounds height minus the two border pixels,
		// placed at the left edge of bounds.
		final float rectSize = bounds.height() - 2f;

		final float left = bounds.left + 1;
		final float top = bounds.top + 1;
		this.svRect = new RectF(left, top, left + rectSize, top + rectSize);
	}

	private void computeHueRect() {
		final RectF bounds = this.bounds;

		// The slider takes the rightmost sliderWidth of bounds, inset by one pixel on each side
		// for the border.
		final float sliderLeft = bounds.right - this.sliderWidth + 1f;
		final float top = bounds.top + 1f;
		final float bottom = bounds.bottom - 1f;
		final float right = bounds.right - 1f;

		this.hueRect = new RectF(sliderLeft, top, right, bottom);
	}

	private int getPreferredHeight() {
		int height = (int) (200f * this.density);

		return height;
	}

	private int getPreferredWidth() {
		int width = getPreferredHeight();

		// Square panel plus gap plus slider. With density 2 this is 400 + 20 + 60 = 480 px.
		width = (int) (width + this.sliderWidth + this.sliderGap);
		return width;
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		// Skips drawing when padding leaves no room, for example in a view smaller than twice
		// contentPadding.
		if (this.bounds.width() <= 0 || this.bounds.height() <= 0) {
			return;
		}

		drawSvPanel(canvas);
		drawHueSlider(canvas);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {

		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width = 0;
		int height = 0;

		width = resolveWidth(widthMode, widthSize);
		height = resolveHeight(heightMode, heightSize);

		// Height follows the panel square that fits beside the slider and gap. If that square is
		// taller than the allowed height, the height wins and the width shrinks. With density 2,
		// width 500 and height 300: 500 - 20 - 60 = 420 > 300, so the view measures 380 x 300.
		int viewMeasuredHeight = (int) (width - this.sliderGap - this.sliderWidth);
		int viewMeasuredWidth;

		if (viewMeasuredHeight > height) {
			viewMeasuredHeight = height;
			viewMeasuredWidth = (int) (height + this.sliderGap + this.sliderWidth);
		} else {
			viewMeasuredWidth = width;
		}

		setMeasuredDimension(viewMeasuredWidth, viewMeasuredHeight);
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw,
			final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// bounds is the content area inside both contentPadding and the view's own padding. The
		// rects are derived from it, and the cached shaders are dropped because their coordinates
		// depend on the old size.
		this.bounds = new RectF();

		this.bounds.left = this.contentPadding + getPaddingLeft();
		this.bounds.right = w - this.contentPadding - getPaddingRight();
		this.bounds.top = this.contentPadding + getPaddingTop();
		this.bounds.bottom = h - this.contentPadding - getPaddingBottom();

		computeSvRect();
		computeHueRect();
		this.svShader = null;
		this.hueShader = null;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		boolean update = false;
		boolean fireChanged = false;

		// Down records the start of the gesture and updates the color; move updates it. Up ends
		// the gesture and always notifies the listener with final set to true, even when nothing
		// changed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.touchPoint = new Point((int) event.getX(), (int) event.getY());
			update = handleTouch(event);
			break;
		case MotionEvent.ACTION_UP:
			this.touchPoint = null;
			update = handleTouch(event);
			fireChanged = true;
			break;
		case MotionEvent.ACTION_MOVE:
			update = handleTouch(event);
			break;
		}

		if (update || fireChanged) {
			if (this.colorChangedListener != null) {
				this.colorChangedListener.onColorChanged(Color.HSVToColor(
						this.alpha, new float[] { this.hue, this.saturation,
								this.value }), fireChanged);
			}

			// Any change triggers a redraw; unhandled events go to the default View handling.
			invalidate();
		} else {
			return super.onTouchEvent(event);
		}

		return true;
	}

	@Override
	public boolean onTrackballEvent(final MotionEvent event) {
		boolean update = false;
		boolean fireChanged = false;

		final float x = event.getX();
		final float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:

			// Trackball moves adjust only the panel touched last. x and y are relative deltas,
			// scaled by 1/50 for saturation and value and by 10 degrees per unit for hue, and each
			// result is clamped to its range. Only the release marks the change as final.
			fireChanged = MotionEvent.ACTION_UP == event.getAction();

			switch (this.activeSlider) {
			case 0:
				float sat, val;

				sat = this.saturation + (x / 50f);
				val = this.value - (y / 50f);

				if (sat < 0f) {
					sat = 0f;
				} else if (sat > 1f) {
					sat = 1f;
				}

				if (val < 0f) {
					val = 0f;
				} else if (val > 1f) {
					val = 1f;
				}

				this.saturation = sat;
				this.value = val;

				update = true;

				break;

			case 1:
				// Downward trackball motion lowers the hue, matching the slider, where hue falls
				// toward the bottom.
				float newHue = this.hue - (y * 10f);
				if (newHue < 0f) {
					newHue = 0f;
				} else if (newHue > 360f) {
					newHue = 360f;
				}
				this.hue = newHue;
				update = true;
				break;

			case 2:
				break;
			}

			break;
		}

		if (update || fireChanged) {
			if (this.colorChangedListener != null) {
				this.colorChangedListener.onColorChanged(Color.HSVToColor(
						this.alpha, new float[] { this.hue, this.saturation,
								this.value }), fireChanged);
			}

			invalidate();
		} else {
			return super.onTrackballEvent(event);
		}

		return true;
	}

	/**
	 * Sets all four components from an ARGB color, reports it as final and redraws. The listener
	 * receives the color as passed, not one rebuilt from HSV.
	 */
	public void setColor(final int color) {
		final int alpha = Color.alpha(color);
		final float[] hsv = new float[3];

		Color.colorToHSV(color, hsv);

		this.alpha = alpha;
		this.hue = hsv[0];
		this.saturation = hsv[1];
		this.value = hsv[2];

		if (this.colorChangedListener != null) {
			this.colorChangedListener.onColorChanged(color, true);
		}

		invalidate();
	}

	/**
	 * Replaces any earlier listener; passing null stops notifications.
	 */
	public void setOnColorChangedListener(
			final OnColorChangedListener onColorChangedListener) {
		this.colorChangedListener = onColorChangedListener;
	}
}
