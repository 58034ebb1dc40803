package com.avast.android.adc.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the module's context. A null context in the config makes get() throw
 * NullPointerException.
 */
public final class ProvideContextFactory implements Factory<Context> {
  private final AdcModule module;

  public ProvideContextFactory(AdcModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AdcModule module) {
    return new ProvideContextFactory(module);
  }
}
