package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Error from the waterfall. It is always reported as an error event without creatives, whatever
 * the message.
 */
public class AvastWaterfallErrorEvent extends NativeAdEvent {
    private final String errorMessage;

    public AvastWaterfallErrorEvent(String errorMessage, String cacheKey, FeedSettings analytics) {
        super(analytics, cacheKey);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean isWithCreatives() {
        return false;
    }

    @Override
    public boolean isErrorEvent() {
        return true;
    }
}
