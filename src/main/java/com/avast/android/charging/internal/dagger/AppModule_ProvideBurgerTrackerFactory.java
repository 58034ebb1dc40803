package com.avast.android.charging.internal.dagger;

import com.avast.android.charging.ChargingConfig;
import com.avast.android.charging.tracking.BurgerTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a BurgerTracker through the module on every get(); any scoping comes from whatever wraps
 * this factory.
 */
public final class AppModule_ProvideBurgerTrackerFactory
    implements Factory<BurgerTracker> {
  private final AppModule module;

  private final Provider<ChargingConfig> configProvider;

  public AppModule_ProvideBurgerTrackerFactory(AppModule module,
      Provider<ChargingConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public BurgerTracker get() {
    // The config is resolved from its provider at call time; a null result from the module throws
    // a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideBurgerTracker(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BurgerTracker> create(AppModule module,
      Provider<ChargingConfig> configProvider) {
    return new AppModule_ProvideBurgerTrackerFactory(module, configProvider);
  }
}
