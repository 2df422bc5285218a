/*
 * Fills AdNetwork's three hooks: view preparation always succeeds, the network is always
 * available, and the banner is the leadbolt_banner layout. AdTest shows its banner through
 * AdNetwork.show.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the LeadBolt ad network: its SDK can't be had in this build. It is always
 * available and shows a plain placeholder banner; AdNetwork.show does the rest.
 */
public final class LeadBoltNetwork extends AdNetwork {
	@Override protected final boolean prepareView(Activity activity, View view) {
		return true;
	}

	@Override protected final boolean isAvailable() {
		return true;
	}

	@Override protected final int getLayoutId() {
		return R.layout.leadbolt_banner;
	}
}
