package com.avast.android.feed.events;

/**
 * Posted when the ads of a feed finished loading.
 */
public class AdsLoadingFinishedEvent {

    private final String feedId;

    public AdsLoadingFinishedEvent(String feedId) {
        this.feedId = feedId;
    }

    public String getFeedId() {
        return feedId;
    }
}
