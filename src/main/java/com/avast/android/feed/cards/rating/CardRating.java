package com.avast.android.feed.cards.rating;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.AbstractCardGraphic;

/**
 * A card that asks the user to rate the application; its action opens the store page.
 */
public class CardRating extends AbstractCardGraphic {

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = FeedResources.layout.feed_item_card_simple_action;
        }
    }
}
