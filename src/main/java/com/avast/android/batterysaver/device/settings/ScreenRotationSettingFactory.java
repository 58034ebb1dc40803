package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RotationController by routing the provider's IgnoreScreenRotation through the module;
 * each get() asks the provider again and keeps nothing cached.
 */
public final class ScreenRotationSettingFactory implements Factory<RotationController> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreScreenRotation> provider;

  public ScreenRotationSettingFactory(
      DeviceSettingsModule module, Provider<IgnoreScreenRotation> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RotationController get() {
    // A null result throws NullPointerException with this message; only a null from the provider
    // can cause it.
    return Preconditions.checkNotNull(
        module.provideScreenRotationSetting(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RotationController> create(
      DeviceSettingsModule module, Provider<IgnoreScreenRotation> provider) {
    return new ScreenRotationSettingFactory(module, provider);
  }
}
