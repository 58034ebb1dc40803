package com.avast.android.batterysaver.geofencing;

import android.app.IntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected field of an already created service instance.
 */
public final class GeofencesTransitionIntentService_MembersInjector implements MembersInjector<GeofencesTransitionIntentService> {
  private final MembersInjector<IntentService> superMembersInjector;
  private final Provider<GeofenceManager> geofenceManagerProvider;

  public GeofencesTransitionIntentService_MembersInjector(
      MembersInjector<IntentService> superMembersInjector,
      Provider<GeofenceManager> geofenceManagerProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert geofenceManagerProvider != null;
    this.geofenceManagerProvider = geofenceManagerProvider;
  }

  @Override
  public void injectMembers(GeofencesTransitionIntentService instance) {
    // Unlike the constructor asserts, this check runs whether or not assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the manager field is set.
    superMembersInjector.injectMembers(instance);
    // Reads the provider on every injection, not once per injector.
    instance.mGeofenceManager = geofenceManagerProvider.get();
  }

  public static MembersInjector<GeofencesTransitionIntentService> create(
      MembersInjector<IntentService> superMembersInjector,
      Provider<GeofenceManager> geofenceManagerProvider) {
    return new GeofencesTransitionIntentService_MembersInjector(
        superMembersInjector, geofenceManagerProvider);
  }
}
