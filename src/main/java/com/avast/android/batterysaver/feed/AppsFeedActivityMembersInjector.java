package com.avast.android.batterysaver.feed;

import com.avast.android.batterysaver.app.permission.PermissionsActivity_MembersInjector;
import com.avast.android.batterysaver.base.BaseActivityMembersInjector;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AppsFeedActivity. It fills the inherited base-activity fields, then
 * the permissions-activity tracker, then the activity's own force stopper.
 */
public final class AppsFeedActivityMembersInjector
    implements MembersInjector<AppsFeedActivity> {

  private final Provider<Tracker> tracker;
  private final Provider<EventBus> appEventsLogger;
  private final Provider<Settings2> settings;
  private final Provider<EulaManager> eulaManager;
  private final Provider<BurgerEventTracker> burgerHelper;
  private final Provider<FacebookTracker> eventLogger;
  private final Provider<RunningAppsAlertPolicy> notificationHelper;
  private final Provider<ProfileRepository> profileManager;
  private final Provider<RunningAppRatingsManager> runningAppsTracker;
  private final Provider<BatteryTimeEstimator> batteryHelper;
  private final Provider<ActiveProfileManager> profileHelper;
  private final Provider<AutomaticForceStopper> automaticForceStopper;

  public AppsFeedActivityMembersInjector(Provider<Tracker> trackerProvider,
      Provider<EventBus> appEventsLoggerProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<BurgerEventTracker> burgerHelperProvider,
      Provider<FacebookTracker> eventLoggerProvider,
      Provider<RunningAppsAlertPolicy> notificationHelperProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<BatteryTimeEstimator> batteryHelperProvider,
      Provider<ActiveProfileManager> profileHelperProvider,
      Provider<AutomaticForceStopper> automaticForceStopperProvider) {  
    // These asserts only run when assertions are enabled. Without them, a null provider is stored
    // unchecked and is not caught here.
    assert trackerProvider != null;
    this.tracker = trackerProvider;  
    assert appEventsLoggerProvider != null;
    this.appEventsLogger = appEventsLoggerProvider;  
    assert settingsProvider != null;
    this.settings = settingsProvider;  
    assert eulaManagerProvider != null;
    this.eulaManager = eulaManagerProvider;  
    assert burgerHelperProvider != null;
    this.burgerHelper = burgerHelperProvider;  
    assert eventLoggerProvider != null;
    this.eventLogger = eventLoggerProvider;  
    assert notificationHelperProvider != null;
    this.notificationHelper = notificationHelperProvider;  
    assert profileManagerProvider != null;
    this.profileManager = profileManagerProvider;  
    assert runningAppsTrackerProvider != null;
    this.runningAppsTracker = runningAppsTrackerProvider;  
    assert batteryHelperProvider != null;
    this.batteryHelper = batteryHelperProvider;  
    assert profileHelperProvider != null;
    this.profileHelper = profileHelperProvider;  
    assert automaticForceStopperProvider != null;
    this.automaticForceStopper = automaticForceStopperProvider;
  }

  /**
   * Builds the same injector as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<AppsFeedActivity> create(Provider<Tracker> trackerProvider,
      Provider<EventBus> appEventsLoggerProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<BurgerEventTracker> burgerHelperProvider,
      Provider<FacebookTracker> eventLoggerProvider,
      Provider<RunningAppsAlertPolicy> notificationHelperProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<BatteryTimeEstimator> batteryHelperProvider,
      Provider<ActiveProfileManager> profileHelperProvider,
      Provider<AutomaticForceStopper> automaticForceStopperProvider) {
    return new AppsFeedActivityMembersInjector(trackerProvider, appEventsLoggerProvider, settingsProvider, eulaManagerProvider, burgerHelperProvider, eventLoggerProvider, notificationHelperProvider, profileManagerProvider, runningAppsTrackerProvider, batteryHelperProvider, profileHelperProvider, automaticForceStopperProvider);
  }

  @Override
  public void injectMembers(final AppsFeedActivity instance) {
    // This explicit check keeps a clear message for a null target even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set through the base class's own static injectors, so this class needs
    // no direct access to them.
    BaseActivityMembersInjector.injectTracker(instance, tracker);
    BaseActivityMembersInjector.injectBus(instance, appEventsLogger);
    BaseActivityMembersInjector.injectSettings(instance, settings);
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaManager);
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerHelper);
    BaseActivityMembersInjector.injectFacebookClient(instance, eventLogger);
    BaseActivityMembersInjector.injectAppStateResolver(instance, notificationHelper);
    BaseActivityMembersInjector.injectProfileLoaderHelper(instance, profileManager);
    BaseActivityMembersInjector.injectRunningAppsTracker(instance, runningAppsTracker);
    BaseActivityMembersInjector.injectBatteryChangeManager(instance, batteryHelper);
    BaseActivityMembersInjector.injectProfileManager(instance, profileHelper);
    // The tracker provider is passed a second time for the permissions activity's field. Whether
    // both fields share one object depends on the provider's scope.
    PermissionsActivity_MembersInjector.injectTracker(instance, tracker);
    // Only this field belongs to AppsFeedActivity itself. It is assigned directly with a fresh
    // get() each time members are injected.
    instance.mAutomaticForceStopper = automaticForceStopper.get();
  }
}
