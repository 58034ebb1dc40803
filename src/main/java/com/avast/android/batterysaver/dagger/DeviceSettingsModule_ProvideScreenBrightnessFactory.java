package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightness;
import com.avast.android.device.settings.value.ScreenBrightness;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ScreenBrightness by passing IgnoreScreenBrightness through the module. No caching
 * happens here, so one shared instance relies on component scoping.
 */
public final class DeviceSettingsModule_ProvideScreenBrightnessFactory implements Factory<ScreenBrightness> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreScreenBrightness> provider;

  public DeviceSettingsModule_ProvideScreenBrightnessFactory(DeviceSettingsModule module, Provider<IgnoreScreenBrightness> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ScreenBrightness get() {  
    // Each get() asks the provider again and calls the module method.
    return provideScreenBrightness();
  }

  public ScreenBrightness provideScreenBrightness() {  
    ScreenBrightness result = module.provideScreenBrightness(provider.get());
    // A null result is rejected with an exception.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ScreenBrightness> create(DeviceSettingsModule module, Provider<IgnoreScreenBrightness> provider) {  
      return new DeviceSettingsModule_ProvideScreenBrightnessFactory(module, provider);
  }
}
