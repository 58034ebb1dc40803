package com.avast.android.feed.cards.nativead.flurry;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FlurryAd;

/**
 * Large card with media.
 */
public class FlurryLarge extends AbstractFlurryCard {
    public FlurryLarge(CardNativeAd cardNativeAd, FlurryAd flurryAd) {
        super(cardNativeAd, flurryAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        // A layout that is already set is kept.
        if (getLayout() == 0) {
            setLayout(FeedResources.Layouts.feed_view_ad_large);
        }
    }
}
