package com.avast.android.batterysaver.bus;

import com.avast.android.batterysaver.settings.DevSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusLogEnabledFactory implements Factory<Boolean> {
  private final BusModule module;

  private final Provider<DevSettings> settingsProvider;

  public BusLogEnabledFactory(BusModule module, Provider<DevSettings> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Boolean get() {
    // Reads DevSettings on every get(). A null from the module fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBusLogEnabled(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(BusModule module, Provider<DevSettings> settingsProvider) {
    return new BusLogEnabledFactory(module, settingsProvider);
  }
}
