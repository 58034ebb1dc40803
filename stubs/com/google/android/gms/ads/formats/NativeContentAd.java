// Stand-in for the Google Mobile Ads SDK (AdMob): the served SDK (play-services-ads-lite 19) is
// androidx-based and needs Play services 17+, which this support-library build does not carry.
// An ad service is not rebuilt: no native ad is ever loaded, so these types only carry what the
// feed reads from a loaded ad.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeContentAd extends NativeAd {

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract List<NativeAd.Image> getImages();

    public abstract NativeAd.Image getLogo();

    public abstract CharSequence getAdvertiser();

    public interface OnContentAdLoadedListener {

        void onContentAdLoaded(NativeContentAd ad);
    }
}
