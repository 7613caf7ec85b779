/*
 * Handles a dialog button press: it sets Settings.showAds and then opens the pro page with the
 * stored context, the same for every button.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.content.DialogInterface;

final class FlagAndProPageClickListener implements DialogInterface.OnClickListener
{
    final Context context;

    FlagAndProPageClickListener(Context context) {this.context = context;}

    @Override // OnClickListener
    public void onClick(DialogInterface dialog, int which)
    {
        // The flag is set before the pro page opens, whichever button was pressed.
        Settings.showAds = true;
        Settings.openProPage(context);
    }
}
