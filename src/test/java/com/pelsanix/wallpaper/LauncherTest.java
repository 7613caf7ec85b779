/*
 * Tests the launcher activity. When the system can start the live-wallpaper change screen, the
 * launcher sends it this app's Service and finishes. When it can't, the launcher falls back to the
 * wallpaper chooser. When neither can start, it stays open showing how-to text.
 */
package com.pelsanix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsanix.Material_Style_Tiles_LWP_PRO.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherOpensThisWallpapersPreviewAndFinishes() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Robolectric starts every intent by default, so the first choice is taken here.
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, sent.getAction());
		assertEquals(new ComponentName(app, Service.class),
				sent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void launcherFallsBackToTheChooserThenToTheHowToText() {
		// From here on, only intents with a registered handler resolve. Nothing handles either
		// wallpaper action yet.
		shadowOf(app).checkActivities(true);
		MainActivity alone = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(alone.isFinishing());
		TextView text = (TextView) ((ViewGroup) alone.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.how_to), text.getText().toString());

		ComponentName chooser = new ComponentName("system.picker", "system.picker.Chooser");
		// A chooser is registered for the chooser action only, so the change action still fails
		// and the second choice is taken.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
		IntentFilter filter = new IntentFilter(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);
		MainActivity withChooser = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
		assertTrue(withChooser.isFinishing());
	}
}
