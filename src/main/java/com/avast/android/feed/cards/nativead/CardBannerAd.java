package com.avast.android.feed.cards.nativead;

import com.avast.android.feed.cards.nativead.admob.AdMobBanner;
import com.avast.android.feed.cards.nativead.facebook.FacebookBanner;
import com.avast.android.feed.cards.nativead.flurry.FlurryBanner;
import com.avast.android.feed.cards.nativead.mopub.MoPubBanner;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdWrapper;

/**
 * Banner card that swaps in the network-specific banner shadow card matching the ad wrapper type.
 */
public class CardBannerAd extends CardNativeAd {

    /**
     * Checks AdMob, Facebook, Flurry, then MoPub. Any other wrapper type, and a null ad, gives
     * null.
     */
    @Override
    protected CardNativeAd chooseShadowCard(NativeAdWrapper ad) {
        if (ad instanceof AdMobAd) {
            return new AdMobBanner(this, (AdMobAd) ad);
        } else if (ad instanceof FacebookAd) {
            return new FacebookBanner(this, (FacebookAd) ad);
        } else if (ad instanceof FlurryAd) {
            return new FlurryBanner(this, (FlurryAd) ad);
        } else if (ad instanceof MoPubAd) {
            return new MoPubBanner(this, (MoPubAd) ad);
        }
        return null;
    }
}
