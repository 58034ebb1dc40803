package com.avast.android.batterysaver.forcestop.accessibility;

import android.content.Context;

import com.avast.android.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new enabler on every get() and caches nothing, so any sharing of instances has to come
 * from the surrounding component.
 */
public final class AssistedAccessibilityServiceEnabler_Factory implements Factory<AssistedAccessibilityServiceEnabler> {
  private final Provider<Context> contextProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Tracker> trackerProvider;

  public AssistedAccessibilityServiceEnabler_Factory(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<Tracker> trackerProvider) {  
    // These null checks are assert statements and run only when assertions are enabled. Otherwise
    // a null provider fails later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AssistedAccessibilityServiceEnabler get() {  
    return new AssistedAccessibilityServiceEnabler(contextProvider.get(), busProvider.get(), trackerProvider.get());  
  }

  public static Factory<AssistedAccessibilityServiceEnabler> create(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<Tracker> trackerProvider) {  
    return new AssistedAccessibilityServiceEnabler_Factory(contextProvider, busProvider, trackerProvider);
  }
}
