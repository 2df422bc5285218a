/*
 * Callback for one two-finger scale step; returning true accepts the step as the new baseline.
 */
package com.mivorio.dev298605.app408796;

public interface GestureListener {
    public boolean onScale(final TwoFingerGestureDetector detector);
}
