package com.avast.android.feed.cards.nativead.mopub;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.MoPubAd;

/**
 * Banner card without poster or video. No large image URL is copied at construction.
 */
public class MoPubBanner extends AbstractMoPubCard {

    public MoPubBanner(CardNativeAd cardNativeAd, MoPubAd ad) {
        super(cardNativeAd, ad);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            mLayout = FeedResources.layout.feed_view_ad_banner;
        }
    }
}
