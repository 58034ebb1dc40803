package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeout;
import com.avast.android.device.settings.value.ScreenTimeout;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ScreenTimeout through the module from the current IgnoreScreenTimeout. Nothing is
 * cached, so each get() calls the provider and the module again.
 */
public final  class DeviceSettingsModule_ProvideScreenTimeoutFactory implements Factory<ScreenTimeout> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreScreenTimeout> ignoreProvider;

  @Override
  public ScreenTimeout get() {  
    return provideScreenTimeout();  
  }



  public DeviceSettingsModule_ProvideScreenTimeoutFactory(DeviceSettingsModule module, Provider<IgnoreScreenTimeout> ignoreProvider) {  
    assert module != null;
    this.module = module;
    assert ignoreProvider != null;
    this.ignoreProvider = ignoreProvider;
  }
  
  public ScreenTimeout provideScreenTimeout() {  
    ScreenTimeout provided = module.provideScreenTimeout(ignoreProvider.get());
    // The module method is not @Nullable, so a null result fails here instead of later in a
    // dependent.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;  
  }

  public static Factory<ScreenTimeout> create(DeviceSettingsModule module, Provider<IgnoreScreenTimeout> ignoreProvider) {  
    return new DeviceSettingsModule_ProvideScreenTimeoutFactory(module, ignoreProvider);  
  }
}
