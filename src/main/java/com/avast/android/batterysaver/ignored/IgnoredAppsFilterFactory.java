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

  /**
   * Supplies the ProtectedPackageSets that IgnoredAppsFilter stores as whitelist.
   */
  private final Provider<ProtectedPackageSets> ratingProvider;

  private final Provider<ContextPackageSets> ratingHelperProvider;

  private final Provider<PackageUtils> appUtilsProvider;

  private final Provider<SystemAppCache> ratingFilterProvider;

  public IgnoredAppsFilterFactory(
        Provider<Context> contextProvider, 
        Provider<ProtectedPackageSets> ratingProvider, 
        Provider<ContextPackageSets> ratingHelperProvider, 
        Provider<PackageUtils> appUtilsProvider, 
        Provider<SystemAppCache> ratingFilterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert ratingProvider != null;
    this.ratingProvider = ratingProvider;
    assert ratingHelperProvider != null;
    this.ratingHelperProvider = ratingHelperProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
    assert ratingFilterProvider != null;
    this.ratingFilterProvider = ratingFilterProvider;
  }

  @Override 
  public IgnoredAppsFilter get() {  
    // Argument order must match the IgnoredAppsFilter constructor: Context, ProtectedPackageSets,
    // ContextPackageSets, PackageUtils, SystemAppCache.
    return new IgnoredAppsFilter(
        contextProvider.get(), 
        ratingProvider.get(), 
        ratingHelperProvider.get(), 
        appUtilsProvider.get(), 
        ratingFilterProvider.get());
  }

  public static Factory<IgnoredAppsFilter> create(
      Provider<Context> contextProvider, 
      Provider<ProtectedPackageSets> ratingProvider, 
      Provider<ContextPackageSets> ratingHelperProvider, 
      Provider<PackageUtils> appUtilsProvider, 
      Provider<SystemAppCache> ratingFilterProvider) {  
    return new IgnoredAppsFilterFactory(contextProvider, ratingProvider, ratingHelperProvider, appUtilsProvider, ratingFilterProvider);
  }
}
