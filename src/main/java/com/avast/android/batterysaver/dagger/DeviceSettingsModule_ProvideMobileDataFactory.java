package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreMobileData;
import com.avast.android.device.settings.toggle.MobileData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies MobileData by passing IgnoreMobileData through the module. It caches nothing, so a
 * single instance depends on component scoping.
 */
public final class DeviceSettingsModule_ProvideMobileDataFactory implements Factory<MobileData> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreMobileData> provider;

  public DeviceSettingsModule_ProvideMobileDataFactory(DeviceSettingsModule module, Provider<IgnoreMobileData> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MobileData get() {  
    // Every get() calls the provider and the module method again.
    return provideMobileData();
  }

  public MobileData provideMobileData() {  
    MobileData result = module.provideMobileData(provider.get());
    // A null result throws here instead of being injected.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<MobileData> create(DeviceSettingsModule module, Provider<IgnoreMobileData> provider) {  
      return new DeviceSettingsModule_ProvideMobileDataFactory(module, provider);
  }
}
