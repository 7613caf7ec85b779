/*
 * Tests the color option row. Its swatch opens the channel page, and from there either a shade
 * page or the wheel opens. The tests check that the chosen color reaches both the row and the
 * preview engine's parameter 1, and that every page closes. They also check that the wheel's hex
 * field shows uppercase text without leading zeros, ignores text that is not a color, and that
 * pausing the settings screen closes every open color dialog. Swatch indexes follow
 * ColorOptionsDialog's table.
 */
package com.pelsanix.settings.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.service.wallpaper.WallpaperService;
import android.text.InputType;

import com.pelsanix.wallpaper.Phone;
import com.pelsanix.wallpaper.PreviewShadow;
import com.pelsanix.wallpaper.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewShadow.class)
public class ColorChoiceTest {
	private WallpaperService.Engine preview;
	private ActivityController<SettingsActivity> settings;
	private ColorSwatchView row;

	@Before
	public void setUp() throws Exception {
		Phone.reset();
		preview = Phone.startEngine(true);
		settings = Phone.openSettings();
		// Option row 0 is itself a ColorSwatchView, so its child index is -1.
		row = (ColorSwatchView) Phone.row(settings.get(), 0, -1);
	}

	private ColorOptionsDialog openOptions() {
		row.performClick();
		// Each click opens a new dialog, which becomes the latest one shown.
		return (ColorOptionsDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void aChannelThenAShadeSetsTheOptionAndClosesBothPages() throws Exception {
		ColorOptionsDialog channels = openOptions();
		// Swatch 0 is the red row, and its shade at index 3 is 0xffd32f2f.
		Phone.swatch(channels, 0).performClick();
		Dialog shades = ShadowDialog.getLatestDialog();
		Phone.swatch(shades, 3).performClick();
		assertEquals(0xffd32f2f, row.getColor());
		assertEquals(0xffd32f2f, Phone.parameter(preview, 1));
		assertFalse(channels.isShowing() || shades.isShowing());

		// Swatch 8 is the single-entry black row. One click sets black and closes the page.
		Phone.swatch(openOptions(), 8).performClick();
		assertEquals(0xff000000, Phone.parameter(preview, 1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void hexTypedIntoTheWheelIsAppliedAndOtherTextIsIgnored() throws Exception {
		ColorOptionsDialog channels = openOptions();
		// The swatch at index options.length is the one in the current color, and it opens the
		// wheel.
		Phone.swatch(channels, channels.options.length).performClick();
		ColorPickerDialog wheel = (ColorPickerDialog) ShadowDialog.getLatestDialog();
		// The field must take text input, not numbers, so the letters a to f can be typed.
		assertEquals(InputType.TYPE_CLASS_TEXT, wheel.hexInput.getInputType() & InputType.TYPE_MASK_CLASS);
		wheel.hexInput.setText("ff8800");
		assertEquals("FF8800", wheel.hexInput.getText().toString());
		assertEquals(0xffff8800, wheel.swatch.getColor());
		wheel.hexInput.setText("0000ff");
		// Blue is shown as "FF" because leading zeros are dropped.
		assertEquals("FF", wheel.hexInput.getText().toString());
		// The 'g' fails the hex check, so the color stays blue.
		wheel.hexInput.setText("12345g");
		assertEquals(0xff0000ff, wheel.swatch.getColor());

		// Clicking the wheel's swatch commits its color and closes the wheel and the first page.
		wheel.swatch.performClick();
		assertEquals(0xff0000ff, Phone.parameter(preview, 1));
		assertFalse(channels.isShowing() || wheel.isShowing());
	}

	@Test
	public void pausingTheSettingsScreenClosesEveryColourDialog() {
		ColorOptionsDialog channels = openOptions();
		Phone.swatch(channels, 1).performClick();
		Dialog shades = ShadowDialog.getLatestDialog();
		assertTrue(shades.isShowing());
		settings.pause();
		assertFalse(channels.isShowing() || shades.isShowing());
	}
}
