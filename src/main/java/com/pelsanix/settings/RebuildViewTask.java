/*
 * Clears Settings.container and rebuilds it in place, silently dropping any failure.
 */
package com.pelsanix.settings;

final class RebuildViewTask implements Runnable {
	RebuildViewTask() {
	}

	public void run() {
		try {
			Settings.container.removeAllViews();
			Settings.buildLayout(Settings.container.getContext(), Settings.container);
		} catch (Throwable throwable) {
		}
	}
}
