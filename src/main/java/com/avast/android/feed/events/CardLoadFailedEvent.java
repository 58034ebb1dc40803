package com.avast.android.feed.events;

import android.text.TextUtils;

public class CardLoadFailedEvent extends AbstractCardEvent {

    public CardLoadFailedEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("CardLoadFailedEvent -> ");
        sb.append(super.toString());
        // Same format as creative failures: the error text follows " ]" directly and is dropped
        // when empty.
        sb.append(TextUtils.isEmpty(cardData.getError()) ? "" : "error: " + cardData.getError());

        return sb.toString();
    }
}
