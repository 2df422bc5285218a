/*
 * Tracks a pinch made with two pointers and reports each step to a GestureListener. onTouchEvent
 * starts a gesture when a second pointer goes down and keeps a copy of that event as the baseline.
 * Each later move calls updateFromEvent, which measures the pointer vectors, focus point, elapsed
 * time and pressure against the baseline, and then asks the listener. The span getters and
 * getScaleFactor compute lazily from those deltas and cache the result, with -1 meaning not yet
 * computed. Stored MotionEvent copies are recycled whenever they are replaced and on reset.
 */
package com.mivorio.dev298605.app408796;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
    Context context;
    GestureListener listener;
    boolean inProgress;
    float prevFocusX;
    float prevFocusY;
    float focusX;
    float focusY;
    /**
     * Distance in pixels from each screen edge; a gesture that starts with a pointer inside it is
     * refused.
     */
    float edgeSlop;
    /**
     * Sum of both pointers' pressure in the latest move; previousPressureSum holds the same sum
     * for the baseline.
     */
    float pressureSum;
    float previousPressureSum;
    /**
     * Milliseconds from the baseline event to the latest move.
     */
    long timeDelta;
    /**
     * Copy of the latest move, replaced on every update.
     */
    private MotionEvent previousEvent;
    /**
     * Baseline copy owned by this detector: the event the gesture started with, or the last move
     * the listener accepted.
     */
    MotionEvent currentEvent;
    /**
     * Recomputed on each second-pointer-down while idle, and cleared by reset.
     */
    boolean invalidGesture;

    /**
     * The spans and the ratio hold -1 until they are first computed after each update.
     */
    private float previousSpan;
    private float currentSpan;
    float cachedSpanRatio;

    /**
     * Vectors from pointer 0 to pointer 1, in the baseline and in the latest move.
     */
    private float previousDeltaX;
    private float previousDeltaY;
    private float currentDeltaX;
    private float currentDeltaY;

    /**
     * Constructs a TwoFingerGestureDetector
     *
     * @param context  the "context" from where {@link android.view.ViewConfiguration} instance is obtained
     * @param listener the gesture callback
     */
    public TwoFingerGestureDetector(final Context context, final GestureListener listener) {
        // edgeSlop comes from ViewConfiguration, scaled to this display's density.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    static float getFocusX(final MotionEvent event) {
        return event.getX() - event.getRawX() + event.getX(1);
    }

    static float getFocusY(final MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }

    /**
     * Recycles both stored copies and returns to idle. Each copy is null-checked, so calling this
     * while idle only clears the flags.
     */
    final void reset() {
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        invalidGesture = false;
        inProgress = false;
    }

    /**
     * Returns the current distance between the two pointers forming the gesture in progress.
     */
    public final float getCurrentSpan() {
        // Computes the Euclidean length of the latest pointer vector on the first call after each
        // update; deltas of 30 and 40 give 50.
        float s = currentSpan;
        if (s == -1.0f) {
            final float dx = currentDeltaX;
            final float dy = currentDeltaY;
            s = (float) Math.sqrt(dx * dx + dy * dy);
            currentSpan = s;
        }
        return s;
    }

    /**
     * Return the previous distance between the two pointers forming the gesture in progress.
     */
    public final float getPreviousSpan() {
        // Computes the same length for the baseline vector, caching it until the next update.
        float s = previousSpan;
        if (s == -1.0f) {
            final float dx = previousDeltaX;
            final float dy = previousDeltaY;
            s = (float) Math.sqrt(dx * dx + dy * dy);
            previousSpan = s;
        }
        return s;
    }

    /**
     * Requires currentEvent to be set, which means a gesture is in progress, and requires both
     * events to carry at least two pointers.
     */
    final void updateFromEvent(final MotionEvent event) {
        if (previousEvent != null) {
            previousEvent.recycle();
        }
        // A private copy is kept because the framework may reuse the incoming event after
        // dispatch.
        previousEvent = MotionEvent.obtain(event);
        // Invalidates the cached spans and ratio so the getters recompute from the new deltas.
        currentSpan = -1.0f;
        previousSpan = -1.0f;
        cachedSpanRatio = -1.0f;

        final MotionEvent prev = currentEvent;

        final float px0 = prev.getX(0);
        final float py0 = prev.getY(0);
        final float px1 = prev.getX(1);
        final float py1 = prev.getY(1);
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);

        final float cvx = cx1 - cx0;
        final float cvy = cy1 - cy0;
        previousDeltaX = px1 - px0;
        previousDeltaY = py1 - py0;
        currentDeltaX = cvx;
        currentDeltaY = cvy;
        // The focus is the midpoint of the two current pointers: pointers at (100,200) and
        // (300,400) give (200,300).
        focusX = cvx * 0.5f + cx0;
        focusY = cvy * 0.5f + cy0;
        // Measured from the baseline, so steps the listener declined add up in this value.
        timeDelta = event.getEventTime() - prev.getEventTime();
        pressureSum = event.getPressure(0) + event.getPressure(1);
        previousPressureSum = prev.getPressure(0) + prev.getPressure(1);
    }

    /**
     * A gesture begins when a second pointer goes down, unless a pointer starts within edgeSlop of
     * the screen's edges. Each move with both pointers down is handed to the listener, and a
     * pointer going up, or a cancel, ends the gesture.
     */
    public final boolean onTouchEvent(final MotionEvent event) {
        // Returns true for every event, whatever state the detector is in.
        final int action = event.getActionMasked();
        if (!inProgress) {
            // Only a pointer-down that brings the count to exactly two starts a gesture; a third
            // pointer going down while idle does not.
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
                final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // Edges are checked in raw screen pixels against the display's width and height.
                final float rightSlop = metrics.widthPixels - edgeSlop;
                final float bottomSlop = metrics.heightPixels - edgeSlop;
                final float x0 = event.getRawX();
                final float y0 = event.getRawY();
                // Pointer 1's screen position is its view-relative coordinate plus pointer 0's
                // raw-minus-view offset; getX 50, getRawX 150 and getX(1) 120 give 220.
                final float x1 = event.getX(1) + x0 - event.getX();
                final float y1 = event.getY(1) + y0 - event.getY();
                // With edgeSlop 24 on a 1080-pixel-wide display, any start x below 24 or above
                // 1056 refuses the gesture.
                invalidGesture = x0 < edgeSlop || y0 < edgeSlop || x0 > rightSlop || y0 > bottomSlop
                        || x1 < edgeSlop || y1 < edgeSlop || x1 > rightSlop || y1 > bottomSlop;
                if (!invalidGesture) {
                    // This copy becomes the baseline and is owned, and later recycled, by the
                    // detector.
                    currentEvent = MotionEvent.obtain(event);
                    inProgress = true;
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Moves that arrive while idle fall through and are ignored.
            updateFromEvent(event);
            // A listener that returns false keeps measuring from the same event.
            if (listener.onScale(this)) {
                // The baseline moves to this event, so the next scale factor is relative to it.
                currentEvent.recycle();
                currentEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // Any pointer lifting ends the gesture, even while other pointers remain down.
            reset();
        }
        return true;
    }

    public final boolean isInProgress() {
        return inProgress;
    }

    /**
     * The current span over the previous one: pointers 100 px apart moving to 200 px apart give 2.
     */
    public final float getScaleFactor() {
        // Computed once per update. Under float division, a previous span of 0 gives Infinity, or
        // NaN when both spans are 0.
        if (cachedSpanRatio == -1.0f) {
            cachedSpanRatio = getCurrentSpan() / getPreviousSpan();
        }
        return cachedSpanRatio;
    }

    /**
     * Midpoint from the latest update, in the event's view coordinates.
     */
    public final float getFocusX() {
        return focusX;
    }

    public final float getFocusY() {
        return focusY;
    }
}
