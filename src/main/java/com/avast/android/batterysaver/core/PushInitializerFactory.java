package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new PushInitializer with context and settings taken from
 * their providers at that moment.
 */
public final class PushInitializerFactory implements Factory<PushInitializer> {
  private final Provider<Context> contextProvider;
  private final Provider<BatteryStatsSettings> settingsProvider;
  private final Provider<Set<NotificationCenterExtension>> moduleListenersProvider;

  public PushInitializerFactory(Provider<Context> contextProvider,
      Provider<BatteryStatsSettings> settingsProvider,
      Provider<Set<NotificationCenterExtension>> moduleListenersProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails later,
    // inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert moduleListenersProvider != null;
    this.moduleListenersProvider = moduleListenersProvider;
  }

  @Override
  public PushInitializer get() {  
    return createPushInitializer();
  }

  public PushInitializer createPushInitializer() {
    // DoubleCheck.lazy defers resolving the extension set until initialize() asks for it, then
    // returns that same set on later calls.
    return
        new PushInitializer(
            contextProvider.get(),
            settingsProvider.get(),
            DoubleCheck.lazy(moduleListenersProvider));
  }

  public static Factory<PushInitializer> create(Provider<Context> contextProvider,
      Provider<BatteryStatsSettings> settingsProvider,
      Provider<Set<NotificationCenterExtension>> moduleListenersProvider) {
    return new PushInitializerFactory(contextProvider, settingsProvider, moduleListenersProvider);
  }
}
