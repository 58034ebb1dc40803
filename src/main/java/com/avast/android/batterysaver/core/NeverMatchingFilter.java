package com.avast.android.batterysaver.core;

/**
 * Rejects every item, so using it as a filter lets nothing through.
 */
public class NeverMatchingFilter implements StorageProvider, ItemFilter {
    @Override
    public boolean accept(ScannedCacheItem item) {
        return false;
    }
}
