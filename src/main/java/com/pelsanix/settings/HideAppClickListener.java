/*
 * Handles a click on the hide button: it disables a component through the package manager and then
 * lets Settings set up the button again for the new state.
 */
package com.pelsanix.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

/**
 * Disables the given component on click, then lets Settings refresh the button so it reflects the
 * new state.
 */
final class HideAppClickListener implements View.OnClickListener
{
    final PackageManager packageManager;
    final ComponentName component;
    final Button button;
    final Context context;

    HideAppClickListener(PackageManager packageManager, ComponentName component,
                         Button button, Context context)
    {
        this.packageManager = packageManager;
        this.component = component;
        this.button = button;
        this.context = context;
    }

    @Override // OnClickListener
    public void onClick(View v)
    {
        // DONT_KILL_APP keeps this process running while the component state changes.
        packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        // This must come after the state change. The test shows the label turning from the hide
        // text to the show text once the launcher is disabled.
        Settings.setupHideShowButton(button, context);
    }
}
