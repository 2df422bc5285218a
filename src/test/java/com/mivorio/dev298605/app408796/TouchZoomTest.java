/*
 * Drives ImageViewTouch with built MotionEvents whose times come from a counter, not the clock,
 * and reads the image matrix or the correction getCenter reports. Posted animations such as flings
 * and double-tap zooms run only when a test idles the main looper, so reads taken before that idle
 * see the matrix as the gesture left it. The detector and the scale listener are also called
 * directly to pin their thresholds and clamps.
 */
package com.mivorio.dev298605.app408796;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The touch-zoom view, fed events as fingers would, then the rules under it. The view is
 * 300 x 400 and its photo 600 x 400, so the photo shows fitted at half size, 300 x 200, and zooms
 * up to 4.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchZoomTest {
	private ImageViewTouch view;
	private long time;

	@Before
	public void layOut() {
		view = new ImageViewTouch(RuntimeEnvironment.getApplication(), null);
		view.setImage(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888), null, false);
		// Layout alone sets the 300 x 400 bounds; no measure pass runs.
		view.layout(0, 0, 300, 400);
		// Event times grow from here by hand, so gesture timing does not depend on how fast the
		// test runs.
		time = SystemClock.uptimeMillis();
	}

	@Test
	public void pinchDoubleTapDragAndFlingZoomAndMoveThePhoto() {
		final float[] fitted = values();
		drag(150, 100);
		// The fitted photo is exactly as wide as the view, 300, so a 50 px drag must leave the x
		// translation exactly unchanged.
		assertEquals(fitted[Matrix.MTRANS_X], values()[Matrix.MTRANS_X], 0f);

		// Two fingers 100 px apart spread to 200 px.
		send(MotionEvent.ACTION_DOWN, 100, 200);
		// Pointer index 1 in the index bits marks the second finger, at 200, as going down. The
		// span grows from 100 to 200 next, a factor of 2 from scale 1.
		send(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 200, 200);
		send(MotionEvent.ACTION_MOVE, 50, 200, 250, 200);
		assertEquals(2f, view.getScale(), 0.001f);
		assertTrue(view.scaled);
		send(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 200, 250, 200);
		send(MotionEvent.ACTION_UP, 50, 200);

		final float before = values()[Matrix.MTRANS_X];
		drag(150, 120);
		// At scale 2 the photo is 600 wide, so a drag of 30 px to the left moves it 30 px left.
		assertEquals(before - 30, values()[Matrix.MTRANS_X], 0.5f);

		// A quick throw to the left: the photo moves, and ends edge to edge.
		time += 1000;
		send(MotionEvent.ACTION_DOWN, 200, 200);
		send(MotionEvent.ACTION_MOVE, 180, 200);
		send(MotionEvent.ACTION_MOVE, 140, 200);
		send(MotionEvent.ACTION_UP, 100, 200);
		final float thrown = values()[Matrix.MTRANS_X];
		// Idling runs the posted fling animation; before this the matrix shows only the drag part.
		shadowOf(getMainLooper()).idle();
		assertNotEquals(thrown, values()[Matrix.MTRANS_X], 1f);
		final RectF center = view.getCenter();
		// getCenter gives the shift still needed to bring the photo in bounds, so zero on both
		// axes means the fling stopped at an edge.
		assertEquals(0f, center.left, 0.001f);
		assertEquals(0f, center.top, 0.001f);

		// Double taps step up to the top, 4, and the next one goes back to 1.
		doubleTap();
		assertEquals(4f, view.getScale(), 0.001f);
		doubleTap();
		assertEquals(1f, view.getScale(), 0f);
		doubleTap();
		assertEquals(2f, view.getScale(), 0.001f);
	}

	@Test
	public void aFlingWhoseDownTheViewDidNotSeeIsIgnored() {
		view.zoomTo(2f, 150, 200);
		final float[] before = values();
		// No ACTION_DOWN comes first, so the matrix must come out identical even after idling.
		send(MotionEvent.ACTION_MOVE, 180, 200);
		send(MotionEvent.ACTION_MOVE, 140, 200);
		send(MotionEvent.ACTION_UP, 100, 200);
		shadowOf(getMainLooper()).idle();
		assertArrayEquals(before, values(), 0f);
	}

	@Test
	public void detectorGivesSpanRatioAndFocusOfTwoPointersOnly() {
		final List<Float> seen = new ArrayList<>();
		final TwoFingerGestureDetector detector = new TwoFingerGestureDetector(RuntimeEnvironment.getApplication(), d -> {
			seen.add(d.getScaleFactor());
			seen.add(d.getFocusX());
			seen.add(d.getFocusY());
			return true;
		});
		detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 150, 200));
		assertFalse(detector.isInProgress());

		detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 200, 200));
		assertTrue(detector.isInProgress());
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 200, 250, 200));
		// The span goes from 100 to 200, a factor of 2, and the focus is the midpoint of 50 and
		// 250 at y 200. The single-finger events added nothing.
		assertEquals(List.of(2f, 150f, 200f), seen);
		detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 200, 250, 200));
		assertFalse(detector.isInProgress());

		// A finger that starts at the screen's edge starts no gesture.
		detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 2, 200));
		assertFalse(detector.isInProgress());
	}

	@Test
	public void centerBringsBackAPhotoSmallerOrLargerThanTheView() {
		// Fitted, 200 high in a 400 high view: moved down 50, it comes back up 50.
		view.panBy(0, 50);
		// The fitted photo spans y 100 to 300, and panned down 50 it spans 150 to 350, so
		// centering needs -50 on top.
		assertEquals(-50f, view.getCenter().top, 0.001f);
		view.panBy(0, -50);

		// At 2 it is 600 x 400, wider than the view: pulled 100 past its right edge, it comes back.
		view.zoomTo(2f, 150, 200);
		view.panBy(-250, 0);
		// Zooming to 2 about (150, 200) puts the photo at x -150 to 450. Panned 250 left it spans
		// -400 to 200, 100 short of the right edge at 300, so left is 100. Its height of 400 fills
		// the view, so top is 0.
		assertEquals(100f, view.getCenter().left, 0.001f);
		assertEquals(0f, view.getCenter().top, 0.001f);
	}

	@Test
	public void pinchIsHeldBetweenNineTenthsAndMaxZoom() {
		final ImageViewScaleListener pinch = new ImageViewScaleListener(view);
		// A factor of 10 lands at getMaxZoom and one of 0.01 at 0.9, so both ends clamp rather
		// than apply the factor as given.
		pinch.onScale(10f, 150, 200);
		assertEquals(view.getMaxZoom(), view.getScale(), 0.001f);
		pinch.onScale(0.01f, 150, 200);
		assertEquals(0.9f, view.getScale(), 0.001f);
	}

	private float[] values() {
		final float[] values = new float[9];
		view.getImageViewMatrix().getValues(values);
		return values;
	}

	private void drag(float fromX, float toX) {
		// The 1000 ms gap keeps this gesture apart from the one before. Its moves are 200 ms
		// apart, against 10 ms in the throw.
		time += 1000;
		send(MotionEvent.ACTION_DOWN, fromX, 200);
		time += 200;
		send(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200);
		time += 200;
		send(MotionEvent.ACTION_MOVE, toX, 200);
		time += 200;
		send(MotionEvent.ACTION_UP, toX, 200);
	}

	private void doubleTap() {
		// Two 50 ms taps 100 ms apart at the view's center, then an idle so the zoom animation
		// ends before the scale is read.
		time += 1000;
		send(MotionEvent.ACTION_DOWN, 150, 200);
		time += 50;
		send(MotionEvent.ACTION_UP, 150, 200);
		time += 100;
		send(MotionEvent.ACTION_DOWN, 150, 200);
		time += 50;
		send(MotionEvent.ACTION_UP, 150, 200);
		shadowOf(getMainLooper()).idle();
	}

	private void send(int action, float... xy) {
		time += 10;
		view.onTouchEvent(event(action, xy));
	}

	private MotionEvent event(int action, float... xy) {
		// xy holds one x, y pair per pointer, and pointer i gets id i, so ids match indexes.
		final int count = xy.length / 2;
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// Down time equals event time for every event, moves included. Meta, button, device, edge,
		// source and flag fields are 0, and precision is 1.
		return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
