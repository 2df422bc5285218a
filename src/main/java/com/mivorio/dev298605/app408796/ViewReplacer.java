package com.mivorio.dev298605.app408796;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Provides helper methods for replacing views in a layout.
 */
public final class ViewReplacer {

	/**
	 * Replaces a specified view in a parent layout with a new view retreived
	 * for a specified layout id.
	 * 
	 * @param view
	 *            The view to replace
	 * @param layoutId
	 *            An id for a layout file which will be used to create the new
	 *            view
	 * @return The new {@link View} or <code>null</code> if the view was null,
	 *         no inflater was available or the view had no parent
	 */
	public static View replaceView(final View view, final int layoutId) {
		if (view == null) {
			return null;
		}

		final LayoutInflater inflator = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflator == null) {
			return null;
		}

		final ViewGroup parent = (ViewGroup) view.getParent();
		if (parent == null) {
			return null;
		}

		// Capture the child index before removal so the new view is inserted into the same slot,
		// keeping sibling order.
		final int index = parent.indexOfChild(view);
		parent.removeView(view);
		// Passing parent with attachToRoot false gives the new view layout params matching the
		// parent's type without attaching it; addView below attaches it at index.
		final View newView = inflator.inflate(layoutId, parent, false);
		parent.addView(newView, index);
		return newView;
	}

}
