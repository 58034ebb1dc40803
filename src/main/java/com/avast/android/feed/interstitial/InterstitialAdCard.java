package com.avast.android.feed.interstitial;

/**
 * A card of the interstitial feed: which network shows the interstitial, with which ad unit, for
 * which in-app placement.
 */
public interface InterstitialAdCard {

    String getInterstitialNetwork();

    String getInterstitialAdUnitId();

    String getInterstitialInAppPlacement();
}
