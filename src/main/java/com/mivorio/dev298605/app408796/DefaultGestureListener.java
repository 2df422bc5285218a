/*
 * Scale listener that accepts every step, so the detector rebases on each move.
 */
package com.mivorio.dev298605.app408796;

public class DefaultGestureListener implements GestureListener {
    @Override
    public boolean onScale(final TwoFingerGestureDetector detector) {
        return true;
    }
}
