/*
 * Record of one queued load: the owning loader, the asset path and an optional callback.
 */
package com.mivorio.dev298605.app408796;

final class LoadRequest {
    final ImageLoader loader;

    final String path;

    final BitmapCallback callback;

    public LoadRequest(final ImageLoader loader, final String path, final BitmapCallback callback) {
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }
}
