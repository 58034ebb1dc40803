package com.avast.android.batterysaver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ForegroundUtil from its providers on every get().
 */
public final class ForegroundUtil_Factory implements Factory<ForegroundUtil> {
  private final Provider<Context> contextProvider;
  private final Provider<PackageUtil> packageUtilProvider;

  public ForegroundUtil_Factory(Provider<Context> contextProvider, Provider<PackageUtil> packageUtilProvider) {  
    // Asserts run only with assertions enabled. Otherwise a null provider fails later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert packageUtilProvider != null;
    this.packageUtilProvider = packageUtilProvider;
  }

  @Override
  public ForegroundUtil get() {  
    return new ForegroundUtil(contextProvider.get(), packageUtilProvider.get());
  }

  public static Factory<ForegroundUtil> create(Provider<Context> contextProvider, Provider<PackageUtil> packageUtilProvider) {  
    return new ForegroundUtil_Factory(contextProvider, packageUtilProvider);
  }
}
