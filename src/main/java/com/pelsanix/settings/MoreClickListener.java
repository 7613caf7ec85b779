/*
 * Click handler that opens the developer's store search page through Settings.openDeveloperPage.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.view.View;

final class MoreClickListener implements android.view.View.OnClickListener {
	final Context context;

	MoreClickListener(Context context) {
		this.context = context;
	}

	public void onClick(View view) {
		Settings.openDeveloperPage(context);
	}
}
