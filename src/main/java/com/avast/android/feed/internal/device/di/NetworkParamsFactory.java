package com.avast.android.feed.internal.device.di;

import com.avast.android.batterysaver.core.NetworkParams;
import com.avast.android.batterysaver.core.NetworkParamsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands a NetworkParamsImpl from paramsProvider to the module on every get(). This factory does
 * not cache; DaggerDeviceComponent wraps both it and its source in DoubleCheck.
 */
public final class NetworkParamsFactory implements Factory<NetworkParams> {
  private final VanillaParamsModule module;

  private final Provider<NetworkParamsImpl> paramsProvider;

  public NetworkParamsFactory(
      VanillaParamsModule module, Provider<NetworkParamsImpl> paramsProvider) {
    assert module != null;
    this.module = module;
    assert paramsProvider != null;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public NetworkParams get() {
    return provideNetworkParams();
  }

  public NetworkParams provideNetworkParams() {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideNetworkParams(paramsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  public static Factory<NetworkParams> create(
      VanillaParamsModule module, Provider<NetworkParamsImpl> paramsProvider) {
    return new NetworkParamsFactory(module, paramsProvider);
  }
}
