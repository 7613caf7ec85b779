/*
 * Lets each test choose what WallpaperService.Engine.isPreview returns, by changing a static flag.
 */
package com.pelsanix.wallpaper;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for the system's preview flag, which Robolectric never sets: it attaches no engine.
 */
@Implements(WallpaperService.Engine.class)
public class PreviewShadow {
	/**
	 * This flag is read on every call, so it must be set before an engine acts on it.
	 */
	public static boolean preview = true;

	@Implementation
	protected boolean isPreview() {
		return preview;
	}
}
