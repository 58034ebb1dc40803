package com.avast.android.batterysaver.battery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new producer, with the Context taken from its provider at that time.
 */
public final class BatteryPercentageProducer_Factory implements Factory<BatteryPercentageProducer> {
  private final Provider<Context> contextProvider;

  public BatteryPercentageProducer_Factory(Provider<Context> contextProvider) {
    // Runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryPercentageProducer get() {
    return newInstance();
  }

  public BatteryPercentageProducer newInstance() {
    return new BatteryPercentageProducer(contextProvider.get());
  }

  public static Factory<BatteryPercentageProducer> create(Provider<Context> contextProvider) {
    return new BatteryPercentageProducer_Factory(contextProvider);
  }
}
