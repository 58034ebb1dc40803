package com.avast.android.feed.cards;

import com.avast.android.feed.FeedResources;

public class CardSimple extends AbstractCardGraphic {

    /**
     * A layout set beforehand is kept; 0 means none was chosen yet.
     */
    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = FeedResources.layout.feed_item_card_simple_action;
        }
    }

}
