package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AutoBrightnessController by routing the provider's IgnoreScreenBrightnessMode through
 * the module; each get() asks the provider again and keeps nothing cached.
 */
public final class ScreenBrightnessModeSettingFactory implements Factory<AutoBrightnessController> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreScreenBrightnessMode> provider;

  public ScreenBrightnessModeSettingFactory(
      DeviceSettingsModule module, Provider<IgnoreScreenBrightnessMode> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AutoBrightnessController get() {
    // A null result throws NullPointerException with this message; only a null from the provider
    // can cause it.
    return Preconditions.checkNotNull(
        module.provideScreenBrightnessModeSetting(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoBrightnessController> create(
      DeviceSettingsModule module, Provider<IgnoreScreenBrightnessMode> provider) {
    return new ScreenBrightnessModeSettingFactory(module, provider);
  }
}
