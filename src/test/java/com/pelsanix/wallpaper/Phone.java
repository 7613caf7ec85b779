/*
 * Gives the tests a way to reset state before each test and to reach into the app. reset must run
 * first: it writes the start value of every listed Settings static through reflection and empties
 * renderers. startEngine then creates an engine and runs its lifecycle calls. openSettings builds
 * the settings activity, and panel, row and swatch walk the view trees by fixed child indexes.
 */
package com.pelsanix.wallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;

import com.pelsanix.gl.NativeGlRenderer;
import com.pelsanix.settings.Settings;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * The system's part for the tests: Settings' static state as at a new process, engines started as
 * the wallpaper preview starts them, and the settings screen's rows.
 */
public final class Phone {
	private Phone() {
	}

	public static void reset() throws Exception {
		PreviewShadow.preview = true;
		// Each pair is a field name and its start value. A name that matches no declared field
		// makes getDeclaredField throw.
		Object[][] initial = { { "mainRenderer", null }, { "elements", null }, { "elementCount", 0 },
				{ "container", null }, { "activity", null }, { "showAds", false }, { "showPaidDialog", true },
				{ "adsHidden", false }, { "proUnlocked", false }, { "extrasUnlocked", false } };
		for (Object[] value : initial)
			field(Settings.class, (String) value[0]).set(null, value[1]);
		((List) field(Settings.class, "renderers").get(null)).clear();
	}

	private static Field field(Class type, String name) throws Exception {
		// getDeclaredField finds private fields too, and setAccessible allows reading and writing
		// them.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	public static WallpaperService.Engine startEngine(boolean preview) {
		// The flag must be set before onCreate, because PreviewShadow answers isPreview from it.
		PreviewShadow.preview = preview;
		WallpaperService.Engine engine = Robolectric.setupService(Service.class).onCreateEngine();
		// These calls follow the order the system uses: create, then surface created, then
		// visible.
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** The value that the engine's renderer was last given for the option id. */
	public static int parameter(WallpaperService.Engine engine, int id) throws Exception {
		NativeGlRenderer renderer = ((WallpaperEngine) engine).renderer;
		// Unboxing throws NullPointerException if the renderer was never given this id.
		return ((Map<Integer, Integer>) field(NativeGlRenderer.class, "parameters").get(renderer)).get(id);
	}

	public static ActivityController<SettingsActivity> openSettings() {
		return Robolectric.buildActivity(SettingsActivity.class).setup();
	}

	/** The settings panel: option rows at even indexes, each followed by a divider, then the buttons. */
	public static ViewGroup panel(Activity activity) {
		// The content's only child is a scroll container, and the panel is that container's first
		// child.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return (ViewGroup) scroll.getChildAt(0);
	}

	/** Swatch i of a colour dialog's page. */
	public static View swatch(Dialog dialog, int i) {
		return ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
	}

	/** The view of option row i, or child j of it. */
	public static View row(Activity activity, int i, int j) {
		// Dividers take the odd indexes, so option row i sits at index 2i.
		View row = panel(activity).getChildAt(2 * i);
		return j < 0 ? row : ((ViewGroup) row).getChildAt(j);
	}
}
