package com.avast.android.batterysaver.gdpr;

import android.content.Context;

import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.subscription.premium.PremiumService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GdprService through the module. It does no caching: each get() pulls fresh values from
 * all four providers and calls the module again.
 */
public final class GdprModuleFactory implements Factory<GdprService> {

    private final GdprModule module;
    private final Provider<Context> contextProvider;
    private final Provider<BatteryStatsSettings> settingsProvider;
    private final Provider<Settings2> consentSettingsProvider;
    private final Provider<PremiumService> subscriptionProvider;

    public GdprModuleFactory(GdprModule module,
            Provider<Context> contextProvider,
            Provider<BatteryStatsSettings> settingsProvider,
            Provider<Settings2> consentSettingsProvider,
            Provider<PremiumService> subscriptionProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider shows up
        // as an exception on the first get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert consentSettingsProvider != null;
        this.consentSettingsProvider = consentSettingsProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
    }

    @Override
    public GdprService get() {
        // The provider method is not @Nullable, so a null result is turned into a
        // NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(
                module.provideGdprService(contextProvider.get(), settingsProvider.get(), consentSettingsProvider.get(), subscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GdprService> create(GdprModule module,
            Provider<Context> contextProvider,
            Provider<BatteryStatsSettings> settingsProvider,
            Provider<Settings2> consentSettingsProvider,
            Provider<PremiumService> subscriptionProvider) {
        return new GdprModuleFactory(module, contextProvider, settingsProvider, consentSettingsProvider, subscriptionProvider);
    }
}
