package com.avast.android.batterysaver.app.profiles;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.util.LocationProvider2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ProfileMapFragment's fields: the tracker through the base-class injector, then
 * mLocationUtil.
 */
public final class ProfileMapFragmentMembersInjector implements MembersInjector<ProfileMapFragment> {
  private final Provider<Tracker> tracker;
  private final Provider<LocationProvider2> mLocationUtilProvider;

  public ProfileMapFragmentMembersInjector(
      Provider<Tracker> tracker,
      Provider<LocationProvider2> mLocationUtilProvider) {  
    assert tracker != null;
    this.tracker = tracker;
    assert mLocationUtilProvider != null;
    this.mLocationUtilProvider = mLocationUtilProvider;
  }

  public static MembersInjector<ProfileMapFragment> create(
      Provider<Tracker> tracker,
      Provider<LocationProvider2> mLocationUtilProvider) {
    return new ProfileMapFragmentMembersInjector(
        tracker,
        mLocationUtilProvider);
  }

  @Override
  public void injectMembers(ProfileMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mLocationUtil takes a fresh provider value on every injection.
    BaseFragmentMembersInjector.injectTracker(instance, this.tracker);    instance.mLocationUtil = mLocationUtilProvider.get();  }
}
