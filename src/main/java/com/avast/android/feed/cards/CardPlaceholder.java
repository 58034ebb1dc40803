package com.avast.android.feed.cards;

/**
 * A slot for a card of the application: when the feed is built, the custom card whose match id
 * ends the placeholder's analytics id takes its place, weight and conditions.
 */
public class CardPlaceholder extends AbstractJsonCard {

    @Override
    public void onDetermineLayout() {
    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }
}
