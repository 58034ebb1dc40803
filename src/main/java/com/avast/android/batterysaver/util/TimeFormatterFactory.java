/*
 * Supplies TimeFormatter instances to the Dagger graph; create() and the constructor only store
 * the provider, and no Context is fetched until get() runs.
 */
package com.avast.android.batterysaver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TimeFormatter from the current Context the provider gives.
 */
public final class TimeFormatterFactory implements Factory<TimeFormatter> {
  private final Provider<Context> contextProvider;

  public TimeFormatterFactory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeFormatter get() {
    return new TimeFormatter(contextProvider.get());
  }

  public static Factory<TimeFormatter> create(Provider<Context> contextProvider) {
    return new TimeFormatterFactory(contextProvider);
  }
}
