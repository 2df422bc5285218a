/*
 * Carries the bitmap and matrix of a setImage call made before the view had a width, for the
 * ImageSetRunnable that onLayout later runs.
 */
package com.mivorio.dev298605.app408796;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap and the matrix to show it with, kept until the view can take them.
 */
final class BitmapHolder {
	final Bitmap bitmap;
	private final Matrix matrix;

	BitmapHolder(Bitmap _bitmap, Matrix _matrix) {
		bitmap = _bitmap;
		matrix = _matrix;
	}

	Matrix getMatrix() {
		return matrix;
	}
}
