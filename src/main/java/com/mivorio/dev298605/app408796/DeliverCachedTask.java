/*
 * Main-thread task that passes a cached bitmap to a request's callback as a BitmapDrawable. It
 * reads the cache again when it runs, so if the soft entry has been cleared by then, the callback
 * is skipped.
 */
package com.mivorio.dev298605.app408796;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class DeliverCachedTask implements Runnable {
    final LoaderWorker worker;

    final LoadRequest request;

    DeliverCachedTask(final LoaderWorker worker, final LoadRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            final Bitmap bmp = worker.loader.cache.get(request.path);
            if (bmp != null) {
                request.callback.onBitmapLoaded(new BitmapDrawable(bmp));
            }
        }
    }
}
