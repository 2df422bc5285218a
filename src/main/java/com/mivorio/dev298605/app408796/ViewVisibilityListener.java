/*
 * As an Animation listener, it sets the view GONE when the animation ends; start and repeat do
 * nothing.
 */
package com.mivorio.dev298605.app408796;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view once its slide-out animation has ended.
 */
final class ViewVisibilityListener implements Animation.AnimationListener {
    private final View view;

    ViewVisibilityListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // GONE, not INVISIBLE, so once the view has slid out it no longer takes layout space.
        view.setVisibility(View.GONE);
    }
}
