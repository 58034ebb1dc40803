/*
 * Wraps a card's CardEventData; toString puts "CardConsumedEvent -> " before the base class's
 * text.
 */
package com.avast.android.feed.events;

public class CardConsumedEvent extends AbstractCardEvent {

    public CardConsumedEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        return "CardConsumedEvent -> " + super.toString();
    }
}
