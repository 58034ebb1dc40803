package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

public class QueryMediatorEvent extends AbstractFeedEvent {
    private final String mediator;

    public QueryMediatorEvent(FeedSettings analytics) {
        super(analytics);
        // Read once from the analytics options at construction, so analytics must be non-null when
        // constructing.
        mediator = analytics.getOptions().getId();
    }

    public String getMediator() {
        return mediator;
    }

    @Override
    public String toString() {
        return analytics == null ? "" : "QueryMediatorEvent -> " +
                super.toString() +
                ", mediator: " + mediator +
                ", card: " + analytics.getExtras().getValue();
    }
}
