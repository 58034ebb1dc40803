package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessMode;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ScreenBrightnessMode by passing IgnoreScreenBrightnessMode through the module. Nothing
 * is cached here, so a single instance relies on component scoping.
 */
public final class DeviceSettingsModule_ProvideScreenBrightnessModeFactory implements Factory<ScreenBrightnessMode> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreScreenBrightnessMode> provider;

  public DeviceSettingsModule_ProvideScreenBrightnessModeFactory(DeviceSettingsModule module, Provider<IgnoreScreenBrightnessMode> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ScreenBrightnessMode get() {  
    // Each get() fetches from the provider and calls the module method again.
    return provideScreenBrightnessMode();
  }

  public ScreenBrightnessMode provideScreenBrightnessMode() {  
    ScreenBrightnessMode result = module.provideScreenBrightnessMode(provider.get());
    // A null result throws instead of being returned.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ScreenBrightnessMode> create(DeviceSettingsModule module, Provider<IgnoreScreenBrightnessMode> provider) {  
      return new DeviceSettingsModule_ProvideScreenBrightnessModeFactory(module, provider);
  }
}
