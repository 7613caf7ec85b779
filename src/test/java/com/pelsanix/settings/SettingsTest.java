/*
 * Tests Settings from a Robolectric settings screen. Before each test, Phone clears Settings'
 * static state, starts a preview engine so the screen stays open, and opens it. The tests then
 * cover several things: element packing and the unlock flags, rebuilding the open screen, the
 * About page, hiding and showing the launcher, store links with and without an app for market
 * links, and the adapter's prefix filter. Panel children are reached by index, so the test indexes
 * must change with any change to the row layout.
 */
package com.pelsanix.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelsanix.Material_Style_Tiles_LWP_PRO.R;
import com.pelsanix.wallpaper.MainActivity;
import com.pelsanix.wallpaper.Phone;
import com.pelsanix.wallpaper.PreviewShadow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewShadow.class)
public class SettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final String store = "details?id=" + app.getPackageName();
	private Activity settings;

	@Before
	public void setUp() throws Exception {
		Phone.reset();
		// With no preview engine running, the settings screen finishes at once, as WallpaperTest
		// shows.
		Phone.startEngine(true);
		settings = Phone.openSettings().get();
	}

	/**
	 * Clicks panel child `child`, or its child `inRow` when that is not negative, and returns the
	 * data URI of the next activity started.
	 */
	private String opened(int child, int inRow) {
		View row = Phone.panel(settings).getChildAt(child);
		(inRow < 0 ? row : ((ViewGroup) row).getChildAt(inRow)).performClick();
		return shadowOf(app).getNextStartedActivity().getDataString();
	}

	@Test
	public void packElementsSetsTheLicenceFlagsAndLeavesPaidOptionsOutUnlessFull() {
		Settings.initElements(3);
		// The third and fourth arguments form the pair that gets packed. The element added with
		// true as its last argument is the paid one.
		Settings.addElement(1, new String[] { "animate" }, 4, 1, 0, 0, false);
		Settings.addElement(4, new String[] { "background_color" }, 6, 7, 0, 0, true);
		Settings.addElement(2, new String[] { "tile_size" }, 2, 5, 1, 10, false);
		// When the second argument is false, the paid pair 6, 7 is left out, the other pairs stay
		// in the order they were added, and both unlock flags are set.
		assertArrayEquals(new int[] { 4, 1, 2, 5 }, Settings.packElements(6, false));
		assertTrue(Settings.isProUnlocked() && Settings.isExtrasUnlocked());
		// When the second argument is true, all three pairs are packed and both flags are cleared.
		assertArrayEquals(new int[] { 4, 1, 6, 7, 2, 5 }, Settings.packElements(1, true));
		assertFalse(Settings.isProUnlocked() || Settings.isExtrasUnlocked());
		Settings.initElements(0);
		// With no elements, the result is null rather than an empty array.
		assertNull(Settings.packElements(0, true));
	}

	@Test
	public void refreshViewRebuildsTheOpenScreenInPlace() {
		ViewGroup panel = Phone.panel(settings);
		Settings.initElements(1);
		Settings.addElement(0, new String[] { "shuffle" }, 5, 0, 0, 0, false);
		// Queued main-looper work is run before the asserts. Afterwards the same panel object
		// holds the rebuilt views for the single element: five children, with the first being the
		// Shuffle button.
		Settings.refreshView(app, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(panel, Phone.panel(settings));
		assertEquals("Shuffle tiles", ((Button) panel.getChildAt(0)).getText());
		assertEquals(5, panel.getChildCount());
	}

	@Test
	public void aboutShowsTheAppsLabelAndVersion() {
		((ViewGroup) Phone.panel(settings).getChildAt(13)).getChildAt(2).performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(About.class.getName(), intent.getComponent().getClassName());
		Activity about = Robolectric.buildActivity(About.class, intent).setup().get();
		TextView text = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		// The expected text is the label, a space and the version name; the test package reports
		// 1.0 as its version.
		assertEquals(app.getString(R.string.app_name) + " 1.0", text.getText().toString());
	}

	@Test
	public void hideAppDisablesTheLauncherAndShowAppRestoresIt() {
		// Child 15 is the hide/show button, and the launcher it toggles is MainActivity.
		Button button = (Button) Phone.panel(settings).getChildAt(15);
		ComponentName launcher = new ComponentName(app, MainActivity.class);
		button.performClick();
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(launcher));
		assertEquals(app.getString(R.string.show_app), button.getText());
		button.performClick();
		// Showing the app again returns the launcher to DEFAULT rather than ENABLED.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getComponentEnabledSetting(launcher));
		assertEquals(app.getString(R.string.hide_app), button.getText());
	}

	@Test
	public void storePagesOpenTheMarketElseTheWeb() throws Exception {
		assertEquals("market://" + store, opened(13, 1));
		assertEquals("market://search?q=pub:SampleStudio", opened(14, -1));
		assertEquals("market://" + store + "_PRO", opened(12, -1));
		// Opening the pro page from child 12 also raised an alert. Its positive button opens the
		// same pro page again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://" + store + "_PRO", shadowOf(app).getNextStartedActivity().getDataString());

		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		filter.addDataScheme("https");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
		assertEquals("https://play.google.com/store/apps/" + store, opened(13, 1));
		// The publisher search is expected over http, while the app pages use https.
		assertEquals("http://play.google.com/store/search?q=pub:SampleStudio", opened(14, -1));
		assertEquals("https://play.google.com/store/apps/" + store + "_PRO", opened(12, -1));
	}

	@Test
	public void spinnerEntriesFilterByPrefixIgnoringCase() {
		// The filter runs on the test thread, so results can be published directly and checked at
		// once.
		ArrayStringAdapter adapter = new ArrayStringAdapter(app, new String[] { "Square", "Round", "rounded" });
		ArrayFilter filter = (ArrayFilter) adapter.getFilter();
		filter.publishResults("RO", filter.performFiltering("RO"));
		assertEquals(Arrays.asList("Round", "rounded"), adapter.items);
		filter.publishResults("", filter.performFiltering(""));
		// The empty prefix brings back all three entries from the saved full list.
		assertEquals(3, adapter.getCount());
	}
}
