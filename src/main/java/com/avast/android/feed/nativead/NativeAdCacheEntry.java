package com.avast.android.feed.nativead;

import android.support.annotation.NonNull;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * A cached native ad: its record, its wrapper, and the cache key that identifies it.
 */
public class NativeAdCacheEntry {
    private FeedSettings adRecord;
    private NativeAdWrapper wrapper;
    private final String cacheKey;

    public NativeAdCacheEntry(@NonNull FeedSettings adRecord, @NonNull String cacheKey, @NonNull NativeAdWrapper wrapper) {
        // A zero timestamp marks a fresh record, which is stamped with the current time and the
        // wrapper's network name. A non-zero timestamp is kept as given.
        if (adRecord.getOptions().getTimestamp() == 0) {
            FeedSettings.FeedOptions newOptions = FeedSettings.FeedOptions.toBuilder(adRecord.getOptions())
                    .setTimestamp(System.currentTimeMillis())
                    .setNetwork(wrapper.getNetwork())
                    .build();
            this.adRecord = FeedSettings.toBuilder(adRecord)
                    .setOptions(newOptions)
                    .build();
        } else {
            this.adRecord = adRecord;
        }
        this.wrapper = wrapper;
        this.cacheKey = cacheKey;
    }

    /**
     * The copy gets a rebuilt record but shares the same wrapper object.
     */
    public NativeAdCacheEntry(@NonNull NativeAdCacheEntry other) {
        this.adRecord = FeedSettings.toBuilder(other.getAdRecord()).build();
        this.wrapper = other.getWrapper();
        this.cacheKey = other.getCacheKey();
    }

    @NonNull
    public String getCacheKey() {
        return cacheKey;
    }

    @NonNull
    public NativeAdWrapper getWrapper() {
        return wrapper;
    }

    @NonNull
    public FeedSettings getAdRecord() {
        return adRecord;
    }

    public void setAdRecord(FeedSettings adRecord) {
        this.adRecord = adRecord;
    }

    @Override
    public String toString() {
        return "feedId: " + adRecord.getIdentity().getTag() + " cache id: " + cacheKey + " card id: " + adRecord.getExtras().getValue();
    }


    /**
     * Two cache entries are equal if they share the same cache key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NativeAdCacheEntry that = (NativeAdCacheEntry) o;

        return cacheKey.equals(that.cacheKey);
    }

    /**
     * Must stay based on cacheKey alone to agree with equals.
     */
    @Override
    public int hashCode() {
        return cacheKey.hashCode();
    }

    /**
     * An entry is expired when its options are missing, the premium flag is set, or its age
     * exceeds timeout. Example: now 10000, timestamp 4000 and timeout 5000 give an age of 6000, so
     * the entry is expired.
     */
    public boolean isExpired(long now, long timeout) {
        FeedSettings.FeedOptions options = adRecord.getOptions();
        return options == null || options.isPremium() || now - options.getTimestamp() > timeout;
    }


    /**
     * Nulls sort after non-null entries, and two nulls compare equal.
     */
    public static int compare(NativeAdCacheEntry left, NativeAdCacheEntry right) {
        return left == null ? (right == null ? 0 : 1) : (right == null ? -1 : FeedSettings.FeedOptions.compare(left.adRecord.getOptions(), right.adRecord.getOptions()));
    }

}
