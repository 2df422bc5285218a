/*
 * Starts Gallery49473_Content for a tapped thumbnail, with the tap position as "index_position",
 * which the photo screen passes to its pager. The activity class is found by name, and the start
 * goes through ActivityLauncher.launchIntent.
 */
package com.mivorio.dev298605.app408796;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class IndexItemClickListener49473 implements AdapterView.OnItemClickListener {
    final Gallery49473 gallery;

    IndexItemClickListener49473(final Gallery49473 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View v, final int position, final long id) {
        try {
            final Class cls = Class.forName("com.mivorio.dev298605.app408796.Gallery49473_Content");
            final Intent intent = new Intent(gallery, cls);
            // With CLEAR_TOP, a photo screen already in the task comes forward and the activities
            // above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            ActivityLauncher.launchIntent(gallery, intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
