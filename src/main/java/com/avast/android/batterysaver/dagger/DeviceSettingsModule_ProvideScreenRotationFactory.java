package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotation;
import com.avast.android.device.settings.toggle.ScreenRotation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ScreenRotation by passing IgnoreScreenRotation through the module. Nothing is cached,
 * so sharing one instance relies on component scoping.
 */
public final class DeviceSettingsModule_ProvideScreenRotationFactory implements Factory<ScreenRotation> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreScreenRotation> provider;

  public DeviceSettingsModule_ProvideScreenRotationFactory(DeviceSettingsModule module, Provider<IgnoreScreenRotation> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ScreenRotation get() {  
    // Every get() goes through the provider and the module method again.
    return provideScreenRotation();
  }

  public ScreenRotation provideScreenRotation() {  
    ScreenRotation result = module.provideScreenRotation(provider.get());
    // A null result is rejected here with an exception.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<ScreenRotation> create(DeviceSettingsModule module, Provider<IgnoreScreenRotation> provider) {  
      return new DeviceSettingsModule_ProvideScreenRotationFactory(module, provider);
  }
}
