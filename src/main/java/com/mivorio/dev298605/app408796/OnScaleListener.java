/*
 * Implemented by ImageViewScaleListener, which ImageViewTouch feeds with its two-finger detector's
 * scale events.
 */
package com.mivorio.dev298605.app408796;

public interface OnScaleListener {
	/**
	 * Receives the pinch's scale factor since the last event and its focus, in view coordinates.
	 */
	boolean onScale(float scaleFactor, float focusX, float focusY);
}
