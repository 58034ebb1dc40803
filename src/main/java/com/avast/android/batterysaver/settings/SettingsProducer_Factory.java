package com.avast.android.batterysaver.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new producer. Singleton scoping is left to the component that wraps this
 * factory.
 */
public final class SettingsProducer_Factory implements Factory<SettingsProducer> {
  private final Provider<Settings> settingsProvider;

  public SettingsProducer_Factory(Provider<Settings> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsProducer get() {
    return new SettingsProducer(
        settingsProvider.get());
  }

  public static Factory<SettingsProducer> create(Provider<Settings> settingsProvider) {
    return new SettingsProducer_Factory(settingsProvider);
  }
}
