/*
 * Holds the single shared SentinelKey, created when this class loads.
 */
package com.mivorio.dev298605.app408796;

final class SentinelHolder {
    public static final SentinelKey KEY = new SentinelKey((byte) 0);
}
