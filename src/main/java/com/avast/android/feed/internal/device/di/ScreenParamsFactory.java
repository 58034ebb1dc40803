package com.avast.android.feed.internal.device.di;

import com.avast.android.batterysaver.core.ScreenParams;
import com.avast.android.batterysaver.core.ScreenParamsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Passes a ScreenParamsImpl through the module on every get(). The source is unscoped in
 * DaggerDeviceComponent, so only the outer DoubleCheck keeps a single instance.
 */
public final class ScreenParamsFactory implements Factory<ScreenParams> {
  private final VanillaParamsModule module;

  private final Provider<ScreenParamsImpl> paramsProvider;

  public ScreenParamsFactory(
      VanillaParamsModule module, Provider<ScreenParamsImpl> paramsProvider) {
    assert module != null;
    this.module = module;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public ScreenParams get() {
    return provideScreenParams();
  }

  public ScreenParams provideScreenParams() {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideScreenParams(paramsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenParams> create(
      VanillaParamsModule module, Provider<ScreenParamsImpl> paramsProvider) {
    return new ScreenParamsFactory(module, paramsProvider);
  }
}
