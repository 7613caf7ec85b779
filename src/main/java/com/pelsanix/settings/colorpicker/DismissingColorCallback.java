/*
 * Wraps a callback so a selected color first dismisses the given options dialog, then passes
 * unchanged to the wrapped callback.
 */
package com.pelsanix.settings.colorpicker;

class DismissingColorCallback implements ColorCallback
{
    final ColorOptionsDialog dialog;
    final ColorCallback callback;

    DismissingColorCallback(ColorOptionsDialog dialog, ColorCallback callback)
    {
        this.dialog  = dialog;
        this.callback = callback;
    }

    @Override
    public void onColorSelected(int color)
    {
        dialog.dismiss();
        callback.onColorSelected(color);
    }
}
