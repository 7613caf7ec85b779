/*
 * Passes a color picked in the full picker straight to the callback of the options dialog that
 * opened it.
 */
package com.pelsanix.settings.colorpicker;

class ForwardColorCallback implements ColorCallback
{
    final ColorPickerOpenListener parent;

    ForwardColorCallback(ColorPickerOpenListener parent) {this.parent = parent;}

    @Override // ColorCallback
    public void onColorSelected(int color) {parent.picker.callback.onColorSelected(color);}
}
