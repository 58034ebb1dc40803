package com.avast.android.batterysaver.app.apps;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.feed.FeedParamsBuilder;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityEnabler;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;
import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSets;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenManager;
import com.avast.android.batterysaver.util.PackageIconCache;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.batterysaver.util.TimeFormatter;
import com.avast.android.charging.Charging;
import com.avast.android.feed.Feed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an AppsTabFragment from twenty-one providers. All fields are
 * resolved eagerly except the feed params builder.
 */
public final class AppsTabFragmentMembersInjector implements MembersInjector<AppsTabFragment> {
  private final Provider<Tracker> tracker;

  private final Provider<AppRatingEvaluator> appRatingEvaluator;

  private final Provider<ProtectedPackageSets> systemPackageProcesses;

  private final Provider<ContextPackageSets> packageCategories;

  private final Provider<PackageUtils> morePackageUtils;

  private final Provider<AutomaticForceStopper> automaticForceStopper;

  private final Provider<AccessibilityEnabler> accessibilityServiceEnabler;

  private final Provider<PackageIconCache> appIconLoader;

  private final Provider<Settings2> settings;

  private final Provider<BatteryTimeEstimator> batteryChangeManager;

  private final Provider<EventBus> bus;

  private final Provider<TimeFormatter> timeUtil;

  private final Provider<Router> activityRouter;

  private final Provider<RunningAppRatingsManager> runningAppsTracker;

  private final Provider<Feed> feed;

  private final Provider<FeedAdHelper> feedHelper;

  private final Provider<FeedParamsBuilder> feedParamsBuilderLazy;

  private final Provider<BatteryStatsSettings> secureSettings;

  private final Provider<RunningAppsAlertPolicy> appStateResolver;

  private final Provider<ChargingScreenManager> chargingScreenController;

  private final Provider<Charging> charging;

  public AppsTabFragmentMembersInjector(
      Provider<Tracker> tracker,
      Provider<AppRatingEvaluator> appRatingEvaluator,
      Provider<ProtectedPackageSets> systemPackageProcesses,
      Provider<ContextPackageSets> packageCategories,
      Provider<PackageUtils> morePackageUtils,
      Provider<AutomaticForceStopper> automaticForceStopper,
      Provider<AccessibilityEnabler> accessibilityServiceEnabler,
      Provider<PackageIconCache> appIconLoader,
      Provider<Settings2> settings,
      Provider<BatteryTimeEstimator> batteryChangeManager,
      Provider<EventBus> bus,
      Provider<TimeFormatter> timeUtil,
      Provider<Router> activityRouter,
      Provider<RunningAppRatingsManager> runningAppsTracker,
      Provider<Feed> feed,
      Provider<FeedAdHelper> feedHelper,
      Provider<FeedParamsBuilder> feedParamsBuilderLazy,
      Provider<BatteryStatsSettings> secureSettings,
      Provider<RunningAppsAlertPolicy> appStateResolver,
      Provider<ChargingScreenManager> chargingScreenController,
      Provider<Charging> charging) {  
    // These asserts run only with assertions enabled. Without them a null provider surfaces as a
    // NullPointerException during injectMembers.
    assert tracker != null;
    this.tracker = tracker;
    assert appRatingEvaluator != null;
    this.appRatingEvaluator = appRatingEvaluator;
    assert systemPackageProcesses != null;
    this.systemPackageProcesses = systemPackageProcesses;
    assert packageCategories != null;
    this.packageCategories = packageCategories;
    assert morePackageUtils != null;
    this.morePackageUtils = morePackageUtils;
    assert automaticForceStopper != null;
    this.automaticForceStopper = automaticForceStopper;
    assert accessibilityServiceEnabler != null;
    this.accessibilityServiceEnabler = accessibilityServiceEnabler;
    assert appIconLoader != null;
    this.appIconLoader = appIconLoader;
    assert settings != null;
    this.settings = settings;
    assert batteryChangeManager != null;
    this.batteryChangeManager = batteryChangeManager;
    assert bus != null;
    this.bus = bus;
    assert timeUtil != null;
    this.timeUtil = timeUtil;
    assert activityRouter != null;
    this.activityRouter = activityRouter;
    assert runningAppsTracker != null;
    this.runningAppsTracker = runningAppsTracker;
    assert feed != null;
    this.feed = feed;
    assert feedHelper != null;
    this.feedHelper = feedHelper;
    assert feedParamsBuilderLazy != null;
    this.feedParamsBuilderLazy = feedParamsBuilderLazy;
    assert secureSettings != null;
    this.secureSettings = secureSettings;
    assert appStateResolver != null;
    this.appStateResolver = appStateResolver;
    assert chargingScreenController != null;
    this.chargingScreenController = chargingScreenController;
    assert charging != null;
    this.charging = charging;
  }

