package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Marks the end of feed parsing. toString only adds a prefix to the base text.
 */
public class FeedParsingFinishedEvent extends AbstractFeedEvent {

    public FeedParsingFinishedEvent(FeedSettings analytics) {
        super(analytics);
    }

    @Override
    public String toString() {
        return "FeedParsingFinishedEvent -> " + super.toString();
    }
}
