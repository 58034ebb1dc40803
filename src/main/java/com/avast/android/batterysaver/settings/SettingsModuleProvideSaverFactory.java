package com.avast.android.batterysaver.settings;

import dagger.internal.Preconditions;

/**
 * Supplies SaverSettings by passing a GeneralSettingsImpl to module.provideGeneralSettings.
 */
public final class SettingsModuleProvideSaverFactory implements dagger.internal.Factory<SaverSettings> {
  private final SettingsModule module;

  private final javax.inject.Provider<GeneralSettingsImpl> provider;

  public SettingsModuleProvideSaverFactory(SettingsModule module, javax.inject.Provider<GeneralSettingsImpl> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override public SaverSettings get() {  
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideGeneralSettings(provider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SaverSettings> create(SettingsModule module, javax.inject.Provider<GeneralSettingsImpl> provider) {  
    return new SettingsModuleProvideSaverFactory(module, provider);
  }
}
