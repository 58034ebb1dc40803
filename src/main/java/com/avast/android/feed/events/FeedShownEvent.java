package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Marks the feed as shown. It carries only analytics and creation time.
 */
public class FeedShownEvent extends AbstractFeedEvent {

    public FeedShownEvent(FeedSettings analytics) {
        super(analytics);
    }

}
