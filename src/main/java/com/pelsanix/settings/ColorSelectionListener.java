/*
 * Receives a chosen color, stores it in the launching listener's element, and repaints that
 * listener's swatch.
 */
package com.pelsanix.settings;

import com.pelsanix.settings.colorpicker.ColorCallback;

class ColorSelectionListener implements ColorCallback
{
    final ColorPickerLaunchListener parent;
    ColorSelectionListener(ColorPickerLaunchListener parent) {this.parent = parent;}

    @Override // ColorCallback
    public void onColorSelected(int color)
    {
        parent.element.mVal = color;
        parent.swatch.setColor(color);
        // Reports the change with true, the same flag the seek bar sends only once tracking stops.
        Settings.notifyElementChanged(parent.element, true, parent.context);
    }
}
