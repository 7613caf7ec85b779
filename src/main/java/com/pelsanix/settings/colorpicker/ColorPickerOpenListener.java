/*
 * Opens a full ColorPickerDialog from an options dialog, seeded with its color, and tracks it in
 * that dialog's list.
 */
package com.pelsanix.settings.colorpicker;

import android.view.View;

class ColorPickerOpenListener implements View.OnClickListener
{
    final ColorOptionsDialog picker;

    ColorPickerOpenListener(ColorOptionsDialog picker) {this.picker = picker;}

    @Override
    public void onClick(View v)
    {
        // OR with 0xff000000 forces alpha to 255.
        ColorPickerDialog dialog = new ColorPickerDialog(picker.getContext(), picker.color | 0xff000000,
                        new ForwardColorCallback(this));
        dialog.show();
        picker.dialogs.add(dialog);
    }
}
