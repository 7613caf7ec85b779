/*
 * Click handler that opens this app's store page through Settings.openAppPage.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.view.View;

final class RateClickListener implements android.view.View.OnClickListener {
	final Context context;

	RateClickListener(Context context) {
		this.context = context;
	}

	public void onClick(View view) {
		Settings.openAppPage(context);
	}
}
