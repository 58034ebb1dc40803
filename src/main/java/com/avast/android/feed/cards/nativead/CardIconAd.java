package com.avast.android.feed.cards.nativead;

import com.avast.android.feed.cards.nativead.admob.AdMobIcon;
import com.avast.android.feed.cards.nativead.facebook.FacebookIcon;
import com.avast.android.feed.cards.nativead.flurry.FlurryIcon;
import com.avast.android.feed.cards.nativead.mopub.MoPubIcon;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdWrapper;

/**
 * Icon card that swaps in the network-specific icon shadow card matching the ad wrapper type.
 */
public class CardIconAd extends CardNativeAd  {

    /**
     * Checks AdMob, Facebook, Flurry, then MoPub. Any other wrapper type, and a null ad, gives
     * null.
     */
    @Override
    protected CardNativeAd chooseShadowCard(NativeAdWrapper ad) {
        if (ad instanceof AdMobAd) {
            return new AdMobIcon(this, (AdMobAd) ad);
        } else if (ad instanceof FacebookAd) {
            return new FacebookIcon(this, (FacebookAd) ad);
        } else if (ad instanceof FlurryAd) {
            return new FlurryIcon(this, (FlurryAd) ad);
        } else if (ad instanceof MoPubAd) {
            return new MoPubIcon(this, (MoPubAd) ad);
        }
        return null;
    }

}
