package com.avast.android.adc.sched;

import com.avast.android.adc.AdcConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AdcScheduler. Each get() builds a new instance and reads the config from the
 * provider at that moment.
 */
public final class AdcSchedulerFactory implements Factory<AdcScheduler> {
  private final Provider<AdcConfig> settingsProvider;

  @Override
  public AdcScheduler get() {
    return newInstance();
  }

  public AdcSchedulerFactory(Provider<AdcConfig> settingsProvider) {
    // Checked only when assertions are enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public AdcScheduler newInstance() {
    return new AdcScheduler(settingsProvider.get());
  }

  public static Factory<AdcScheduler> create(Provider<AdcConfig> settingsProvider) {
    return new AdcSchedulerFactory(settingsProvider);
  }
}
