/*
 * Network built from a single ad unit that passes that unit, the listeners and the caller's
 * analytics straight into each AvastInterstitialAd it creates; unlike the id-based networks, it
 * does not replace the ad details in the analytics.
 */
package com.avast.android.feed.interstitial.networks;

import com.avast.android.batterysaver.common.Analytics;
import com.avast.android.feed.AdUnit;
import com.avast.android.feed.interstitial.AvastInterstitialAd;
import com.avast.android.feed.interstitial.InterstitialAd;
import com.avast.android.feed.interstitial.InterstitialAdListener;
import com.avast.android.feed.interstitial.InterstitialRequestListener;

public class AvastInterstitialNetwork extends AbstractInterstitialNetwork {

    private final AdUnit adUnit;

    public AvastInterstitialNetwork(AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    @Override
    public InterstitialAd createInterstitialAd(InterstitialRequestListener requestListener,
                                               InterstitialAdListener adListener, Analytics analytics) {
        return new AvastInterstitialAd(adUnit, requestListener, adListener, analytics);
    }
}
