/*
 * In-memory BitmapCache that holds each bitmap through a SoftReference. The garbage collector may
 * therefore free a bitmap under memory pressure while its path stays listed.
 */
package com.mivorio.dev298605.app408796;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap entries;

    public MemoryBitmapCache() {
        this.entries = new HashMap();
    }

    @Override
    public final Bitmap get(final String filePath) {
        // For a listed path whose bitmap has been freed, this returns null even though contains
        // still reports true.
        return (Bitmap) ((SoftReference) entries.get(filePath)).get();
    }

    @Override
    public final void put(final String filePath, final Bitmap bitmap) {
        entries.put(filePath, new SoftReference(bitmap));
    }

    @Override
    public final boolean contains(final String filePath) {
        return entries.containsKey(filePath);
    }
}
