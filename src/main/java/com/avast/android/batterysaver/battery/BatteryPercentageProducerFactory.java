package com.avast.android.batterysaver.battery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a new producer with a fresh context from the provider.
 */
public final class BatteryPercentageProducerFactory implements Factory<BatteryPercentageProducer> {
  private final Provider<Context> contextProvider;

  public BatteryPercentageProducerFactory(Provider<Context> contextProvider) {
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
    return new BatteryPercentageProducerFactory(contextProvider);
  }
}
