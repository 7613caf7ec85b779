/*
 * Notifies Settings with the flag set to true whenever the view is clicked, leaving the element's
 * value itself unchanged.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.view.View;

final class ElementClickListener implements View.OnClickListener
{
    final UiElement element;
    final Context context;

    ElementClickListener(UiElement element, Context context)
    {
        this.element = element;
        this.context = context;
    }

    @Override
    public void onClick(View v) {Settings.notifyElementChanged(element, true, context);}
}
