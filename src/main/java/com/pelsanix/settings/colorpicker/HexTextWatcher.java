/*
 * Reads the wheel dialog's hex field as the user types and moves the wheel to that color. The
 * caret position is saved first, shifted to count within six padded digits.
 */
package com.pelsanix.settings.colorpicker;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Sets the wheel from the hex field. Black shows as an empty field, and leading zeros are not
 * shown, so the text is read as padded with zeros to six digits.
 */
class HexTextWatcher implements TextWatcher
{
    final ColorPickerDialog dialog;

    HexTextWatcher(ColorPickerDialog dialog) {this.dialog = dialog;}

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s)
    {
        final String text = s.toString();
        // updateHex's own write, or text that is no color, changes nothing.
        if (text.equals(dialog.hexText) || !text.matches("[0-9a-fA-F]{0,6}")) {return;}
        // The caret is counted as if the text were padded to six digits. For "FF" with the caret
        // at 2, this gives 2 + 6 - 2 = 6.
        dialog.caretPosition = dialog.hexInput.getSelectionStart() + 6 - text.length();
        // Empty text reads as 0, which is black. "0000ff" is parsed as 0xff.
        final int color = text.isEmpty() ? 0 : Integer.parseInt(text, 16);
        // Setting the top byte makes the color opaque, so "ff8800" becomes 0xffff8800.
        dialog.colorWheel.setColor(color | 0xff000000);
    }
}
