package com.avast.android.feed.cards.nativead.flurry;

import com.avast.android.batterysaver.core.TextMeasureUtils;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FlurryAd;

/**
 * Poster card with media. The layout depends on how wide the CTA label is.
 */
public class FlurryPoster extends AbstractFlurryCard {
    public FlurryPoster(CardNativeAd cardNativeAd, FlurryAd flurryAd) {
        super(cardNativeAd, flurryAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onDetermineLayout() {
        // If the measured CTA label width, with header padding, exceeds
        // MAX_TEXT_WIDTH_OF_HEADER_BUTTON, the alternative layout is used. This happens only when
        // no layout is set yet.
        if (getLayout() == 0) {
            float width = TextMeasureUtils.measureTextWidth(mContext, mActionLabel, HEADER_BUTTON_PADDING, true);
            if (width > MAX_TEXT_WIDTH_OF_HEADER_BUTTON) {
                setLayout(FeedResources.Layouts.feed_view_ad_poster_alternative);
            } else {
                setLayout(FeedResources.Layouts.feed_view_ad_poster);
            }
        }
    }
}
