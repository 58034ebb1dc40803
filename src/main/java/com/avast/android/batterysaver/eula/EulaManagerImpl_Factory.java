package com.avast.android.batterysaver.eula;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.GoogleAnalyticsTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new EulaManagerImpl on each get, with fresh values from all six
 * providers passed in constructor order.
 */
public final class EulaManagerImpl_Factory implements Factory<EulaManagerImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<Tracker> analyticsProvider;
  private final Provider<FacebookTracker> facebookTrackerProvider;
  private final Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider;

  public EulaManagerImpl_Factory(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Settings2> settingsProvider,
      Provider<Tracker> analyticsProvider,
      Provider<FacebookTracker> facebookTrackerProvider,
      Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider) {  
    // These null checks run only when the JVM enables assertions.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert facebookTrackerProvider != null;
    this.facebookTrackerProvider = facebookTrackerProvider;
    assert googleAnalyticsTrackerProvider != null;
    this.googleAnalyticsTrackerProvider = googleAnalyticsTrackerProvider;
  }

  @Override
  public EulaManagerImpl get() {  
    return new EulaManagerImpl(
        contextProvider.get(),
        eventBusProvider.get(),
        settingsProvider.get(),
        analyticsProvider.get(),
        facebookTrackerProvider.get(),
        googleAnalyticsTrackerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<EulaManagerImpl> create(
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Settings2> settingsProvider,
      Provider<Tracker> analyticsProvider,
      Provider<FacebookTracker> facebookTrackerProvider,
      Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider) {  
    return new EulaManagerImpl_Factory(
        contextProvider,
        eventBusProvider,
        settingsProvider,
        analyticsProvider,
        facebookTrackerProvider,
        googleAnalyticsTrackerProvider);
  }
}
