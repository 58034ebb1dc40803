package com.avast.android.feed.cards.nativead.mopub;

import android.view.ViewGroup;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.MoPubAd;

/**
 * Poster card with media, whose AdChoices icon is placed in the ad unit container.
 */
public class MoPubPoster extends AbstractMoPubCard {


    public MoPubPoster(CardNativeAd cardNativeAd, MoPubAd ad) {
        super(cardNativeAd, ad);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        // Reads mLayout directly. This is equivalent to getLayout() as long as getLayout is not
        // overridden.
        if (mLayout == 0) {
            mLayout = FeedResources.layout.feed_view_ad_poster_alternative;
        }
    }

    /**
     * vAdUnit must be non-null and give its children FrameLayout.LayoutParams for the base
     * placement code.
     */
    @Override
    public ViewGroup getAdChoicesView(ViewHolder vh) {
        return vh.vAdUnit;
    }
}
