/*
 * On any received broadcast, shows the wallpaper-set toast and calls onWallpaperSet on the content
 * screen, but only if its wallpaperPending flag is set. Otherwise it does nothing.
 */
package com.mivorio.dev298605.app408796;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver49473Content extends BroadcastReceiver {
	final Gallery49473_Content content;

	WallpaperReceiver49473Content(Gallery49473_Content _content) {
		super();

		content = _content;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (content.wallpaperPending) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.onWallpaperSet();
		}
	}
}
