package com.avast.android.feed.events;

/**
 * Plain event with no timestamp. toString shows only the analytics id, not the feed id.
 */
public class ItemConsumedEvent {
    private final String feedId;
    private final String analyticsId;

    public ItemConsumedEvent(String feedId, String analyticsId) {
        this.feedId = feedId;
        this.analyticsId = analyticsId;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getAnalyticsId() {
        return analyticsId;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ItemConsumedEvent -> ");
        sb.append(analyticsId);

        return sb.toString();
    }
}
