package com.avast.android.feed.events;

/**
 * Swipe of an item identified by its analytics id. A null id prints as "null".
 */
public class ItemSwipedEvent {
    private String analyticsId;

    public ItemSwipedEvent(String analyticsId) {
        this.analyticsId = analyticsId;
    }

    public String getAnalyticsId() {
        return analyticsId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ItemSwipedEvent -> ");
        sb.append(analyticsId);

        return sb.toString();
    }
}
