/*
 * Background loop that drains the loader's request queue from the front. For each path it either
 * posts the bitmap that is already cached, or opens the file from the app's assets. It decodes
 * that file with ImageUtils.decodeSampledBitmap, caches the result and posts the drawable to the
 * main handler. The loop ends when the queue is empty or when it removes a null entry.
 */
package com.mivorio.dev298605.app408796;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderWorker implements Runnable {
    final ImageLoader loader;

    private LoaderWorker(final ImageLoader loader) {
        this.loader = loader;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    LoaderWorker(final ImageLoader loader, final byte marker) {
        this(loader);
    }

    @Override
    public final void run() {
        synchronized (this) {
            while (loader.pendingRequests.size() > 0) {
                final LoadRequest request = (LoadRequest) loader.pendingRequests.remove(0);
                if (request != null) {
                    // Both checks are needed because a soft-cached bitmap may have been collected;
                    // an entry whose bitmap was collected is decoded again.
                    if (loader.cache.contains(request.path) && loader.cache.get(request.path) != null) {
                        loader.mainHandler.post(new DeliverCachedTask(this, request));
                        continue;
                    }

                    Context context = null;
                    // When the context has been collected, the request is dropped and no callback
                    // is made.
                    if (loader.contextRef != null) {
                        context = (Context) loader.contextRef.get();
                    }

                    if (context != null) {
                        try {
                            // The path is resolved inside the assets folder, so "img/a.png" reads
                            // assets/img/a.png.
                            final InputStream is = context.getResources().getAssets().open(request.path);
                            try {
                                final Bitmap bmp = ImageUtils.decodeSampledBitmap(is);
                                // A null decode result sends no callback and caches nothing.
                                if (bmp != null) {
                                    loader.cache.put(request.path, bmp);
                                    final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);
                                    loader.mainHandler.post(new DeliverDrawableTask(this, request, drawable));
                                }
                            } finally {
                                // The stream is closed even when decoding throws. An IOException
                                // from open or close drops only this request, and the loop
                                // continues.
                                is.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                } else {
                    break;
                }
            }
        }
    }
}
