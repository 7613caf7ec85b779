/*
 * Keeps a UI element's value in step with a seek bar, notifying while it moves and once more when
 * the drag ends.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.widget.SeekBar;

final class ElementSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    final UiElement element;
    final Context context;

    ElementSeekBarListener(UiElement element, Context context)
    {
        this.element = element;
        this.context = context;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress starts at 0, so minValue shifts it into the element's range: with minValue 5,
        // progress 3 stores 8.
        final int val = seekBar.getProgress() + element.minValue;
        if (element.mVal != val)
        {
            element.mVal = val;
            // False while dragging; onStopTrackingTouch later sends true for the settled value.
            Settings.notifyElementChanged(element, false, context);
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        Settings.notifyElementChanged(element, true, context);
    }
}
