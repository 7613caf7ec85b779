/*
 * Builds a screen that is just one TextView holding the app's label, a space and the version name
 * read from the package manager.
 */
package com.pelsanix.settings;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the app's label and its version name.
 */
public class About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PackageManager packagemanager = getPackageManager();
		String s = getApplicationInfo().loadLabel(packagemanager).toString();
		// If this package's own info can't be found, s keeps the bare label and the screen still
		// shows.
		try {
			s = s + " " + packagemanager.getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException namenotfoundexception) {
		}
		TextView textview = new TextView(this);
		textview.setText(s);
		setContentView(textview);
	}
}
