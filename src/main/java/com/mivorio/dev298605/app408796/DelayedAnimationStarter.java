/*
 * Runnable that is posted with a delay to start an animation on a view. It holds the view weakly,
 * so a pending post does not keep the view alive. Nothing starts if the view was collected or set
 * to GONE.
 */
package com.mivorio.dev298605.app408796;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {
    private final WeakReference viewRef;
    private final Animation animation;

    public DelayedAnimationStarter(final View view, final Animation animation) {
        this.viewRef = new WeakReference(view);
        this.animation = animation;
    }

    @Override public final void run() {
        final View view = (View) viewRef.get();
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }
}
