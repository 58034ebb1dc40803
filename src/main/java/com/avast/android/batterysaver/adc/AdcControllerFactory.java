package com.avast.android.batterysaver.adc;

import android.content.Context;

import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AdcController on every get() and caches nothing, so any sharing depends on the
 * component's scoping.
 */
public final class AdcControllerFactory implements Factory<AdcController> {
  private final Provider<Context> contextProvider;
  private final Provider<BatteryStatsSettings> settingsProvider;

  public AdcControllerFactory(
      Provider<Context> contextProvider,
      Provider<BatteryStatsSettings> settingsProvider) {
    // These asserts run only when assertions are enabled. Otherwise null providers are accepted
    // here.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AdcController get() {
    return new AdcController(contextProvider.get(), settingsProvider.get());
  }

  public static Factory<AdcController> create(
          Provider<Context> contextProvider,
          Provider<BatteryStatsSettings> settingsProvider) {
    return new AdcControllerFactory(contextProvider, settingsProvider);
  }
}
