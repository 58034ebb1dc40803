package com.avast.android.feed.events;

import android.text.TextUtils;

public class CardCreativeFailedEvent extends AbstractCardEvent {

    public CardCreativeFailedEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("CardCreativeFailedEvent -> ");
        sb.append(super.toString());
        // Appended right after " ]", so the output reads "...]error: x". Omitted when the error is
        // null or empty.
        sb.append(TextUtils.isEmpty(cardData.getError()) ? "" : "error: " + cardData.getError());

        return sb.toString();
    }
}
