/*
 * Interstitial slot that shows nothing. It is always unavailable, its layout id is 0, and show
 * returns false before inflating or adding any view.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledInterstitialNetwork extends AdNetwork {
	@Override protected final boolean prepareView(Activity activity, View view) {
		return false;
	}

	@Override protected final boolean isAvailable() {
		return false;
	}

	@Override protected final int getLayoutId() {
		return 0;
	}

    @Override public final boolean show(final Activity activity, final ViewGroup container, final Direction direction) {
		return false;
	}
}
