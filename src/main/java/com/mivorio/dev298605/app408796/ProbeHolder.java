/*
 * Holds the single shared ProbeKey, created when this class loads.
 */
package com.mivorio.dev298605.app408796;

final class ProbeHolder {
    public static final ProbeKey KEY = new ProbeKey((byte) 0);
}
