/*
 * Turns touch gestures into zoom and pan actions on an ImageViewTouch. Double tap animates to the
 * next zoom level. Fling and scroll move the image, and long press and single tap go to the view's
 * click handling. Fling and scroll are ignored while a pinch is in progress or more than one
 * pointer is down.
 */
package com.mivorio.dev298605.app408796;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ImageViewTouch touchView;

	ImageViewGestureListener(ImageViewTouch _touchView) {
		touchView = _touchView;
	}
	
	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		final float scale = touchView.getScale();
		float target = touchView.nextZoomLevel(scale, touchView.getMaxZoom());
		// Clamps the level to between 0.9 and the maximum zoom. With a maximum of 3, a next level
		// of 4 becomes 3 and a level of 0.5 becomes 0.9.
		final float targetZoom = Math.min(touchView.getMaxZoom(), Math.max(target, 0.9f));

        // Stored before the animation because the pinch listener multiplies later scale steps from
        // currentScaleFactor.
        touchView.currentScaleFactor = targetZoom;
        touchView.animateZoomTo(targetZoom, e.getX(), e.getY(), 200.0F);
        touchView.invalidate();
		return super.onDoubleTap(e);
	}

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		boolean result = false;
		// Flings are ignored without both events, for multi-touch gestures or during a pinch. The
		// velocity is divided by 3 before being passed to flingBy.
		if (e1 == null || e2 == null) return result;
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return result;
		if (touchView.scaleDetector.isInProgress()) return result;

		// A fling velocity of 900 in x becomes a step of 300 passed to flingBy.
		final float diffX = velocityX / 3;
		final float diffY = velocityY / 3;
		touchView.flingBy(diffX, diffY);
		touchView.invalidate();
		result = super.onFling(e1, e2, velocityX, velocityY);
		return result;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		super.onLongPress(e);
		// scaled is set by the pinch listener, so after a pinch a long press does not trigger a
		// long click.
		if (!touchView.scaled) {
			touchView.performLongClick();
	        ImageViewTouch.afterLongPress();
		}
		
	}

	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, float distanceX, float distanceY) {
		boolean result = false;
		if (e1 == null || e2 == null)
			return result;
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
			return result;
		if (touchView.scaleDetector.isInProgress())
			return result;
		// At a scale of exactly 1, scrolling does not pan the image.
		if (touchView.getScale() == 1f)
			return result;

        // GestureDetector reports distance as the previous position minus the current one, so
        // negating it moves the image along with the finger.
        touchView.panBy(-distanceX, -distanceY);
		touchView.invalidate();
		result = super.onScroll(e1, e2, distanceX, distanceY);
		return result;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		// If performClick handled the tap, the tap is consumed here; otherwise the default result
		// is returned.
		if (touchView.performClick()) return true;
		return super.onSingleTapConfirmed(e);
	}
}
