package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.batterysaver.core.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() wraps the tracker current at that moment in a new AbsOfferwallTracker.
 */
public final class AbsOfferwallTracker_Factory implements Factory<AbsOfferwallTracker> {
  private final Provider<Tracker> trackerProvider;

  public AbsOfferwallTracker_Factory(Provider<Tracker> trackerProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AbsOfferwallTracker get() {  
    return new AbsOfferwallTracker(trackerProvider.get());  
  }

  public static Factory<AbsOfferwallTracker> create(Provider<Tracker> trackerProvider) {  
    return new AbsOfferwallTracker_Factory(trackerProvider);
  }
}
