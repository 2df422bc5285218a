/*
 * Builds MainActivity through create, start and resume, then prints its title and each list row,
 * indented two spaces, to standard output. Nothing is asserted, so the test fails only if an
 * exception escapes.
 */
package com.mivorio.dev298605.app408796;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the device's stand-in, as a launcher would, and prints the rows
 * that its launcher screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		final MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView rows = launcher.getListView();
		System.out.println(launcher.getTitle());
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println("  " + rows.getItemAtPosition(i));
		}
	}
}
