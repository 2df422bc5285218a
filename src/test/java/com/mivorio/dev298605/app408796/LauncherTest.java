/*
 * Builds MainActivity through its lifecycle under Robolectric, clicks its list rows and reads the
 * intents its shadow recorded, then calls ActivityLauncher.launchActivityByName directly.
 * IntentRunner's static field hands what the launcher passed it back to the test.
 */
package com.mivorio.dev298605.app408796;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher lists both galleries and a tap opens one by its class name; then
 * the launch path's other branches.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void launcherListsBothGalleriesAndATapOpensEach() {
		final MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView rows = launcher.getListView();
		assertEquals(2, rows.getCount());
		assertEquals("Gallery 49473", rows.getItemAtPosition(0));
		assertEquals("Gallery 49474", rows.getItemAtPosition(1));

		// Each click queues its started intent, and getNextStartedActivity removes the oldest, so
		// reading right after each click pairs each intent with its row.
		rows.performItemClick(null, 0, 0);
		assertEquals(Gallery49473.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
		rows.performItemClick(null, 1, 1);
		final Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Gallery49474.class.getName(), started.getComponent().getClassName());
		// The mask checks only that CLEAR_TOP is set, so other flags may be present too.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void unknownClassStartsNothingAndOtherClassesRunTheirIntent() {
		final Activity owner = Robolectric.buildActivity(MainActivity.class).setup().get();
		ActivityLauncher.launchActivityByName(owner, "NoSuchGallery", "No such gallery");
		assertNull(shadowOf(owner).getNextStartedActivity());

		// The name has no package and uses $ for the nested class. The test expects runIntent on a
		// fresh instance and no started activity.
		ActivityLauncher.launchActivityByName(owner, "LauncherTest$IntentRunner", "Runner");
		assertSame(owner, IntentRunner.ranFor);
		assertNull(shadowOf(owner).getNextStartedActivity());
	}

	/** Not an Activity: the launcher creates it and calls its runIntent. */
	public static final class IntentRunner {
		/**
		 * Static, because the launcher makes its own instance, which the test cannot reach.
		 */
		static Activity ranFor;

		public void runIntent(Activity owner) {
			ranFor = owner;
		}
	}
}
