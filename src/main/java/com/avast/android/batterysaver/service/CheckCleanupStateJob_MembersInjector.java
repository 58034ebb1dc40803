package com.avast.android.batterysaver.service;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies one value from each provider into the job's fields. The fields are package-visible so
 * this class can assign them.
 */
public final class CheckCleanupStateJob_MembersInjector implements MembersInjector<CheckCleanupStateJob> {

    private final Provider<EventBus> busProvider;

    private final Provider<Settings2> settingsProvider;

    private final Provider<DevSettings> devSettingsProvider;

    public CheckCleanupStateJob_MembersInjector(Provider<EventBus> busProvider, Provider<Settings2> settingsProvider,
            Provider<DevSettings> devSettingsProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails later,
        // in injectMembers.
        assert busProvider != null;
        this.busProvider = busProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert devSettingsProvider != null;
        this.devSettingsProvider = devSettingsProvider;
    }

    public static MembersInjector<CheckCleanupStateJob> create(Provider<EventBus> busProvider, Provider<Settings2> settingsProvider,
            Provider<DevSettings> devSettingsProvider) {
        return new CheckCleanupStateJob_MembersInjector(busProvider, settingsProvider, devSettingsProvider);
    }

    @Override
    public void injectMembers(CheckCleanupStateJob instance) {
        // A null instance is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mBus = busProvider.get();
        instance.mSettings = settingsProvider.get();
        instance.mDevSettings = devSettingsProvider.get();
    }
}
