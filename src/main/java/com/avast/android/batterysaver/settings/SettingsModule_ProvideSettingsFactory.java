package com.avast.android.batterysaver.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for Settings. It passes the BatterySaverSettings instance through
 * module.provideSettings.
 */
public final class SettingsModule_ProvideSettingsFactory implements Factory<Settings> {
  private final SettingsModule module;
  private final Provider<BatterySaverSettings> settingsProvider;

  public SettingsModule_ProvideSettingsFactory(
      SettingsModule module, Provider<BatterySaverSettings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Settings get() {
    Settings provided = module.provideSettings(settingsProvider.get());
    // A null result is rejected here, because the provides method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Settings> create(
      SettingsModule module, Provider<BatterySaverSettings> settingsProvider) {
    return new SettingsModule_ProvideSettingsFactory(module, settingsProvider);
  }
}
