/*
 * Stand-in for the wallpaper's native GL renderer, which is not rebuilt here: it draws nothing.
 * It keeps the renderer's state and plays the native side's part towards Settings: it registers,
 * declares the wallpaper's options from the saved values and keeps the values that it is sent.
 */
package com.pelsanix.gl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.pelsanix.settings.Settings;

import java.util.HashMap;
import java.util.Map;

public class NativeGlRenderer {
	private final Context context;
	private final boolean preview;
	private final Map<Integer, Integer> parameters = new HashMap<>();
	private boolean running = false;
	private boolean active = false;
	private int width = 0;
	private int height = 0;

	public NativeGlRenderer(Context context, boolean preview, SurfaceHolder surfaceHolder) {
		this.context = context;
		this.preview = preview;
	}

	public void startRendering() {
		Settings.register(this);
		// 0 sets no licence flag: this stand-in answers unpaid.
		int[] saved = Settings.packElements(0, isPreview());
		if (saved != null) {
			for (int i = 0; i < saved.length; i += 2) {
				parameters.put(saved[i], saved[i + 1]);
			}
		}
		Settings.initElements(6);
		declare(4, 1, 0xFF2196F3, 0, 0, false, "tile_color");
		declare(2, 2, 5, 1, 10, false, "tile_size");
		declare(3, 3, 0, 0, 0, false, "tile_shape", "shape_square", "shape_round");
		declare(1, 4, 1, 0, 0, false, "animate");
		declare(0, 5, 0, 0, 0, false, "shuffle");
		declare(4, 6, 0xFF212121, 0, 0, true, "background_color");
		running = true;
	}

	// Declares an option with its saved value, else its default; names are its label and entries.
	private void declare(int type, int id, int defaultValue, int min, int max, boolean paid, String... names) {
		Integer saved = parameters.get(id);
		int value = saved == null ? defaultValue : saved;
		parameters.put(id, value);
		Settings.addElement(type, names, id, value, min, max, paid);
	}

	public void stop() {
		running = false;
		Settings.unregister(this);
	}

	public void pause() {
		running = false;
	}

	public void resume() {
		running = true;
	}

	public void onSurfaceChanged(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Context getContext() {
		return context;
	}

	public boolean isPreview() {
		return preview;
	}

	public void setParameter(int id, int value) {
		parameters.put(id, value);
	}
}
