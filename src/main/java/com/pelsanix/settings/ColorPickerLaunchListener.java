/*
 * On click, opens a color options dialog seeded with the element's current value, and registers it
 * in the current settings activity's dialog list before showing it.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.view.View;

import com.pelsanix.settings.colorpicker.ColorOptionsDialog;
import com.pelsanix.settings.colorpicker.ColorSwatchView;

final class ColorPickerLaunchListener implements View.OnClickListener
{
    final Context context;
    final UiElement element;
    final ColorSwatchView swatch;

    ColorPickerLaunchListener(Context context, UiElement element, ColorSwatchView swatch)
    {
        this.context = context;
        this.element = element;
        this.swatch = swatch;
    }

    @Override
    public void onClick(View v)
    {
        // The ColorSelectionListener reads element, swatch and context back from this object once
        // a color is chosen.
        ColorOptionsDialog dialog = new ColorOptionsDialog(context, element.mVal, new ColorSelectionListener(this));
        Settings.activity.dialogs.add(dialog);
        dialog.show();
    }
}
