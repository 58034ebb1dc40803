package com.avast.android.feed.interstitial;

/**
 * Told when a shown interstitial ad is closed, with the reason (the result code of its screen).
 */
public interface InterstitialAdListener {

    void onInterstitialAdClosed(int reason);
}
