package com.avast.android.batterysaver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new PackageIconCache with its own map and executor. Sharing one depends on
 * the caller's scoping.
 */
public final class PackageIconCacheFactory implements Factory<PackageIconCache> {
  private final Provider<Context> contextProvider;

  public PackageIconCacheFactory(Provider<Context> contextProvider) {
    // This check runs only with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public PackageIconCache get() {  
    return new PackageIconCache(contextProvider.get());
  }

  public static Factory<PackageIconCache> create(Provider<Context> contextProvider) {    
    return new PackageIconCacheFactory(contextProvider);
  }
}
