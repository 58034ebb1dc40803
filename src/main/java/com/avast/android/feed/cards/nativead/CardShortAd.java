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
 * Short ad card. It delegates rendering to a network-specific shadow card, picked by the runtime
 * type of the ad wrapper.
 */
public class CardShortAd extends CardNativeAd {

    @Override
    protected CardNativeAd chooseShadowCard(NativeAdWrapper adWrapper) {
        // Null is returned for any wrapper type not listed here.
        CardNativeAd shadow = null;
        if (adWrapper instanceof AdMobAd) {
            shadow = new AdMobShort(this, (AdMobAd) adWrapper);
        } else if (adWrapper instanceof FacebookAd) {
            shadow = new FacebookShort(this, (FacebookAd) adWrapper);
        } else if (adWrapper instanceof FlurryAd) {
            shadow = new FlurryShort(this, (FlurryAd) adWrapper);
        } else if (adWrapper instanceof MoPubAd) {
            shadow = new MoPubShort(this, (MoPubAd) adWrapper);
        }
        return shadow;
    }

    @Override
    public boolean isUseMediaView() {
        // The card shows media, but the network media view is turned off for it.
        return false;
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public int getAdChoiceLogoPosition() {
        return jsonToAdChoicePosition(mAdChoiceLogoPosition);
    }
}
