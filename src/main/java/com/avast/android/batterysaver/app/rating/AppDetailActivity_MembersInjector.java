package com.avast.android.batterysaver.app.rating;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.promo.CrossPromoHelper;
import com.avast.android.batterysaver.scanner.rating.PackageCategories;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.PackageUtil;
import com.avast.android.batterysaver.util.TimeUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an AppDetailActivity from the given providers. One instance can
 * be reused for any number of activities.
 */
public final class AppDetailActivity_MembersInjector implements MembersInjector<AppDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<EventBus> busProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<PackageCategories> packageCategoriesProvider;
  private final Provider<AutomaticForceStopper> automaticForceStopperProvider;
  private final Provider<Router> routerProvider;
  private final Provider<PackageUtil> packageUtilProvider;
  private final Provider<CrossPromoHelper> crossPromoHelperProvider;
  private final Provider<IgnoredAppDao> ignoredAppDaoProvider;
  private final Provider<TimeUtil> timeUtilProvider;

  /**
   * Every argument must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null provider fails later, inside injectMembers.
   */
  public AppDetailActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<EventBus> busProvider, Provider<Settings2> settingsProvider, Provider<PackageCategories> packageCategoriesProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider, Provider<Router> routerProvider, Provider<PackageUtil> packageUtilProvider, Provider<CrossPromoHelper> crossPromoHelperProvider, Provider<IgnoredAppDao> ignoredAppDaoProvider, Provider<TimeUtil> timeUtilProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert packageCategoriesProvider != null;
    this.packageCategoriesProvider = packageCategoriesProvider;
    assert automaticForceStopperProvider != null;
    this.automaticForceStopperProvider = automaticForceStopperProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert packageUtilProvider != null;
    this.packageUtilProvider = packageUtilProvider;
    assert crossPromoHelperProvider != null;
    this.crossPromoHelperProvider = crossPromoHelperProvider;
    assert ignoredAppDaoProvider != null;
    this.ignoredAppDaoProvider = ignoredAppDaoProvider;
    assert timeUtilProvider != null;
    this.timeUtilProvider = timeUtilProvider;
  }

  @Override
  public void injectMembers(AppDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are injected first, so if the base injection throws, none of this
    // class's fields are set.
    baseInjector.injectMembers(instance);
    // get() is called again on every injection, so whether two activities share an object depends
    // on how each provider is scoped.
    instance.mBus = busProvider.get();
    instance.mSettings = settingsProvider.get();
    instance.mPackageCategories = packageCategoriesProvider.get();
    instance.mAutomaticForceStopper = automaticForceStopperProvider.get();
    instance.mActivityRouter = routerProvider.get();
    instance.mPackageUtil = packageUtilProvider.get();
    instance.mCrossPromoHelper = crossPromoHelperProvider.get();
    instance.mIgnoredAppDao = ignoredAppDaoProvider.get();
    instance.mTimeUtil = timeUtilProvider.get();
  }

  /**
   * Static entry point with the same non-null contract as the constructor.
   */
  public static MembersInjector<AppDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<EventBus> busProvider, Provider<Settings2> settingsProvider, Provider<PackageCategories> packageCategoriesProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider, Provider<Router> routerProvider, Provider<PackageUtil> packageUtilProvider, Provider<CrossPromoHelper> crossPromoHelperProvider, Provider<IgnoredAppDao> ignoredAppDaoProvider, Provider<TimeUtil> timeUtilProvider) {  
      return new AppDetailActivity_MembersInjector(baseInjector, busProvider, settingsProvider, packageCategoriesProvider, automaticForceStopperProvider, routerProvider, packageUtilProvider, crossPromoHelperProvider, ignoredAppDaoProvider, timeUtilProvider);
  }

}
