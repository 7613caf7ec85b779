package com.pelsanix.settings;

import android.content.Context;
import android.view.View;

/**
 * Any click opens the pro page through Settings.
 */
final class RefreshClickListener implements View.OnClickListener
{
    final Context context;

    RefreshClickListener(Context context) {this.context = context;}

    @Override
    public void onClick(View v) {Settings.openProPage(context);}
}
