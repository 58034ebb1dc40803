package com.avast.android.batterysaver.ignored;

import android.content.Context;

import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new IgnoredAppsManager. Nothing is cached, and each dependency is pulled
 * fresh from its provider at that moment.
 */
public final class IgnoredAppsManagerFactory implements Factory<IgnoredAppsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BatterySaverDbHelper> databaseProvider;

  private final Provider<AppInfoDao> appInfoDaoProvider;

  private final Provider<IgnoredAppDao> ignoredAppDaoProvider;

  private final Provider<ContextPackageSets> ratingHelperProvider;

  public IgnoredAppsManagerFactory(
      Provider<Context> contextProvider,
      Provider<BatterySaverDbHelper> databaseProvider,
      Provider<AppInfoDao> appInfoDaoProvider,
      Provider<IgnoredAppDao> ignoredAppDaoProvider,
      Provider<ContextPackageSets> ratingHelperProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, when get() dereferences it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert appInfoDaoProvider != null;
    this.appInfoDaoProvider = appInfoDaoProvider;
    assert ignoredAppDaoProvider != null;
    this.ignoredAppDaoProvider = ignoredAppDaoProvider;
    assert ratingHelperProvider != null;
    this.ratingHelperProvider = ratingHelperProvider;
  }

  @Override
  public IgnoredAppsManager get() {  
    return new IgnoredAppsManager(contextProvider.get(), databaseProvider.get(), appInfoDaoProvider.get(), ignoredAppDaoProvider.get(), ratingHelperProvider.get());  }

  /**
   * Static equivalent of the constructor that returns the Factory interface type rather than this
   * concrete class.
   */
  public static Factory<IgnoredAppsManager> create(
      Provider<Context> contextProvider,
      Provider<BatterySaverDbHelper> databaseProvider,
      Provider<AppInfoDao> appInfoDaoProvider,
      Provider<IgnoredAppDao> ignoredAppDaoProvider,
      Provider<ContextPackageSets> ratingHelperProvider) {  
    return new IgnoredAppsManagerFactory(contextProvider, databaseProvider, appInfoDaoProvider, ignoredAppDaoProvider, ratingHelperProvider);
  }
}
