package com.avast.android.adc.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeviceInfo from the current context on every get(). The component wraps this
 * factory in DoubleCheck so one instance is shared.
 */
public final class DeviceInfoFactory implements Factory<DeviceInfo> {
  private final Provider<Context> contextProvider;

  public DeviceInfoFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    return createDeviceInfo();
  }

  public DeviceInfo createDeviceInfo() {
    return new DeviceInfo(contextProvider.get());
  }

  public static Factory<DeviceInfo> create(Provider<Context> contextProvider) {
    return new DeviceInfoFactory(contextProvider);
  }
}
