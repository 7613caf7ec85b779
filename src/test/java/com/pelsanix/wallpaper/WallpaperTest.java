/*
 * Tests the engines and the settings screen together. Before each test, Phone.reset restores
 * Settings' statics. The tests check that the screen opens only while a preview engine runs, and
 * that changed options reach the preview renderer, are saved to a state file, and are applied to
 * the next engine. They also check that a paid color changes the preview but not the running
 * wallpaper, and that dismissing the paid dialog leads to a toast on the next screen's pause. Row
 * and parameter numbers are fixed indexes, so they must change with the option layout.
 */
package com.pelsanix.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelsanix.Material_Style_Tiles_LWP_PRO.R;
import com.pelsanix.settings.Settings;
import com.pelsanix.settings.colorpicker.ColorSwatchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewShadow.class)
public class WallpaperTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		Phone.reset();
	}

	@Test
	public void previewRendererKeepsTheSettingsScreenOpenWithARowPerOption() {
		// A settings screen opened with only a non-preview engine finishes at once.
		Phone.startEngine(false);
		assertTrue(Phone.openSettings().get().isFinishing());

		Phone.startEngine(true);
		SettingsActivity settings = Phone.openSettings().get();
		assertFalse(settings.isFinishing());
		assertEquals("Tile size", ((TextView) Phone.row(settings, 1, 0)).getText());
		assertEquals("Tile shape: ", ((TextView) Phone.row(settings, 2, 0)).getText());
		assertEquals("Animate", ((TextView) Phone.row(settings, 3, 0)).getText());
		assertEquals("Shuffle tiles", ((TextView) Phone.row(settings, 4, -1)).getText());
		assertTrue(Phone.row(settings, 5, 0) instanceof ColorSwatchView);
	}

	@Test
	public void optionChangesReachThePreviewAreSavedAndStartTheNextRenderer() throws Exception {
		WallpaperService.Engine preview = Phone.startEngine(true);
		SettingsActivity settings = Phone.openSettings().get();
		((CheckBox) Phone.row(settings, 3, 1)).performClick();
		((SeekBar) Phone.row(settings, 1, 1)).setProgress(8);
		((Spinner) Phone.row(settings, 2, 1)).setSelection(1);
		// This runs queued main-looper work, so the spinner's selection callback has fired before
		// the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, Phone.parameter(preview, 4));
		// A seek bar progress of 8 reaches the renderer as 9.
		assertEquals(9, Phone.parameter(preview, 2));
		assertEquals(1, Phone.parameter(preview, 3));
		File state = new File(app.getFilesDir(), "state");
		// The state file is deleted first, so its reappearance shows that the Shuffle click saved
		// it.
		assertTrue(state.delete());
		Phone.row(settings, 4, -1).performClick();
		assertTrue(state.exists());

		preview.onDestroy();
		// Destroying the preview engine finishes the settings screen too.
		assertTrue(settings.isFinishing());
		WallpaperService.Engine next = Phone.startEngine(true);
		// The new engine starts with the saved values: Animate is 0, size is 9, shape is 1.
		assertEquals(0, Phone.parameter(next, 4));
		assertEquals(9, Phone.parameter(next, 2));
		assertEquals(1, Phone.parameter(next, 3));
		SettingsActivity reopened = Phone.openSettings().get();
		assertFalse(((CheckBox) Phone.row(reopened, 3, 1)).isChecked());
		assertEquals(8, ((SeekBar) Phone.row(reopened, 1, 1)).getProgress());
		assertEquals(1, ((Spinner) Phone.row(reopened, 2, 1)).getSelectedItemPosition());
	}

	@Test
	public void paidOptionReachesOnlyThePreviewAndShowsThePaidDialog() throws Exception {
		WallpaperService.Engine wallpaper = Phone.startEngine(false);
		WallpaperService.Engine preview = Phone.startEngine(true);
		SettingsActivity settings = Phone.openSettings().get();
		// The paid-version dialog appears as soon as settings opens.
		assertEquals(app.getString(R.string.paid_man_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(Phone.panel(settings).getChildAt(12) instanceof ColorSwatchView);

		Phone.row(settings, 5, 0).performClick();
		// Swatch 7 is the white row.
		Phone.swatch(ShadowDialog.getLatestDialog(), 7).performClick();
		assertEquals(0xffffffff, Phone.parameter(preview, 6));
		// Only the preview gets the paid color; the running wallpaper keeps 0xff212121.
		assertEquals(0xff212121, Phone.parameter(wallpaper, 6));
		assertEquals(app.getString(R.string.paid_option_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void closingThePaidDialogShowsTheInterstitialNextTimeUnlessAdsAreHidden() {
		Phone.startEngine(true);
		ActivityController<SettingsActivity> first = Phone.openSettings();
		// The negative button closes the paid dialog that opened with the first screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		first.pause();
		int shown = ShadowToast.shownToastCount();
		// A second screen pauses and shows exactly one toast, the settings ad text.
		Phone.openSettings().pause();
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		assertEquals(app.getString(R.string.settings_ad), ShadowToast.getTextOfLatestToast());

		// This is the same call that SettingsTest shows clearing both unlock flags. After it,
		// opening settings again adds no toast.
		Settings.packElements(1, true);
		Phone.openSettings();
		assertEquals(shown + 1, ShadowToast.shownToastCount());
	}
}
