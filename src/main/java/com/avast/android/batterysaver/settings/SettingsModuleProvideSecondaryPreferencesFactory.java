package com.avast.android.batterysaver.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

/**
 * Calls module.providePreferences, a different module method from the one
 * SettingsModuleProvidePreferencesFactory uses.
 */
public final class SettingsModuleProvideSecondaryPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final SettingsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public SettingsModuleProvideSecondaryPreferencesFactory(SettingsModule module, javax.inject.Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public SharedPreferences get() {  
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.providePreferences(contextProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SharedPreferences> create(SettingsModule module, javax.inject.Provider<Context> contextProvider) {  
    return new SettingsModuleProvideSecondaryPreferencesFactory(module, contextProvider);
  }
}
