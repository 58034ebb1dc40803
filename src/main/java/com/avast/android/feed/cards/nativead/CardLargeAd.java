package com.avast.android.feed.cards.nativead;

import com.avast.android.feed.cards.nativead.admob.AdmobLarge;
import com.avast.android.feed.cards.nativead.facebook.FacebookLarge;
import com.avast.android.feed.cards.nativead.flurry.FlurryLarge;
import com.avast.android.feed.cards.nativead.mopub.MoPubLarge;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdWrapper;

/**
 * Large card that swaps in the network-specific large shadow card matching the ad wrapper type.
 */
public class CardLargeAd extends CardNativeAd {

    /**
     * Checks AdMob, Facebook, Flurry, then MoPub. Any other wrapper type, and a null ad, gives
     * null.
     */
    @Override
    protected CardNativeAd chooseShadowCard(NativeAdWrapper ad) {
        if (ad instanceof AdMobAd) {
            return new AdmobLarge(this, (AdMobAd) ad);
        } else if (ad instanceof FacebookAd) {
            return new FacebookLarge(this, (FacebookAd) ad);
        } else if (ad instanceof FlurryAd) {
            return new FlurryLarge(this, (FlurryAd) ad);
        } else if (ad instanceof MoPubAd) {
            return new MoPubLarge(this, (MoPubAd) ad);
        }
        return null;
    }

}
