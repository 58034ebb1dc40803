package com.avast.android.feed.internal.device.di;

import com.avast.android.batterysaver.core.CachedIdResolver;
import com.avast.android.batterysaver.core.IdResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns a CachedIdResolver from paramsProvider into the module's IdResolver on every get(). This
 * factory does not cache; DaggerDeviceComponent wraps it in DoubleCheck to keep a single instance.
 */
public final class BatteryParamsFactory implements Factory<IdResolver> {
  private final VanillaParamsModule module;

  private final Provider<CachedIdResolver> paramsProvider;

  public BatteryParamsFactory(
      VanillaParamsModule module, Provider<CachedIdResolver> paramsProvider) {
    assert module != null;
    this.module = module;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public IdResolver get() {
    return provideBatteryParams();
  }

  public IdResolver provideBatteryParams() {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideBatteryParams(paramsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  public static Factory<IdResolver> create(
      VanillaParamsModule module, Provider<CachedIdResolver> paramsProvider) {
    return new BatteryParamsFactory(module, paramsProvider);
  }
}
