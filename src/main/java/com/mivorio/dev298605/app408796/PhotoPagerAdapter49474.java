/*
 * Backs a second gallery's photo pager, creating a PhotoViewerFragment per photo from parallel
 * file, title and caption arrays. A position-to-weak-reference map records the fragment last
 * instantiated at each position, and destroyItem clears that reference. As a result, getFragment
 * returns the live page, or null for positions destroyed or never shown. The map does not keep
 * fragments alive.
 */
package com.mivorio.dev298605.app408796;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PhotoPagerAdapter49474 extends FragmentStatePagerAdapter {

	/**
	 * Integer positions map to weak references, which are cleared but never removed from the map.
	 */
	private Map fragmentCache = new HashMap();
	final Gallery49474_Content content;
	public PhotoPagerAdapter49474(Gallery49474_Content _content, FragmentManager fm) {
		super(fm);
		content = _content;
	}
	
	public Fragment getFragment(int pos) {
		WeakReference ref = (WeakReference) fragmentCache.get(pos);
		return ref != null ? (Fragment) ref.get() : null;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		WeakReference ref = (WeakReference) fragmentCache.get(position);
		if (ref != null) ref.clear();
	}

	@Override
	public int getCount() {
		// The resource array is read on each call, so the count always matches the photo file
		// array.
		return content.getResources().getStringArray(R.array.Gallery49474_photo_files).length;
	}

	@Override
	public Fragment getItem(int pos) {
		PhotoViewerFragment _fragment = null;
		Resources resources = content.getResources();
		if (resources != null) {
			String photoFiles[] = null;
			String photoTitles[] = null;
			String photoCaptions[] = null;
			
			photoFiles = resources.getStringArray(R.array.Gallery49474_photo_files);
			photoTitles = resources.getStringArray(R.array.Gallery49474_photo_titles);
			photoCaptions = resources.getStringArray(R.array.Gallery49474_photo_captions);

			if (photoFiles != null && photoTitles != null && photoCaptions != null) {
				// pos must be a valid index in the file, title and caption arrays alike.
				final String filePath = "Gallery49474/gallery_408796_298605_49474/" + photoFiles[pos];
				final String title = photoTitles[pos];
				final String caption = photoCaptions[pos];
				// The overlay and full-screen state is read at creation, so a page keeps the flags
				// it was built with.
				_fragment = PhotoViewerFragment.newInstance(filePath, title, caption,
						 content.overlayVisible, content.fullScreen);
			}
		}
		return _fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Both new fragments and fragments restored by the manager pass through here, which is why
		// the map is updated in this method.
		Object o = super.instantiateItem(container, position);
		if (o != null) {
			
			PhotoViewerFragment frag = (PhotoViewerFragment) o;
			
			WeakReference ref = (WeakReference) fragmentCache.get(position);
			if (ref != null) ref.clear();
			fragmentCache.put(position, new WeakReference<PhotoViewerFragment>(frag));
		}
		return o;
	}

}
