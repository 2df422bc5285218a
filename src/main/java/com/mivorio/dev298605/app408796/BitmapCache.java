/*
 * Path-keyed bitmap store that ImageLoader and LoaderWorker read and fill.
 */
package com.mivorio.dev298605.app408796;

import android.graphics.Bitmap;

public interface BitmapCache {
    void put(String filePath, Bitmap bitmap);

    Bitmap get(String filePath);

    boolean contains(String filePath);
}
