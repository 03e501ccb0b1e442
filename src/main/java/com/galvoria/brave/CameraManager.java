/*
 * Keeps one shared camera offset, created on first use, and maps world points to screen points by
 * subtracting it.
 */
package com.galvoria.brave;

import android.graphics.PointF;

/**
 * The camera's position in the world; nodes are drawn shifted by it.
 */
public final class CameraManager {
	private static CameraManager instance;
	public float x, y;

	public static CameraManager getInstance() {
		if (instance == null) {
			instance = new CameraManager();
		}
		return instance;
	}

	public PointF toScreen(PointF world) {
		// World (100, 50) with the camera at (30, 20) gives (70, 30), and a new point is returned
		// each time.
		return new PointF(world.x - x, world.y - y);
	}
}
