// Stand-in for the Google Mobile Ads SDK (AdMob): the served SDK (play-services-ads-lite 19) is
// androidx-based and needs Play services 17+, which this support-library build does not carry.
// An ad service is not rebuilt: this loads no ad (a load ends in onAdFailedToLoad(NO_FILL)).
package com.google.android.gms.ads;

public class Correlator {

    public void reset() {
    }
}
