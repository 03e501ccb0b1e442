/*
 * Scene node whose matrix rotates about its pivot and places it at the camera's screen position,
 * ignoring scale; the result is cached until a setter clears cachedMatrix.
 */
package com.mibetra.brave.scene;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.galvoria.brave.CameraManager;

public final class RotatingNode extends SceneNode {

	public RotatingNode() {
		setPosition(new PointF(0, 0));
	}

	@Override
	public final Matrix getTransform() {
		if (cachedMatrix == null) {
			Matrix transform = new Matrix();
			PointF pivot = getPivot();
			// Only positive angles rotate, so zero or negative rotation leaves the matrix
			// unrotated.
			if (rotation > 0) {
				transform.preRotate(rotation, pivot.x, pivot.y);
			}
			// 位移动
			transform.preTranslate(pivot.x, pivot.y);

			PointF worldPos = CameraManager.getInstance().toScreen(getPosition());
			// Because each step is pre-concatenated, a point is shifted by the screen position
			// first, then by the pivot, and rotated about the pivot last.
			transform.preTranslate(worldPos.x, worldPos.y);
			cachedMatrix = transform;
		}

		return cachedMatrix;
	}

}