  public static MembersInjector<AppsTabFragment> create(
      Provider<Tracker> tracker,
      Provider<AppRatingEvaluator> appRatingEvaluator,
      Provider<ProtectedPackageSets> systemPackageProcesses,
      Provider<ContextPackageSets> packageCategories,
      Provider<PackageUtils> morePackageUtils,
      Provider<AutomaticForceStopper> automaticForceStopper,
      Provider<AccessibilityEnabler> accessibilityServiceEnabler,
      Provider<PackageIconCache> appIconLoader,
      Provider<Settings2> settings,
      Provider<BatteryTimeEstimator> batteryChangeManager,
      Provider<EventBus> bus,
      Provider<TimeFormatter> timeUtil,
      Provider<Router> activityRouter,
      Provider<RunningAppRatingsManager> runningAppsTracker,
      Provider<Feed> feed,
      Provider<FeedAdHelper> feedHelper,
      Provider<FeedParamsBuilder> feedParamsBuilderLazy,
      Provider<BatteryStatsSettings> secureSettings,
      Provider<RunningAppsAlertPolicy> appStateResolver,
      Provider<ChargingScreenManager> chargingScreenController,
      Provider<Charging> charging) {  
      // Arguments are forwarded in constructor order. Every provider has a distinct type, so a
      // swapped pair fails to compile.
      return new AppsTabFragmentMembersInjector(tracker, appRatingEvaluator, systemPackageProcesses, packageCategories, morePackageUtils, automaticForceStopper, accessibilityServiceEnabler, appIconLoader, settings, batteryChangeManager, bus, timeUtil, activityRouter, runningAppsTracker, feed, feedHelper, feedParamsBuilderLazy, secureSettings, appStateResolver, chargingScreenController, charging);
  }

  @Override
  public void injectMembers(AppsTabFragment instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first. The remaining assignments follow the subclass's
    // declared fields.
    BaseFragmentMembersInjector.injectTracker(instance, tracker);
    instance.mAppRatingEvaluator = appRatingEvaluator.get();
    instance.mSystemPackageProcesses = systemPackageProcesses.get();
    instance.mPackageCategories = packageCategories.get();
    instance.mMorePackageUtils = morePackageUtils.get();
    instance.mAutomaticForceStopper = automaticForceStopper.get();
    instance.mAccessibilityServiceEnabler = accessibilityServiceEnabler.get();
    instance.mAppIconLoader = appIconLoader.get();
    instance.mSettings = settings.get();
    instance.mBatteryChangeManager = batteryChangeManager.get();
    instance.mBus = bus.get();
    instance.mTimeUtil = timeUtil.get();
    instance.mActivityRouter = activityRouter.get();
    instance.mRunningAppsTracker = runningAppsTracker.get();
    instance.mFeed = feed.get();
    instance.mFeedHelper = feedHelper.get();
    // Only this field is wrapped in DoubleCheck.lazy. The builder is created on the fragment's
    // first get() and reused on every later call for that fragment.
    instance.mFeedParamsBuilderLazy = DoubleCheck.lazy(feedParamsBuilderLazy);
    // The tracker provider is read twice: once by the base injector and once here for this class's
    // own mTracker. Unless the provider is scoped, the two fields may hold different instances.
    instance.mTracker = tracker.get();
    instance.mSecureSettings = secureSettings.get();
    instance.mAppStateResolver = appStateResolver.get();
    instance.mChargingScreenController = chargingScreenController.get();
    instance.mCharging = charging.get();
  }
}
