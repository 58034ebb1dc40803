/*
 * Carries a card's CardEventData; toString prefixes "CardLoadedEvent -> " to the inherited text.
 */
package com.avast.android.feed.events;

public class CardLoadedEvent extends AbstractCardEvent {

    public CardLoadedEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        return "CardLoadedEvent -> " + super.toString();
    }
}
