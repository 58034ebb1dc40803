package com.avast.android.batterysaver.settings;

import dagger.internal.Preconditions;

/**
 * Supplies Settings2 by passing a SharedPreferencesSettings to module.provideStorageSettings.
 */
public final class SettingsModuleProvideSettingsFactory implements dagger.internal.Factory<Settings2> {
  private final SettingsModule module;

  private final javax.inject.Provider<SharedPreferencesSettings> provider;

  public SettingsModuleProvideSettingsFactory(SettingsModule module, javax.inject.Provider<SharedPreferencesSettings> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public Settings2 get() {  
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideStorageSettings(provider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Settings2> create(SettingsModule module, javax.inject.Provider<SharedPreferencesSettings> provider) {  
    return new SettingsModuleProvideSettingsFactory(module, provider);
  }
}
