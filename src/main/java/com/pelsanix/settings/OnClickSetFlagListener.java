/*
 * Sets Settings.showAds to true when any button of its dialog is clicked.
 */
package com.pelsanix.settings;

import android.content.DialogInterface;

final class OnClickSetFlagListener implements DialogInterface.OnClickListener
{
    @Override // OnClickListener
    public void onClick(DialogInterface dialog, int which) {Settings.showAds = true;}
}
