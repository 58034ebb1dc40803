package com.avast.android.feed.cards.nativead.mopub;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.MoPubAd;

/**
 * Large card that always shows poster or video media.
 */
public class MoPubLarge extends AbstractMoPubCard {


    public MoPubLarge(CardNativeAd cardNativeAd, MoPubAd ad) {
        super(cardNativeAd, ad);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            mLayout = FeedResources.layout.feed_view_ad_large;
        }
    }
}
