package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronization;
import com.avast.android.device.settings.toggle.AutoSynchronization;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AutoSynchronization by passing IgnoreAutoSynchronization through the module. The
 * factory caches nothing, so singleton behaviour has to come from the component.
 */
public final class DeviceSettingsModule_ProvideAutoSynchronizationFactory implements Factory<AutoSynchronization> {
  private final DeviceSettingsModule module;
  private final Provider<IgnoreAutoSynchronization> provider;

  public DeviceSettingsModule_ProvideAutoSynchronizationFactory(DeviceSettingsModule module, Provider<IgnoreAutoSynchronization> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AutoSynchronization get() {  
    // Every get() asks the provider again and calls the module method.
    return provideAutoSynchronization();
  }

  public AutoSynchronization provideAutoSynchronization() {  
    AutoSynchronization result = module.provideAutoSynchronization(provider.get());
    // A null result is rejected here with an exception.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<AutoSynchronization> create(DeviceSettingsModule module, Provider<IgnoreAutoSynchronization> provider) {  
      return new DeviceSettingsModule_ProvideAutoSynchronizationFactory(module, provider);
  }
}
