/*
 * Enum singleton factory; INSTANCE builds a new TrackingLoggingClient on each get, as the client
 * needs no dependencies.
 */
package com.avast.android.batterysaver.tracking.clients;

import dagger.internal.Factory;

public enum TrackingLoggingClient_Factory implements Factory<TrackingLoggingClient> {
  INSTANCE;

  @Override public TrackingLoggingClient get() {
    return new TrackingLoggingClient();
  }

  public static Factory<TrackingLoggingClient> getInstance() {
    return INSTANCE;
  }
}
