package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.device.settings.user.IgnoreMobileData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MobileDataController by routing the provider's IgnoreMobileData through the module;
 * each get() asks the provider again and keeps nothing.
 */
public final class MobileDataSettingFactory implements Factory<MobileDataController> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreMobileData> provider;

  public MobileDataSettingFactory(
      DeviceSettingsModule module, Provider<IgnoreMobileData> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MobileDataController get() {
    // A null result throws NullPointerException with this message; only a null from the provider
    // can cause it.
    return Preconditions.checkNotNull(
        module.provideMobileDataSetting(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MobileDataController> create(
      DeviceSettingsModule module, Provider<IgnoreMobileData> provider) {
    return new MobileDataSettingFactory(module, provider);
  }
}
