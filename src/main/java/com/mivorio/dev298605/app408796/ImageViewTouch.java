/*
 * Every touch goes first to a TwoFingerGestureDetector, whose scale events pass to an
 * ImageViewScaleListener. It then goes to a platform GestureDetector with an
 * ImageViewGestureListener. Both listeners are built on this view. Zoom animations and flings run
 * as runnables posted to the inherited uiHandler, one step per run.
 */
package com.mivorio.dev298605.app408796;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The touch-zoom photo view: a pinch zooms, a double tap steps the zoom, a drag pans a zoomed photo
 * and a fling throws it. A tap clicks the view and a long press long-clicks it.
 */
public class ImageViewTouch extends ImageViewTouchBase {
	float currentScaleFactor = 1.0F;
	/** Set by a pinch, cleared by the next touch. */
	boolean scaled = false;
	/** 1 while double taps step the zoom up; any other value sends the next one back to 1. */
	int zoomDirection = 1;
	final TwoFingerGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		final OnScaleListener scaleListener = new ImageViewScaleListener(this);
		scaleDetector = new TwoFingerGestureDetector(context, new DefaultGestureListener() {
			@Override
			public boolean onScale(final TwoFingerGestureDetector detector) {
				return scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
			}
		});
		gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Cleared at the start of each gesture, before either detector sees the event.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) scaled = false;
		// The scale detector is fed before the gesture detector, so it has already seen each event
		// when the gesture detector acts on it.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		// Always true, so the view keeps receiving the rest of a gesture after ACTION_DOWN.
		return true;
	}

	/**
	 * Doubles the zoom until it reaches maxZoom, where the direction turns, so the next call
	 * returns 1.
	 */
	float nextZoomLevel(float scale, float maxZoom) {
		if (zoomDirection != 1) {
			zoomDirection = 1;
			return 1.0F;
		}
		// Worked example with maxZoom 4: scale 1 gives 2; scale 2 gives 4 and turns the direction;
		// the next call gives 1.
		if (scale * 2 < maxZoom) return scale * 2;
		zoomDirection = -1;
		return maxZoom;
	}

	/**
	 * Zooms about (centerX, centerY) over durationMs, a step each time the handler runs it, and
	 * ends exactly at scale.
	 */
	void animateZoomTo(final float scale, final float centerX, final float centerY, final float durationMs) {
		final long startTime = System.currentTimeMillis();
		// The start is read once, so every step eases from the same scale.
		final float startScale = getScale();
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// Elapsed time is capped at durationMs, so once it is reached the else branch runs
				// and lands on scale.
				final float currentMs = Math.min(durationMs, (float) (System.currentTimeMillis() - startTime));
				if (currentMs < durationMs) {
					// easeOutCubic gets the elapsed time, the total change and the duration; its
					// result is an offset added to startScale.
					zoomTo(startScale + EasingFunctions.easeOutCubic(currentMs, scale - startScale, durationMs), centerX, centerY);
					// Reposts itself until the duration has passed; each frame is a separate
					// handler turn.
					uiHandler.post(this);
				} else {
					zoomTo(scale, centerX, centerY);
				}
			}
		});
	}

	void flingBy(float dx, float dy) {
		// The fling runs as a ZoomAnimationRunnable given this view, the start time and the
		// distance.
		uiHandler.post(new ZoomAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
	}

	/**
	 * Nothing follows a long click in this view.
	 */
	static void afterLongPress() {
	}
}
