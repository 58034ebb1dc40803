package com.avast.android.batterysaver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a fresh PackageUtil, so the admin cache is per instance.
 */
public final class PackageUtil_Factory implements Factory<PackageUtil> {
  private final Provider<Context> contextProvider;

  public PackageUtil_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageUtil get() {  
    return new PackageUtil(contextProvider.get());
  }

  public static Factory<PackageUtil> create(Provider<Context> contextProvider) {  
    return new PackageUtil_Factory(contextProvider);
  }
}
