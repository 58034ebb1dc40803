package com.avast.android.batterysaver.app.permission;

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
 * Dagger members injector for PermissionsActivity, which has only the fields of its base activity.
 */
public final class PermissionsActivity_MembersInjector implements MembersInjector<PermissionsActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<EulaManager> eulaHelperProvider;

  private final Provider<BurgerEventTracker> burgerTrackerProvider;

  private final Provider<FacebookTracker> facebookClientProvider;

  private final Provider<RunningAppsAlertPolicy> appStateResolverProvider;

  private final Provider<ProfileRepository> profileLoaderHelperProvider;

  private final Provider<RunningAppRatingsManager> runningAppsTrackerProvider;

  private final Provider<BatteryTimeEstimator> batteryChangeManagerProvider;

  private final Provider<ActiveProfileManager> profileManagerProvider;

  public PermissionsActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaHelperProvider,
      Provider<BurgerEventTracker> burgerTrackerProvider,
      Provider<FacebookTracker> facebookClientProvider,
      Provider<RunningAppsAlertPolicy> appStateResolverProvider,
      Provider<ProfileRepository> profileLoaderHelperProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<BatteryTimeEstimator> batteryChangeManagerProvider,
      Provider<ActiveProfileManager> profileManagerProvider) {
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eulaHelperProvider != null;
    this.eulaHelperProvider = eulaHelperProvider;
    assert burgerTrackerProvider != null;
    this.burgerTrackerProvider = burgerTrackerProvider;
    assert facebookClientProvider != null;
    this.facebookClientProvider = facebookClientProvider;
    assert appStateResolverProvider != null;
    this.appStateResolverProvider = appStateResolverProvider;
    assert profileLoaderHelperProvider != null;
    this.profileLoaderHelperProvider = profileLoaderHelperProvider;
    assert runningAppsTrackerProvider != null;
    this.runningAppsTrackerProvider = runningAppsTrackerProvider;
    assert batteryChangeManagerProvider != null;
    this.batteryChangeManagerProvider = batteryChangeManagerProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static MembersInjector<PermissionsActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaHelperProvider,
      Provider<BurgerEventTracker> burgerTrackerProvider,
      Provider<FacebookTracker> facebookClientProvider,
      Provider<RunningAppsAlertPolicy> appStateResolverProvider,
      Provider<ProfileRepository> profileLoaderHelperProvider,
      Provider<RunningAppRatingsManager> runningAppsTrackerProvider,
      Provider<BatteryTimeEstimator> batteryChangeManagerProvider,
      Provider<ActiveProfileManager> profileManagerProvider) {
    return new PermissionsActivity_MembersInjector(trackerProvider, busProvider, settingsProvider, eulaHelperProvider, burgerTrackerProvider, facebookClientProvider, appStateResolverProvider, profileLoaderHelperProvider, runningAppsTrackerProvider, batteryChangeManagerProvider, profileManagerProvider);
  }

  @Override
  public void injectMembers(PermissionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider);
    BaseActivityMembersInjector.injectBus(instance, busProvider);
    BaseActivityMembersInjector.injectSettings(instance, settingsProvider);
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider);
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerTrackerProvider);
    BaseActivityMembersInjector.injectFacebookClient(instance, facebookClientProvider);
    BaseActivityMembersInjector.injectAppStateResolver(instance, appStateResolverProvider);
    BaseActivityMembersInjector.injectProfileLoaderHelper(instance, profileLoaderHelperProvider);
    BaseActivityMembersInjector.injectRunningAppsTracker(instance, runningAppsTrackerProvider);
    BaseActivityMembersInjector.injectBatteryChangeManager(instance, batteryChangeManagerProvider);
    BaseActivityMembersInjector.injectProfileManager(instance, profileManagerProvider);
  }
}
