/*
 * Supplies the thumbnail grid for one gallery. The image file names come from a string array
 * resource that is read once, in the constructor. getView inflates a cell only when no recycled
 * view is passed in, and keeps the cell's ImageView in a holder set as the view's tag. It then
 * asks the image loader for the file. A drawable returned at once is shown directly; otherwise an
 * ImageViewLoadCallback fills the view later, but only if the view's tag still holds the same file
 * path.
 */
package com.mivorio.dev298605.app408796;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery49473IndexAdapter extends BaseAdapter {
	private Context context;
	final Gallery49473 gallery;
	private final LayoutInflater inflater;
	private ImageLoader imageLoader = null;
	String[] fileNames;
	int photoIndexFilesRes = R.array.Gallery49473_photo_index_files;
	Resources resources;

	public Gallery49473IndexAdapter(Gallery49473 _gallery,
			Context _context) {
		super();
		
		gallery = _gallery;
		context = _context;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.create(context);
		
		resources = gallery.getResources();
		// fileNames is fixed here, so getCount and the paths built in getView stay in step for the
		// whole life of this adapter.
		fileNames = resources.getStringArray(photoIndexFilesRes);
	}

	@Override
	public final int getCount() {
		return fileNames.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		// A negative position builds no view and returns null.
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					v = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (v != null) {
						ThumbnailHolder49473 tHolder = new ThumbnailHolder49473();
						tHolder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
						// Gives the cell a square size of gallery.thumbnailSize on each side. This
						// runs only for newly inflated views, so recycled views keep the size set
						// when they were created.
						tHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						v.setTag(tHolder);
					}						
				}
			} else v = convertView;
			
			if (v != null) {
				final ThumbnailHolder49473 tHolder = (ThumbnailHolder49473) v.getTag();
				if (tHolder != null && tHolder.thumbnail != null) {
					String filePath = "Gallery49473/gallery_408796_298605_49473/" + fileNames[position];
					ImageViewLoadCallback callback = new ImageViewLoadCallback(tHolder.thumbnail, filePath);
					// The tag is set before the load so a callback arriving later can check that
					// the view still shows this path. If the view is recycled for another
					// position, its tag changes and the late image is not applied.
					tHolder.thumbnail.setTag(filePath);

					BitmapDrawable bDrawable = imageLoader.load(filePath,
							callback);
		
					if (bDrawable != null) {
						tHolder.thumbnail.setImageDrawable(bDrawable);
						// Clearing the tag after an immediate result makes any later callback for
						// this view leave it unchanged, because the callback acts only on a String
						// tag.
						tHolder.thumbnail.setTag(null);
					}
				}
			}
		}

		return v;
	}
}
