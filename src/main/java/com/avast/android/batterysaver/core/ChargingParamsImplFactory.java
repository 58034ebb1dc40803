/*
 * A Dagger factory that builds a ChargingParamsImpl from the Context its provider supplies.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingParamsImplFactory implements Factory<ChargingParamsImpl> {
  private final Provider<Context> contextProvider;

  public ChargingParamsImplFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChargingParamsImpl get() {
    // Each call creates a new instance with whatever Context the provider returns at that moment;
    // nothing is cached.
    return new ChargingParamsImpl(contextProvider.get());
  }

  public static Factory<ChargingParamsImpl> create(Provider<Context> contextProvider) {
    return new ChargingParamsImplFactory(contextProvider);
  }
}
