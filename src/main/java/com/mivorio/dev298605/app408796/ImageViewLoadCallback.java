/*
 * Applies a drawable from an image load to an ImageView, then clears the view's tag. It does so
 * only if the view's String tag equals the tag given at construction, ignoring case. The view is
 * held by a soft reference, so it can still be garbage collected while a load is pending.
 */
package com.mivorio.dev298605.app408796;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewLoadCallback implements BitmapCallback {

	private final SoftReference viewRef;
	private final String imageTag;
	
	public ImageViewLoadCallback(ImageView view, String tag) {
		viewRef = new SoftReference(view);
		imageTag = tag;
	}
	
	@Override
	public void onBitmapLoaded(BitmapDrawable drawable) {
		ImageView imgView = (ImageView) viewRef.get();
		if (imgView != null) {
			Object o = imgView.getTag();
			// If the tag is null or not a String, the view is left unchanged.
			if (o != null && o instanceof String) {
				final String tag = (String) o;
				boolean tagMatches = false;
				if (tag != null) {
					tagMatches = tag.equalsIgnoreCase(imageTag);
				} else tagMatches = true;
				
				if (tagMatches) {
					imgView.setImageDrawable(drawable);
					imgView.setTag(null);
				}
			}

		}
	}

}
