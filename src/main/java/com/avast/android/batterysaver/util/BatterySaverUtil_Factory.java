/*
 * Dagger factory that builds a new BatterySaverUtil from the provided Context on each get call.
 * This class does not cache, so the class's single-instance scope depends on whatever component
 * wraps this factory.
 */
package com.avast.android.batterysaver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatterySaverUtil_Factory implements Factory<BatterySaverUtil> {
  private final Provider<Context> contextProvider;

  public BatterySaverUtil_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BatterySaverUtil get() {
    return new BatterySaverUtil(contextProvider.get());
  }

  public static Factory<BatterySaverUtil> create(Provider<Context> contextProvider) {
    return new BatterySaverUtil_Factory(contextProvider);
  }
}
