package com.avast.android.feed.internal.device.di;

import com.avast.android.batterysaver.core.SystemParams;
import com.avast.android.batterysaver.core.SystemParamsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands a SystemParamsImpl from paramsProvider to the module on every get(). This factory does not
 * cache; DaggerDeviceComponent wraps both it and its source in DoubleCheck.
 */
public final class SystemParamsFactory implements Factory<SystemParams> {
  private final VanillaParamsModule module;

  private final Provider<SystemParamsImpl> paramsProvider;

  public SystemParamsFactory(
      VanillaParamsModule module, Provider<SystemParamsImpl> paramsProvider) {
    assert module != null;
    this.module = module;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public SystemParams get() {
    return provideSystemParams();
  }

  public SystemParams provideSystemParams() {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideSystemParams(paramsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  public static Factory<SystemParams> create(
      VanillaParamsModule module, Provider<SystemParamsImpl> paramsProvider) {
    return new SystemParamsFactory(module, paramsProvider);
  }
}
