/*
 * Wraps a card's CardEventData; toString prefixes "CardPremiumClickedEvent -> " to the base
 * class's text.
 */
package com.avast.android.feed.events;

public class CardPremiumClickedEvent extends AbstractCardEvent {

    public CardPremiumClickedEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        return "CardPremiumClickedEvent -> " + super.toString();
    }
}
