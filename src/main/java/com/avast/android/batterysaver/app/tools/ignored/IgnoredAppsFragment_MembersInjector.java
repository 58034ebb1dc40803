package com.avast.android.batterysaver.app.tools.ignored;

import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.AppListFilter;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.ignored.IgnoredAppsFilter;
import com.avast.android.batterysaver.ignored.IgnoredAppsManager;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.util.PackageIconCache;
import com.avast.android.batterysaver.util.PackageUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IgnoredAppsFragment_MembersInjector implements MembersInjector<IgnoredAppsFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<PackageIconCache> iconLoaderProvider;

  private final Provider<AppInfoDao> appInfoDaoProvider;

  private final Provider<IgnoredAppDao> ignoredAppDaoProvider;

  private final Provider<IgnoredAppsManager> ignoredAppHelperProvider;

  private final Provider<PackageUtils> packageUtilsProvider;

  private final Provider<AppRatingEvaluator> appRatingEvaluatorProvider;

  private final Provider<AppListFilter> appRatingFilterProvider;

  private final Provider<BurgerEventTracker> burgerTrackerProvider;

  private final Provider<IgnoredAppsFilter> notIgnoredAppFilterProvider;

  public IgnoredAppsFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<PackageIconCache> iconLoaderProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<IgnoredAppDao> ignoredAppDaoProvider, Provider<IgnoredAppsManager> ignoredAppHelperProvider, Provider<PackageUtils> packageUtilsProvider, Provider<AppRatingEvaluator> appRatingEvaluatorProvider, Provider<AppListFilter> appRatingFilterProvider, Provider<BurgerEventTracker> burgerTrackerProvider, Provider<IgnoredAppsFilter> notIgnoredAppFilterProvider) {  
  // These asserts only run when assertions are enabled, so a null provider may not be caught here
  // and would only fail when injectMembers calls get().
  assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  assert iconLoaderProvider != null;
    this.iconLoaderProvider = iconLoaderProvider;
  assert appInfoDaoProvider != null;
    this.appInfoDaoProvider = appInfoDaoProvider;
  assert ignoredAppDaoProvider != null;
    this.ignoredAppDaoProvider = ignoredAppDaoProvider;
  assert ignoredAppHelperProvider != null;
    this.ignoredAppHelperProvider = ignoredAppHelperProvider;
  assert packageUtilsProvider != null;
    this.packageUtilsProvider = packageUtilsProvider;
  assert appRatingEvaluatorProvider != null;
    this.appRatingEvaluatorProvider = appRatingEvaluatorProvider;
  assert appRatingFilterProvider != null;
    this.appRatingFilterProvider = appRatingFilterProvider;
  assert burgerTrackerProvider != null;
    this.burgerTrackerProvider = burgerTrackerProvider;
  assert notIgnoredAppFilterProvider != null;
    this.notIgnoredAppFilterProvider = notIgnoredAppFilterProvider;
  }

  @Override
  public void injectMembers(IgnoredAppsFragment instance) {  
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's tracker is set first. The fragment's own mTracker is then set by a separate
    // get() call, which can return a different instance if the Tracker binding is unscoped.
    BaseFragmentMembersInjector.injectTracker(instance, trackerProvider);
    instance.mTracker = trackerProvider.get();
    instance.mAppIconLoader = iconLoaderProvider.get();
    instance.mAppInfoDao = appInfoDaoProvider.get();
    instance.mIgnoredAppDao = ignoredAppDaoProvider.get();
    instance.mIgnoredAppHelper = ignoredAppHelperProvider.get();
    instance.mPackageUtils = packageUtilsProvider.get();
    instance.mAppRatingEvaluator = appRatingEvaluatorProvider.get();
    instance.mAppRatingFilter = appRatingFilterProvider.get();
    instance.mBurgerTracker = burgerTrackerProvider.get();
    instance.mNotIgnoredAppFilter = notIgnoredAppFilterProvider.get();
  }

  /**
   * Static factory with the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<IgnoredAppsFragment> create(Provider<Tracker> trackerProvider, Provider<PackageIconCache> iconLoaderProvider, Provider<AppInfoDao> appInfoDaoProvider, Provider<IgnoredAppDao> ignoredAppDaoProvider, Provider<IgnoredAppsManager> ignoredAppHelperProvider, Provider<PackageUtils> packageUtilsProvider, Provider<AppRatingEvaluator> appRatingEvaluatorProvider, Provider<AppListFilter> appRatingFilterProvider, Provider<BurgerEventTracker> burgerTrackerProvider, Provider<IgnoredAppsFilter> notIgnoredAppFilterProvider) {  
      return new IgnoredAppsFragment_MembersInjector(trackerProvider, iconLoaderProvider, appInfoDaoProvider, ignoredAppDaoProvider, ignoredAppHelperProvider, packageUtilsProvider, appRatingEvaluatorProvider, appRatingFilterProvider, burgerTrackerProvider, notIgnoredAppFilterProvider);
  }

}
