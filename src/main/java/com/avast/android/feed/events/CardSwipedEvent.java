/*
 * Carries a card's CardEventData; toString prefixes "CardSwipedEvent -> " to the inherited text.
 */
package com.avast.android.feed.events;

public class CardSwipedEvent extends AbstractCardEvent {

    public CardSwipedEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        return "CardSwipedEvent -> " + super.toString();
    }
}
