/*
 * Opens the About screen when any view using this listener is clicked.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class AboutClickListener implements View.OnClickListener
{
    final Context context;

    AboutClickListener(Context context) {this.context = context;}

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(context, About.class);
        // The new-task flag lets the start succeed from a context that need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
