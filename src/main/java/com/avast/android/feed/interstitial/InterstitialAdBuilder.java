package com.avast.android.feed.interstitial;

import android.text.TextUtils;

public class InterstitialAdBuilder {
    private String inAppPlacement;
    private InterstitialRequestListener requestListener;
    private InterstitialAdListener adListener;

    /**
     * A null or empty placement is rejected here. Both listeners are optional and may stay null.
     */
    private InterstitialAdBuilder(String inAppPlacement) {
        if (TextUtils.isEmpty(inAppPlacement)) {
            throw new IllegalArgumentException("You need to define interstitial ad placement");
        }
        this.inAppPlacement = inAppPlacement;
    }

    public static InterstitialAdBuilder newBuilder(String inAppPlacement) {
        return new InterstitialAdBuilder(inAppPlacement);
    }

    public InterstitialAdBuilder withRequestListener(InterstitialRequestListener requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    public InterstitialAdBuilder withAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    /**
     * Each call creates a new TemporaryInterstitialAd from the current fields, so later with*
     * calls do not reach ads already built.
     */
    public InterstitialAd build() {
        return new TemporaryInterstitialAd(inAppPlacement, requestListener, adListener);
    }
}
