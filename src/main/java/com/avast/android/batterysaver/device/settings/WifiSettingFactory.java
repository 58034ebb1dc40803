package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.device.settings.user.IgnoreWifi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WifiController by routing the provider's IgnoreWifi through the module; each get() asks
 * the provider again and keeps nothing.
 */
public final class WifiSettingFactory implements Factory<WifiController> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreWifi> provider;

  public WifiSettingFactory(DeviceSettingsModule module, Provider<IgnoreWifi> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WifiController get() {
    // A null result throws NullPointerException with this message; only a null provider value
    // causes it.
    return Preconditions.checkNotNull(
        module.provideWifiSetting(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WifiController> create(
      DeviceSettingsModule module, Provider<IgnoreWifi> provider) {
    return new WifiSettingFactory(module, provider);
  }
}
