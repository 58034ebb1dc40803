package com.avast.android.batterysaver.app.rating;

import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopButtonScreenHelper;
import com.avast.android.batterysaver.promo.CrossPromoHelper;
import com.avast.android.batterysaver.scanner.consumption.LocalHardwareUsageEvaluator;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.rating.PackageCategories;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.PackageUtil;
import com.avast.android.batterysaver.util.TimeUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an AppDetailActivity from the given providers. One instance can
 * be reused for any number of activities.
 */
public final class AppDetailActivity_MembersInjector implements MembersInjector<AppDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<Bus> busProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<PackageCategories> packageCategoriesProvider;
  private final Provider<AutomaticForceStopper> automaticForceStopperProvider;
  private final Provider<ForceStopButtonScreenHelper> forceStopButtonScreenHelperProvider;
  private final Provider<PackageUtil> packageUtilProvider;
  private final Provider<CrossPromoHelper> crossPromoHelperProvider;
  private final Provider<IgnoredAppDao> ignoredAppDaoProvider;
  private final Provider<LocalHardwareUsageEvaluator> localHardwareUsageEvaluatorProvider;
  private final Provider<TimeUtil> timeUtilProvider;

  /**
   * Every argument must be non-null. The asserts check this only when assertions are enabled;
   * otherwise a null provider fails later, inside injectMembers.
   */
  public AppDetailActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<Bus> busProvider, Provider<Settings> settingsProvider, Provider<PackageCategories> packageCategoriesProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider, Provider<ForceStopButtonScreenHelper> forceStopButtonScreenHelperProvider, Provider<PackageUtil> packageUtilProvider, Provider<CrossPromoHelper> crossPromoHelperProvider, Provider<IgnoredAppDao> ignoredAppDaoProvider, Provider<LocalHardwareUsageEvaluator> localHardwareUsageEvaluatorProvider, Provider<TimeUtil> timeUtilProvider) {  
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
    assert forceStopButtonScreenHelperProvider != null;
    this.forceStopButtonScreenHelperProvider = forceStopButtonScreenHelperProvider;
    assert packageUtilProvider != null;
    this.packageUtilProvider = packageUtilProvider;
    assert crossPromoHelperProvider != null;
    this.crossPromoHelperProvider = crossPromoHelperProvider;
    assert ignoredAppDaoProvider != null;
    this.ignoredAppDaoProvider = ignoredAppDaoProvider;
    assert localHardwareUsageEvaluatorProvider != null;
    this.localHardwareUsageEvaluatorProvider = localHardwareUsageEvaluatorProvider;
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
    instance.mForceStopScreenHelper = forceStopButtonScreenHelperProvider.get();
    instance.mPackageUtil = packageUtilProvider.get();
    instance.mCrossPromoHelper = crossPromoHelperProvider.get();
    instance.mIgnoredAppDao = ignoredAppDaoProvider.get();
    instance.mLocalHardwareUsageEvaluator = localHardwareUsageEvaluatorProvider.get();
    instance.mTimeUtil = timeUtilProvider.get();
  }

  /**
   * Static entry point with the same non-null contract as the constructor.
   */
  public static MembersInjector<AppDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<Bus> busProvider, Provider<Settings> settingsProvider, Provider<PackageCategories> packageCategoriesProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider, Provider<ForceStopButtonScreenHelper> forceStopButtonScreenHelperProvider, Provider<PackageUtil> packageUtilProvider, Provider<CrossPromoHelper> crossPromoHelperProvider, Provider<IgnoredAppDao> ignoredAppDaoProvider, Provider<LocalHardwareUsageEvaluator> localHardwareUsageEvaluatorProvider, Provider<TimeUtil> timeUtilProvider) {  
      return new AppDetailActivity_MembersInjector(baseInjector, busProvider, settingsProvider, packageCategoriesProvider, automaticForceStopperProvider, forceStopButtonScreenHelperProvider, packageUtilProvider, crossPromoHelperProvider, ignoredAppDaoProvider, localHardwareUsageEvaluatorProvider, timeUtilProvider);
  }

}
