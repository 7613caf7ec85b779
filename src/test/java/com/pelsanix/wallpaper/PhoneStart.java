/*
 * Runs the app the way the phone would and prints what each part did. First it opens the launcher
 * from its icon. Then it starts a preview engine at a 1080×1920 size and opens the settings
 * screen. Each panel child is printed as one line, built by walking that child's views.
 */
package com.pelsanix.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelsanix.settings.colorpicker.ColorSwatchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: the phone's part only. The launcher icon, the wallpaper preview and its settings
 * button, each as the system runs them. Run it with: mvn -q test -Dtest=PhoneStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewShadow.class)
public class PhoneStart {
	@Test
	public void start() throws Exception {
		// This is the intent a home screen sends when its icon is tapped.
		Intent icon = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class, icon).setup();
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		System.out.println("Launcher sent " + sent.getAction() + " for "
				+ sent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		System.out.println("Launcher finished: " + launcher.get().isFinishing());

		// The flag is set before the engine is created, so the engine runs as a preview and the
		// settings screen stays open.
		PreviewShadow.preview = true;
		WallpaperService service = Robolectric.setupService(Service.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
		engine.onVisibilityChanged(true);
		System.out.println("Wallpaper preview engine running");

		ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
		System.out.println("Settings screen (finished: " + settings.get().isFinishing() + "):");
		ViewGroup panel = Phone.panel(settings.get());
		// Dividers match no branch in describe, so their line stays empty and is skipped.
		for (int i = 0; i < panel.getChildCount(); i++) {
			StringBuilder row = new StringBuilder();
			describe(panel.getChildAt(i), row);
			if (row.length() > 0)
				System.out.println("  |" + row);
		}
		// This is the alert raised when settings opened; WallpaperTest expects the paid-version
		// title here.
		System.out.println("Dialog on top: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	/**
	 * Appends a short text for a view, recursing into groups. The order of branches matters:
	 * Spinner is a ViewGroup, so it is checked before the group branch. CompoundButton is a
	 * TextView, so it is checked before the TextView branch. A SeekBar prints as a ProgressBar,
	 * for example [8/10].
	 */
	private static void describe(View view, StringBuilder row) throws Exception {
		if (view instanceof Spinner) {
			row.append(" [").append(((Spinner) view).getSelectedItem()).append(" v]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				describe(((ViewGroup) view).getChildAt(i), row);
			// The (PRO) mark is added after the group's children. It is matched by the drawable's
			// simple class name.
			if (view.getBackground() != null && view.getBackground().getClass().getSimpleName().equals("PaidBadgeDrawable"))
				row.append(" (PRO)");
		} else if (view instanceof CompoundButton) {
			row.append(" [").append(((CompoundButton) view).isChecked() ? "x" : " ").append("]");
		} else if (view instanceof TextView) {
			row.append(" ").append(((TextView) view).getText());
		} else if (view instanceof ProgressBar) {
			row.append(" [").append(((ProgressBar) view).getProgress()).append("/").append(((ProgressBar) view).getMax()).append("]");
		} else if (view instanceof ColorSwatchView) {
			// The label is read from ColorSwatchView's private field text.
			java.lang.reflect.Field text = ColorSwatchView.class.getDeclaredField("text");
			text.setAccessible(true);
			// Only the RGB part is kept, so 0xff212121 prints as [#212121].
			row.append(" ").append(text.get(view)).append(String.format(" [#%06X]", ((ColorSwatchView) view).getColor() & 0xFFFFFF));
		}
	}
}
