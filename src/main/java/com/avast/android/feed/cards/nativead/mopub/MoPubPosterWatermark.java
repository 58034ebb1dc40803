package com.avast.android.feed.cards.nativead.mopub;

import android.view.ViewGroup;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.MoPubAd;

/**
 * Watermark poster card with media. Its AdChoices icon goes into the ad unit rather than the
 * badge.
 */
public class MoPubPosterWatermark extends AbstractMoPubCard {


    public MoPubPosterWatermark(CardNativeAd cardNativeAd, MoPubAd ad) {
        super(cardNativeAd, ad);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            mLayout = FeedResources.layout.feed_view_ad_poster_watermark;
        }
    }

    /**
     * As in MoPubPoster, vAdUnit must be non-null and give its children FrameLayout.LayoutParams.
     */
    @Override
    public ViewGroup getAdChoicesView(ViewHolder vh) {
        return vh.vAdUnit;
    }
}
