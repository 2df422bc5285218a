/*
 * Keeps a fixed set of ad networks in static fields and steps through them when the current one
 * cannot serve. getNextFallbackNetwork advances a shared position and runs over the remaining
 * indexes up to maxFallbackIndex. When the scan yields a network, the method links it back to this
 * controller, marks it active and builds its layout into the root view through ViewReplacer.
 * resetFallback returns the position to zero. The static onStart, onResume and onPause methods
 * forward the activity lifecycle to every network slot that is filled. All state is static, so
 * every instance of the class shares one position in the fallback order and one set of networks.
 */
package com.mivorio.dev298605.app408796;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements FallbackController {
    /**
     * Each network slot stays null until a network is created for it; the lifecycle forwarders
     * skip null slots.
     */
    private static AdNetwork network1;
    private static AdNetwork network2;
    private static AdNetwork network3;
    private static AdNetwork network4;
    private static AdNetwork network5;
    private static LeadBoltNetwork leadBoltNetwork;
    private static AdNetwork network7;
    private static DisabledInterstitialNetwork disabledInterstitialNetwork;
    private static AdNetwork network9;
    private static DisabledNativeNetwork disabledNativeNetwork;
    private static AdNetwork network11;
    private static DisabledBannerNetwork disabledBannerNetwork;
    private static AdNetwork network13;
    private static AdNetwork network14;
    /**
     * Shared position in the fallback order. It starts at 0, getNextFallbackNetwork raises it by
     * one on every call with a non-null root, and resetFallback sets it back to 0.
     */
    private static int currentFallbackIndex;
    /**
     * Fixed to false in the static block. It gates the LeadBoltNetwork branch of the scan and
     * raises the floor of maxFallbackIndex to 1.
     */
    private static final boolean testModeEnabled;
    /**
     * Fixed to false in the static block.
     */
    private static final boolean loggingEnabled;

    /**
     * Set in the static block: networkIndex6 starts at 0, and every other one of these starts at
     * -1.
     */
    private static int networkIndex1;
    private static int networkIndex2;
    private static int networkIndex3;
    private static int networkIndex4;
    private static int networkIndex5;
    private static int networkIndex6;
    private static int networkIndex7;
    private static int networkIndex8;
    private static int networkIndex9;
    private static int networkIndex10;
    private static int networkIndex11;
    private static int networkIndex12;
    private static int networkIndex13;
    private static int networkIndex14;
    private static int networkIndex15;
    private static int networkIndex16;
    private static int networkIndex17;
    private static int networkIndex18;
    private static int networkIndex19;
    private static int networkIndex20;
    private static int networkIndex21;
    private static int networkIndex22;
    private static int networkIndex23;
    private static int networkIndex24;
    private static int networkIndex25;
    private static int networkIndex26;
    private static int networkIndex27;
    private static int networkIndex28;
    private static boolean fallbackActive;
    /**
     * Last index the scan visits, inclusive.
     */
    private static final int maxFallbackIndex;

    /**
     * Upper bound for the scan; together with the floor in the static block, it makes the scan
     * cover indexes up to 9.
     */
    private static final int MAX_NETWORK_INDEX = 9;

    static {
        testModeEnabled = false;
        loggingEnabled = false;
        networkIndex1 = -1;
        networkIndex2 = -1;
        networkIndex3 = -1;
        networkIndex4 = -1;
        networkIndex5 = -1;
        networkIndex6 = 0;
        networkIndex7 = -1;
        networkIndex8 = -1;
        networkIndex9 = -1;
        networkIndex10 = -1;
        networkIndex11 = -1;
        networkIndex12 = -1;
        networkIndex13 = -1;
        networkIndex14 = -1;
        networkIndex15 = -1;
        networkIndex16 = -1;
        networkIndex17 = -1;
        networkIndex18 = -1;
        networkIndex19 = -1;
        networkIndex20 = -1;
        networkIndex21 = -1;
        networkIndex22 = -1;
        networkIndex23 = -1;
        networkIndex24 = -1;
        networkIndex25 = -1;
        networkIndex26 = -1;
        networkIndex27 = -1;
        networkIndex28 = -1;
        fallbackActive = false;
        // max(1 or 0, 9) is 9 whichever value testModeEnabled has, because MAX_NETWORK_INDEX
        // already exceeds 1.
        maxFallbackIndex = Math.max(testModeEnabled ? 1 : 0, MAX_NETWORK_INDEX);
    }

    /**
     * Does nothing for a null root view, and then the position does not move either. Otherwise the
     * position advances by one even when the scan finds no network, so repeated calls keep moving
     * forward until resetFallback. For example, right after a reset, the first call scans indexes
     * 1 through 9 and the second call scans 2 through 9.
     */
    @Override public final void getNextFallbackNetwork(final Activity activity, final View rootView) {
        if (rootView == null) {
            return;
        }

        AdNetwork adNetwork = null;
        // Only the first step is stored; the scan itself runs on a local index.
        currentFallbackIndex += 1;
        for (int index = currentFallbackIndex; index <= maxFallbackIndex; index++) {
            {
                // The LeadBoltNetwork branch is reached only when testModeEnabled is true.
                if (testModeEnabled) {

                    if (index == -1) {

                        // Created on first selection and reused by later fallbacks for the rest of
                        // the process.
                        if (leadBoltNetwork == null) {
                            leadBoltNetwork = new LeadBoltNetwork();
                        }
                        adNetwork = leadBoltNetwork;
                        // The first match ends the scan.
                        break;
                    }
                }
            }
        }

        if (adNetwork != null) {
            // The network is linked back to this controller and marked active before its view is
            // built, so it can reach the manager while preparing.
            adNetwork.manager = this;
            adNetwork.active = true;
        }

        if (adNetwork != null) {
            // ViewReplacer.replaceView receives the root view and the chosen network's layout id.
            // prepareView then fills whatever view it returns, and a null result skips
            // preparation.
            final View viewWithAd = ViewReplacer.replaceView(rootView, adNetwork.getLayoutId());
            if (viewWithAd != null) {
                adNetwork.prepareView(activity, viewWithAd);
            }
        }
    }

    /**
     * After this, the next getNextFallbackNetwork call scans again from index 1, because the
     * position is raised before the scan.
     */
    @Override public final void resetFallback() {
        currentFallbackIndex = 0;
    }

    /**
     * Forwards the activity start to each non-null network in field order, network1 first and
     * network14 last.
     */
    static void onStart(Activity activity) {
        if (network1 != null) {
            network1.onStart(activity);
        }
        if (network2 != null) {
            network2.onStart(activity);
        }
        if (network3 != null) {
            network3.onStart(activity);
        }
        if (network4 != null) {
            network4.onStart(activity);
        }
        if (network5 != null) {
            network5.onStart(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onStart(activity);
        }
        if (network7 != null) {
            network7.onStart(activity);
        }
        if (disabledInterstitialNetwork != null) {
            disabledInterstitialNetwork.onStart(activity);
        }
        if (network9 != null) {
            network9.onStart(activity);
        }
        if (disabledNativeNetwork != null) {
            disabledNativeNetwork.onStart(activity);
        }
        if (network11 != null) {
            network11.onStart(activity);
        }
        if (disabledBannerNetwork != null) {
            disabledBannerNetwork.onStart(activity);
        }
        if (network13 != null) {
            network13.onStart(activity);
        }
        if (network14 != null) {
            network14.onStart(activity);
        }
    }

    static void peekNetworks() {
        if (network1 != null) {
            final AdNetwork wrapper1 = network1;
        }
        if (network2 != null) {
            final AdNetwork wrapper1 = network2;
        }
        if (network3 != null) {
            final AdNetwork wrapper1 = network3;
        }
        if (network4 != null) {
            final AdNetwork wrapper1 = network4;
        }
        if (network5 != null) {
            final AdNetwork wrapper1 = network5;
        }
        if (leadBoltNetwork != null) {
            final LeadBoltNetwork wrapper1 = leadBoltNetwork;
        }
        if (network7 != null) {
            final AdNetwork wrapper1 = network7;
        }
        if (disabledInterstitialNetwork != null) {
            final DisabledInterstitialNetwork wrapper1 = disabledInterstitialNetwork;
        }
        if (network9 != null) {
            final AdNetwork wrapper1 = network9;
        }
        if (disabledNativeNetwork != null) {
            final DisabledNativeNetwork wrapper1 = disabledNativeNetwork;
        }
        if (network11 != null) {
            final AdNetwork wrapper1 = network11;
        }
        if (disabledBannerNetwork != null) {
            final DisabledBannerNetwork wrapper1 = disabledBannerNetwork;
        }
        if (network13 != null) {
            final AdNetwork wrapper1 = network13;
        }
        if (network14 != null) {
            final AdNetwork wrapper1 = network14;
        }
    }

    /**
     * Forwards resume to each non-null network in the same field order as onStart.
     */
    static void onResume(Activity activity) {
        if (network1 != null) {
            network1.onResume(activity);
        }
        if (network2 != null) {
            network2.onResume(activity);
        }
        if (network3 != null) {
            network3.onResume(activity);
        }
        if (network4 != null) {
            network4.onResume(activity);
        }
        if (network5 != null) {
            network5.onResume(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onResume(activity);
        }
        if (network7 != null) {
            network7.onResume(activity);
        }
        if (disabledInterstitialNetwork != null) {
            disabledInterstitialNetwork.onResume(activity);
        }
        if (network9 != null) {
            network9.onResume(activity);
        }
        if (disabledNativeNetwork != null) {
            disabledNativeNetwork.onResume(activity);
        }
        if (network11 != null) {
            network11.onResume(activity);
        }
        if (disabledBannerNetwork != null) {
            disabledBannerNetwork.onResume(activity);
        }
        if (network13 != null) {
            network13.onResume(activity);
        }
        if (network14 != null) {
            network14.onResume(activity);
        }
    }

    static void peekNetworksAgain() {
        if (network1 != null) {
            final AdNetwork wrapper2 = network1;
        }
        if (network2 != null) {
            final AdNetwork wrapper2 = network2;
        }
        if (network3 != null) {
            final AdNetwork wrapper2 = network3;
        }
        if (network4 != null) {
            final AdNetwork wrapper2 = network4;
        }
        if (network5 != null) {
            final AdNetwork wrapper2 = network5;
        }
        if (leadBoltNetwork != null) {
            final LeadBoltNetwork wrapper2 = leadBoltNetwork;
        }
        if (network7 != null) {
            final AdNetwork wrapper2 = network7;
        }
        if (disabledInterstitialNetwork != null) {
            final DisabledInterstitialNetwork wrapper2 = disabledInterstitialNetwork;
        }
        if (network9 != null) {
            final AdNetwork wrapper2 = network9;
        }
        if (disabledNativeNetwork != null) {
            final DisabledNativeNetwork wrapper2 = disabledNativeNetwork;
        }
        if (network11 != null) {
            final AdNetwork wrapper2 = network11;
        }
        if (disabledBannerNetwork != null) {
            final DisabledBannerNetwork wrapper2 = disabledBannerNetwork;
        }
        if (network13 != null) {
            final AdNetwork wrapper2 = network13;
        }
        if (network14 != null) {
            final AdNetwork wrapper2 = network14;
        }
    }

    /**
     * Forwards pause to each non-null network in the same field order as onStart and onResume.
     */
    static void onPause(Activity activity) {
        if (network1 != null) {
            network1.onPause(activity);
        }
        if (network2 != null) {
            network2.onPause(activity);
        }
        if (network3 != null) {
            network3.onPause(activity);
        }
        if (network4 != null) {
            network4.onPause(activity);
        }
        if (network5 != null) {
            network5.onPause(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onPause(activity);
        }
        if (network7 != null) {
            network7.onPause(activity);
        }
        if (disabledInterstitialNetwork != null) {
            disabledInterstitialNetwork.onPause(activity);
        }
        if (network9 != null) {
            network9.onPause(activity);
        }
        if (disabledNativeNetwork != null) {
            disabledNativeNetwork.onPause(activity);
        }
        if (network11 != null) {
            network11.onPause(activity);
        }
        if (disabledBannerNetwork != null) {
            disabledBannerNetwork.onPause(activity);
        }
        if (network13 != null) {
            network13.onPause(activity);
        }
        if (network14 != null) {
            network14.onPause(activity);
        }
    }

    static void doNothing() {
    }
}
