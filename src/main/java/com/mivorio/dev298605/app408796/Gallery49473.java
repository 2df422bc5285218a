/*
 * Shows a thumbnail grid filled by Gallery49473IndexAdapter. Taps go to
 * IndexItemClickListener49473 and long presses open the context menu. Choosing the menu item
 * streams that photo's asset to WallpaperManager and raises wallpaperPending.
 * WallpaperReceiver49473 is given this activity, and onWallpaperSet lowers the flag. The receiver
 * is registered in onCreate and unregistered in onDestroy. Start, resume and pause are passed on
 * to FallbackAdManager.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The gallery's index: a grid of thumbnails. A tap opens the photo screen at that photo, and a long
 * press offers to make the photo the wallpaper.
 */
public class Gallery49473 extends Activity {
	int thumbnailSize;
	/**
	 * Raised just before a write and lowered by an IOException or by onWallpaperSet, so it marks a
	 * request still waiting for the change broadcast.
	 */
	boolean wallpaperPending = false;
	private WallpaperReceiver49473 wallpaperReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
		setContentView(R.layout.index_grid);
		final GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new Gallery49473IndexAdapter(this, this));
		grid.setOnItemClickListener(new IndexItemClickListener49473(this));
		registerForContextMenu(grid);
		wallpaperReceiver = new WallpaperReceiver49473(this);
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.add(R.string.set_as_wallpaper);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		final int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		final String fileName = getResources().getStringArray(R.array.Gallery49473_photo_files)[position];
		wallpaperPending = true;
		try {
			// The path is this gallery's asset folder plus the file name at the pressed grid
			// position. GalleryTest expects the first photo to be written at its full 1600 by
			// 1200.
			final InputStream is = getAssets().open("Gallery49473/gallery_408796_298605_49473/" + fileName);
			try {
				WallpaperManager.getInstance(this).setStream(is);
			} finally {
				// Closed whether or not setStream throws. An IOException from the open, the write
				// or the close reaches the catch and lowers the flag.
				is.close();
			}
		} catch (IOException e) {
			wallpaperPending = false;
		}
		// Returns true for any item, because the menu only ever holds the wallpaper entry.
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
		// Unregistered before super.onDestroy, pairing the registerReceiver in onCreate so the
		// receiver does not outlive the activity.
		unregisterReceiver(wallpaperReceiver);
		super.onDestroy();
	}
}
