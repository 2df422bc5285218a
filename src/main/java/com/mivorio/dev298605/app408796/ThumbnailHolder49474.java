/*
 * Holds a grid cell's ImageView, looked up once and stored as the cell's tag.
 */
package com.mivorio.dev298605.app408796;

import android.widget.ImageView;

final class ThumbnailHolder49474 {
	ImageView thumbnail = null;
}
