package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Common view of events: their analytics settings and their creation time in milliseconds.
 */
public interface AnalyticsEvent {

    FeedSettings getAnalytics();

    long getTimestamp();
}
