/*
 * Dagger factory that builds a ScreenParamsImpl from the context provider.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenParamsImplFactory implements Factory<ScreenParamsImpl> {
  private final Provider<Context> contextProvider;

  public ScreenParamsImplFactory(Provider<Context> contextProvider) {
    // This is only checked when Java assertions are enabled; otherwise a null provider fails at
    // the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenParamsImpl get() {
    // Each call makes a new instance with its own cache, taking the context from the provider at
    // that moment.
    return new ScreenParamsImpl(contextProvider.get());
  }

  public static Factory<ScreenParamsImpl> create(Provider<Context> contextProvider) {
    return new ScreenParamsImplFactory(contextProvider);
  }
}
