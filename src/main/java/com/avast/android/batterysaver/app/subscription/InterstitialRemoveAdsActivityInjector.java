package com.avast.android.batterysaver.app.subscription;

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
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.subscription.premium.PremiumService;
import com.avast.android.batterysaver.app.permission.PermissionsActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Raw MembersInjector: injectMembers casts, so anything but an InterstitialRemoveAdsActivity
 * throws ClassCastException.
 */
public final class InterstitialRemoveAdsActivityInjector implements MembersInjector {
  private final Provider<Tracker> trackerProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<EulaManager> eulaProvider;
  private final Provider<BurgerEventTracker> burgerProvider;
  private final Provider<FacebookTracker> facebookClientProvider;
  private final Provider<RunningAppsAlertPolicy> serviceNotificationProvider;
  private final Provider<ProfileRepository> profileLoaderProvider;
  private final Provider<RunningAppRatingsManager> runningProvider;
  private final Provider<BatteryTimeEstimator> batteryProvider;
  private final Provider<ActiveProfileManager> profileManagerProvider;
  private final Provider<PremiumService> premiumServiceProvider;
  private final Provider<BatteryStatsSettings> secureSettingsProvider;

  @Override
  public void injectMembers(Object instance) {
    injectActivity((InterstitialRemoveAdsActivity) instance);
  }

  /**
   * All thirteen providers are positional and must match the order in create(). Each has a
   * distinct type, so a swapped argument fails to compile instead of wiring the wrong service.
   */
  public InterstitialRemoveAdsActivityInjector(Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaProvider,
      Provider<BurgerEventTracker> burgerProvider,
      Provider<FacebookTracker> facebookClientProvider,
      Provider<RunningAppsAlertPolicy> serviceNotificationProvider,
      Provider<ProfileRepository> profileLoaderProvider,
      Provider<RunningAppRatingsManager> runningProvider,
      Provider<BatteryTimeEstimator> batteryProvider,
      Provider<ActiveProfileManager> profileManagerProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {
    // Java assertions are disabled by default, so these checks usually do nothing. A null provider
    // is stored and fails only when injection reaches it.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eulaProvider != null;
    this.eulaProvider = eulaProvider;
    assert burgerProvider != null;
    this.burgerProvider = burgerProvider;
    assert facebookClientProvider != null;
    this.facebookClientProvider = facebookClientProvider;
    assert serviceNotificationProvider != null;
    this.serviceNotificationProvider = serviceNotificationProvider;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
    assert runningProvider != null;
    this.runningProvider = runningProvider;
    assert batteryProvider != null;
    this.batteryProvider = batteryProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
    assert secureSettingsProvider != null;
    this.secureSettingsProvider = secureSettingsProvider;
  }

  public static MembersInjector<InterstitialRemoveAdsActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> busProvider,
      Provider<Settings2> settingsProvider,
      Provider<EulaManager> eulaProvider,
      Provider<BurgerEventTracker> burgerProvider,
      Provider<FacebookTracker> facebookClientProvider,
      Provider<RunningAppsAlertPolicy> serviceNotificationProvider,
      Provider<ProfileRepository> profileLoaderProvider,
      Provider<RunningAppRatingsManager> runningProvider,
      Provider<BatteryTimeEstimator> batteryProvider,
      Provider<ActiveProfileManager> profileManagerProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<BatteryStatsSettings> secureSettingsProvider) {
    return new InterstitialRemoveAdsActivityInjector(trackerProvider, busProvider, settingsProvider, eulaProvider, burgerProvider, facebookClientProvider, serviceNotificationProvider, profileLoaderProvider, runningProvider, batteryProvider, profileManagerProvider, premiumServiceProvider, secureSettingsProvider);
  }

  /**
   * The explicit throw makes a null activity fail before any provider is queried. If a provider
   * throws midway, the members after it stay unset.
   */
  public void injectActivity(InterstitialRemoveAdsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection runs through BaseActivityMembersInjector, then
    // PermissionsActivity_MembersInjector, then this class's own fields. Keep that order when
    // adding members.
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider);
    BaseActivityMembersInjector.injectBus(instance, busProvider);
    BaseActivityMembersInjector.injectSettings(instance, settingsProvider);
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaProvider);
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerProvider);
    BaseActivityMembersInjector.injectFacebookClient(instance, facebookClientProvider);
    BaseActivityMembersInjector.injectAppStateResolver(instance, serviceNotificationProvider);
    BaseActivityMembersInjector.injectProfileLoaderHelper(instance, profileLoaderProvider);
    BaseActivityMembersInjector.injectRunningAppsTracker(instance, runningProvider);
    BaseActivityMembersInjector.injectBatteryChangeManager(instance, batteryProvider);
    BaseActivityMembersInjector.injectProfileManager(instance, profileManagerProvider);
    // trackerProvider is passed a second time, here to PermissionsActivity_MembersInjector.
    // Whether the two trackers match depends on the provider's scope.
    PermissionsActivity_MembersInjector.injectTracker(instance, trackerProvider);
    // These are the two @Inject fields declared in InterstitialRemoveAdsActivity. Adding an
    // @Inject field there needs a matching assignment here.
    instance.mPremiumService = premiumServiceProvider.get();
    instance.mSecureSettings = secureSettingsProvider.get();
  }
}
