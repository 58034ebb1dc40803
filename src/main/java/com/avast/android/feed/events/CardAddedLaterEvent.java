/*
 * Wraps a card's CardEventData; toString prefixes "CardAddedLaterEvent -> " to the base class's
 * text.
 */
package com.avast.android.feed.events;

public class CardAddedLaterEvent extends AbstractCardEvent {

    public CardAddedLaterEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        return "CardAddedLaterEvent -> " + super.toString();
    }
}
