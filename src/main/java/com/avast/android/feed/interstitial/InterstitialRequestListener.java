package com.avast.android.feed.interstitial;

/**
 * Told how loading an interstitial ad ended.
 */
public interface InterstitialRequestListener {

    void onInterstitialLoaded();

    void onInterstitialFailed(String reason);
}
