package com.avast.android.charging.internal.dagger;

import com.avast.android.charging.settings.DefaultSettings;
import com.avast.android.charging.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Takes a DefaultSettings from its provider and returns it as Settings; the provider decides
 * whether that instance is shared.
 */
public final class AppModule_ProvideSettingsFactory
    implements Factory<Settings> {
  private final AppModule module;

  private final Provider<DefaultSettings> settingsProvider;

  public AppModule_ProvideSettingsFactory(AppModule module,
      Provider<DefaultSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Settings get() {
    // A null from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideSettings(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Settings> create(AppModule module,
      Provider<DefaultSettings> settingsProvider) {
    return new AppModule_ProvideSettingsFactory(module, settingsProvider);
  }
}
