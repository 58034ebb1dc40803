package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Creative failure, always an error without creatives. The constructor takes the message first and
 * the analytics last.
 */
public class NativeAdCreativeErrorEvent extends NativeAdEvent {
    private final String errorMessage;

    public NativeAdCreativeErrorEvent(String errorMessage, String cacheKey, FeedSettings analytics) {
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
