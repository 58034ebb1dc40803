package com.avast.android.feed.internal.device.di;

import com.avast.android.batterysaver.core.StatusParams;
import com.avast.android.batterysaver.core.StatusParamsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands a StatusParamsImpl from paramsProvider to the module on every get(). This factory does not
 * cache; DaggerDeviceComponent wraps both it and its source in DoubleCheck.
 */
public final class StatusParamsFactory implements Factory<StatusParams> {
  private final VanillaParamsModule module;

  private final Provider<StatusParamsImpl> paramsProvider;

  public StatusParamsFactory(
      VanillaParamsModule module, Provider<StatusParamsImpl> paramsProvider) {
    assert module != null;
    this.module = module;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public StatusParams get() {
    return provideStatusParams();
  }

  public StatusParams provideStatusParams() {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideStatusParams(paramsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  public static Factory<StatusParams> create(
      VanillaParamsModule module, Provider<StatusParamsImpl> paramsProvider) {
    return new StatusParamsFactory(module, paramsProvider);
  }
}
