package com.avast.android.batterysaver.service.notification;

import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.base.BaseActivityMembersInjector;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.feed.FeedParamsBuilder;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Members injector for KeepAliveNotificationActivity. It fills the BaseActivity fields first and
 * then the fields declared by the activity itself.
 */
public final class KeepAliveNotificationActivityMembersInjector
  implements MembersInjector
{
  private final Provider<Tracker> activityLoggerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<EulaManager> eulaHelperProvider;
  private final Provider<BurgerEventTracker> burgerTrackerProvider;
  private final Provider<FacebookTracker> activityTrackerProvider;
  private final Provider<RunningAppsAlertPolicy> policyProvider;
  private final Provider<ProfileRepository> profileLoaderHelperProvider;
  private final Provider<RunningAppRatingsManager> runningAppsTrackerProvider;
  private final Provider<BatteryTimeEstimator> batteryChangeManagerProvider;
  private final Provider<ActiveProfileManager> profileManagerProvider;
  private final Provider<Router> activityRouterProvider;
  private final Provider<AutomaticForceStopper> automaticForceStopperProvider;
  private final Provider<Feed> feedProvider;
  private final Provider<FeedAdHelper> feedHelperProvider;
  private final Provider<FeedParamsBuilder> feedParamsBuilderProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // Passing anything other than a KeepAliveNotificationActivity fails with ClassCastException.
    injectActivity((KeepAliveNotificationActivity)instance);
  }

  /**
   * The null checks are asserts and only run when assertions are enabled. The parameter order must
   * match create().
   */
  public KeepAliveNotificationActivityMembersInjector(Provider<Tracker> activityLoggerProvider, Provider<EventBus> eventBusProvider, Provider<Settings2> settingsProvider, Provider<EulaManager> eulaHelperProvider, Provider<BurgerEventTracker> burgerTrackerProvider, Provider<FacebookTracker> activityTrackerProvider, Provider<RunningAppsAlertPolicy> policyProvider, Provider<ProfileRepository> profileLoaderHelperProvider, Provider<RunningAppRatingsManager> runningAppsTrackerProvider, Provider<BatteryTimeEstimator> batteryChangeManagerProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<Router> activityRouterProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider, Provider<Feed> feedProvider, Provider<FeedAdHelper> feedHelperProvider, Provider<FeedParamsBuilder> feedParamsBuilderProvider) {
    assert(activityLoggerProvider != null);
    this.activityLoggerProvider = activityLoggerProvider;
    assert(eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
    assert(settingsProvider != null);
    this.settingsProvider = settingsProvider;
    assert(eulaHelperProvider != null);
    this.eulaHelperProvider = eulaHelperProvider;
    assert(burgerTrackerProvider != null);
    this.burgerTrackerProvider = burgerTrackerProvider;
    assert(activityTrackerProvider != null);
    this.activityTrackerProvider = activityTrackerProvider;
    assert(policyProvider != null);
    this.policyProvider = policyProvider;
    assert(profileLoaderHelperProvider != null);
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert(runningAppsTrackerProvider != null);
    this.runningAppsTrackerProvider = runningAppsTrackerProvider;
    assert(batteryChangeManagerProvider != null);
    this.batteryChangeManagerProvider = batteryChangeManagerProvider;
    assert(profileManagerProvider != null);
    this.profileManagerProvider = profileManagerProvider;
    assert(activityRouterProvider != null);
    this.activityRouterProvider = activityRouterProvider;
    assert(automaticForceStopperProvider != null);
    this.automaticForceStopperProvider = automaticForceStopperProvider;
    assert(feedProvider != null);
    this.feedProvider = feedProvider;
    assert(feedHelperProvider != null);
    this.feedHelperProvider = feedHelperProvider;
    assert(feedParamsBuilderProvider != null);
    this.feedParamsBuilderProvider = feedParamsBuilderProvider;
  }

  public static MembersInjector<KeepAliveNotificationActivity> create(Provider<Tracker> activityLoggerProvider, Provider<EventBus> eventBusProvider, Provider<Settings2> settingsProvider, Provider<EulaManager> eulaHelperProvider, Provider<BurgerEventTracker> burgerTrackerProvider, Provider<FacebookTracker> activityTrackerProvider, Provider<RunningAppsAlertPolicy> policyProvider, Provider<ProfileRepository> profileLoaderHelperProvider, Provider<RunningAppRatingsManager> runningAppsTrackerProvider, Provider<BatteryTimeEstimator> batteryChangeManagerProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<Router> activityRouterProvider, Provider<AutomaticForceStopper> automaticForceStopperProvider, Provider<Feed> feedProvider, Provider<FeedAdHelper> feedHelperProvider, Provider<FeedParamsBuilder> feedParamsBuilderProvider)
  {
    return new KeepAliveNotificationActivityMembersInjector(activityLoggerProvider, eventBusProvider, settingsProvider, eulaHelperProvider, burgerTrackerProvider, activityTrackerProvider, policyProvider, profileLoaderHelperProvider, runningAppsTrackerProvider, batteryChangeManagerProvider, profileManagerProvider, activityRouterProvider, automaticForceStopperProvider, feedProvider, feedHelperProvider, feedParamsBuilderProvider);
  }

  public void injectActivity(KeepAliveNotificationActivity instance)
  {
    // A null instance throws before any provider is touched.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Base-class fields are filled through BaseActivityMembersInjector's static helpers, one
    // provider per base field.
    BaseActivityMembersInjector.injectTracker(instance, this.activityLoggerProvider);
    BaseActivityMembersInjector.injectBus(instance, this.eventBusProvider);
    BaseActivityMembersInjector.injectSettings(instance, this.settingsProvider);
    BaseActivityMembersInjector.injectEulaHelper(instance, this.eulaHelperProvider);
    BaseActivityMembersInjector.injectBurgerTracker(instance, this.burgerTrackerProvider);
    BaseActivityMembersInjector.injectFacebookClient(instance, this.activityTrackerProvider);
    BaseActivityMembersInjector.injectAppStateResolver(instance, this.policyProvider);
    BaseActivityMembersInjector.injectProfileLoaderHelper(instance, this.profileLoaderHelperProvider);
    BaseActivityMembersInjector.injectRunningAppsTracker(instance, this.runningAppsTrackerProvider);
    BaseActivityMembersInjector.injectBatteryChangeManager(instance, this.batteryChangeManagerProvider);
    BaseActivityMembersInjector.injectProfileManager(instance, this.profileManagerProvider);
    // Router, force stopper and feed helper are built eagerly, even when the intent action needs
    // none of them.
    instance.mActivityRouter = this.activityRouterProvider.get();
    instance.mAutomaticForceStopper = this.automaticForceStopperProvider.get();
    // Feed and FeedParamsBuilder stay lazy. In the activity, only the stop path and the clean-junk
    // path without the cleaner app call get(), so the other paths never create them.
    instance.mFeed = DoubleCheck.lazy(this.feedProvider);
    instance.mFeedHelper = this.feedHelperProvider.get();
    instance.mFeedParamsBuilderLazy = DoubleCheck.lazy(this.feedParamsBuilderProvider);
    // settingsProvider is read a second time here, after the base-class injection. The two
    // settings fields hold the same object only if that binding is scoped.
    instance.mSettings = this.settingsProvider.get();
    // runningAppsTrackerProvider is also read twice, so the same scoping rule applies to both
    // tracker fields.
    instance.mRunningAppsTracker = this.runningAppsTrackerProvider.get();
  }
}
