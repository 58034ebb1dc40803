package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

public class NativeAdLoadedEvent extends NativeAdEvent {
    /**
     * Unlike other native events, the caller decides at load time whether creatives exist.
     */
    private final boolean withCreatives;

    public NativeAdLoadedEvent(FeedSettings analytics, String cacheKey, boolean withCreatives) {
        super(analytics, cacheKey);
        this.withCreatives = withCreatives;
    }

    @Override
    public boolean isWithCreatives() {
        return withCreatives;
    }

    @Override
    public boolean isErrorEvent() {
        return false;
    }
}
