/*
 * Stores the selected spinner position as the element's value and notifies Settings.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

final class ElementSpinnerListener implements AdapterView.OnItemSelectedListener
{
    final UiElement element;
    final Context context;

    ElementSpinnerListener(UiElement element, Context context)
    {
        this.element = element;
        this.context = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
    {
        // Spinners also report a selection when first laid out; this comparison drops it when it
        // matches the stored value.
        if (element.mVal != pos)
        {
            element.mVal = pos;
            Settings.notifyElementChanged(element, true, context);
        }
    }

    /**
     * A cleared selection leaves the element unchanged.
     */
    @Override public void onNothingSelected(AdapterView<?> parent) {}
}
