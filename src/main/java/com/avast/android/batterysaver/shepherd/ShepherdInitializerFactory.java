package com.avast.android.batterysaver.shepherd;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.shepherd.Config;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Does no caching: each get() builds a new ShepherdInitializer.
 */
public final class ShepherdInitializerFactory implements Factory<ShepherdInitializer> {
  private final Provider<BatteryStatsSettings> settingsProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<Map<String, Config.OnConfigChangedListener>> listenersProvider;

  public ShepherdInitializerFactory(
      Provider<BatteryStatsSettings> settingsProvider,
      Provider<EventBus> busProvider,
      Provider<Map<String, Config.OnConfigChangedListener>> listenersProvider) {  
    // Assertions only run when enabled. With them off, a null provider fails later, in get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert listenersProvider != null;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public ShepherdInitializer get() {
    // DoubleCheck.lazy resolves the listener map at most once, on the first Lazy.get(), not at
    // construction here.
    return new ShepherdInitializer(
        settingsProvider.get(), busProvider.get(), DoubleCheck.lazy(listenersProvider));  }

  public static Factory<ShepherdInitializer> create(
      Provider<BatteryStatsSettings> settingsProvider,
      Provider<EventBus> busProvider,
      Provider<Map<String, Config.OnConfigChangedListener>> listenersProvider) {  
    return new ShepherdInitializerFactory(settingsProvider, busProvider, listenersProvider);
  }
}
