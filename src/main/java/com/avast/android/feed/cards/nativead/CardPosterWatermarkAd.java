package com.avast.android.feed.cards.nativead;

import com.avast.android.feed.cards.nativead.admob.AdMobPosterWatermark;
import com.avast.android.feed.cards.nativead.facebook.FacebookPosterWatermark;
import com.avast.android.feed.cards.nativead.flurry.FlurryPosterWatermark;
import com.avast.android.feed.cards.nativead.mopub.MoPubPosterWatermark;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FlurryAd;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.NativeAdWrapper;

/**
 * Poster card with a watermark. It delegates rendering to a network-specific shadow card, chosen
 * by the runtime type of the loaded ad wrapper.
 */
public class CardPosterWatermarkAd extends CardNativeAd {

    @Override
    protected CardNativeAd chooseShadowCard(NativeAdWrapper adWrapper) {
        // Stays null for any wrapper type not matched below, so callers must cope with a null
        // shadow.
        CardNativeAd shadow = null;
        if (adWrapper instanceof AdMobAd) {
            shadow = new AdMobPosterWatermark(this, (AdMobAd) adWrapper);
        } else if (adWrapper instanceof FacebookAd) {
            shadow = new FacebookPosterWatermark(this, (FacebookAd) adWrapper);
        } else if (adWrapper instanceof FlurryAd) {
            shadow = new FlurryPosterWatermark(this, (FlurryAd) adWrapper);
        } else if (adWrapper instanceof MoPubAd) {
            shadow = new MoPubPosterWatermark(this, (MoPubAd) adWrapper);
        }
        return shadow;
    }

    @Override
    public boolean isUseMediaView() {
        // Media is still shown (see isShowMedia), but not through the network's media view.
        return false;
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public int getAdChoiceLogoPosition() {
        // Converts the position configured in JSON into the value used for the ad choice logo.
        return jsonToAdChoicePosition(mAdChoiceLogoPosition);
    }
}
