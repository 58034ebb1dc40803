/*
 * Stores the analytics that InterstitialRegistry sets on each network, so concrete networks only
 * need to build ads.
 */
package com.avast.android.feed.interstitial.networks;

import com.avast.android.batterysaver.common.Analytics;

public abstract class AbstractInterstitialNetwork implements InterstitialNetwork {

    private Analytics analytics;

    @Override
    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public Analytics getAnalytics() {
        return analytics;
    }
}
