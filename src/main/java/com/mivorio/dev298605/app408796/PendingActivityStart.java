/*
 * Wraps an owner and an intent as a Runnable. ProGuardHelper.activityStarting runs it, so
 * startActivity happens then, not when the object is built.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.content.Intent;

/**
 * An activity start held for later. Running it starts the intent from its owner.
 */
final class PendingActivityStart implements Runnable {
    final Activity owner;
    final Intent intent;

    PendingActivityStart(final Activity owner, final Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void run() {
        owner.startActivity(intent);
    }
}
