package com.avast.android.taskkiller.killer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() constructs a fresh KillerRegistryImpl. Nothing is cached here, so repeated calls
 * return distinct objects.
 */
public final class KillerRegistryImplFactory implements Factory<KillerRegistryImpl> {
  private final Provider<Context> contextProvider;

  public KillerRegistryImplFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public KillerRegistryImpl get() {
    return new KillerRegistryImpl(contextProvider.get());
  }

  public static Factory<KillerRegistryImpl> create(Provider<Context> contextProvider) {
    return new KillerRegistryImplFactory(contextProvider);
  }
}
