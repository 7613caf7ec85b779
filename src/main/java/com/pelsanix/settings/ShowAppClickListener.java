/*
 * Re-enables the launcher component by resetting it to its default enabled state without killing
 * the app. It then calls Settings.setupHideShowButton, so the same button switches to its hide
 * label and listener.
 */
package com.pelsanix.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

final class ShowAppClickListener implements android.view.View.OnClickListener {
	final PackageManager manager;
	final ComponentName componentName;
	final Button button;
	final Context context;

	ShowAppClickListener(PackageManager manager, ComponentName componentName, Button button, Context context) {
		this.manager = manager;
		this.componentName = componentName;
		this.button = button;
		this.context = context;
	}

	public void onClick(View view) {
		manager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
		Settings.setupHideShowButton(button, context);
	}
}
