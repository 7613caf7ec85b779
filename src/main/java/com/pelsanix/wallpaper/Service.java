/*
 * The wallpaper service; every onCreateEngine call returns a new WallpaperEngine bound to this
 * service.
 */
package com.pelsanix.wallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper service. Each engine it creates draws through its own renderer.
 */
public class Service extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine(this);
	}
}
