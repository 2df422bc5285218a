/*
 * Marker type without state; only same-package code can construct it.
 */
package com.mivorio.dev298605.app408796;

@SuppressWarnings("ucd")
public final class SentinelKey {
    private SentinelKey() {
    }

    SentinelKey(final byte marker) {
        this();
    }
}
