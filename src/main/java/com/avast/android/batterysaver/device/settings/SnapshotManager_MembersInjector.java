package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.util.LocationProvider2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mLocationUtil, the only field-injected member, on an already constructed SnapshotManager.
 */
public final class SnapshotManager_MembersInjector implements MembersInjector<SnapshotManager> {
  private final Provider<LocationProvider2> locationUtilProvider;

  public SnapshotManager_MembersInjector(Provider<LocationProvider2> locationUtilProvider) {  
    assert locationUtilProvider != null;
    this.locationUtilProvider = locationUtilProvider;
  }

  @Override
  public void injectMembers(SnapshotManager instance) {
    // Rejects a null target with a message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLocationUtil = locationUtilProvider.get();
  }

  public static MembersInjector<SnapshotManager> create(Provider<LocationProvider2> locationUtilProvider) {  
      return new SnapshotManager_MembersInjector(locationUtilProvider);
  }
}
