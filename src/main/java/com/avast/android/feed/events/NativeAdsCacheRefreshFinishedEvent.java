package com.avast.android.feed.events;

/**
 * Posted when a refresh of the native ad cache ends; loading tells whether ads were loaded.
 */
public class NativeAdsCacheRefreshFinishedEvent {

    private final boolean loading;

    public NativeAdsCacheRefreshFinishedEvent(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
