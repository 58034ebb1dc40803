package com.avast.android.batterysaver.core;

/**
 * Chooses the useful caches (offline maps, dictionaries...) that the automatic cleanup may clean.
 * Looked up through ServiceLocator; Scanner registers NeverMatchingFilter when the app registers
 * none.
 */
public interface ItemFilter {

    boolean accept(ScannedCacheItem item);
}
