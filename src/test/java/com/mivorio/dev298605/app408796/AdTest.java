/*
 * Runs under Robolectric with a bare Activity and a FrameLayout container, so only views the ad
 * layer adds are counted. The banner test sets the screen height through resource qualifiers and
 * advances the main looper's clock to see when the banner hides. The other tests check that
 * refused calls add no child, and that a fallback scan keeps an existing view as the container's
 * only child.
 */
package com.mivorio.dev298605.app408796;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad layer: a banner through the LeadBolt stand-in, which slides out after 20 s on small
 * screens; then the refusals and the fallback scan with its networks off.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
	@Test
	public void bannerSlidesOutAfterTwentySecondsOnSmallScreensOnly() {
		// 500 dp is the edge: a 500 dp screen hides the banner, and 501 dp keeps it.
		assertEquals(View.GONE, bannerAfterTwentySeconds(500));
		assertEquals(View.VISIBLE, bannerAfterTwentySeconds(501));
	}

	private int bannerAfterTwentySeconds(int screenHeight) {
		// 320 dp wide at mdpi, where one dp is one pixel; only the height changes between calls.
		RuntimeEnvironment.setQualifiers("w320dp-h" + screenHeight + "dp-mdpi");
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final FrameLayout container = new FrameLayout(activity);
		activity.setContentView(container);
		// show must succeed and add exactly one child, the banner.
		assertTrue(new LeadBoltNetwork().show(activity, container, Direction.DOWN));
		assertEquals(1, container.getChildCount());
		final View banner = container.getChildAt(0);
		// At 19 s the banner still shows. 1.7 s more, 20.7 s in all, leaves time for the slide-out
		// after the 20 s mark.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(19000));
		assertEquals(View.VISIBLE, banner.getVisibility());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1700));
		return banner.getVisibility();
	}

	@Test
	public void showRefusesWithoutActivityOrContainerAndOnDisabledNetworks() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final FrameLayout container = new FrameLayout(activity);
		// A null activity or container makes show return false.
		assertFalse(new LeadBoltNetwork().show(null, container, Direction.DOWN));
		assertFalse(new LeadBoltNetwork().show(activity, null, Direction.DOWN));
		// Each disabled network refuses, whatever its ad kind.
		assertFalse(new DisabledBannerNetwork().show(activity, container, Direction.DOWN));
		assertFalse(new DisabledNativeNetwork().show(activity, container, Direction.DOWN));
		assertFalse(new DisabledInterstitialNetwork().show(activity, container, Direction.DOWN));
		// None of the five refused calls added a view.
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void fallbackScanWithNetworksOffLeavesTheViewInPlace() {
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final FrameLayout container = new FrameLayout(activity);
		final View slot = new View(activity);
		container.addView(slot);
		final FallbackController manager = new FallbackAdManager();
		manager.getNextFallbackNetwork(activity, slot);
		// A null view must not throw.
		manager.getNextFallbackNetwork(activity, null);
		manager.resetFallback();
		// assertSame: the slot itself is still at index 0, not swapped for an ad view.
		assertSame(slot, container.getChildAt(0));
		assertEquals(1, container.getChildCount());
	}
}
