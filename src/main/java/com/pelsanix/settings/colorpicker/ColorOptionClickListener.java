/*
 * Handles a tap on one option of a ColorOptionsDialog, either reporting the option's color to the
 * dialog's callback or opening another options dialog for that channel.
 */
package com.pelsanix.settings.colorpicker;

import android.view.View;

class ColorOptionClickListener implements View.OnClickListener
{
    final ColorOptionsDialog picker;
    final boolean directApply;
    final int colorValue;
    final int channelIndex;

    ColorOptionClickListener(ColorOptionsDialog picker, boolean directApply,
                             int colorValue, int channelIndex)
    {
        this.picker = picker;
        this.directApply = directApply;
        this.colorValue = colorValue;
        this.channelIndex = channelIndex;
    }

    @Override
    public void onClick (View v)
    {
        // Direct options, and channels with exactly one option, report colorValue at once.
        if (directApply) {picker.callback.onColorSelected(colorValue);}
        else if (picker.options[channelIndex].length == 1)
        {
            picker.callback.onColorSelected(colorValue);
        }
        else
        {
            // The nested dialog reuses the parent's current color and callback.
            ColorOptionsDialog dialog
                    = new ColorOptionsDialog(picker.getContext(), channelIndex, picker.color,
                            picker.callback);
            dialog.show();
            picker.dialogs.add(dialog);
        }
    }
}
