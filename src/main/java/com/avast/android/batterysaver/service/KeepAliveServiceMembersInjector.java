package com.avast.android.batterysaver.service;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.LifecycleDispatcher;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.service.notification.PermanentNotificationFactory;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.feed.Feed;
import com.avast.android.notification.NotificationController;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger members injector for KeepAliveService. Each injected field is filled from its own
 * provider, and the field names are used exactly as KeepAliveService declares them.
 */
public final class KeepAliveServiceMembersInjector
  implements MembersInjector
{
  private final Provider<EventBus> busProvider;
  private final Provider<Feed> feedProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<PermanentNotificationFactory> notificationFactoryProvider;
  private final Provider<ActiveProfileManager> profileManagerProvider;
  private final Provider<ProfileRepository> profileLoaderHelperProvider;
  private final Provider<NotificationController> notificationManagerProvider;
  private final Provider<BatteryTimeEstimator> batteryChangeManagerProvider;
  private final Provider<RunningAppRatingsManager> runningAppsTrackerProvider;
  private final Provider<RunningAppsAlertPolicy> appStateResolverProvider;
  private final Provider<LifecycleDispatcher> appsStoppingCallbackHelperProvider;

  /**
   * Untyped entry point. Passing anything other than a KeepAliveService fails with
   * ClassCastException before any provider is called.
   */
  @Override
  public void injectMembers(Object instance)
  {
    injectService((KeepAliveService)instance);
  }

  /**
   * The null checks are plain asserts, so they only run when assertions are enabled. Without them,
   * a null provider shows up later as a NullPointerException inside injectService.
   */
  public KeepAliveServiceMembersInjector(Provider<EventBus> busProvider, Provider<Feed> feedProvider, Provider<Settings2> settingsProvider, Provider<PermanentNotificationFactory> notificationFactoryProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<ProfileRepository> profileLoaderHelperProvider, Provider<NotificationController> notificationManagerProvider, Provider<BatteryTimeEstimator> batteryChangeManagerProvider, Provider<RunningAppRatingsManager> runningAppsTrackerProvider, Provider<RunningAppsAlertPolicy> appStateResolverProvider, Provider<LifecycleDispatcher> appsStoppingCallbackHelperProvider) {
    assert(busProvider != null);
    this.busProvider = busProvider;
    assert(feedProvider != null);
    this.feedProvider = feedProvider;
    assert(settingsProvider != null);
    this.settingsProvider = settingsProvider;
    assert(notificationFactoryProvider != null);
    this.notificationFactoryProvider = notificationFactoryProvider;
    assert(profileManagerProvider != null);
    this.profileManagerProvider = profileManagerProvider;
    assert(profileLoaderHelperProvider != null);
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert(notificationManagerProvider != null);
    this.notificationManagerProvider = notificationManagerProvider;
    assert(batteryChangeManagerProvider != null);
    this.batteryChangeManagerProvider = batteryChangeManagerProvider;
    assert(runningAppsTrackerProvider != null);
    this.runningAppsTrackerProvider = runningAppsTrackerProvider;
    assert(appStateResolverProvider != null);
    this.appStateResolverProvider = appStateResolverProvider;
    assert(appsStoppingCallbackHelperProvider != null);
    this.appsStoppingCallbackHelperProvider = appsStoppingCallbackHelperProvider;
  }

  /**
   * Static factory that only forwards to the constructor. The argument order must match the
   * constructor.
   */
  public static MembersInjector<KeepAliveService> create(Provider<EventBus> busProvider, Provider<Feed> feedProvider, Provider<Settings2> settingsProvider, Provider<PermanentNotificationFactory> notificationFactoryProvider, Provider<ActiveProfileManager> profileManagerProvider, Provider<ProfileRepository> profileLoaderHelperProvider, Provider<NotificationController> notificationManagerProvider, Provider<BatteryTimeEstimator> batteryChangeManagerProvider, Provider<RunningAppRatingsManager> runningAppsTrackerProvider, Provider<RunningAppsAlertPolicy> appStateResolverProvider, Provider<LifecycleDispatcher> appsStoppingCallbackHelperProvider)
  {
    return new KeepAliveServiceMembersInjector(busProvider, feedProvider, settingsProvider, notificationFactoryProvider, profileManagerProvider, profileLoaderHelperProvider, notificationManagerProvider, batteryChangeManagerProvider, runningAppsTrackerProvider, appStateResolverProvider, appsStoppingCallbackHelperProvider);
  }

  /**
   * A null instance throws before any provider is touched. Every other dependency is resolved now,
   * each time this method runs, so whether services share an instance depends on how that binding
   * is scoped.
   */
  public void injectService(KeepAliveService instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = this.busProvider.get();
    // Feed is wrapped lazily. Its provider is not called until the service first calls get(), and
    // DoubleCheck then keeps that one result for this service.
    instance.mFeedLazy = DoubleCheck.lazy(this.feedProvider);
    instance.mSettings = this.settingsProvider.get();
    instance.mNotificationFactory = this.notificationFactoryProvider.get();
    instance.mProfileManager = this.profileManagerProvider.get();
    instance.mProfileLoaderHelper = this.profileLoaderHelperProvider.get();
    instance.mNotificationManager = this.notificationManagerProvider.get();
    instance.mBatteryChangeManager = this.batteryChangeManagerProvider.get();
    instance.mRunningAppsTracker = this.runningAppsTrackerProvider.get();
    instance.mAppStateResolver = this.appStateResolverProvider.get();
    instance.mAppsStoppingCallbackHelper = this.appsStoppingCallbackHelperProvider.get();
  }
}
