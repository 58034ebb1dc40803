package com.avast.android.batterysaver.util;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new LocationUtil, which registers itself on the bus in its
 * constructor.
 */
public final class LocationUtil_Factory implements Factory<LocationUtil> {
  private final Provider<Context> contextProvider;
  private final Provider<Bus> busProvider;

  public LocationUtil_Factory(Provider<Context> contextProvider, Provider<Bus> busProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public LocationUtil get() {  
    return new LocationUtil(contextProvider.get(), busProvider.get());
  }

  public static Factory<LocationUtil> create(Provider<Context> contextProvider, Provider<Bus> busProvider) {  
    return new LocationUtil_Factory(contextProvider, busProvider);
  }
}
