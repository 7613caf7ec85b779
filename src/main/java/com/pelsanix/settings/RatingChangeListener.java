/*
 * Opens this app's store page on any rating change, whatever the new rating and whether the user
 * made it.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.widget.RatingBar;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	final Context context;

	RatingChangeListener(Context context) {
		this.context = context;
	}

	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		Settings.openAppPage(context);
	}
}
