/*
 * Network built from an ad unit id that creates one FacebookInterstitialAd per request with the
 * given listeners and ad unit id.
 */
package com.avast.android.feed.interstitial.networks;

import com.avast.android.batterysaver.common.Analytics;
import com.avast.android.feed.interstitial.FacebookInterstitialAd;
import com.avast.android.feed.interstitial.InterstitialAd;
import com.avast.android.feed.interstitial.InterstitialAdListener;
import com.avast.android.feed.interstitial.InterstitialRequestListener;

public class FacebookInterstitialNetwork extends AbstractInterstitialNetwork {

    private final String adUnitId;

    public FacebookInterstitialNetwork(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public InterstitialAd createInterstitialAd(InterstitialRequestListener requestListener,
                                               InterstitialAdListener adListener, Analytics analytics) {
        // The ad details are built from scratch with the same fixed string as network and mediator
        // plus this ad unit id, and they replace the ad details in the caller's analytics.
        Analytics.AdDetails adSource = Analytics.AdDetails.newBuilder().setNetwork("facebook").setMediator
                ("facebook").setAdUnitId(adUnitId).build();
        return new FacebookInterstitialAd(adUnitId, requestListener, adListener,
                Analytics.newBuilder(analytics).setAdDetails(adSource).build());
    }
}
