package com.avast.android.batterysaver.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences through module.provideDevPreferences with the provided Context.
 */
public final class ContextPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final SettingsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextPreferencesFactory(SettingsModule module, javax.inject.Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public SharedPreferences get() {  
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideDevPreferences(contextProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SharedPreferences> create(SettingsModule module, javax.inject.Provider<Context> contextProvider) {  
    return new ContextPreferencesFactory(module, contextProvider);
  }
}
