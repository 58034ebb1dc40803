package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightness;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ScreenBrightnessSettings by routing the provider's IgnoreScreenBrightness through the
 * module; each get() asks the provider again and keeps nothing cached.
 */
public final class ScreenBrightnessSettingFactory implements Factory<ScreenBrightnessSettings> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreScreenBrightness> provider;

  public ScreenBrightnessSettingFactory(
      DeviceSettingsModule module, Provider<IgnoreScreenBrightness> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ScreenBrightnessSettings get() {
    // A null result throws NullPointerException with this message; only a null from the provider
    // can cause it.
    return Preconditions.checkNotNull(
        module.provideScreenBrightnessSetting(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenBrightnessSettings> create(
      DeviceSettingsModule module, Provider<IgnoreScreenBrightness> provider) {
    return new ScreenBrightnessSettingFactory(module, provider);
  }
}
