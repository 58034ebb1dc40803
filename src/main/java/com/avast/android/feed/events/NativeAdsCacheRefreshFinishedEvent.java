package com.avast.android.feed.events;

/**
 * Posted when a refresh of the native ad cache ends; adsLoaded tells whether ads were loaded.
 */
public class NativeAdsCacheRefreshFinishedEvent {

    private final boolean adsLoaded;

    public NativeAdsCacheRefreshFinishedEvent(boolean adsLoaded) {
        this.adsLoaded = adsLoaded;
    }

    public boolean isAdsLoaded() {
        return adsLoaded;
    }
}
