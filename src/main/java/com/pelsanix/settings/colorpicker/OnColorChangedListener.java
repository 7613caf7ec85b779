/*
 * Listens for wheel color changes; isFinal marks the last one of a gesture.
 */
package com.pelsanix.settings.colorpicker;

/**
 * Receives the wheel's color as it changes.
 */
public interface OnColorChangedListener
{
    void onColorChanged(int color, boolean isFinal);
}
