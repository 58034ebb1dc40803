/*
 * Wraps a card's CardEventData; toString prefixes "CardMissedFeedEvent -> " to the base class's
 * text.
 */
package com.avast.android.feed.events;

public class CardMissedFeedEvent extends AbstractCardEvent {

    public CardMissedFeedEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        return "CardMissedFeedEvent -> " + super.toString();
    }
}
