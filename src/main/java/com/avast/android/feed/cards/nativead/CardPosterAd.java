package com.avast.android.feed.cards.nativead;

import com.avast.android.feed.cards.nativead.admob.AdMobPoster;
import com.avast.android.feed.cards.nativead.facebook.FacebookPoster;
import com.avast.android.feed.cards.nativead.flurry.FlurryPoster;
import com.avast.android.feed.cards.nativead.mopub.MoPubPoster;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdWrapper;

/**
 * Native ad card that always shows the poster layout of whichever network supplied the ad.
 */
public class CardPosterAd extends CardNativeAd {

    /**
     * Always chooses the poster variant, regardless of the short/large flags.
     */
    @Override
    protected CardNativeAd chooseShadowCard(NativeAdWrapper networkAd) {
        // Charging-screen, app-lock and app-of-the-day flags are ignored too. An unknown wrapper
        // type gives null, as in the base class.
        if (networkAd instanceof AdMobAd) {
            return new AdMobPoster(this, (AdMobAd) networkAd);
        } else if (networkAd instanceof FacebookAd) {
            return new FacebookPoster(this, (FacebookAd) networkAd);
        } else if (networkAd instanceof FlurryAd) {
            return new FlurryPoster(this, (FlurryAd) networkAd);
        } else if (networkAd instanceof MoPubAd) {
            return new MoPubPoster(this, (MoPubAd) networkAd);
        }

        return null;
    }

}
