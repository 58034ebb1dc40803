/*
 * Event object carrying the identifier of the feed whose ad loading finished.
 */
package com.avast.android.feed.events;

public class FeedAdsLoadingFinishedEvent {

    public final String mFeedId;

    public FeedAdsLoadingFinishedEvent(String feedId) {
        mFeedId = feedId;
    }
}
