/*
 * A launcher activity with an empty layout that sends the user to the system screen for applying
 * this live wallpaper and then finishes. Each onResume calls launchWallpaper. On API 16 and later
 * it opens the direct preview of Service; otherwise, or if that fails, it opens the general live
 * wallpaper list. If both fail, it shows the how_to text instead of finishing.
 */
package com.pelsanix.wallpaper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsanix.Material_Style_Tiles_LWP_PRO.R;

public class MainActivity extends Activity {
	/**
	 * If possible with given API, we directly open chooser for this wallpaper.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void launchLiveWallpaper() {
		// The component extra opens the preview of this wallpaper's Service directly; this path
		// also clears the target task.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			final Intent intent = new Intent(
					WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(
					WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(this, Service.class));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(intent);

		} else {
			openWallpaperChooser();
		}
	}

	private void openWallpaperChooser() {
		final Intent intent = new Intent(
				WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
	}

	/**
	 * Open OS supported chooser.
	 */
	void launchWallpaper() {
		// Any throwable, such as no activity handling the intent, falls back to the general
		// chooser. If that also fails, the early return skips finish, so the activity stays open
		// showing the instructions.
		try {
			launchLiveWallpaper();
		} catch (final Throwable throwable) {
			try {
				openWallpaperChooser();
			} catch (final Throwable throwable2) {
				final TextView textView = new TextView(this);
				textView.setText(R.string.how_to);
				setContentView(textView);
				return;
			}
		}

		finish();
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty placeholder layout; the launch itself happens in onResume.
		setContentView(new FrameLayout(this));
	}

	@Override
	public final void onResume() {
		super.onResume();
		launchWallpaper();
	}
}
