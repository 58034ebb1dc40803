package com.avast.android.batterysaver.app.main;

import com.avast.android.batterysaver.base.BaseActivityMembersInjector;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenManager;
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
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger members injector for ExportedRouterActivity. It fills the fields inherited from the base
 * activity first, then the activity's own router and charging screen controller. It holds
 * providers, not instances, so no dependency is built until injection runs.
 */
public final class ExportedRouterInjector implements MembersInjector<ExportedRouterActivity> {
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

  private final Provider<Router> activityRouterProvider;

  private final Provider<ChargingScreenManager> chargingScreenControllerProvider;

  public ExportedRouterInjector(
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
      Provider<Router> activityRouterProvider,
      Provider<ChargingScreenManager> chargingScreenControllerProvider) {  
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
    assert activityRouterProvider != null;
    this.activityRouterProvider = activityRouterProvider;
    assert chargingScreenControllerProvider != null;
    this.chargingScreenControllerProvider = chargingScreenControllerProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds no checks of its own.
   */
  public static MembersInjector<ExportedRouterActivity> create(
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
      Provider<Router> activityRouterProvider,
      Provider<ChargingScreenManager> chargingScreenControllerProvider) {
    return new ExportedRouterInjector(helperProvider, busProvider, settingsProvider, eulaHelperProvider, burgerProvider, facebookTrackerProvider, notificationProvider, profileProvider, runningProvider, batteryProvider, profileManagerProvider, activityRouterProvider, chargingScreenControllerProvider);
  }

  @Override
  public void injectMembers(ExportedRouterActivity instance) {
    injectExportedRouterActivity(instance);
  }

  /**
   * Base activity fields come first, in the same order used for every activity sharing that base,
   * and this activity's own fields come last.
   */
  public void injectExportedRouterActivity(ExportedRouterActivity instance) {
    // A null instance is rejected before any provider is touched. It fails here with a clear
    // message instead of inside one of the helper calls.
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

    // This is a direct field write, so mActivityRouter must stay non-private and visible from this
    // package.
    instance.mActivityRouter = activityRouterProvider.get();

    // The controller is not created here. DoubleCheck.lazy defers the provider call to the first
    // get() on the Lazy, and every later get() through this field returns that same instance.
    instance.mChargingScreenController = DoubleCheck.lazy(chargingScreenControllerProvider);
  }
}
