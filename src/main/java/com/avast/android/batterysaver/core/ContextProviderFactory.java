package com.avast.android.batterysaver.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PartnerIdInitializer. Each get() builds a new instance from the current
 * Context, and nothing is cached here.
 */
public final class ContextProviderFactory implements Factory<PartnerIdInitializer> {
  private final Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PartnerIdInitializer get() {  
    return createInstance();
  }

  public PartnerIdInitializer createInstance() {
    return
        new PartnerIdInitializer(contextProvider.get());
  }

  public static Factory<PartnerIdInitializer> create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }
}
