package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

public final class FeedLeftEvent extends AbstractFeedEvent {
    /**
     * Time value passed by the caller, kept apart from the creation timestamp.
     */
    private final long timeMillis;

    public FeedLeftEvent(FeedSettings analytics, long timeMillis) {
        super(analytics);
        this.timeMillis = timeMillis;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
