package com.avast.android.batterysaver.ignored;

import android.content.Context;

import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;
import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSets;
import com.avast.android.batterysaver.scanner.rating.SystemAppCache;
import com.avast.android.batterysaver.util.PackageUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new IgnoredAppsFilter from fresh provider values and caches
 * nothing.
 */
public final class IgnoredAppsFilterFactory implements Factory<IgnoredAppsFilter> {
  private final Provider<Context> contextProvider;

  private final Provider<ProtectedPackageSets> whitelistProvider;

  private final Provider<ContextPackageSets> ratingHelperProvider;

  private final Provider<PackageUtils> appUtilsProvider;

  private final Provider<SystemAppCache> systemAppCacheProvider;

  public IgnoredAppsFilterFactory(
        Provider<Context> contextProvider, 
        Provider<ProtectedPackageSets> whitelistProvider, 
        Provider<ContextPackageSets> ratingHelperProvider, 
        Provider<PackageUtils> appUtilsProvider, 
        Provider<SystemAppCache> systemAppCacheProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert whitelistProvider != null;
    this.whitelistProvider = whitelistProvider;
    assert ratingHelperProvider != null;
    this.ratingHelperProvider = ratingHelperProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert systemAppCacheProvider != null;
    this.systemAppCacheProvider = systemAppCacheProvider;
  }

  @Override 
  public IgnoredAppsFilter get() {  
    // Argument order must match the IgnoredAppsFilter constructor: Context, ProtectedPackageSets,
    // ContextPackageSets, PackageUtils, SystemAppCache.
    return new IgnoredAppsFilter(
        contextProvider.get(), 
        whitelistProvider.get(), 
        ratingHelperProvider.get(), 
        appUtilsProvider.get(), 
        systemAppCacheProvider.get());
  }

  public static Factory<IgnoredAppsFilter> create(
      Provider<Context> contextProvider, 
      Provider<ProtectedPackageSets> whitelistProvider, 
      Provider<ContextPackageSets> ratingHelperProvider, 
      Provider<PackageUtils> appUtilsProvider, 
      Provider<SystemAppCache> systemAppCacheProvider) {  
    return new IgnoredAppsFilterFactory(contextProvider, whitelistProvider, ratingHelperProvider, appUtilsProvider, systemAppCacheProvider);
  }
}
