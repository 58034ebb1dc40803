package com.avast.android.charging.internal.dagger;

import com.avast.android.charging.ChargingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's config on every get(); a null config throws a NullPointerException on first
 * use.
 */
public final class AppModule_ProvideConfigFactory
    implements Factory<ChargingConfig> {
  private final AppModule module;

  public AppModule_ProvideConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ChargingConfig get() {
    return Preconditions.checkNotNull(
        module.provideConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargingConfig> create(AppModule module) {
    return new AppModule_ProvideConfigFactory(module);
  }
}
