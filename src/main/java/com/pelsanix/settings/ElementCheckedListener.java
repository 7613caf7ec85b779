/*
 * Mirrors a compound button's checked state into a UI element as 1 or 0.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.widget.CompoundButton;

final class ElementCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final UiElement element;
    final Context context;

    ElementCheckedListener(UiElement element, Context context)
    {
        this.element = element;
        this.context = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        final int val = buttonView.isChecked() ? 1 : 0;
        // The notification to Settings is sent only when the stored value differs, so re-reporting
        // the same state triggers nothing.
        if (element.mVal != val)
        {
            element.mVal = val;
            Settings.notifyElementChanged(element, true, context);
        }
    }
}
