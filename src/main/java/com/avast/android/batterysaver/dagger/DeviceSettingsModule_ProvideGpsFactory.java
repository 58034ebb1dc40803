package com.avast.android.batterysaver.dagger;

import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.GpsSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies Gps from GpsSetting through the module. The factory caches nothing, so sharing depends
 * on component scoping.
 */
public final class DeviceSettingsModule_ProvideGpsFactory implements Factory<Gps> {
  private final DeviceSettingsModule module;
  private final Provider<GpsSetting> provider;

  public DeviceSettingsModule_ProvideGpsFactory(DeviceSettingsModule module, Provider<GpsSetting> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Gps get() {  
    // The provider and module method are called on every get().
    return provideGps();
  }

  public Gps provideGps() {  
    Gps result = module.provideGps(provider.get());
    // A null result is rejected with an exception.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Gps> create(DeviceSettingsModule module, Provider<GpsSetting> provider) {  
      return new DeviceSettingsModule_ProvideGpsFactory(module, provider);
  }
}
