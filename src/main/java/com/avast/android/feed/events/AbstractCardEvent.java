package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Base for card events. The timestamp is fixed once, when the event is constructed, and is read
 * through getTimestamp.
 */
public abstract class AbstractCardEvent implements AnalyticsEvent {
    final CardEventData cardData;
    private final long timestamp;

    public AbstractCardEvent(CardEventData cardData) {
        this.cardData = cardData;
        timestamp = System.currentTimeMillis();
    }

    public boolean isAdvertisementCard() {
        return cardData.isAdvertisementCard();
    }

    public boolean isBannerCard() {
        return cardData.isBannerCard();
    }

    public CardEventData getCardEventData() {
        return cardData;
    }

    @Override
    public FeedSettings getAnalytics() {
        return cardData.getAnalytics();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Card data, its analytics and their extras must be non-null here, e.g. output "Card: [
        // analytics id: 7 ]".
        String analyticsId = getAnalytics().getExtras().getValue();

        StringBuilder sb = new StringBuilder("Card: [ ");
        sb.append("analytics id: ").append(analyticsId);
        sb.append(" ]");

        return sb.toString();
    }
}
