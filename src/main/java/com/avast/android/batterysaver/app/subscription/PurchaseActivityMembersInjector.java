package com.avast.android.batterysaver.app.subscription;

import com.avast.android.batterysaver.base.BaseActivityMembersInjector;
import com.avast.android.batterysaver.app.permission.PermissionsActivity_MembersInjector;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PurchaseActivity's injected fields in three layers: the base activity fields, the
 * PermissionsActivity tracker, then its own two fields. The field names here do not match the
 * types they provide. Only the pairing inside injectMembers decides where each one goes.
 */
public final class PurchaseActivityMembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<EventBus> settingsProvider;

  private final Provider<Settings2> eulaProvider;

  private final Provider<EulaManager> eulaHelperProvider;

  private final Provider<BurgerEventTracker> burgerProvider;

  private final Provider<FacebookTracker> notificationProvider;

  private final Provider<RunningAppsAlertPolicy> notificationHelperProvider;

  private final Provider<ProfileRepository> profileManagerProvider;

  private final Provider<RunningAppRatingsManager> runningAppsProvider;

  private final Provider<BatteryTimeEstimator> batteryManagerProvider;

  private final Provider<ActiveProfileManager> profileProvider;

  private final Provider<LoggingWriter> conversionFunnelTrackerProvider;

  private final Provider<PremiumService> premiumServiceProvider;

  public PurchaseActivityMembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> settingsProvider,
      Provider<Settings2> eulaProvider,
      Provider<EulaManager> eulaHelperProvider,
      Provider<BurgerEventTracker> burgerProvider,
      Provider<FacebookTracker> notificationProvider,
      Provider<RunningAppsAlertPolicy> notificationHelperProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsProvider,
      Provider<BatteryTimeEstimator> batteryManagerProvider,
      Provider<ActiveProfileManager> profileProvider,
      Provider<LoggingWriter> conversionFunnelTrackerProvider,
      Provider<PremiumService> premiumServiceProvider) {  
    // Java assert only runs when assertions are enabled. Otherwise a null provider is stored here
    // and fails later, at get() or inside a base injector.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;  
    assert eulaProvider != null;
    this.eulaProvider = eulaProvider;  
    assert eulaHelperProvider != null;
    this.eulaHelperProvider = eulaHelperProvider;  
    assert burgerProvider != null;
    this.burgerProvider = burgerProvider;  
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;  
    assert notificationHelperProvider != null;
    this.notificationHelperProvider = notificationHelperProvider;  
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;  
    assert runningAppsProvider != null;
    this.runningAppsProvider = runningAppsProvider;  
    assert batteryManagerProvider != null;
    this.batteryManagerProvider = batteryManagerProvider;  
    assert profileProvider != null;
    this.profileProvider = profileProvider;  
    assert conversionFunnelTrackerProvider != null;
    this.conversionFunnelTrackerProvider = conversionFunnelTrackerProvider;  
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
  }

  /**
   * Takes the same argument order as the constructor. Every provider type is distinct, so an
   * argument in the wrong slot fails to compile.
   */
  public static MembersInjector<PurchaseActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<EventBus> settingsProvider,
      Provider<Settings2> eulaProvider,
      Provider<EulaManager> eulaHelperProvider,
      Provider<BurgerEventTracker> burgerProvider,
      Provider<FacebookTracker> notificationProvider,
      Provider<RunningAppsAlertPolicy> notificationHelperProvider,
      Provider<ProfileRepository> profileManagerProvider,
      Provider<RunningAppRatingsManager> runningAppsProvider,
      Provider<BatteryTimeEstimator> batteryManagerProvider,
      Provider<ActiveProfileManager> profileProvider,
      Provider<LoggingWriter> conversionFunnelTrackerProvider,
      Provider<PremiumService> premiumServiceProvider) {  
    return new PurchaseActivityMembersInjector(
        trackerProvider,
        settingsProvider,
        eulaProvider,
        eulaHelperProvider,
        burgerProvider,
        notificationProvider,
        notificationHelperProvider,
        profileManagerProvider,
        runningAppsProvider,
        batteryManagerProvider,
        profileProvider,
        conversionFunnelTrackerProvider,
        premiumServiceProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    // Rejects a null activity here with a clear message, before any base injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields go first, then the PermissionsActivity field, then PurchaseActivity's
    // own. Each is matched by type: settingsProvider carries the EventBus for injectBus, and
    // eulaProvider carries the Settings2 for injectSettings.
    BaseActivityMembersInjector.injectTracker(instance, trackerProvider);    
    BaseActivityMembersInjector.injectBus(instance, settingsProvider);    
    BaseActivityMembersInjector.injectSettings(instance, eulaProvider);    
    BaseActivityMembersInjector.injectEulaHelper(instance, eulaHelperProvider);    
    BaseActivityMembersInjector.injectBurgerTracker(instance, burgerProvider);    
    BaseActivityMembersInjector.injectFacebookClient(instance, notificationProvider);    
    BaseActivityMembersInjector.injectAppStateResolver(instance, notificationHelperProvider);    
    BaseActivityMembersInjector.injectProfileLoaderHelper(instance, profileManagerProvider);    
    BaseActivityMembersInjector.injectRunningAppsTracker(instance, runningAppsProvider);    
    BaseActivityMembersInjector.injectBatteryChangeManager(instance, batteryManagerProvider);    
    BaseActivityMembersInjector.injectProfileManager(instance, profileProvider);    
    // trackerProvider feeds both the base and the PermissionsActivity tracker. Whether both get
    // the same instance depends on the provider.
    PermissionsActivity_MembersInjector.injectTracker(instance, trackerProvider);
    // get() is called on every injection, so each field holds whatever the provider returns at
    // that moment.
    instance.mConversionFunnelTracker = conversionFunnelTrackerProvider.get();
    instance.mPremiumService = premiumServiceProvider.get();
  }
}
