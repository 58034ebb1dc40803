package com.avast.android.feed.events;

import android.text.TextUtils;

public class CardActionFiredEvent extends AbstractCardEvent {

    public CardActionFiredEvent(CardEventData cardData) {
        super(cardData);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("CardActionFiredEvent -> ");
        sb.append(super.toString());
        // Action id and value are appended only when present. A zero value still prints, as "
        // value:0".
        sb.append(TextUtils.isEmpty(cardData.getActionId()) ? "" : " action id: " + cardData.getActionId());
        sb.append(cardData.getLongValue() == null ? "" : " value:" + cardData.getLongValue());

        return sb.toString();
    }
}
