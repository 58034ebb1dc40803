package com.avast.android.feed.cards.nativead.facebook;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FacebookAd;

/**
 * Poster card with media and a watermark layout, chosen once.
 */
public class FacebookPosterWatermark extends AbstractFacebookCard {

    public FacebookPosterWatermark(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        super(cardNativeAd, nativeAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_poster_watermark);
        }
    }
}
