package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreWifi;
import com.avast.android.device.settings.toggle.Wifi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a Wifi through the module from the current IgnoreWifi, calling the module again on every
 * get().
 */
public final  class DeviceSettingsModule_ProvideWifiFactory implements Factory<Wifi> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreWifi> ignoreProvider;

  @Override
  public Wifi get() {  
    return provideWifi();  
  }



  public DeviceSettingsModule_ProvideWifiFactory(DeviceSettingsModule module, Provider<IgnoreWifi> ignoreProvider) {  
    assert module != null;
    this.module = module;
    assert ignoreProvider != null;
    this.ignoreProvider = ignoreProvider;
  }
  
  public Wifi provideWifi() {  
    Wifi provided = module.provideWifi(ignoreProvider.get());
    // A null from the module is rejected because the provider method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;  
  }

  public static Factory<Wifi> create(DeviceSettingsModule module, Provider<IgnoreWifi> ignoreProvider) {  
    return new DeviceSettingsModule_ProvideWifiFactory(module, ignoreProvider);  
  }
}
