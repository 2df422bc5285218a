/*
 * Keeps two matrices. The fit matrix is rebuilt on every setImage, and the zoom-and-pan matrix is
 * what gestures change. Their product goes to the platform through ScaleType.MATRIX. setImage
 * waits for a laid-out width by parking its call for onLayout. zoomTo and panBy change only the
 * zoom-and-pan matrix and reapply the product.
 */
package com.mivorio.dev298605.app408796;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its bitmap fitted and centred in the view, with a zoom and a pan on top of the fit. A scale
 * of 1 is the fitted image.
 */
public class ImageViewTouchBase extends ImageView {
	/**
	 * Bound to the looper of the thread that builds the view.
	 */
	final Handler uiHandler = new Handler();
	/** Fits the bitmap, centred, in the view. */
	private final Matrix baseMatrix = new Matrix();
	/** The zoom and pan on top of the fit. */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Overwritten and returned by every getImageViewMatrix call.
	 */
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private Bitmap bitmap = null;
	/**
	 * 2 until a bitmap is set; each setImage with a bitmap recomputes it.
	 */
	private float maxZoom = 2.0F;
	/** A setImage that came before the view had a size; onLayout runs it. */
	private Runnable pendingImageSet = null;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX makes ImageView draw with exactly the matrix passed to setImageMatrix.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		final Runnable imageSet = pendingImageSet;
		if (imageSet != null) {
			// Cleared before running, so the parked call runs once, now that the view has a size.
			pendingImageSet = null;
			imageSet.run();
		}
	}

	/**
	 * Unless keepMatrix, the zoom and pan start from matrix; a null matrix means none.
	 */
	public void setImage(Bitmap _bitmap, Matrix matrix, boolean keepMatrix) {
		// An unlaid view has width 0, and the fit would divide by its size. The call is parked,
		// and a later call before layout replaces it.
		if (getWidth() <= 0) {
			pendingImageSet = new ImageSetRunnable(this, new BitmapHolder(_bitmap, matrix), keepMatrix);
			return;
		}
		bitmap = _bitmap;
		setImageBitmap(_bitmap);
		baseMatrix.reset();
		// A null bitmap leaves the fit as identity and keeps the previous maxZoom.
		if (_bitmap != null) {
			// Worked example for a 1080 by 1920 view and a 1600 by 1200 bitmap: fit is min(0.675,
			// 1.6) = 0.675, the image is 1080 by 810, the translation is (0, 555) and maxZoom is
			// 2.96.
			final float fit = Math.min((float) getWidth() / _bitmap.getWidth(), (float) getHeight() / _bitmap.getHeight());
			baseMatrix.setScale(fit, fit);
			baseMatrix.postTranslate((getWidth() - _bitmap.getWidth() * fit) / 2, (getHeight() - _bitmap.getHeight() * fit) / 2);
			// Zooms in until one bitmap pixel covers two screen pixels, and at least twofold.
			maxZoom = Math.max(2.0F, 2.0F / fit);
		}
		// With keepMatrix, the current zoom and pan stay on top of the new fit.
		if (!keepMatrix) {
			suppMatrix.reset();
			if (matrix != null) suppMatrix.set(matrix);
		}
		setImageMatrix(getImageViewMatrix());
	}

	final Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	public float getScale() {
		// The x scale of the zoom-and-pan matrix alone, so 1 is the fitted image. It equals the
		// zoom while only scales and translations are applied, as here.
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	public float getMaxZoom() {
		return maxZoom;
	}

	/**
	 * Zooms about (centerX, centerY), then brings the image back where it has left the view.
	 */
	public void zoomTo(float scale, float centerX, float centerY) {
		// A ratio: going from 1.5 to 3 posts a scale of 2 about the centre.
		final float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		// The scale itself is set, so that float steps do not drift from it: 1 stays exactly 1.
		suppMatrix.getValues(matrixValues);
		matrixValues[Matrix.MSCALE_X] = scale;
		matrixValues[Matrix.MSCALE_Y] = scale;
		suppMatrix.setValues(matrixValues);
		// getCenter gives the correction; panBy applies it and reapplies the matrix.
		final RectF center = getCenter();
		panBy(center.left, center.top);
	}

	public void panBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	void moveBy(float dx, float dy) {
		panBy(dx, dy);
	}

	/**
	 * The shifts, in left and top, that bring the image back: centred on an axis where it is
	 * smaller than the view, edge to edge where it is larger, and 0 where nothing is off.
	 */
	public RectF getCenter() {
		final RectF shift = new RectF(0, 0, 0, 0);
		if (bitmap != null) {
			// The bitmap's bounds, mapped through the whole product, in view pixels.
			final RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
			getImageViewMatrix().mapRect(rect);
			shift.left = centerShift(rect.left, rect.right, getWidth());
			shift.top = centerShift(rect.top, rect.bottom, getHeight());
		}
		return shift;
	}

	private static float centerShift(float start, float end, int size) {
		// Worked example for a 1080-wide view: an image from 100 to 910 (810 wide) gets
		// (1080-810)/2-100 = 35. An image from -1000 to 1000 gets 1080-1000 = 80.
		if (end - start < size) return (size - (end - start)) / 2 - start;
		if (start > 0) return -start;
		if (end < size) return size - end;
		return 0;
	}
}
