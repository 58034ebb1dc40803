package com.avast.android.feed.cards.nativead.flurry;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FlurryAd;

/**
 * Banner card without media.
 */
public class FlurryBanner extends AbstractFlurryCard {
    public FlurryBanner(CardNativeAd cardNativeAd, FlurryAd flurryAd) {
        super(cardNativeAd, flurryAd);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        // A layout that is already set is kept.
        if (getLayout() == 0) {
            setLayout(FeedResources.Layouts.feed_view_ad_banner);
        }
    }
}
