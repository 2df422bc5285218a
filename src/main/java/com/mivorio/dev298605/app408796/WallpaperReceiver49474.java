/*
 * Shows a wallpaper-set toast and calls the gallery's onWallpaperSet when a broadcast arrives
 * while wallpaperPending is true. Broadcasts that arrive at other times do nothing.
 */
package com.mivorio.dev298605.app408796;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver49474 extends BroadcastReceiver {
	final Gallery49474 gallery;

	WallpaperReceiver49474(Gallery49474 _gallery) {
		super();

		gallery = _gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.wallpaperPending) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}
	}
}
