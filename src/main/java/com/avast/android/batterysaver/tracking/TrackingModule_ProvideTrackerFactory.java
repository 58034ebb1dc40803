package com.avast.android.batterysaver.tracking;

import com.avast.android.tracking.Tracker;
import com.avast.android.tracking.clients.GoogleAnalyticsClient;
import com.avast.android.tracking.clients.TrackingLoggingClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Combines the logging client and both analytics clients into one Tracker.
 */
public final class TrackingModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final TrackingModule module;
  private final Provider<TrackingLoggingClient> loggingClientProvider;
  private final Provider<GoogleAnalyticsClient> analyticsClientProvider;
  /**
   * Same type as analyticsClientProvider, so swapping them still compiles but mixes up the
   * standard and premium clients.
   */
  private final Provider<GoogleAnalyticsClient> premiumClientProvider;

  @SuppressWarnings("unchecked")
  @Override
  public Tracker get() {
    // Argument order must match provideTracker: logging, standard analytics, then premium.
    Tracker provided = module.provideTracker(loggingClientProvider.get(), analyticsClientProvider.get(), premiumClientProvider.get());
    // A null from the module breaks the non-@Nullable contract and fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public TrackingModule_ProvideTrackerFactory(TrackingModule module, Provider<TrackingLoggingClient> loggingClientProvider, Provider<GoogleAnalyticsClient> analyticsClientProvider, Provider<GoogleAnalyticsClient> premiumClientProvider) {
      assert module != null;
      this.module = module;
      assert loggingClientProvider != null;
      this.loggingClientProvider = loggingClientProvider;
      assert analyticsClientProvider != null;
      this.analyticsClientProvider = analyticsClientProvider;
      assert premiumClientProvider != null;
      this.premiumClientProvider = premiumClientProvider;
  }

  public Tracker provideTracker() {
    Tracker provided = module.provideTracker(loggingClientProvider.get(), analyticsClientProvider.get(), premiumClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Tracker> create(TrackingModule module, Provider<TrackingLoggingClient> loggingClientProvider, Provider<GoogleAnalyticsClient> analyticsClientProvider, Provider<GoogleAnalyticsClient> premiumClientProvider) {
    return new TrackingModule_ProvideTrackerFactory(module, loggingClientProvider, analyticsClientProvider, premiumClientProvider);
  }
}
