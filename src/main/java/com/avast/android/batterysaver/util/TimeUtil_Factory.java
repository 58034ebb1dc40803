package com.avast.android.batterysaver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new TimeUtil from the current Context the provider gives.
 */
public final class TimeUtil_Factory implements Factory<TimeUtil> {
  private final Provider<Context> contextProvider;

  /**
   * The assert only runs when assertions are enabled, so a null provider can otherwise slip
   * through and fail later in get().
   */
  public TimeUtil_Factory(Provider<Context> contextProvider) {    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeUtil get() {  
    return new TimeUtil(contextProvider.get());  }

  public static Factory<TimeUtil> create(Provider<Context> contextProvider) {    return new TimeUtil_Factory(contextProvider);
  }
}
