/*
 * Loads images from the app's assets on a background thread and keeps them in memory by path. load
 * returns a cached drawable at once. Otherwise it queues a request, makes sure the worker thread
 * runs, and returns null, and the result reaches the callback later through mainHandler. One
 * LoaderWorker is reused across threads.
 */
package com.mivorio.dev298605.app408796;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImageLoader {
    /**
     * Created on the thread that calls create, so that thread needs a Looper; all deliveries run
     * on it.
     */
    final Handler mainHandler = new Handler();

    final BitmapCache cache;
    final ArrayList pendingRequests;
    private final LoaderWorker loaderTask = new LoaderWorker(this, (byte) 0);
    WeakReference contextRef = null;

    private Thread loaderThread = new Thread(loaderTask);

    private ImageLoader(final BitmapCache cache, final Context context) {
        this.cache = cache;
        this.pendingRequests = new ArrayList();
        contextRef = new WeakReference(context);
    }

    public static ImageLoader create(final Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    /**
     * @param filePath A file path to load.
     */
    public final BitmapDrawable load(final String filePath, final BitmapCallback callback) {
        if (cache.contains(filePath)) {
            final Bitmap bmp = cache.get(filePath);
            if (bmp != null) {
                return new BitmapDrawable(bmp);
            }
        }

        final LoadRequest req = new LoadRequest(this, filePath, callback);
        pendingRequests.add(req);

        // A Thread object can be started only once, so a TERMINATED thread is replaced by a new
        // one running the same worker.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        } else if (loaderThread.getState() == Thread.State.TERMINATED) {
            loaderThread = new Thread(loaderTask);
            loaderThread.start();
        }

        return null;
    }
}
