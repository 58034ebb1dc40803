package com.avast.android.feed.events;

public class CardLiveAdLoadedEvent extends AbstractCardEvent {

    public CardLiveAdLoadedEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // The live ad type is printed first, and prints "null" when unset.
        sb.append("CardLiveAdLoadedEvent type: ").append(cardData.getLiveAdType());
        sb.append(" -> ");
        sb.append(super.toString());

        return sb.toString();
    }
}
