package com.avast.android.batterysaver.app.rating;

import android.content.Context;

import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityServiceEnabler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AppRatingAccessibilityHelper on every get(), with no caching of its own.
 */
public final class AppRatingAccessibilityHelper_Factory implements Factory<AppRatingAccessibilityHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<AccessibilityServiceEnabler> serviceEnablerProvider;
  private final Provider<AutomaticForceStopper> forceStopperProvider;

  /**
   * Providers must be non-null; this is checked only when assertions are enabled.
   */
  public AppRatingAccessibilityHelper_Factory(Provider<Context> contextProvider, Provider<AccessibilityServiceEnabler> serviceEnablerProvider, Provider<AutomaticForceStopper> forceStopperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceEnablerProvider != null;
    this.serviceEnablerProvider = serviceEnablerProvider;
    assert forceStopperProvider != null;
    this.forceStopperProvider = forceStopperProvider;
  }

  @Override
  public AppRatingAccessibilityHelper get() {  
    // All three dependencies are fetched again for each created helper.
    return new AppRatingAccessibilityHelper(contextProvider.get(), serviceEnablerProvider.get(), forceStopperProvider.get());
  }

  public static Factory<AppRatingAccessibilityHelper> create(Provider<Context> contextProvider, Provider<AccessibilityServiceEnabler> serviceEnablerProvider, Provider<AutomaticForceStopper> forceStopperProvider) {  
    return new AppRatingAccessibilityHelper_Factory(contextProvider, serviceEnablerProvider, forceStopperProvider);
  }

}
