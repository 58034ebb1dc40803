package com.avast.android.feed.events;

/**
 * Event for a native ad
 * added to the cache
 */

public class NativeAdAddedToCacheEvent {

    private final int cacheKey;

    public NativeAdAddedToCacheEvent(int cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public String toString() {
        // Object.toString() adds class name and identity hash, so equal-key events still print
        // differently.
        return "NativeAdAddedToCacheEvent -> " + super.toString() + " cache key: " + cacheKey;
    }

    public int getCacheKey() {
        return cacheKey;
    }
}
