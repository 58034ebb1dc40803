package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Base for interstitial events. Creation time is fixed in the constructor, while analytics stays
 * reassignable.
 */
public abstract class InterstitialEvent implements AnalyticsEvent {

    protected FeedSettings analytics;
    private final long timestamp;

    public InterstitialEvent(FeedSettings analytics) {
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
