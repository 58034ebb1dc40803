package com.avast.android.batterysaver.scanner.drainers;

import android.content.Context;

import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.rating.PackageCategories;
import com.avast.android.batterysaver.util.PackageUtil;
import com.avast.android.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new manager from whatever the providers return at that
 * moment.
 */
public final class DrainingAppsNotificationManager_Factory implements Factory<DrainingAppsNotificationManager> {
  private final Provider<Context> contextProvider;
  private final Provider<PackageUtil> packageUtilProvider;
  private final Provider<PackageCategories> packageCategoriesProvider;
  private final Provider<IgnoredAppDao> ignoredAppDaoProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<AutomaticForceStopper> forceStopperProvider;

  public DrainingAppsNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<PackageUtil> packageUtilProvider,
      Provider<PackageCategories> packageCategoriesProvider,
      Provider<IgnoredAppDao> ignoredAppDaoProvider, Provider<Tracker> trackerProvider,
      Provider<AutomaticForceStopper> forceStopperProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider shows up only
    // later, as a failure in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert packageUtilProvider != null;
    this.packageUtilProvider = packageUtilProvider;
    assert packageCategoriesProvider != null;
    this.packageCategoriesProvider = packageCategoriesProvider;
    assert ignoredAppDaoProvider != null;
    this.ignoredAppDaoProvider = ignoredAppDaoProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert forceStopperProvider != null;
    this.forceStopperProvider = forceStopperProvider;
  }

  /**
   * Provider order must match the manager constructor's parameter order.
   */
  @Override
  public DrainingAppsNotificationManager get() {
    return new DrainingAppsNotificationManager(
        contextProvider.get(),
        packageUtilProvider.get(),
        packageCategoriesProvider.get(),
        ignoredAppDaoProvider.get(),
        trackerProvider.get(),
        forceStopperProvider.get());
  }

  /**
   * Static entry point; it is equivalent to calling the constructor.
   */
  public static Factory<DrainingAppsNotificationManager> create(
      Provider<Context> contextProvider,
      Provider<PackageUtil> packageUtilProvider,
      Provider<PackageCategories> packageCategoriesProvider,
      Provider<IgnoredAppDao> ignoredAppDaoProvider,
      Provider<Tracker> trackerProvider,
      Provider<AutomaticForceStopper> forceStopperProvider) {
    return new DrainingAppsNotificationManager_Factory(
        contextProvider,
        packageUtilProvider,
        packageCategoriesProvider,
        ignoredAppDaoProvider,
        trackerProvider,
        forceStopperProvider);
  }
}
