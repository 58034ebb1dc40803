package com.avast.android.batterysaver.app.cleanup;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new CleanupCooldown from the providers' current values.
 */
public final class CleanupCooldownFactory implements Factory<CleanupCooldown> {
    private final Provider<EventBus> busProvider;
    private final Provider<BatteryStatsSettings> settingsProvider;

    public CleanupCooldownFactory(Provider<EventBus> busProvider,
                                  Provider<BatteryStatsSettings> settingsProvider) {
        // Asserts run only with -ea. Otherwise a null provider fails later, at get().
        assert busProvider != null;
        this.busProvider = busProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public CleanupCooldown get() {
        // Providers are resolved on each call, not when the factory is created.
        return new CleanupCooldown(
                busProvider.get(), settingsProvider.get());
    }

    public static Factory<CleanupCooldown> create(
            Provider<EventBus> busProvider,
            Provider<BatteryStatsSettings> settingsProvider) {
        return new CleanupCooldownFactory(busProvider, settingsProvider);
    }
}
