package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Base for native ad events, keyed by cacheKey. Each subclass fixes whether the event has
 * creatives and whether it counts as an error.
 */
public abstract class NativeAdEvent implements AnalyticsEvent {
    protected final FeedSettings analytics;
    protected final long timestamp;
    private final String cacheKey;

    public NativeAdEvent(FeedSettings analytics, String cacheKey) {
        this.analytics = analytics;
        this.cacheKey = cacheKey;
        timestamp = System.currentTimeMillis();
    }

    public FeedSettings getAnalytics() {
        return this.analytics;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public abstract boolean isWithCreatives();

    public abstract boolean isErrorEvent();
}
