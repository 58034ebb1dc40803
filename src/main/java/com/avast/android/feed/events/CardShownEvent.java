/*
 * Carries a card's CardEventData; toString prefixes "CardShownEvent -> " to the inherited text.
 */
package com.avast.android.feed.events;

public class CardShownEvent extends AbstractCardEvent {

    public CardShownEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        return "CardShownEvent -> " + super.toString();
    }
}
