package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeout;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ScreenTimeoutSettings by routing the provider's IgnoreScreenTimeout through the module;
 * each get() asks the provider again and keeps nothing cached.
 */
public final class ScreenTimeoutSettingFactory implements Factory<ScreenTimeoutSettings> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreScreenTimeout> provider;

  public ScreenTimeoutSettingFactory(
      DeviceSettingsModule module, Provider<IgnoreScreenTimeout> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ScreenTimeoutSettings get() {
    // A null result throws NullPointerException with this message; only a null from the provider
    // can cause it.
    return Preconditions.checkNotNull(
        module.provideScreenTimeoutSetting(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenTimeoutSettings> create(
      DeviceSettingsModule module, Provider<IgnoreScreenTimeout> provider) {
    return new ScreenTimeoutSettingFactory(module, provider);
  }
}
