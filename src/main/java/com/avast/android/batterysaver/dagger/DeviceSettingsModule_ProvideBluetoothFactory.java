package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreBluetooth;
import com.avast.android.device.settings.toggle.Bluetooth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies Bluetooth by passing IgnoreBluetooth through the module. It caches nothing, so one
 * shared instance depends on component scoping.
 */
public final class DeviceSettingsModule_ProvideBluetoothFactory implements Factory<Bluetooth> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreBluetooth> provider;

  public DeviceSettingsModule_ProvideBluetoothFactory(DeviceSettingsModule module, Provider<IgnoreBluetooth> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Bluetooth get() {  
    // Every get() fetches a new provider value and calls the module.
    return provideBluetooth();
  }

  public Bluetooth provideBluetooth() {  
    Bluetooth result = module.provideBluetooth(provider.get());
    // A null result throws instead of being returned.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Bluetooth> create(DeviceSettingsModule module, Provider<IgnoreBluetooth> provider) {  
      return new DeviceSettingsModule_ProvideBluetoothFactory(module, provider);
  }
}
