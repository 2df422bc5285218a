/*
 * Keeps all of a page's state in its arguments bundle, filled by newInstance: the asset path,
 * title, caption and display flags. onCreateView decodes the asset with
 * ImageUtils.decodeSampledBitmap into an ImageViewTouch, hands clicks and long presses to the
 * activity, and applies the overlay flag. setOverlayVisible writes the bundle before touching any
 * view. The host activity reads FILE_PATH from the bundle to set the wallpaper.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of a photo screen: the photo in a touch-zoom view, with its title and caption over it.
 * A click on the photo goes to the activity, which is its View.OnClickListener, and a long press
 * opens the activity's context menu, so one class serves both galleries.
 */
public class PhotoViewerFragment extends Fragment {
	/**
	 * Bundle keys; FILE_PATH is also read by both photo screens' wallpaper menus.
	 */
	static final String FILE_PATH = "filePath";
	static final String TITLE = "title";
	static final String CAPTION = "caption";
	static final String OVERLAY_VISIBLE = "overlayVisible";
	static final String FULL_SCREEN = "fullScreen";

	public static PhotoViewerFragment newInstance(String filePath, String title, String caption,
			boolean overlayVisible, boolean fullScreen) {
		final PhotoViewerFragment fragment = new PhotoViewerFragment();
		final Bundle args = new Bundle();
		args.putString(FILE_PATH, filePath);
		args.putString(TITLE, title);
		args.putString(CAPTION, caption);
		args.putBoolean(OVERLAY_VISIBLE, overlayVisible);
		args.putBoolean(FULL_SCREEN, fullScreen);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Bundle args = getArguments();
		final Activity activity = getActivity();
		final View page = inflater.inflate(R.layout.photo_page, container, false);
		final ImageViewTouch photo = (ImageViewTouch) page.findViewById(R.id.photo);
		try {
			final InputStream is = activity.getAssets().open(args.getString(FILE_PATH));
			try {
				// A null matrix without keepMatrix starts the photo at the plain fit, scale 1.
				// GalleryTest expects 640 by 480 for the second photo.
				photo.setImage(ImageUtils.decodeSampledBitmap(is), null, false);
			} finally {
				is.close();
			}
		} catch (IOException e) {
		}
		// The cast requires the host to implement View.OnClickListener, as both photo screens do;
		// any other host throws ClassCastException here.
		photo.setOnClickListener((View.OnClickListener) activity);
		// The photo itself is registered, so its long click opens the activity's menu.
		activity.registerForContextMenu(photo);
		((TextView) page.findViewById(R.id.title)).setText(args.getString(TITLE));
		((TextView) page.findViewById(R.id.caption)).setText(args.getString(CAPTION));
		// GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
		page.findViewById(R.id.overlay).setVisibility(args.getBoolean(OVERLAY_VISIBLE) ? View.VISIBLE : View.GONE);
		return page;
	}

	/**
	 * Shows or hides the title and caption, and keeps the choice for a view made again later.
	 */
	void setOverlayVisible(boolean visible) {
		// Written first, so the choice holds even while no view exists.
		getArguments().putBoolean(OVERLAY_VISIBLE, visible);
		// Null before onCreateView or after the view is destroyed; then only the bundle changes.
		final View page = getView();
		if (page != null) {
			page.findViewById(R.id.overlay).setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
