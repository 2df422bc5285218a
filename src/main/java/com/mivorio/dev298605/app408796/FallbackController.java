/*
 * Declares the fallback calls that AdTest makes on a FallbackAdManager: one with a view, one with
 * null, then resetFallback.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.view.View;

/**
 * Chooses the next ad network to fill a view when the current one fails, and starts over.
 */
public interface FallbackController {
    void getNextFallbackNetwork(Activity activity, View rootView);

    void resetFallback();
}
