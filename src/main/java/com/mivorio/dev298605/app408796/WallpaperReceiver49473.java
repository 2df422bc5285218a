/*
 * When a broadcast arrives, shows a wallpaper-set toast and calls the gallery's onWallpaperSet,
 * but only while its wallpaperPending flag is true. At any other time the broadcast is ignored.
 */
package com.mivorio.dev298605.app408796;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver49473 extends BroadcastReceiver {
	final Gallery49473 gallery;

	WallpaperReceiver49473(Gallery49473 _gallery) {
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
