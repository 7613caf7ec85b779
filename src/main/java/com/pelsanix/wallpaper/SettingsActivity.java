/*
 * Hosts the settings view built by Settings and ties it to the activity's visible lifetime.
 * onResume attaches this activity to Settings, and onPause detaches it and dismisses every dialog
 * registered in dialogs.
 */
package com.pelsanix.wallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.pelsanix.settings.Settings;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

public class SettingsActivity extends Activity {
	/**
	 * Dialogs dismissed when the activity is paused.
	 */
	final public AbstractList dialogs = new ArrayList();

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Settings.createSettingsView(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		Settings.detachActivity(this);

		final Iterator iterator = this.dialogs.iterator();
		while (iterator.hasNext()) {
			final Dialog dialog = (Dialog) iterator.next();
			dialog.dismiss();
		}

	}

	@Override
	protected final void onResume() {
		super.onResume();
		Settings.attachActivity(this);
	}
}
