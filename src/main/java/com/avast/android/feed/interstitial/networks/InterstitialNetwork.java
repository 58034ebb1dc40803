/*
 * Contract for a source of interstitial ads: createInterstitialAd builds one ad per request, and
 * the analytics setter and getter hold per-network analytics that the registry fills and later
 * reads.
 */
package com.avast.android.feed.interstitial.networks;

import com.avast.android.batterysaver.common.Analytics;
import com.avast.android.feed.interstitial.InterstitialAd;
import com.avast.android.feed.interstitial.InterstitialAdListener;
import com.avast.android.feed.interstitial.InterstitialRequestListener;

public interface InterstitialNetwork {

    InterstitialAd createInterstitialAd(InterstitialRequestListener requestListener,
                                        InterstitialAdListener adListener, Analytics analytics);


    void setAnalytics(Analytics analytics);

    Analytics getAnalytics();
}
