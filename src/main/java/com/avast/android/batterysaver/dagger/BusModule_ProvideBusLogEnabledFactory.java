package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the bus-log flag from Settings each time it is requested.
 */
public final class BusModule_ProvideBusLogEnabledFactory implements Factory<Boolean> {
  private final BusModule module;
  private final Provider<Settings> settingsProvider;

  public BusModule_ProvideBusLogEnabledFactory(BusModule module, Provider<Settings> settingsProvider) {  
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Boolean get() {  
    // Nothing is cached, so the setting is read again on every get().
    return provideBusLogEnabled();
  }

  public Boolean provideBusLogEnabled() {  
    Boolean result = module.provideBusLogEnabled(settingsProvider.get());
    // A null from the module method becomes an exception here instead of a null being injected.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Boolean> create(BusModule module, Provider<Settings> settingsProvider) {  
      return new BusModule_ProvideBusLogEnabledFactory(module, settingsProvider);
  }
}
