/*
 * Pages the photos in a ViewPager through PhotoPagerAdapter49473, starting at the "index_position"
 * extra, or at 0 without it. Each page's photo sends its click to onClick. onClick flips
 * overlayVisible and fullScreen together, sets or clears the window's full-screen flag, and pushes
 * the new state to the current page and its two neighbours. The wallpaper menu reads the asset
 * path from the current page's arguments and streams it to WallpaperManager. wallpaperPending is
 * kept for WallpaperReceiver49473Content in the same way the index screen keeps it.
 */
package com.mivorio.dev298605.app408796;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * The gallery's photo screen: one page a photo, opened at "index_position". A tap on the photo
 * shows or hides the titles and captions, and a long press offers to make it the wallpaper.
 */
public class Gallery49473_Content extends FragmentActivity implements View.OnClickListener {
	/**
	 * Starts with the overlay shown and no full screen. After every tap, fullScreen is the
	 * negation of overlayVisible.
	 */
	boolean overlayVisible = true;
	boolean fullScreen = false;
	boolean wallpaperPending = false;
	private ViewPager pager;
	private PhotoPagerAdapter49473 adapter;
	private WallpaperReceiver49473Content wallpaperReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_pager);
		pager = (ViewPager) findViewById(R.id.pager);
		adapter = new PhotoPagerAdapter49473(this, getSupportFragmentManager());
		pager.setAdapter(adapter);
		// Set after setAdapter, because a ViewPager with no adapter ignores setCurrentItem.
		// GalleryTest opens at 2 and reads 2 back.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		wallpaperReceiver = new WallpaperReceiver49473Content(this);
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	/**
	 * A tap on the photo. Pages that already exist follow at once; later ones take the flags
	 * through the adapter.
	 */
	@Override
	public void onClick(View v) {
		overlayVisible = !overlayVisible;
		// Worked example: the first tap gives overlayVisible false and fullScreen true, so the
		// flag is added; the second tap restores both and clears the flag.
		fullScreen = !overlayVisible;
		if (fullScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		final int current = pager.getCurrentItem();
		// Visits current-1 to current+1, the pages the pager keeps made by default. Any position
		// for which getFragment returns null is skipped.
		for (int pos = current - 1; pos <= current + 1; pos++) {
			final PhotoViewerFragment page = (PhotoViewerFragment) adapter.getFragment(pos);
			if (page != null) page.setOverlayVisible(overlayVisible);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(R.string.set_as_wallpaper);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Always acts on the page showing now. A long press can only come from the page under the
		// finger, which is that page.
		final PhotoViewerFragment page = (PhotoViewerFragment) adapter.getFragment(pager.getCurrentItem());
		wallpaperPending = true;
		try {
			// FILE_PATH holds the asset path passed to newInstance. GalleryTest expects the third
			// photo, 480 by 640, to be written.
			final InputStream is = getAssets().open(page.getArguments().getString(PhotoViewerFragment.FILE_PATH));
			try {
				WallpaperManager.getInstance(this).setStream(is);
			} finally {
				// Closed in finally; an IOException from the open, the write or the close lowers
				// the flag below.
				is.close();
			}
		} catch (IOException e) {
			wallpaperPending = false;
		}
		return true;
	}

	void onWallpaperSet() {
		wallpaperPending = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		FallbackAdManager.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FallbackAdManager.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		FallbackAdManager.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, matching the registration in onCreate.
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}
}
