/*
 * Opens the content screen for a gallery when a grid item is tapped, passing the tapped position
 * as the index_position extra. The target class is looked up by name, and if it is not found,
 * nothing is launched.
 */
package com.mivorio.dev298605.app408796;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class IndexItemClickListener49474 implements
		AdapterView.OnItemClickListener {
	final Gallery49474 gallery;

	IndexItemClickListener49474(Gallery49474 _gallery) {
		gallery = _gallery;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			final Class contentClass = Class.forName("com.mivorio.dev298605.app408796.Gallery49474_Content");
			Intent i = new Intent(gallery, contentClass);
			// FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of the
			// target in the task.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("index_position", position);
			ActivityLauncher.launchIntent(gallery, i);
		} catch (ClassNotFoundException e) {
			
		}
	}
}
