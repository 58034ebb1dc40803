package com.avast.android.batterysaver.battery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerEventProducerFactory implements Factory<PowerEventProducer> {
  private final Provider<Context> contextProvider;

  public PowerEventProducerFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerEventProducer get() {
    return newInstance();
  }

  public PowerEventProducer newInstance() {
    return new PowerEventProducer(contextProvider.get());
  }

  public static Factory<PowerEventProducer> create(Provider<Context> contextProvider) {
    return new PowerEventProducerFactory(contextProvider);
  }
}
