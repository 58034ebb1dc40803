package com.avast.android.charging.settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DefaultSettings. Each get() builds a new instance from the provided
 * SharedPreferences.
 */
public final class DefaultSettings_Factory implements Factory<DefaultSettings> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DefaultSettings_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DefaultSettings get() {
    return new DefaultSettings(sharedPreferencesProvider.get());
  }

  public static Factory<DefaultSettings> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DefaultSettings_Factory(sharedPreferencesProvider);
  }
}
