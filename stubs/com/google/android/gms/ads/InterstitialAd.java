// Stand-in for the Google Mobile Ads SDK (AdMob): the served SDK (play-services-ads-lite 19) is
// androidx-based and needs Play services 17+, which this support-library build does not carry.
// An ad service is not rebuilt: this loads no ad (a load ends in onAdFailedToLoad(NO_FILL)).
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setCorrelator(Correlator correlator) {
    }

    public void loadAd(AdRequest request) {
        AdRequest.failLater(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
