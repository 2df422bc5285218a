package com.mivorio.dev298605.app408796;

/**
 * A direction: none, down or up.
 */
public enum Direction {
    /**
     * NONE marks the absence of a direction, unlike DOWN and UP.
     */
    NONE,

    DOWN,

    UP
}
