package com.pelsanix.wallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.pelsanix.gl.NativeGlRenderer;
import com.pelsanix.settings.Settings;

/**
 * A wallpaper service engine encapsulates most of the wallpaper logic of a live
 * wallpaper.
 */
final class WallpaperEngine extends WallpaperService.Engine {
	final Service service;

	/**
	 * The renderer used by this wallpaper engine.
	 */
	NativeGlRenderer renderer = null;

	/**
	 * Constructor.
	 * 
	 * @param service
	 *            The wallpaper service creating the engine.
	 */
	WallpaperEngine(final Service service) {
		// An Engine is an inner class of WallpaperService, so the qualified super call binds it to
		// the given service.
		service.super();
		this.service = service;
	}

	@Override
	public void onCreate(final SurfaceHolder surfaceHolder) {
		// create a renderer
		this.renderer = new NativeGlRenderer(this.service, isPreview(),
				surfaceHolder);
		// Rendering starts at creation. The surface callbacks below then pause and resume it.
		this.renderer.startRendering();

		// If a preview is displayed, inform the settings about
		// this renderer
		if (isPreview()) {
			// The preview engine registers its renderer so changes made in the settings reach it.
			Settings.setMainRenderer(this.renderer);
		}

		// register for touch events
		setTouchEventsEnabled(true);
	}

	@Override
	public void onDestroy() {
		// The renderer is stopped when the engine is destroyed.
		this.renderer.stop();
	}

	@Override
	public void onSurfaceChanged(final SurfaceHolder holder, final int format,
			final int width, final int height) {
		// notify renderer about surface change
		this.renderer.onSurfaceChanged(width, height);
	}

	@Override
	public void onSurfaceCreated(final SurfaceHolder holder) {
		// inform renderer about active surface
		this.renderer.resume();
	}

	@Override
	public void onSurfaceDestroyed(final SurfaceHolder holder) {
		// inform renderer about the destroyed surface
		this.renderer.pause();
	}

	@Override
	public void onTouchEvent(final MotionEvent event) {
		// Handle the current touch event
		// This engine is registered for touch events in onCreate()
		this.renderer.onTouchEvent(event);
	}

	@Override
	public void onVisibilityChanged(final boolean visible) {
		// If a preview is displayed, inform the settings about
		// this renderer
		if (isPreview() && visible) {
			// Registration is repeated on every show, so the most recently visible preview is the
			// one set.
			Settings.setMainRenderer(this.renderer);
		}

		// pass the new visibility on to the renderer
		this.renderer.setActive(visible);
	}
}
