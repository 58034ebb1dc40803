package com.avast.android.batterysaver.util;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new LocationProvider2, and each registers itself on the bus. Having only
 * one instance depends on the caller's scoping.
 */
public final class LocationProviderFactory implements Factory<LocationProvider2> {
  private final Provider<Context> contextProvider;
  private final Provider<EventBus> busProvider;

  public LocationProviderFactory(Provider<Context> contextProvider, Provider<EventBus> busProvider) {
    // These checks run only with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override public LocationProvider2 get() {  
    return new LocationProvider2(contextProvider.get(), busProvider.get());
  }

  public static Factory<LocationProvider2> create(Provider<Context> contextProvider, Provider<EventBus> busProvider) {    
    return new LocationProviderFactory(contextProvider, busProvider);
  }
}
