package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.device.settings.user.IgnoreBluetooth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BluetoothController by routing the provider's IgnoreBluetooth through the module; each
 * get() asks the provider again and keeps nothing.
 */
public final class BluetoothSettingFactory implements Factory<BluetoothController> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreBluetooth> provider;

  public BluetoothSettingFactory(
      DeviceSettingsModule module, Provider<IgnoreBluetooth> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BluetoothController get() {
    // A null result throws NullPointerException with this message; only a null from the provider
    // can cause it.
    return Preconditions.checkNotNull(
        module.provideBluetoothSetting(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BluetoothController> create(
      DeviceSettingsModule module, Provider<IgnoreBluetooth> provider) {
    return new BluetoothSettingFactory(module, provider);
  }
}
