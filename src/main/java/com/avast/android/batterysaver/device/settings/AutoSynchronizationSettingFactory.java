package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.MasterSyncSettings;
import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MasterSyncSettings by routing the provider's IgnoreAutoSynchronization through the
 * module; each get() asks the provider again and keeps nothing.
 */
public final class AutoSynchronizationSettingFactory implements Factory<MasterSyncSettings> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreAutoSynchronization> provider;

  public AutoSynchronizationSettingFactory(
      DeviceSettingsModule module, Provider<IgnoreAutoSynchronization> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public MasterSyncSettings get() {
    // Throws NullPointerException with this message on a null result, which only a null from the
    // provider can cause.
    return Preconditions.checkNotNull(
        module.provideAutoSynchronizationSetting(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MasterSyncSettings> create(
      DeviceSettingsModule module, Provider<IgnoreAutoSynchronization> provider) {
    return new AutoSynchronizationSettingFactory(module, provider);
  }
}
