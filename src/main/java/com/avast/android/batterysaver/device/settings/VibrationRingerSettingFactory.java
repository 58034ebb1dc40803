package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRinger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RingVibrationController by routing the provider's IgnoreVibrationRinger through the
 * module; each get() asks the provider again and keeps nothing cached.
 */
public final class VibrationRingerSettingFactory implements Factory<RingVibrationController> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreVibrationRinger> provider;

  public VibrationRingerSettingFactory(
      DeviceSettingsModule module, Provider<IgnoreVibrationRinger> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RingVibrationController get() {
    // A null result throws NullPointerException with this message; only a null from the provider
    // can cause it.
    return Preconditions.checkNotNull(
        module.provideVibrationRingerSetting(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RingVibrationController> create(
      DeviceSettingsModule module, Provider<IgnoreVibrationRinger> provider) {
    return new VibrationRingerSettingFactory(module, provider);
  }
}
