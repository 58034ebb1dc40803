package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Clicks always count as having creatives and never as errors.
 */
public final class NativeAdClickedEvent extends NativeAdEvent {

    public NativeAdClickedEvent(FeedSettings analytics, String cacheKey) {
        super(analytics, cacheKey);
    }

    @Override
    public boolean isWithCreatives() {
        return true;
    }

    @Override
    public boolean isErrorEvent() {
        return false;
    }
}
