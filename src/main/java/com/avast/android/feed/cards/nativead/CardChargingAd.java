package com.avast.android.feed.cards.nativead;

import com.avast.android.feed.cards.nativead.admob.AdMobShort;
import com.avast.android.feed.cards.nativead.facebook.FacebookShort;
import com.avast.android.feed.cards.nativead.flurry.FlurryShort;
import com.avast.android.feed.cards.nativead.mopub.MoPubShort;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdWrapper;

/**
 * Charging card that uses the network-specific short shadow card layout for the loaded ad.
 */
public class CardChargingAd extends CardNativeAd {

    /**
     * Checks AdMob, Facebook, Flurry, then MoPub. Any other wrapper type, and a null ad, gives
     * null.
     */
    @Override
    protected CardNativeAd chooseShadowCard(NativeAdWrapper ad) {
        if (ad instanceof AdMobAd) {
            return new AdMobShort(this, (AdMobAd) ad);
        } else if (ad instanceof FacebookAd) {
            return new FacebookShort(this, (FacebookAd) ad);
        } else if (ad instanceof FlurryAd) {
            return new FlurryShort(this, (FlurryAd) ad);
        } else if (ad instanceof MoPubAd) {
            return new MoPubShort(this, (MoPubAd) ad);
        }
        return null;
    }
}
