package com.avast.android.feed.internal.dagger;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.RuntimeConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ConfigModule {

    private final FeedConfig config;
    private final FeedHolder feedHolder;

    /**
     * The config objects come from outside, so this module must be constructed and passed in
     * explicitly. runtimeConfig is wrapped in a FeedHolder once here.
     */
    public ConfigModule(FeedConfig config, RuntimeConfig runtimeConfig) {
        this.config = config;
        this.feedHolder = new FeedHolder(runtimeConfig);
    }

    @Provides
    @Singleton
    public FeedConfig provideFeedConfig() {
        return config;
    }

    @Provides
    @Singleton
    public FeedHolder provideFeedHolder() {
        return feedHolder;
    }
}
