package com.avast.android.feed.internal.dagger;

import com.google.android.gms.ads.Correlator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps LoaderModule.provideCorrelator. Nothing is cached here, so every get() calls the module
 * again.
 */
public final class CorrelatorFactory implements Factory<Correlator> {
  private final LoaderModule module;

  public CorrelatorFactory(LoaderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Correlator get() {
    return provideCorrelator();
  }

  public Correlator provideCorrelator() {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(module.provideCorrelator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @SuppressWarnings("unchecked")
  public static Factory<Correlator> create(LoaderModule module) {
    return new CorrelatorFactory(module);
  }
}
