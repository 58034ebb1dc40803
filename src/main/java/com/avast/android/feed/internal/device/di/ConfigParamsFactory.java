package com.avast.android.feed.internal.device.di;

import com.avast.android.batterysaver.core.AppInfo2;
import com.avast.android.batterysaver.core.ConfigParamsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() pulls a ConfigParamsImpl and passes it through the module. In DaggerDeviceComponent
 * that source is unscoped, so only the enclosing DoubleCheck prevents a new instance per call.
 */
public final class ConfigParamsFactory implements Factory<AppInfo2> {
  private final VanillaParamsModule module;

  private final Provider<ConfigParamsImpl> paramsProvider;

  public ConfigParamsFactory(
      VanillaParamsModule module, Provider<ConfigParamsImpl> paramsProvider) {
    assert module != null;
    this.module = module;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public AppInfo2 get() {
    return provideConfigParams();
  }

  public AppInfo2 provideConfigParams() {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideConfigParams(paramsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppInfo2> create(
      VanillaParamsModule module, Provider<ConfigParamsImpl> paramsProvider) {
    return new ConfigParamsFactory(module, paramsProvider);
  }
}
