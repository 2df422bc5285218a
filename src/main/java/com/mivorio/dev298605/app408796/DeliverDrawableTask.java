/*
 * Main-thread task that gives a freshly decoded drawable to a request's callback. LoaderWorker
 * posts it after caching the bitmap. A request without a callback is ignored.
 */
package com.mivorio.dev298605.app408796;

import android.graphics.drawable.BitmapDrawable;

final class DeliverDrawableTask implements Runnable {
    final LoaderWorker worker;

    final LoadRequest request;

    final BitmapDrawable drawable;

    DeliverDrawableTask(final LoaderWorker worker, final LoadRequest request, final BitmapDrawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onBitmapLoaded(drawable);
        }
    }
}
