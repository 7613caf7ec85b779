/*
 * Stand-in for the ad network's display condition: the interstitial shows only while it holds.
 */
package com.pelsanix.ads;

public interface AdCondition {
	boolean shouldShow();
}
