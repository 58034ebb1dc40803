package com.avast.android.feed.cards;

import com.avast.android.feed.FeedResources;

public class CardSimpleStripeCrossPromo extends AbstractCardStripe {

    /**
     * Shares the plain stripe layout unless another layout was set.
     */
    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = FeedResources.layout.feed_item_card_simple_stripe;
        }
    }

}
