/*
 * Both steps are fixed: prepareActivityStart does nothing, and activityStarting ignores owner and
 * runs the start at once.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;

/**
 * The two steps that ActivityLauncher takes on both of its launch paths.
 */
final class ProGuardHelper {
    /**
     * Called before every start. Nothing needs preparing.
     */
    static void prepareActivityStart() {
    }

    /**
     * Carries the start out.
     */
    static void activityStarting(final Activity owner, final PendingActivityStart start) {
        start.run();
    }
}
