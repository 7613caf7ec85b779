/*
 * Stand-in for the ad network's interstitial, which is not rebuilt here: where the condition holds
 * it shows the ad unit's text as a Toast, and nothing more.
 */
package com.pelsanix.ads;

import android.app.Activity;
import android.widget.Toast;

public final class AdInterstitial {
	private AdInterstitial() {
	}

	public static void show(Activity activity, int adUnit, AdCondition condition) {
		if (condition.shouldShow())
			Toast.makeText(activity, adUnit, Toast.LENGTH_SHORT).show();
	}
}
