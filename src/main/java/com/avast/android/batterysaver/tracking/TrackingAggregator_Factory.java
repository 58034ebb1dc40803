/*
 * Enum-based stateless Dagger factory; each get builds a new TrackingAggregator.
 */
package com.avast.android.batterysaver.tracking;

import dagger.internal.Factory;

public enum TrackingAggregator_Factory implements Factory<TrackingAggregator> {
  INSTANCE;

  @Override
  public TrackingAggregator get() {  
    return new TrackingAggregator();
  }

  public static Factory<TrackingAggregator> getInstance() {
    return INSTANCE;
  }
}
