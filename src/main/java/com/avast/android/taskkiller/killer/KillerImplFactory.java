package com.avast.android.taskkiller.killer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new KillerImpl from the provided Context. This factory keeps no instance, so
 * every call returns a different object.
 */
public final class KillerImplFactory implements Factory<KillerImpl> {
  private final Provider<Context> contextProvider;

  public KillerImplFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public KillerImpl get() {
    return new KillerImpl(contextProvider.get());
  }

  public static Factory<KillerImpl> create(Provider<Context> contextProvider) {
    return new KillerImplFactory(contextProvider);
  }
}
