package com.avast.android.batterysaver.tracking;

import com.avast.android.batterysaver.core.BaseShepherdConfig;
import com.avast.android.batterysaver.core.GoogleAnalyticsTracker;
import com.avast.android.batterysaver.core.LoggingTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Tracker through TrackingModule.provideAnalytics on every get(). This class does no
 * caching.
 */
public final class AnalyticsFactory implements Factory<Tracker> {
  private final TrackingModule module;

  private final Provider<LoggingTracker> loggingTrackerProvider;

  private final Provider<GoogleAnalyticsTracker> googleAnalyticsProvider;

  private final Provider<BaseShepherdConfig> extraTrackerProvider;

  private final Provider<BatteryStatsSettings> settingsProvider;

  @Override
public Tracker get() {  
    return provideAnalytics();
  }

  /**
   * The asserts run only when assertions are enabled.
   */
  public AnalyticsFactory(TrackingModule module, Provider<LoggingTracker> loggingTrackerProvider, Provider<GoogleAnalyticsTracker> googleAnalyticsProvider, Provider<BaseShepherdConfig> extraTrackerProvider, Provider<BatteryStatsSettings> settingsProvider) {  
    assert module != null;
    this.module = module;
    assert loggingTrackerProvider != null;
    this.loggingTrackerProvider = loggingTrackerProvider;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert extraTrackerProvider != null;
    this.extraTrackerProvider = extraTrackerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public Tracker provideAnalytics() {  
    // All four dependencies are resolved before the module's isRunning check. So the GoogleAnalyticsTracker is
    // built even when it is not added to the list. If the module returns null, this throws a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideAnalytics(loggingTrackerProvider.get(), googleAnalyticsProvider.get(), extraTrackerProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(TrackingModule module, Provider<LoggingTracker> loggingTrackerProvider, Provider<GoogleAnalyticsTracker> googleAnalyticsProvider, Provider<BaseShepherdConfig> extraTrackerProvider, Provider<BatteryStatsSettings> settingsProvider) {  
    return new AnalyticsFactory(module, loggingTrackerProvider, googleAnalyticsProvider, extraTrackerProvider, settingsProvider);
  }
}
