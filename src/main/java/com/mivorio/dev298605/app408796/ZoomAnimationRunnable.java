/*
 * Animates a move of an ImageViewTouchBase toward a target offset over 500 milliseconds, reposting
 * itself on the view's UI handler for each frame. When the time is up, it pans by the left and top
 * offsets that getCenter reports.
 */
package com.mivorio.dev298605.app408796;

import android.graphics.RectF;

final class ZoomAnimationRunnable implements Runnable {
	final ImageViewTouchBase base;
	final float duration;
	final long startTime;
	final float targetX;
	final float targetY;
	float lastX;
	float lastY;
	
	ZoomAnimationRunnable(ImageViewTouchBase _base,
			long _startTime, float _targetX, float _targetY) {
		base = _base;
		startTime = _startTime;
		targetX = _targetX;
		targetY = _targetY;
		duration = 500.0F;
		lastX = 0.0F;
		lastY = 0.0F;
	}

	@Override
	public final void run() {
		long now = System.currentTimeMillis();

        // Move by the eased step since the last frame; once done, re-center the image.
        float currentMs = Math.min(duration, (float) (now - startTime));
        // Elapsed time is capped at the duration, so the last frame uses the eased value at
        // exactly 500 and the movement ends on the eased endpoint.
        float newX = EasingFunctions.easeOutCubic(currentMs, targetX,
                        duration);
        float newY = EasingFunctions.easeOutCubic(currentMs, targetY,
                        duration);
        // Only the difference from the previous frame is applied, so the total movement equals the
        // latest eased value. This is why lastX and lastY start at 0.
        base.moveBy(newX - lastX, newY - lastY);
        lastX = newX;
        lastY = newY;
        if (currentMs < duration) {
                base.uiHandler.post(this);
        } else {
                RectF centerRect = base.getCenter();
                // The pan is skipped when both offsets are zero.
                if (centerRect.left != 0 || centerRect.top != 0)
                base.panBy(centerRect.left, centerRect.top);
        }
	}

}
