package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRinger;
import com.avast.android.device.settings.toggle.VibrationRinger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VibrationRinger through the module from the current IgnoreVibrationRinger. Each get()
 * asks the provider and the module again, with no caching.
 */
public final  class DeviceSettingsModule_ProvideVibrationRingerFactory implements Factory<VibrationRinger> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreVibrationRinger> ignoreProvider;

  @Override
  public VibrationRinger get() {  
    return provideVibrationRinger();  
  }



  public DeviceSettingsModule_ProvideVibrationRingerFactory(DeviceSettingsModule module, Provider<IgnoreVibrationRinger> ignoreProvider) {  
    assert module != null;
    this.module = module;
    assert ignoreProvider != null;
    this.ignoreProvider = ignoreProvider;
  }
  
  public VibrationRinger provideVibrationRinger() {  
    VibrationRinger provided = module.provideVibrationRinger(ignoreProvider.get());
    // A null from the module is rejected because the provider method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;  
  }

  public static Factory<VibrationRinger> create(DeviceSettingsModule module, Provider<IgnoreVibrationRinger> ignoreProvider) {  
    return new DeviceSettingsModule_ProvideVibrationRingerFactory(module, ignoreProvider);  
  }
}
