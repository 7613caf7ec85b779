/*
 * Sets Settings.showAds to true whenever its dialog is cancelled.
 */
package com.pelsanix.settings;

import android.content.DialogInterface;

final class OnCancelSetFlagListener implements DialogInterface.OnCancelListener
{
    @Override // OnCancelListener
    public void onCancel(DialogInterface dialog) {Settings.showAds = true;}
}
