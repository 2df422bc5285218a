/*
 * Drives both galleries through Robolectric. Each helper runs once per gallery, with that
 * gallery's sizes and texts. The helpers hide the waiting: grid and page idle the main looper, tap
 * waits out the double-tap delay, and waitFor sleeps while the loader's thread decodes. The last
 * two tests call ImageLoader and ImageViewLoadCallback directly. A cache hit returns at once with
 * no later callback, and a bitmap for a view now waiting on another path is dropped.
 */
package com.mivorio.dev298605.app408796;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The gallery screens, both galleries each: index grid, opening a photo, the photo pager
 * and its overlay, set as wallpaper; then the loader rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	/**
	 * Asset folder of the first gallery; the loader tests use its green, red and blue files.
	 */
	private static final String PHOTOS_49473 = "Gallery49473/gallery_408796_298605_49473/";

	@Test
	public void indexGridShowsEachThumbnailDecodedOffTheMainThread() {
		// The first photo of each gallery is over 1024 px on a side and comes sampled to half.
		assertThumbnails(Gallery49473.class, 800, 600);
		// The second gallery's first photo is 1200 by 1600 at full size, so its thumbnail is 600
		// by 800.
		assertThumbnails(Gallery49474.class, 600, 800);
	}

	private void assertThumbnails(Class<? extends Activity> index, int firstWidth, int firstHeight) {
		final GridView grid = grid(Robolectric.buildActivity(index).setup().get());
		// Three photos in each gallery.
		assertEquals(3, grid.getCount());
		// Thumbnails arrive later, so all three must be set before the first one's size is read.
		waitFor(() -> thumbnail(grid, 0) != null && thumbnail(grid, 1) != null && thumbnail(grid, 2) != null);
		assertEquals(firstWidth, thumbnail(grid, 0).getWidth());
		assertEquals(firstHeight, thumbnail(grid, 0).getHeight());
	}

	@Test
	public void tappedThumbnailOpensThePhotoScreenAtItsPosition() {
		assertOpensAt(Gallery49473.class, Gallery49473_Content.class, 2);
		assertOpensAt(Gallery49474.class, Gallery49474_Content.class, 1);
	}

	private void assertOpensAt(Class<? extends Activity> index, Class<? extends Activity> content, int position) {
		final Activity gallery = Robolectric.buildActivity(index).setup().get();
		final GridView grid = grid(gallery);
		// performItemClick goes straight to the item listener, passing the child at that position
		// as the tapped view.
		grid.performItemClick(grid.getChildAt(position), position, position);
		// Robolectric records the start rather than running it, so the recorded intent is read
		// back.
		final Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(content.getName(), started.getComponent().getClassName());
		// Building the screen from that intent checks that index_position reached the pager.
		final Activity screen = Robolectric.buildActivity(content, started).setup().get();
		assertEquals(position, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void photoPageShowsTitleAndCaptionThatATapHidesAndShows() {
		assertPhotoPage(Gallery49473_Content.class, "Green", "A green photo");
		assertPhotoPage(Gallery49474_Content.class, "Purple", "A purple photo");
	}

	private void assertPhotoPage(Class<? extends Activity> content, String title, String caption) {
		// Opened at the middle photo, so the neighbour pages are made too and a tap's effect on
		// page 0 can be checked.
		final Activity screen = Robolectric.buildActivity(content, new Intent().putExtra("index_position", 1)).setup().get();
		final View page = page(screen, 1);
		assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertEquals(caption, ((TextView) page.findViewById(R.id.caption)).getText().toString());
		// Read from the drawable that setImage gave the photo view.
		final Bitmap photo = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.photo)).getDrawable()).getBitmap();
		assertEquals(640, photo.getWidth());
		assertEquals(480, photo.getHeight());

		// tap waits past the double-tap timeout, so the click reaches onClick.
		tap(page.findViewById(R.id.photo));
		assertEquals(View.GONE, page.findViewById(R.id.overlay).getVisibility());
		// The page beside it, already made, follows too.
		assertEquals(View.GONE, page(screen, 0).findViewById(R.id.overlay).getVisibility());
		// The flag belongs to the window, so it is checked once for the screen, not per page.
		assertTrue(fullScreen(screen));

		tap(page.findViewById(R.id.photo));
		assertEquals(View.VISIBLE, page.findViewById(R.id.overlay).getVisibility());
		assertEquals(false, fullScreen(screen));
	}

	@Test
	public void setAsWallpaperFromIndexAndPhotoScreenThenToastsOnce() {
		// The first photo is written full size: 1600 by 1200 in the first gallery and 1200 by 1600
		// in the second. The third is 480 by 640 in both.
		assertSetsWallpaper(Gallery49473.class, Gallery49473_Content.class, 1600, 1200, 480, 640);
		assertSetsWallpaper(Gallery49474.class, Gallery49474_Content.class, 1200, 1600, 480, 640);
	}

	/** A long press on the first thumbnail, then on the third photo's page. */
	private void assertSetsWallpaper(Class<? extends Activity> index, Class<? extends Activity> content,
			int firstWidth, int firstHeight, int thirdWidth, int thirdHeight) {
		final Activity gallery = Robolectric.buildActivity(index).setup().get();
		final GridView grid = grid(gallery);
		// Opens the grid's context menu as a long press would, with the first cell's menu info.
		grid.showContextMenuForChild(grid.getChildAt(0));
		assertWallpaperSet(gallery, firstWidth, firstHeight);

		final Activity screen = Robolectric.buildActivity(content, new Intent().putExtra("index_position", 2)).setup().get();
		final View photo = page(screen, 2).findViewById(R.id.photo);
		final long now = SystemClock.uptimeMillis();
		// (100, 100) lies inside the photo view.
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// Advances the looper clock past the long-press timeout so the view's pending long-press
		// check fires.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		// The up comes after the hold; by then the long press has opened the menu.
		photo.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 100, 0));
		assertWallpaperSet(screen, thirdWidth, thirdHeight);
	}

	private void assertWallpaperSet(Activity activity, int width, int height) {
		// The context menu appears as a dialog, and its first item must be the wallpaper entry.
		final AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.set_as_wallpaper), menu.getListView().getItemAtPosition(0).toString());
		// Clicking item 0 calls the activity's onContextItemSelected, which writes the stream.
		menu.getListView().performItemClick(null, 0, 0);
		// The system wallpaper bitmap's size shows which photo was written, and that no sampling
		// was applied.
		final Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(width, wallpaper.getWidth());
		assertEquals(height, wallpaper.getHeight());

		// The system reports the change; only the pending request toasts.
		ShadowToast.reset();
		// Toasts are reset before each broadcast, so the text and the count reflect that broadcast
		// alone.
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// idle lets the queued broadcast reach the receiver on the main looper.
		shadowOf(getMainLooper()).idle();
		assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(getMainLooper()).idle();
		// The second broadcast comes after the request was cleared, so no toast follows.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void loaderAnswersFromCacheAtOnceAndOtherwiseCallsBackLater() {
		// Built on the application context; decoded bitmaps are cached between calls.
		final ImageLoader loader = ImageLoader.create(RuntimeEnvironment.getApplication());
		final List<BitmapDrawable> delivered = new ArrayList<>();
		// A miss returns null, and the bitmap comes later through the callback.
		assertNull(loader.load(PHOTOS_49473 + "green.png", delivered::add));
		waitFor(() -> delivered.size() == 1);
		final BitmapDrawable cached = loader.load(PHOTOS_49473 + "green.png", delivered::add);
		// The hit holds the same Bitmap object the callback got, not a new decode.
		assertSame(delivered.get(0).getBitmap(), cached.getBitmap());
		// Idling after the hit shows that no second callback was queued.
		shadowOf(getMainLooper()).idle();
		assertEquals(1, delivered.size());
	}

	@Test
	public void loadedBitmapIsDroppedForAViewRecycledToAnotherPath() {
		final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		final BitmapDrawable drawable = new BitmapDrawable(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// The tag names the path the view now waits for, and the callback compares its own path
		// with it.
		view.setTag(PHOTOS_49473 + "blue.png");
		// red.png no longer matches the tag, so nothing is set.
		new ImageViewLoadCallback(view, PHOTOS_49473 + "red.png").onBitmapLoaded(drawable);
		assertNull(view.getDrawable());
		// A matching path sets the drawable and clears the tag.
		new ImageViewLoadCallback(view, PHOTOS_49473 + "blue.png").onBitmapLoaded(drawable);
		assertSame(drawable, view.getDrawable());
		assertNull(view.getTag());
	}

	private static GridView grid(Activity gallery) {
		// Idling first lets the grid lay out its children before they are read.
		shadowOf(getMainLooper()).idle();
		return (GridView) gallery.findViewById(R.id.grid);
	}

	private static Bitmap thumbnail(GridView grid, int position) {
		// A missing drawable gives null, which waitFor treats as not yet loaded.
		final BitmapDrawable drawable = (BitmapDrawable) ((ImageView) grid.getChildAt(position).findViewById(R.id.thumbnail)).getDrawable();
		return drawable == null ? null : drawable.getBitmap();
	}

	private static View page(Activity screen, int position) {
		final ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		final Object adapter = pager.getAdapter();
		// Any adapter that is not PhotoPagerAdapter49473 is taken to be the 49474 one.
		final Fragment fragment = adapter instanceof PhotoPagerAdapter49473
				? ((PhotoPagerAdapter49473) adapter).getFragment(position)
				: ((PhotoPagerAdapter49474) adapter).getFragment(position);
		// Null for a page the pager has not made.
		return fragment.getView();
	}

	private static boolean fullScreen(Activity screen) {
		// Tests the FLAG_FULLSCREEN bit that onClick adds or clears.
		return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	/** A finger's tap, confirmed once the double-tap wait is over. */
	private static void tap(View view) {
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// The up comes 50 ms after the down, well short of a long press.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		// Past the double-tap timeout, GestureDetector confirms a single tap.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
	}

	/** The loader decodes on its own thread and posts back to the main looper. */
	private static void waitFor(BooleanSupplier done) {
		// At most 500 rounds of 10 ms, about 5 s, idling the main looper after each sleep so
		// posted results are delivered.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(getMainLooper()).idle();
		}
		// Fails if the condition still does not hold after the last round.
		assertTrue(done.getAsBoolean());
	}
}
