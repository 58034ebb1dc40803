package com.avast.android.feed;

import com.avast.android.feed.cards.Card;

/**
 * Represents card with assigned index.
 */
class IndexedCard {
    /**
     * The index is stored as given, with no range check; the card may be null.
     */
    final int index;
    final Card card;

    IndexedCard(int index, Card card) {
        this.index = index;
        this.card = card;
    }

    Card getCard() {
        return card;
    }
}
