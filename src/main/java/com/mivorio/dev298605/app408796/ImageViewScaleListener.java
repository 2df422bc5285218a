/*
 * Applies each pinch step to an ImageViewTouch, scaling the stored factor by the step and zooming
 * around the focus point. Setting scaled also stops the gesture listener from treating a later
 * long press as a long click.
 */
package com.mivorio.dev298605.app408796;

final class ImageViewScaleListener implements OnScaleListener {
	final ImageViewTouch touchView;

	ImageViewScaleListener(ImageViewTouch _touchView) {
		touchView = _touchView;
	}

	@Override
	public final boolean onScale(float scaleFactor, float focusX, float focusY) {
		touchView.scaled = true;

		// scaleFactor is relative to the previous step, so it multiplies the stored factor. For
		// example, 2 times 1.5 gives 3, which is clamped to 2.5 if that is the maximum zoom.
		final float targetScale = touchView.currentScaleFactor * scaleFactor;
		final float targetZoom = Math.min(touchView.getMaxZoom(), Math.max(targetScale, 0.9f));
		touchView.zoomTo(targetZoom, focusX, focusY);
        touchView.currentScaleFactor = Math.min(touchView.getMaxZoom(), Math.max(targetZoom, 0.9F));
        touchView.zoomDirection = 1;
		touchView.invalidate();
		return true;
	}
}
