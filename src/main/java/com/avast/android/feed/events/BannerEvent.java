package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Base for banner events. Creation time is fixed in the constructor, while analytics stays
 * reassignable by subclasses.
 */
public abstract class BannerEvent implements AnalyticsEvent {

    protected FeedSettings analytics;
    private final long timestamp;

    public BannerEvent(FeedSettings analytics) {
        this.analytics = analytics;
        timestamp = System.currentTimeMillis();
    }

    @Override
    public FeedSettings getAnalytics() {
        return analytics;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
