/*
 * Lets the user pick a color on a wheel shown above a row holding a swatch, which acts as the
 * apply button, and a hex text field. Wheel changes repaint the swatch at once and rewrite the hex
 * text only when final; edits to the hex field go to a HexTextWatcher given this dialog. Tapping
 * the swatch reports its color to the callback, then the dialog dismisses.
 */
package com.pelsanix.settings.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.pelsanix.Material_Style_Tiles_LWP_PRO.R;

public class ColorPickerDialog extends Dialog implements View.OnClickListener, OnColorChangedListener
{
    ColorSwatchView swatch;
    ColorPickerView colorWheel;
    EditText hexInput;
    String hexText = null;
    /**
     * Caret offset within hexText; updateHex moves it left by the number of leading zeros it
     * strips, so the cursor stays near the same digit.
     */
    int caretPosition = 0;
    private final ColorCallback callback;

    //eg: "00", "ff", "33", etc. For converting (eg) 3 --> "03"
    private static String toHexComponent(int comp)
    {
        // Callers mask with 0xff, so input is 0 to 255 and the result is two digits.
        final String val = Integer.toHexString(comp);
        return (val.length() == 1) ? "0" + val : val;
    }

    public ColorPickerDialog(Context context, int initialColor, ColorCallback callback)
    {
        super(context);
        initWindow(initialColor);
        this.callback = callback;
    }

    private void initWindow(int initialColor)
    {
        // requestWindowFeature must come before setContentView, which buildLayout calls, so these
        // steps cannot be reordered.
        getWindow().setFormat(PixelFormat.RGB_888);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        buildLayout(initialColor);
    }

    //update displayed text
    private void updateHex(int color)
    {
        // Alpha is dropped and six RRGGBB digits are built, e.g. 0xFF00000A gives 00000A.
        hexText = toHexComponent(color >> 16 & 0xff) + toHexComponent(color >> 8 & 0xff)
                + toHexComponent(color & 0xff);
        hexText = hexText.toUpperCase();
        // Starting at the length means an all-zero color leaves an empty string; 00000A keeps only
        // A, with the caret moved back five places but not below zero.
        int oldAbbrev = hexText.length();
        for (int i = 0, end = hexText.length(); i < end; ++i)
        {
            if (hexText.charAt(i) != '0')
            {
                oldAbbrev = i;
                break;
            }
        }
        hexText = hexText.substring(oldAbbrev);
        caretPosition = Math.max(0, caretPosition - oldAbbrev);
        // setText also fires the HexTextWatcher attached in buildLayout.
        hexInput.setText(hexText);
        hexInput.setSelection(caretPosition);
    }

    private void buildLayout(int initialColor)
    {
        Rect visibleFrame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        // Swatch and hex field each get 40% of the shorter visible side, e.g. 432 px on a 1080 by
        // 1920 frame.
        int smallest = Math.min(visibleFrame.width(), visibleFrame.height());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        colorWheel = new ColorPickerView(getContext());
        swatch = new ColorSwatchView(getContext());
        hexInput = new EditText(getContext());
        LayoutParams swatchHexParams = new LayoutParams((int) (smallest * 0.40f), LayoutParams.WRAP_CONTENT);
        LinearLayout swatchHexAlign = new LinearLayout(getContext());
        swatchHexAlign.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout swatchLeft = new LinearLayout(getContext());
        swatchLeft.setOrientation(LinearLayout.HORIZONTAL);
        swatchLeft.setGravity(Gravity.START);
        swatchLeft.addView(swatch, swatchHexParams);
        LinearLayout hexRight = new LinearLayout(getContext());
        hexRight.setOrientation(LinearLayout.HORIZONTAL);
        hexRight.setGravity(Gravity.END);
        hexRight.addView(hexInput, swatchHexParams);
        LayoutParams swatchParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        swatchParams.gravity = Gravity.START;
        swatchHexAlign.addView(swatchLeft, swatchParams);
        LayoutParams hexParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hexParams.gravity = Gravity.END;
        swatchHexAlign.addView(hexRight, hexParams);
        root.addView(colorWheel);
        root.addView(swatchHexAlign);
        swatch.setBorderSize(0.5f);
        swatch.setText(R.string.apply);
        // Only the swatch gets this dialog as its click listener, so onClick treats it as the
        // apply button.
        swatch.setOnClickListener(this);
        colorWheel.setTag("portrait");
        // The listener is attached before the initial color is set, so any change notification
        // from setColor reaches the swatch and hex field.
        colorWheel.setOnColorChangedListener(this);
        colorWheel.setColor(initialColor);
        hexInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        hexInput.setInputType(
                InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        hexInput.setSingleLine();
        hexInput.setGravity(Gravity.END);
        hexInput.addTextChangedListener(new HexTextWatcher(this));
    }

    @Override // OnColorChangedListener
    public void onColorChanged(int color, boolean isFinal)
    {
        swatch.setColor(color);
        // Intermediate changes only repaint the swatch, so the hex field is not rewritten while a
        // change is still in progress.
        if (isFinal) {updateHex(color);}
    }

    @Override // OnClickListener
    public void onClick(View v)
    {
        // A null callback or a click from another view just dismisses without reporting.
        if (v == swatch && callback != null)
        {
            callback.onColorSelected(swatch.getColor());
        }
        dismiss();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        colorWheel.setColor(savedInstanceState.getInt("new_color"));
    }

    @Override
    public Bundle onSaveInstanceState()
    {
        Bundle state = super.onSaveInstanceState();
        state.putInt("new_color", swatch.getColor());
        return state;
    }
}
