/*
 * Dagger factory for the TrackingServiceClient binding. Each get takes an aggregator from its
 * provider, hands it to the module's provide method and returns that result. A null result is
 * rejected with NullPointerException, because the provide method is not marked as nullable.
 */
package com.avast.android.batterysaver.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackingServiceClientFactory implements Factory<TrackingServiceClient> {
  private final TrackingModule module;
  private final Provider<TrackingAggregator> aggregatorProvider;

  public TrackingModule_ProvideTrackingServiceClientFactory(TrackingModule module, Provider<TrackingAggregator> aggregatorProvider) {  
    assert module != null;
    this.module = module;
    assert aggregatorProvider != null;
    this.aggregatorProvider = aggregatorProvider;
  }

  @Override
  public TrackingServiceClient get() {  
    TrackingServiceClient result = module.provideTrackingServiceClient(aggregatorProvider.get());
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<TrackingServiceClient> create(TrackingModule module, Provider<TrackingAggregator> aggregatorProvider) {  
    return new TrackingModule_ProvideTrackingServiceClientFactory(module, aggregatorProvider);
  }
}
