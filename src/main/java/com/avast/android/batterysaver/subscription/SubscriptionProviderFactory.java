package com.avast.android.batterysaver.subscription;

import android.content.Context;

import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SubscriptionProvider on every get(). This factory caches nothing, so any
 * single-instance rule must come from outside it.
 */
public final class SubscriptionProviderFactory implements Factory<SubscriptionProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<BatteryStatsSettings> settingsProvider;

  private final Provider<Tracker> analyticsProvider;

  private final Provider<LoggingWriter> trackerProvider;

  @Override
public SubscriptionProvider get() {  
    return newInstance();
  }

  /**
   * The assert checks run only when assertions are enabled. Otherwise a null provider fails later,
   * inside newInstance().
   */
  public SubscriptionProviderFactory(Provider<Context> contextProvider, Provider<BatteryStatsSettings> settingsProvider, Provider<Tracker> analyticsProvider, Provider<LoggingWriter> trackerProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public SubscriptionProvider newInstance() {  
    // Dependencies are fetched on each call, not when the factory is built.
    return new SubscriptionProvider(contextProvider.get(), settingsProvider.get(), analyticsProvider.get(), trackerProvider.get());
  }

  public static Factory<SubscriptionProvider> create(Provider<Context> contextProvider, Provider<BatteryStatsSettings> settingsProvider, Provider<Tracker> analyticsProvider, Provider<LoggingWriter> trackerProvider) {  
    return new SubscriptionProviderFactory(contextProvider, settingsProvider, analyticsProvider, trackerProvider);
  }
}
