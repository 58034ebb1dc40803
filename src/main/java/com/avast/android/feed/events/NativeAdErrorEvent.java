package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Ad error, reported without creatives. As with other native error events, the message comes first
 * in the constructor.
 */
public class NativeAdErrorEvent extends NativeAdEvent {
    private final String errorMessage;

    public NativeAdErrorEvent(String errorMessage, String cacheKey, FeedSettings analytics) {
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
