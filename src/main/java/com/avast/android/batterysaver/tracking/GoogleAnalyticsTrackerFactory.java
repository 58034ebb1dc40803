package com.avast.android.batterysaver.tracking;

import android.content.Context;

import com.avast.android.batterysaver.core.GoogleAnalyticsTracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls TrackingModule.provideGoogleAnalyticsTracker with a fresh context and settings
 * from the providers.
 */
public final class GoogleAnalyticsTrackerFactory implements Factory<GoogleAnalyticsTracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BatteryStatsSettings> settingsProvider;

  @Override
public GoogleAnalyticsTracker get() {  
    return provideGoogleAnalyticsTracker();
  }

  /**
   * The asserts are checked only when assertions are enabled. Without them, a null provider fails
   * at get().
   */
  public GoogleAnalyticsTrackerFactory(TrackingModule module, Provider<Context> contextProvider, Provider<BatteryStatsSettings> settingsProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public GoogleAnalyticsTracker provideGoogleAnalyticsTracker() {  
    // The context is resolved before the settings. If the module returns null, checkNotNull throws
    // a NullPointerException.
    return Preconditions.checkNotNull(module.provideGoogleAnalyticsTracker(contextProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleAnalyticsTracker> create(TrackingModule module, Provider<Context> contextProvider, Provider<BatteryStatsSettings> settingsProvider) {  
    return new GoogleAnalyticsTrackerFactory(module, contextProvider, settingsProvider);
  }
}
