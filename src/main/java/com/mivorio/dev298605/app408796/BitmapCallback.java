/*
 * Receives an image loaded later, posted through ImageLoader's main handler.
 */
package com.mivorio.dev298605.app408796;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
	void onBitmapLoaded(BitmapDrawable drawable);
}
