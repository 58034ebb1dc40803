package com.avast.android.feed.internal.dagger;

import com.avast.android.feed.FeedConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks feedConfigProvider and then the module anew, and nothing is cached here. Whether
 * callers share one org.greenrobot.eventbus.EventBus is up to the module.
 */
public final class EventBusFactory implements Factory<org.greenrobot.eventbus.EventBus> {
    private final ApplicationModule module;
    private final Provider<FeedConfig> feedConfigProvider;

    public EventBusFactory(ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
        assert module != null;
        this.module = module;
        assert feedConfigProvider != null;
        this.feedConfigProvider = feedConfigProvider;
    }

    @Override
    public org.greenrobot.eventbus.EventBus get() {
        // A null from provideEventBus throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
            module.provideEventBus(feedConfigProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<org.greenrobot.eventbus.EventBus> create(ApplicationModule module, Provider<FeedConfig> feedConfigProvider) {
        return new EventBusFactory(module, feedConfigProvider);
    }
}
