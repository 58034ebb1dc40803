package com.avast.android.charging;

import android.content.Context;

import com.avast.android.charging.settings.FeatureSettingsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Every get() builds a new ChargingManager, and each one registers on the bus. Single-instance
 * behaviour depends on whoever caches this factory's result.
 */
public final class ChargingManager_Factory implements Factory<ChargingManager> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<FeatureSettingsHelper> helperProvider;
  private final Provider<ChargingConfig> configProvider;

  public ChargingManager_Factory(Provider<Context> contextProvider, Provider<EventBus> busProvider,
      Provider<FeatureSettingsHelper> helperProvider, Provider<ChargingConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.helperProvider = helperProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChargingManager get() {
    // The providers are passed in the constructor's parameter order: context, bus, settings
    // helper, config.
    return new ChargingManager(contextProvider.get(), busProvider.get(), helperProvider.get(), configProvider.get());
  }

  public static Factory<ChargingManager> create(Provider<Context> contextProvider, Provider<EventBus> busProvider,
      Provider<FeatureSettingsHelper> helperProvider, Provider<ChargingConfig> configProvider) {
    return new ChargingManager_Factory(contextProvider, busProvider, helperProvider, configProvider);
  }
}
