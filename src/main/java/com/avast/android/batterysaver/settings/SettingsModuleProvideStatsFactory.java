package com.avast.android.batterysaver.settings;

import dagger.internal.Preconditions;

/**
 * Supplies BatteryStatsSettings by passing an AppPreferencesImpl to module.provideAppPreferences.
 */
public final class SettingsModuleProvideStatsFactory implements dagger.internal.Factory<BatteryStatsSettings> {
  private final SettingsModule module;

  private final javax.inject.Provider<AppPreferencesImpl> provider;

  public SettingsModuleProvideStatsFactory(SettingsModule module, javax.inject.Provider<AppPreferencesImpl> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public BatteryStatsSettings get() {  
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideAppPreferences(provider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<BatteryStatsSettings> create(SettingsModule module, javax.inject.Provider<AppPreferencesImpl> provider) {  
    return new SettingsModuleProvideStatsFactory(module, provider);
  }
}
