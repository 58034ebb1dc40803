/*
 * Dagger factory for ConfigParamsImpl. Each get() builds a new instance around whatever Context
 * the provider returns at that moment, so no instance is shared.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigParamsImplFactory implements Factory<ConfigParamsImpl> {
  private final Provider<Context> contextProvider;

  public ConfigParamsImplFactory(Provider<Context> contextProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigParamsImpl get() {
    return new ConfigParamsImpl(contextProvider.get());
  }

  public static Factory<ConfigParamsImpl> create(Provider<Context> contextProvider) {
    return new ConfigParamsImplFactory(contextProvider);
  }
}
