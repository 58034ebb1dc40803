package com.avast.android.batterysaver.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new SettingsEventProducer.
 */
public final class SettingsEventProducerFactory implements dagger.internal.Factory<SettingsEventProducer> {
  private final Provider<Settings2> settingsProvider;

  public SettingsEventProducerFactory(Provider<Settings2> settingsProvider) {  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public SettingsEventProducer get() {  
    // Delegates to createProducer, so both entry points construct the producer the same way.
    return createProducer();
  }

  public SettingsEventProducer createProducer() {  
    return new SettingsEventProducer(settingsProvider.get());
  }

  public static Factory<SettingsEventProducer> create(Provider<Settings2> settingsProvider) {  
    return new SettingsEventProducerFactory(settingsProvider);
  }
}
