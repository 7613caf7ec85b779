/*
 * The callback through which color dialogs report a chosen ARGB color.
 */
package com.pelsanix.settings.colorpicker;

/**
 * Receives the color that the user chose.
 */
public interface ColorCallback
{
    void onColorSelected(int color);
}
