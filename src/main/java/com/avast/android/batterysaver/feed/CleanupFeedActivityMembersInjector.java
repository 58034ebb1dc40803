package com.avast.android.batterysaver.feed;

import com.avast.android.batterysaver.app.permission.PermissionsActivity_MembersInjector;
import com.avast.android.batterysaver.base.BaseActivityMembersInjector;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.Settings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for CleanupFeedActivity. It fills only the inherited base-activity and
 * permissions-activity fields, because the activity declares no injected fields of its own.
 */
public final class CleanupFeedActivityMembersInjector
    implements MembersInjector<CleanupFeedActivity> {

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

  public CleanupFeedActivityMembersInjector(Provider<Tracker> trackerProvider,
      Provider<EventBus> appEventsLoggerProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<BurgerEventTracker> burgerHelperProvider,
      Provider<FacebookTracker> eventLoggerProvider,
      Provider<RunningAppsAlertPolicy> notificationHelperProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<BatteryTimeEstimator> batteryHelperProvider,
      Provider<ActiveProfileManager> profileHelperProvider) {  
    // These asserts only run when assertions are enabled. Without them, a null provider is stored
    // unchecked.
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
  }

  /**
   * Builds the same injector as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<CleanupFeedActivity> create(Provider<Tracker> trackerProvider,
      Provider<EventBus> appEventsLoggerProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<BurgerEventTracker> burgerHelperProvider,
      Provider<FacebookTracker> eventLoggerProvider,
      Provider<RunningAppsAlertPolicy> notificationHelperProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<BatteryTimeEstimator> batteryHelperProvider,
      Provider<ActiveProfileManager> profileHelperProvider) {
    return new CleanupFeedActivityMembersInjector(trackerProvider, appEventsLoggerProvider, settingsProvider, eulaManagerProvider, burgerHelperProvider, eventLoggerProvider, notificationHelperProvider, profileManagerProvider, runningAppsTrackerProvider, batteryHelperProvider, profileHelperProvider);
  }

  @Override
  public void injectMembers(final CleanupFeedActivity instance) {
    // This explicit check keeps a clear message for a null target even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set through the base class's static injectors, so this class needs no
    // direct access to them.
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
    // The same tracker provider serves both the base activity and the permissions activity.
    // Whether they share one object depends on its scope.
    PermissionsActivity_MembersInjector.injectTracker(instance, tracker);
  }
}
