package com.avast.android.batterysaver.geofencing;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Does no caching: each get() constructs a new GeofencingManager with fresh values from the three
 * providers.
 */
public final class GeofencingManagerFactory implements Factory<GeofencingManager> {

    private final Provider<Context> contextProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<ProfileRepository> profileProvider;

    public GeofencingManagerFactory(Provider<Context> contextProvider, Provider<EventBus> busProvider,
                                    Provider<ProfileRepository> profileProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // on the first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert profileProvider != null;
        this.profileProvider = profileProvider;
    }

    @Override
    public GeofencingManager get() {
        return new GeofencingManager(contextProvider.get(), busProvider.get(), profileProvider.get());
    }

    public static Factory<GeofencingManager> create(Provider<Context> contextProvider,
                                                    Provider<EventBus> busProvider,
                                                    Provider<ProfileRepository> profileProvider) {
        return new GeofencingManagerFactory(contextProvider, busProvider, profileProvider);
    }
}
