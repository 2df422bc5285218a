package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Provides utility methods to help check the current device's display type.
 */
public final class DisplayUtils {

    /**
     * Checks if the device's screen is at most 500 pixels high.
     *
     * @param context The {@link Context} that will be used to find the current display metrics
     * @return <code>true</code> if the screen is at most 500 pixels high, <code>false</code> if it is higher
     *         or no display metrics are available
     */
    public static boolean isSmallScreen(final Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            if (context instanceof Activity) {
                final Activity activityContext = (Activity) context;
                // An Activity reads metrics from its window's default display; any other context
                // uses its resources' display metrics.
                activityContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            } else {
                final Resources resources = context.getResources();
                metrics = new DisplayMetrics();

                if (resources != null) {
                    metrics = resources.getDisplayMetrics();
                }
            }
        }

        //Assume it's not a small screen if no display metrics are available
        boolean smallDisplaySize = false;
        // A null context always gives false.
        if (context != null && metrics != null) {
			// Compares raw pixels, not dp, and the bound is inclusive: a height of 500 gives true,
			// 501 gives false.
			if (metrics.heightPixels <= 500) {
				smallDisplaySize = true;
			}
        }

        return smallDisplaySize;
    }
}
