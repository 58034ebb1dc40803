package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

public class QueryMediatorFailedEvent extends AbstractFeedEvent {

    public QueryMediatorFailedEvent(FeedSettings analytics) {
        super(analytics);
    }

    public String toString() {
        // Read at print time rather than stored. Analytics, its options and its extras must be
        // non-null.
        String mediator = analytics.getOptions().getId();
        return "QueryMediatorFailedEvent -> " +
                super.toString() +
                ", mediator: " + mediator +
                ", card: " + analytics.getExtras().getValue();
    }
}
