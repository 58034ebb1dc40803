package com.avast.android.batterysaver.geofencing;

import android.content.Context;

import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() builds a new GeofenceManager on every call and caches nothing itself.
 */
public final class GeofenceManager_Factory implements Factory<GeofenceManager> {
  private final Provider<Context> contextProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ProfileLoaderHelper> profileLoaderProvider;

  public GeofenceManager_Factory(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ProfileLoaderHelper> profileLoaderProvider) {
    // Assertions are off unless enabled, so a null provider otherwise surfaces only when get()
    // calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
  }

  @Override
  public GeofenceManager get() {
    // The providers are read on each get(), not when the factory is built.
    return new GeofenceManager(
        contextProvider.get(), busProvider.get(), profileLoaderProvider.get());
  }

  public static Factory<GeofenceManager> create(
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<ProfileLoaderHelper> profileLoaderProvider) {
    return new GeofenceManager_Factory(contextProvider, busProvider, profileLoaderProvider);
  }
}
