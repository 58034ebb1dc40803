package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.AnalyticsProto.DeviceInfo;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get rebuilds DeviceInfo from the current config. It throws IllegalArgumentException when
 * the GUID or profile id is missing.
 */
public final class DeviceInfoFactory implements Factory<DeviceInfo> {
  private final AnalyticsModule module;
  private final Provider<BurgerConfig> providerProvider;

  public DeviceInfoFactory(AnalyticsModule module, Provider<BurgerConfig> providerProvider) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public DeviceInfo get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeviceInfo(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(AnalyticsModule module, Provider<BurgerConfig> providerProvider) {
    return new DeviceInfoFactory(module, providerProvider);
  }
}
