package com.avast.android.feed.events;

/**
 * Triggered when the feed is scrolled.
 */
public class FeedAdapterScrollEvent {
    /**
     * Id of the scrolled feed. This is not an AnalyticsEvent, so it has no timestamp.
     */
    private String feedId;

    public FeedAdapterScrollEvent(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedId() {
        return feedId;
    }
}
