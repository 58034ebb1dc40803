/*
 * Dagger factory that builds a new Tracker on each get, passing the client supplied by its
 * provider.
 */
package com.avast.android.batterysaver.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tracker_Factory implements Factory<Tracker> {
  private final Provider<TrackingServiceClient> clientProvider;

  public Tracker_Factory(Provider<TrackingServiceClient> clientProvider) {  
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Tracker get() {  
    return new Tracker(clientProvider.get());
  }

  public static Factory<Tracker> create(Provider<TrackingServiceClient> clientProvider) {  
    return new Tracker_Factory(clientProvider);
  }
}
