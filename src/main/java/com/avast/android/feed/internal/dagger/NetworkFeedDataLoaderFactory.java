package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.internal.loaders.NetworkFeedDataLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls the module again and caches nothing, so whether callers share one loader is up
 * to the module.
 */
public final class NetworkFeedDataLoaderFactory implements Factory<NetworkFeedDataLoader> {
    private final LoaderModule module;

    public NetworkFeedDataLoaderFactory(LoaderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public NetworkFeedDataLoader get() {
        // A null from provideNetworkLoader throws NullPointerException with this message instead
        // of reaching the dependent.
        return Preconditions.checkNotNull(
            module.provideNetworkLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkFeedDataLoader> create(LoaderModule module) {
        return new NetworkFeedDataLoaderFactory(module);
    }
}
