/*
 * Draws a filled rectangle with a contrasting outline and an optional centered label, serving as a
 * color swatch or tappable button. setColor keeps an opaque main color, a shifted highlight and a
 * grey label shade chosen by brightness. While pressed, fill and outline swap colors.
 */
package com.pelsanix.settings.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.EditText;

import com.pelsanix.settings.SwatchBase;

public final class ColorSwatchView extends SwatchBase
{
    //[0] is main color, [1] is highlight shifted color
    private final int[] colors = {Color.TRANSPARENT, Color.TRANSPARENT};

    private final Rect bounds = new Rect();
    private final Paint paint = new Paint();

    private int borderWidth = 0;
    private int textColor = 0;
    private String text = null;
    /**
     * Either 0 or 1; indexes colors for the fill, while the outline uses the other entry.
     */
    private int pressedState = 0;
    // stored for sizing
    private float textSize = 0;
    private boolean hidden = false;

    public ColorSwatchView(Context context)
    {
        super(context);
        // The label copies a default EditText's text size, and the border width is scaled from it.
        textSize = new EditText(getContext()).getTextSize();
        paint.setTextSize(textSize);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Border width depends on textSize, so it must be set after textSize above.
        setBorderSize(1);
        setColor(Color.BLACK);
    }

    /**
     * Moves a channel by 32, brighter below 222 and darker from 222 up: 100 gives 132, 230 gives
     * 198, staying within 0 to 255.
     */
    private static int shiftChannel(int component) {return component < 222 ? component + 32 : component - 32;}

    @Override // SwatchBase
    protected void measureContent(int[] widthHeight)
    {
        int width = 0;
        int height = 0;
        if (text != null && !text.isEmpty())
        {
            paint.getTextBounds(text, 0, text.length(), bounds);
            width = bounds.width();
            height = bounds.height();
        }
        // Padding is 16 border widths across and 4 down, plus 1.8 times text height: 100 by 30
        // text with border 9 measures 244 by 90.
        widthHeight[0] = width + borderWidth * 16;
        widthHeight[1] = (int)(height * 1.8f) + borderWidth * 4;
    }

    public int getColor() {return colors[0];}

    @Override // SwatchBase
    protected void onDraw(Canvas canvas)
    {
        if (!hidden)
        {
            canvas.getClipBounds(bounds);
            bounds.top += borderWidth;
            bounds.left += borderWidth;
            bounds.bottom -= borderWidth;
            bounds.right -= borderWidth;
            paint.setColor(colors[pressedState]);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colors[1 - pressedState]);
            canvas.drawRect(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            if (text != null && !text.isEmpty())
            {
                final int left = bounds.left;
                final int top = bounds.top;
                final int width = bounds.width();
                final int height = bounds.height();

                // bounds is reused for the text bounds, so the inset rectangle's position and size
                // are saved above first.
                paint.getTextBounds(text, 0, text.length(), bounds);
                // Text bounds are relative to the baseline, so their negative top is subtracted to
                // center the text vertically.
                canvas.drawText(text,
                        left - bounds.left + (width - bounds.width()) / 2,
                        top - bounds.top + (height - bounds.height()) / 2, paint);
            }
        }
    }

    @Override // SwatchBase
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            pressedState = 1;
            invalidate();
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL
                    || event.getAction() == MotionEvent.ACTION_UP)
        {
            pressedState = 0;
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    public void setBorderSize(float sizeMultiplier)
    {
        // TextSize 40 with multiplier 1 gives a 9 px border and a 5.4 px stroke; the +1 keeps it
        // at least 1.
        borderWidth = (int)(textSize * 0.20f * sizeMultiplier) + 1;
        paint.setStrokeWidth(borderWidth * 0.6f);
        invalidate();
    }

    public void setColor(int color)
    {
        colors[0] = color | 0xff000000; //require color input to be opaque
        final int r = (color >> 16) & 0xff;
        final int g = (color >> 8) & 0xff;
        final int b = color & 0xff;
        // ad-hockery luminance where r*0.2126+ g*0.7152+ b*0.0722= luminance
        final float colorLum = 0.2126f * r + 0.7152f * g + 0.0722f * b;
        // Label grey falls as brightness rises: white gives 0, black text; black gives 254.
        final int fg = Math.min(254, Math.max(0, 254 - (int)colorLum));
        textColor = Color.rgb(fg, fg, fg);
        colors[1] = Color.rgb(shiftChannel(r), shiftChannel(g), shiftChannel(b));
        invalidate();
    }

    public void setIsDraw(boolean isDraw)
    {
        // Hiding affects only onDraw; measuring and touch handling continue.
        hidden = !isDraw;
    }

    public void setText(int resid) {setText(getContext().getResources().getText(resid));}

    void setText(CharSequence text) {setText(text.toString());}

    public void setText(String text)
    {
        this.text = text;
        invalidate();
    }
}
