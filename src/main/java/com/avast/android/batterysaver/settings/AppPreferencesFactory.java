package com.avast.android.batterysaver.settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new AppPreferencesImpl on each get(), taking the secure preferences and SaverSettings
 * from their providers. It caches nothing itself.
 */
public final class AppPreferencesFactory implements Factory<AppPreferencesImpl> {
  private final Provider<SharedPreferences> securePreferencesProvider;

  private final Provider<SaverSettings> saverSettingsProvider;

  public AppPreferencesFactory(
        Provider<SharedPreferences> securePreferencesProvider,
        Provider<SaverSettings> saverSettingsProvider) {  
    // These null checks run only when the JVM has assertions enabled.
    assert securePreferencesProvider != null;
    this.securePreferencesProvider = securePreferencesProvider;  
    assert saverSettingsProvider != null;
    this.saverSettingsProvider = saverSettingsProvider;
  }

  @Override
  public AppPreferencesImpl get() {  
    return new AppPreferencesImpl(
        securePreferencesProvider.get(), saverSettingsProvider.get());
  }

  public static Factory<AppPreferencesImpl> newInstance(Provider<SharedPreferences> securePreferencesProvider, Provider<SaverSettings> saverSettingsProvider) {  
    return new AppPreferencesFactory(securePreferencesProvider, saverSettingsProvider);
  }
}
