package com.avast.android.feed.internal.device.di;

import com.avast.android.batterysaver.core.ChargingParams;
import com.avast.android.batterysaver.core.ChargingParamsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes a ChargingParamsImpl through the module on every get(). The source is unscoped in
 * DaggerDeviceComponent, so only the outer DoubleCheck keeps a single instance.
 */
public final class ChargingParamsFactory implements Factory<ChargingParams> {
  private final VanillaParamsModule module;

  private final Provider<ChargingParamsImpl> paramsProvider;

  public ChargingParamsFactory(
      VanillaParamsModule module, Provider<ChargingParamsImpl> paramsProvider) {
    assert module != null;
    this.module = module;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public ChargingParams get() {
    return provideChargingParams();
  }

  public ChargingParams provideChargingParams() {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideChargingParams(paramsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  public static Factory<ChargingParams> create(
      VanillaParamsModule module, Provider<ChargingParamsImpl> paramsProvider) {
    return new ChargingParamsFactory(module, paramsProvider);
  }
}
