package com.avast.android.batterysaver.settings;

import dagger.internal.Preconditions;

/**
 * Supplies DevSettings by passing a DeveloperSettingsImpl from the provider to
 * module.provideDeveloperSettings.
 */
public final class SettingsModuleProvideFactory implements dagger.internal.Factory<DevSettings> {
  private final SettingsModule module;

  private final javax.inject.Provider<DeveloperSettingsImpl> settingsProvider;

  public SettingsModuleProvideFactory(SettingsModule module, javax.inject.Provider<DeveloperSettingsImpl> settingsProvider) {  
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public DevSettings get() {  
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
            module.provideDeveloperSettings(settingsProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DevSettings> create(SettingsModule module, javax.inject.Provider<DeveloperSettingsImpl> settingsProvider) {  
    return new SettingsModuleProvideFactory(module, settingsProvider);
  }
}
