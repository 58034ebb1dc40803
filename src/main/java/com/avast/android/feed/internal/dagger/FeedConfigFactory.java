package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.FeedConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedConfigFactory implements Factory<FeedConfig> {
    private final ConfigModule module;

    public FeedConfigFactory(ConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FeedConfig get() {
        // A null FeedConfig throws NullPointerException here. Each get() calls provideFeedConfig
        // again rather than caching the result.
        return Preconditions.checkNotNull(
            module.provideFeedConfig(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedConfig> create(ConfigModule module) {
        return new FeedConfigFactory(module);
    }
}
