package com.avast.android.batterysaver.app.learning;

import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.util.LocationProvider2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields after the BaseFragment members are injected.
 */
public final class LocationServicesFragment_MembersInjector implements MembersInjector<LocationServicesFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<Tracker> trackerProvider;
  private final Provider<LocationProvider2> locationUtilProvider;

  public LocationServicesFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<Tracker> trackerProvider,
      Provider<LocationProvider2> locationUtilProvider) {  
    // These asserts only run with assertions enabled. Otherwise a null provider is caught later,
    // as an NPE inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert locationUtilProvider != null;
    this.locationUtilProvider = locationUtilProvider;
  }

  @Override
  public void injectMembers(LocationServicesFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // The base class members go first, then the tracker and the location helper. Each get() may
    // hand out a new instance per injection.
    baseMembersInjector.injectMembers(instance);
    instance.mTracker = trackerProvider.get();  
    instance.mLocationUtil = locationUtilProvider.get();  
  }

  public static MembersInjector<LocationServicesFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<Tracker> trackerProvider,
      Provider<LocationProvider2> locationUtilProvider) {  
      return new LocationServicesFragment_MembersInjector(baseMembersInjector, trackerProvider, locationUtilProvider);
  }
}
