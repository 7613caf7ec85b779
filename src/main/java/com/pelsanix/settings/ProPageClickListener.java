/*
 * Handles a view click by handing the stored context to Settings.openProPage.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.view.View;

/**
 * Any click opens the pro page through Settings.
 */
final class ProPageClickListener implements View.OnClickListener
{
    final Context context;

    ProPageClickListener(Context context) {this.context = context;}

    @Override
    public void onClick(View v) {Settings.openProPage(context);}
}
