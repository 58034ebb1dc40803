package com.avast.android.feed;

import dagger.internal.Factory;

/**
 * Each get() builds a new, empty cache; the enum constant is the only factory.
 */
public enum FeedModelCacheFactory implements dagger.internal.Factory<FeedModelCache> {
    INSTANCE;

    @Override
    public FeedModelCache get() {
        return new FeedModelCache();
    }

    public static Factory<FeedModelCache> getFactory() {
        return INSTANCE;
    }
};
