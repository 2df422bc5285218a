/*
 * Marker type with no state; only same-package code can construct it.
 */
package com.mivorio.dev298605.app408796;

@SuppressWarnings("ucd")
public final class ProbeKey {
    private ProbeKey() {
    }

    ProbeKey(final byte marker) {
        this();
    }
}
