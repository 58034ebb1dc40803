package com.avast.android.batterysaver.producer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new PowerEventProducer from the current Context provider value.
 */
public final class PowerEventProducer_Factory implements Factory {
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {  
    return newInstance();
  }

  public PowerEventProducer_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public PowerEventProducer newInstance() {  
    return new PowerEventProducer(contextProvider.get());
  }

  public static Factory<PowerEventProducer> create(Provider<Context> contextProvider) {  
    return new PowerEventProducer_Factory(contextProvider);
  }
}
