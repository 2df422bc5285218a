package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
Implementation of the {@link AdNetwork} contract whose operations
do nothing and always report failure.
 */
public final class NoOpSlideController extends AdNetwork {

    @Override
    protected final boolean isAvailable() {
        // Always false, so this controller never reports itself available.
        return false;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup parent, final Direction direction) {
        return false;
    }

    @Override
    protected final boolean prepareView(final Activity activity, final View parent) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        // Returns 0, which Android never assigns as a resource id.
        return 0;
    }
}
