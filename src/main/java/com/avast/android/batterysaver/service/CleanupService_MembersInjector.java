package com.avast.android.batterysaver.service;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies one value from each provider into the service's package-visible fields.
 */
public final class CleanupService_MembersInjector implements MembersInjector<CleanupService> {

    private final Provider<EventBus> busProvider;

    private final Provider<Settings2> settingsProvider;

    public CleanupService_MembersInjector(Provider<EventBus> busProvider, Provider<Settings2> settingsProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails in
        // injectMembers.
        assert busProvider != null;
        this.busProvider = busProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<CleanupService> create(Provider<EventBus> busProvider, Provider<Settings2> settingsProvider) {
        return new CleanupService_MembersInjector(busProvider, settingsProvider);
    }

    @Override
    public void injectMembers(CleanupService instance) {
        // A null instance is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mBus = busProvider.get();
        instance.mSettings = settingsProvider.get();
    }
}
