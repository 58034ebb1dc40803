package com.avast.android.feed;

import dagger.internal.Factory;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class EventBusProviderFactory implements Factory {
    private final Provider<EventBus> eventBusProvider;

    public EventBusProviderFactory(Provider<EventBus> eventBusProvider) {
        // This check runs only when assertions are enabled.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public Object get() {
        // Each call wraps a bus from the provider in a new ActivityInterceptor, so results are not
        // shared between calls.
        return createActivityInterceptor();
    }

    public ActivityInterceptor createActivityInterceptor() {
        return new ActivityInterceptor(eventBusProvider.get());
    }

    public static Factory<ActivityInterceptor> create(Provider<EventBus> eventBusProvider) {
        return new EventBusProviderFactory(eventBusProvider);
    }
}
