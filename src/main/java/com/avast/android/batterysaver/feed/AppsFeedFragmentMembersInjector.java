package com.avast.android.batterysaver.feed;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.ignored.IgnoredAppsManager;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.TimeFormatter;
import com.avast.android.feed.Feed;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger members injector for AppsFeedFragment. It sets the base fragment's tracker, the
 * FeedFragment fields, and then the fragment's own fields.
 */
public final class AppsFeedFragmentMembersInjector
    implements MembersInjector<AppsFeedFragment> {

  private final Provider<Tracker> tracker;
  private final Provider<Feed> feed;
  private final Provider<FeedAdHelper> feedHelper;
  private final Provider<Settings2> settings;
  private final Provider<BatteryStatsSettings> secureSettings;
  private final Provider<PremiumService> premiumService;
  private final Provider<FacebookTracker> eventLogger;
  private final Provider<FeedParamsBuilder> feedParamsBuilder;
  private final Provider<RunningAppRatingsManager> runningAppsTracker;
  private final Provider<AutomaticForceStopper> automaticForceStopper;
  private final Provider<Router> activityRouter;
  private final Provider<IgnoredAppsManager> ignoredAppHelper;
  private final Provider<TimeFormatter> timeUtil;

  /**
   * These asserts only run when assertions are enabled. Otherwise null providers are stored as
   * they are.
   */
  public AppsFeedFragmentMembersInjector(Provider<Tracker> trackerProvider,
      Provider<Feed> feedProvider,
      Provider<FeedAdHelper> feedHelperProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<FacebookTracker> eventLoggerProvider,
      Provider<FeedParamsBuilder> feedParamsBuilderProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<AutomaticForceStopper> automaticForceStopperProvider,
      Provider<Router> activityRouterProvider,
      Provider<IgnoredAppsManager> ignoredAppHelperProvider,
      Provider<TimeFormatter> timeUtilProvider) {  
    assert trackerProvider != null;
    this.tracker = trackerProvider;  
    assert feedProvider != null;
    this.feed = feedProvider;  
    assert feedHelperProvider != null;
    this.feedHelper = feedHelperProvider;  
    assert settingsProvider != null;
    this.settings = settingsProvider;  
    assert secureSettingsProvider != null;
    this.secureSettings = secureSettingsProvider;  
    assert premiumServiceProvider != null;
    this.premiumService = premiumServiceProvider;  
    assert eventLoggerProvider != null;
    this.eventLogger = eventLoggerProvider;  
    assert feedParamsBuilderProvider != null;
    this.feedParamsBuilder = feedParamsBuilderProvider;  
    assert runningAppsTrackerProvider != null;
    this.runningAppsTracker = runningAppsTrackerProvider;  
    assert automaticForceStopperProvider != null;
    this.automaticForceStopper = automaticForceStopperProvider;  
    assert activityRouterProvider != null;
    this.activityRouter = activityRouterProvider;  
    assert ignoredAppHelperProvider != null;
    this.ignoredAppHelper = ignoredAppHelperProvider;  
    assert timeUtilProvider != null;
    this.timeUtil = timeUtilProvider;
  }

  public static MembersInjector<AppsFeedFragment> create(Provider<Tracker> trackerProvider,
      Provider<Feed> feedProvider,
      Provider<FeedAdHelper> feedHelperProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<FacebookTracker> eventLoggerProvider,
      Provider<FeedParamsBuilder> feedParamsBuilderProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<AutomaticForceStopper> automaticForceStopperProvider,
      Provider<Router> activityRouterProvider,
      Provider<IgnoredAppsManager> ignoredAppHelperProvider,
      Provider<TimeFormatter> timeUtilProvider) {
    return new AppsFeedFragmentMembersInjector(trackerProvider, feedProvider, feedHelperProvider, settingsProvider, secureSettingsProvider, premiumServiceProvider, eventLoggerProvider, feedParamsBuilderProvider, runningAppsTrackerProvider, automaticForceStopperProvider, activityRouterProvider, ignoredAppHelperProvider, timeUtilProvider);
  }

  @Override
  public void injectMembers(final AppsFeedFragment instance) {
    // This check throws with a message even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The tracker goes in twice, here and as mTracker below. Each path calls get() separately, so
    // an unscoped provider yields two different objects.
    BaseFragmentMembersInjector.injectTracker(instance, tracker);
    instance.mFeed = feed.get();
    instance.mFeedHelper = feedHelper.get();
    instance.mSettings = settings.get();
    instance.mSecureSettings = secureSettings.get();
    instance.mPremiumService = premiumService.get();
    instance.mTracker = tracker.get();
    // the superclass and AppsFeedFragment each declare this field
    ((FeedFragment) instance).mFacebookAppEventsLoggerClient = eventLogger.get();
    // DoubleCheck.lazy defers building the params builder until its first get(). Later calls
    // return that same instance, so nothing is built during injection.
    instance.mFeedParamsBuilderLazy = DoubleCheck.lazy(feedParamsBuilder);
    instance.mRunningAppsTracker = runningAppsTracker.get();
    instance.mAutomaticForceStopper = automaticForceStopper.get();
    instance.mActivityRouter = activityRouter.get();
    instance.mIgnoredAppHelper = ignoredAppHelper.get();
    // This writes the AppsFeedFragment field, separately from the FeedFragment one above. The two
    // get() calls may return different objects unless the provider is scoped.
    instance.mFacebookAppEventsLoggerClient = eventLogger.get();
    instance.mTimeUtil = timeUtil.get();
  }
}
