package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationHaptic;
import com.avast.android.device.settings.toggle.VibrationHaptic;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a VibrationHaptic through the module from the current IgnoreVibrationHaptic. Each get()
 * asks the provider and the module again, with no caching.
 */
public final  class DeviceSettingsModule_ProvideVibrationHapticFactory implements Factory<VibrationHaptic> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreVibrationHaptic> ignoreProvider;

  @Override
  public VibrationHaptic get() {  
    return provideVibrationHaptic();  
  }



  public DeviceSettingsModule_ProvideVibrationHapticFactory(DeviceSettingsModule module, Provider<IgnoreVibrationHaptic> ignoreProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument surfaces on
    // the first get().
    assert module != null;
    this.module = module;
    assert ignoreProvider != null;
    this.ignoreProvider = ignoreProvider;
  }
  
  public VibrationHaptic provideVibrationHaptic() {  
    VibrationHaptic provided = module.provideVibrationHaptic(ignoreProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;  
  }

  public static Factory<VibrationHaptic> create(DeviceSettingsModule module, Provider<IgnoreVibrationHaptic> ignoreProvider) {  
    return new DeviceSettingsModule_ProvideVibrationHapticFactory(module, ignoreProvider);  
  }
}
