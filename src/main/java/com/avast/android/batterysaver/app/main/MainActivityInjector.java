package com.avast.android.batterysaver.app.main;

import com.avast.android.batterysaver.app.permission.PermissionsActivity_MembersInjector;
import com.avast.android.batterysaver.base.BaseActivityMembersInjector;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.PushInitializer;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for MainActivity. It fills the fields in three layers: base activity
 * first, then the permissions activity layer, then MainActivity's own fields. Each class level is
 * complete before the level below it is filled.
 */
public final class MainActivityInjector implements MembersInjector<MainActivity> {
  private final Provider<Tracker> helperProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<EulaManager> eulaHelperProvider;

  private final Provider<BurgerEventTracker> burgerProvider;

  private final Provider<FacebookTracker> facebookTrackerProvider;

  private final Provider<RunningAppsAlertPolicy> notificationProvider;

  private final Provider<ProfileRepository> profileProvider;

  private final Provider<RunningAppRatingsManager> runningProvider;

  private final Provider<BatteryTimeEstimator> batteryProvider;

  private final Provider<ActiveProfileManager> profileManagerProvider;

  private final Provider<BatteryStatsSettings> secureSettingsProvider;

  private final Provider<PremiumService> premiumServiceProvider;

  private final Provider<Router> activityRouterProvider;

  private final Provider<PushInitializer> pushInitializerProvider;

  public MainActivityInjector(
      Provider<Tracker> helperProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaHelperProvider,
      Provider<BurgerEventTracker> burgerProvider,
      Provider<FacebookTracker> facebookTrackerProvider,
      Provider<RunningAppsAlertPolicy> notificationProvider,
      Provider<ProfileRepository> profileProvider,
      Provider<RunningAppRatingsManager> runningProvider,
      Provider<BatteryTimeEstimator> batteryProvider,
      Provider<ActiveProfileManager> profileManagerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<Router> activityRouterProvider,
      Provider<PushInitializer> pushInitializerProvider) {  
    // Java assertions run only when enabled. With them off, a null provider is stored anyway and
    // fails later, when it is first used.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eulaHelperProvider != null;
    this.eulaHelperProvider = eulaHelperProvider;
    assert burgerProvider != null;
    this.burgerProvider = burgerProvider;
    assert facebookTrackerProvider != null;
    this.facebookTrackerProvider = facebookTrackerProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert runningProvider != null;
    this.runningProvider = runningProvider;
    assert batteryProvider != null;
    this.batteryProvider = batteryProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert secureSettingsProvider != null;
    this.secureSettingsProvider = secureSettingsProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
    assert activityRouterProvider != null;
    this.activityRouterProvider = activityRouterProvider;
    assert pushInitializerProvider != null;
    this.pushInitializerProvider = pushInitializerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Tracker> helperProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaHelperProvider,
      Provider<BurgerEventTracker> burgerProvider,
      Provider<FacebookTracker> facebookTrackerProvider,
      Provider<RunningAppsAlertPolicy> notificationProvider,
      Provider<ProfileRepository> profileProvider,
      Provider<RunningAppRatingsManager> runningProvider,
      Provider<BatteryTimeEstimator> batteryProvider,
      Provider<ActiveProfileManager> profileManagerProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<Router> activityRouterProvider,
      Provider<PushInitializer> pushInitializerProvider) {
    return new MainActivityInjector(helperProvider, busProvider, settingsProvider, eulaHelperProvider, burgerProvider, facebookTrackerProvider, notificationProvider, profileProvider, runningProvider, batteryProvider, profileManagerProvider, secureSettingsProvider, premiumServiceProvider, activityRouterProvider, pushInitializerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMainActivity(instance);
  }

  /**
   * A null instance throws before any provider is touched. The order of the calls below follows
   * the class hierarchy from the top down.
   */
  public void injectMainActivity(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 

    BaseActivityMembersInjector.injectTracker(instance, helperProvider);

    BaseActivityMembersInjector.injectBus(instance, busProvider);

    BaseActivityMembersInjector.injectSettings(instance, settingsProvider);

    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider);

    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerProvider);

    BaseActivityMembersInjector.injectFacebookClient(instance, facebookTrackerProvider);

    BaseActivityMembersInjector.injectAppStateResolver(instance, notificationProvider);

    BaseActivityMembersInjector.injectProfileLoaderHelper(instance, profileProvider);

    BaseActivityMembersInjector.injectRunningAppsTracker(instance, runningProvider);

    BaseActivityMembersInjector.injectBatteryChangeManager(instance, batteryProvider);

    BaseActivityMembersInjector.injectProfileManager(instance, profileManagerProvider);

    // The permissions layer sits between the base activity and MainActivity. Its tracker is set
    // after all base fields and before any MainActivity field.
    PermissionsActivity_MembersInjector.injectTracker(instance, helperProvider);

    // These two reuse the eula and bus providers already handed to the base injector. Each get()
    // here is a separate call, so the fields hold the same object only if the binding returns one
    // shared instance.
    instance.mEulaHelper = eulaHelperProvider.get();

    instance.mBus = busProvider.get();

    // From here down, fields are written directly, so they must stay non-private and visible from
    // this package.
    instance.mSecureSettings = secureSettingsProvider.get();

    instance.mPremiumService = premiumServiceProvider.get();

    instance.mActivityRouter = activityRouterProvider.get();

    // This is fetched eagerly, not through a Lazy. Whatever building the push initializer involves
    // happens while injection runs.
    instance.mAvastPushInitializer = pushInitializerProvider.get();
  }
}
