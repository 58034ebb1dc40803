package com.avast.android.feed.cards.nativead;

import com.avast.android.feed.cards.nativead.admob.AdMobDayApp;
import com.avast.android.feed.cards.nativead.facebook.FacebookDayApp;
import com.avast.android.feed.cards.nativead.flurry.FlurryDayApp;
import com.avast.android.feed.cards.nativead.mopub.MoPubDayApp;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdWrapper;

/**
 * Day-app card that swaps in the network-specific day-app shadow card matching the ad wrapper
 * type.
 */
public class CardDayAppAd extends CardNativeAd {

    /**
     * Checks AdMob, Facebook, Flurry, then MoPub. Any other wrapper type, and a null ad, gives
     * null.
     */
    @Override
    protected CardNativeAd chooseShadowCard(NativeAdWrapper ad) {
        if (ad instanceof AdMobAd) {
            return new AdMobDayApp(this, (AdMobAd) ad);
        } else if (ad instanceof FacebookAd) {
            return new FacebookDayApp(this, (FacebookAd) ad);
        } else if (ad instanceof FlurryAd) {
            return new FlurryDayApp(this, (FlurryAd) ad);
        } else if (ad instanceof MoPubAd) {
            return new MoPubDayApp(this, (MoPubAd) ad);
        }
        return null;
    }
}
