package com.avast.android.feed.internal.dagger;

import com.avast.android.batterysaver.core.FeedHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigValueFactory implements Factory<FeedHolder> {
    private final ConfigModule module;

    public ConfigValueFactory(ConfigModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FeedHolder get() {
        // The FeedHolder comes from the module's provideFeedHolder. A null result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
            module.provideFeedHolder(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedHolder> create(ConfigModule module) {
        return new ConfigValueFactory(module);
    }
}
