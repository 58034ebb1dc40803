package com.avast.android.feed.cards;

/**
 * Stands for a card of a type this version of the feed does not know; it is removed from the
 * feed once parsed.
 */
public class UnknownCard extends AbstractJsonCard {

    @Override
    public void onDetermineLayout() {
    }

    @Override
    public boolean isUnknown() {
        return true;
    }
}
