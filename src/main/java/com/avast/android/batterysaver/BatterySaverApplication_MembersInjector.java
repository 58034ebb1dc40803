/*
 * Copies one value per provider into the Application's fields. It holds forty-four providers, and
 * injectMembers assigns the fields in a fixed order: it calls get() for thirty-eight of them and
 * wraps the other six in DoubleCheck.lazy. The constructor and create only store the providers;
 * nothing is fetched until injectMembers runs, so the Application's fields stay unset until then.
 */
package com.avast.android.batterysaver;

import com.avast.android.batterysaver.adc.AdcController;
import com.avast.android.batterysaver.appwidget.StopAppsWidgetManager;
import com.avast.android.batterysaver.battery.BatteryNotifier;
import com.avast.android.batterysaver.battery.BatteryPercentageProducer;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.battery.PowerEventProducer;
import com.avast.android.batterysaver.burger.BurgerManager;
import com.avast.android.batterysaver.bus.BusEventLogger;
import com.avast.android.batterysaver.chargingscreen.ChargingController;
import com.avast.android.batterysaver.connectivity.InternetConnectivityManager;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.PartnerIdInitializer;
import com.avast.android.batterysaver.core.PowerConsumptionScanner;
import com.avast.android.batterysaver.core.PushInitializer;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.device.settings.user.UserSettingsObserver;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.feed.FeedInitializer;
import com.avast.android.batterysaver.gdpr.GdprService;
import com.avast.android.batterysaver.geofencing.GeofencingManager;
import com.avast.android.batterysaver.ignored.IgnoredAppsManager;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.BuiltInProfileUpdater;
import com.avast.android.batterysaver.profile.ProfileSettingsSyncer;
import com.avast.android.batterysaver.profile.notification.ProfileNotificationManager;
import com.avast.android.batterysaver.receiver.NetworkChangeReceiver;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsManager;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.SaverSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.settings.SettingsEventProducer;
import com.avast.android.batterysaver.shepherd.ShepherdInitializer;
import com.avast.android.batterysaver.subscriber.PowerDisconnectedSubscriber;
import com.avast.android.batterysaver.subscriber.ScreenEventSubscriber;
import com.avast.android.batterysaver.subscription.SubscriptionProvider;
import com.avast.android.batterysaver.util.ViewServerLifecycle;
import com.avast.android.batterysaver.wififencing.WififenceManager;
import com.avast.android.charging.Charging;
import com.avast.android.subscription.premium.PremiumService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of the Application from the component; the Lazy fields get a lazy over
 * their provider, so their instance is created on first get().
 */
public final class BatterySaverApplication_MembersInjector implements MembersInjector<BatterySaverApplication> {
  /**
   * Providers are kept for the injector's lifetime. The field order here, the constructor's
   * parameter order and create's parameter order all match.
   */
  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;
  private final Provider<DevSettings> devSettingsProvider;
  private final Provider<Settings2> settingsProvider;
  private final Provider<BatteryStatsSettings> batteryStatsSettingsProvider;
  private final Provider<SaverSettings> saverSettingsProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FeedbackManager> feedbackManagerProvider;
  private final Provider<BusEventLogger> busEventLoggerProvider;
  private final Provider<ViewServerLifecycle> viewServerLifecycleProvider;
  private final Provider<BurgerManager> burgerManagerProvider;
  private final Provider<PartnerIdInitializer> partnerIdInitializerProvider;
  private final Provider<PowerEventProducer> powerEventProducerProvider;
  private final Provider<BatteryPercentageProducer> batteryPercentageProducerProvider;
  private final Provider<SettingsEventProducer> settingsEventProducerProvider;
  private final Provider<PowerDisconnectedSubscriber> powerDisconnectedSubscriberProvider;
  private final Provider<PowerConsumptionScanner> powerConsumptionScannerProvider;
  private final Provider<ActiveProfileManager> activeProfileManagerProvider;
  private final Provider<BuiltInProfileUpdater> builtInProfileUpdaterProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<FacebookTracker> facebookTrackerProvider;
  private final Provider<BatteryTimeEstimator> batteryTimeEstimatorProvider;
  private final Provider<InternetConnectivityManager> internetConnectivityManagerProvider;
  private final Provider<ProfileNotificationManager> profileNotificationManagerProvider;
  private final Provider<ScreenEventSubscriber> screenEventSubscriberProvider;
  private final Provider<ProfileSettingsSyncer> profileSettingsSyncerProvider;
  private final Provider<WififenceManager> wififenceManagerProvider;
  private final Provider<RunningAppRatingsManager> runningAppRatingsManagerProvider;
  private final Provider<DrainingAppsManager> drainingAppsManagerProvider;
  private final Provider<ShepherdInitializer> shepherdInitializerProvider;
  private final Provider<EulaManager> eulaManagerProvider;
  private final Provider<UserSettingsObserver> userSettingsObserverProvider;
  private final Provider<IgnoredAppsManager> ignoredAppsManagerProvider;
  private final Provider<BatteryNotifier> batteryNotifierProvider;
  private final Provider<PushInitializer> pushInitializerProvider;
  /**
   * Holds a provider of AdcController despite its name; injectMembers stores what it returns in
   * mAdcInitializer.
   */
  private final Provider<AdcController> adcManagerProvider;
  private final Provider<GeofencingManager> geofencingManagerProvider;
  private final Provider<RunningAppsAlertPolicy> runningAppsAlertPolicyProvider;
  private final Provider<FeedInitializer> feedInitializerProvider;
  private final Provider<StopAppsWidgetManager> stopAppsWidgetManagerProvider;
  private final Provider<SubscriptionProvider> subscriptionProviderProvider;
  /**
   * One of six providers read only through a lazy wrapper. The others are
   * ProfileNotificationManager, DrainingAppsManager, FeedInitializer, ChargingController and
   * Charging.
   */
  private final Provider<PremiumService> premiumServiceProvider;
  private final Provider<ChargingController> chargingControllerProvider;
  private final Provider<GdprService> gdprServiceProvider;
  private final Provider<Charging> chargingProvider;

  /**
   * Takes the forty-four providers in field order. Every parameter type is different, so an
   * argument passed in the wrong position fails to compile.
   */
  public BatterySaverApplication_MembersInjector(
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<DevSettings> devSettingsProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> batteryStatsSettingsProvider,
      Provider<SaverSettings> saverSettingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<BusEventLogger> busEventLoggerProvider,
      Provider<ViewServerLifecycle> viewServerLifecycleProvider,
      Provider<BurgerManager> burgerManagerProvider,
      Provider<PartnerIdInitializer> partnerIdInitializerProvider,
      Provider<PowerEventProducer> powerEventProducerProvider,
      Provider<BatteryPercentageProducer> batteryPercentageProducerProvider,
      Provider<SettingsEventProducer> settingsEventProducerProvider,
      Provider<PowerDisconnectedSubscriber> powerDisconnectedSubscriberProvider,
      Provider<PowerConsumptionScanner> powerConsumptionScannerProvider,
      Provider<ActiveProfileManager> activeProfileManagerProvider,
      Provider<BuiltInProfileUpdater> builtInProfileUpdaterProvider,
      Provider<Tracker> trackerProvider,
      Provider<FacebookTracker> facebookTrackerProvider,
      Provider<BatteryTimeEstimator> batteryTimeEstimatorProvider,
      Provider<InternetConnectivityManager> internetConnectivityManagerProvider,
      Provider<ProfileNotificationManager> profileNotificationManagerProvider,
      Provider<ScreenEventSubscriber> screenEventSubscriberProvider,
      Provider<ProfileSettingsSyncer> profileSettingsSyncerProvider,
      Provider<WififenceManager> wififenceManagerProvider,
      Provider<RunningAppRatingsManager> runningAppRatingsManagerProvider,
      Provider<DrainingAppsManager> drainingAppsManagerProvider,
      Provider<ShepherdInitializer> shepherdInitializerProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UserSettingsObserver> userSettingsObserverProvider,
      Provider<IgnoredAppsManager> ignoredAppsManagerProvider,
      Provider<BatteryNotifier> batteryNotifierProvider,
      Provider<PushInitializer> pushInitializerProvider,
      Provider<AdcController> adcManagerProvider,
      Provider<GeofencingManager> geofencingManagerProvider,
      Provider<RunningAppsAlertPolicy> runningAppsAlertPolicyProvider,
      Provider<FeedInitializer> feedInitializerProvider,
      Provider<StopAppsWidgetManager> stopAppsWidgetManagerProvider,
      Provider<SubscriptionProvider> subscriptionProviderProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<ChargingController> chargingControllerProvider,
      Provider<GdprService> gdprServiceProvider,
      Provider<Charging> chargingProvider) {
    // Each assert checks one provider before it is stored. With assertions disabled, a null slips
    // through and fails later as a NullPointerException inside injectMembers, at the assignment
    // that uses it.
    assert networkChangeReceiverProvider != null;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
    assert devSettingsProvider != null;
    this.devSettingsProvider = devSettingsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert batteryStatsSettingsProvider != null;
    this.batteryStatsSettingsProvider = batteryStatsSettingsProvider;
    assert saverSettingsProvider != null;
    this.saverSettingsProvider = saverSettingsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert feedbackManagerProvider != null;
    this.feedbackManagerProvider = feedbackManagerProvider;
    assert busEventLoggerProvider != null;
    this.busEventLoggerProvider = busEventLoggerProvider;
    assert viewServerLifecycleProvider != null;
    this.viewServerLifecycleProvider = viewServerLifecycleProvider;
    assert burgerManagerProvider != null;
    this.burgerManagerProvider = burgerManagerProvider;
    assert partnerIdInitializerProvider != null;
    this.partnerIdInitializerProvider = partnerIdInitializerProvider;
    assert powerEventProducerProvider != null;
    this.powerEventProducerProvider = powerEventProducerProvider;
    assert batteryPercentageProducerProvider != null;
    this.batteryPercentageProducerProvider = batteryPercentageProducerProvider;
    assert settingsEventProducerProvider != null;
    this.settingsEventProducerProvider = settingsEventProducerProvider;
    assert powerDisconnectedSubscriberProvider != null;
    this.powerDisconnectedSubscriberProvider = powerDisconnectedSubscriberProvider;
    assert powerConsumptionScannerProvider != null;
    this.powerConsumptionScannerProvider = powerConsumptionScannerProvider;
    assert activeProfileManagerProvider != null;
    this.activeProfileManagerProvider = activeProfileManagerProvider;
    assert builtInProfileUpdaterProvider != null;
    this.builtInProfileUpdaterProvider = builtInProfileUpdaterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert facebookTrackerProvider != null;
    this.facebookTrackerProvider = facebookTrackerProvider;
    assert batteryTimeEstimatorProvider != null;
    this.batteryTimeEstimatorProvider = batteryTimeEstimatorProvider;
    assert internetConnectivityManagerProvider != null;
    this.internetConnectivityManagerProvider = internetConnectivityManagerProvider;
    assert profileNotificationManagerProvider != null;
    this.profileNotificationManagerProvider = profileNotificationManagerProvider;
    assert screenEventSubscriberProvider != null;
    this.screenEventSubscriberProvider = screenEventSubscriberProvider;
    assert profileSettingsSyncerProvider != null;
    this.profileSettingsSyncerProvider = profileSettingsSyncerProvider;
    assert wififenceManagerProvider != null;
    this.wififenceManagerProvider = wififenceManagerProvider;
    assert runningAppRatingsManagerProvider != null;
    this.runningAppRatingsManagerProvider = runningAppRatingsManagerProvider;
    assert drainingAppsManagerProvider != null;
    this.drainingAppsManagerProvider = drainingAppsManagerProvider;
    assert shepherdInitializerProvider != null;
    this.shepherdInitializerProvider = shepherdInitializerProvider;
    assert eulaManagerProvider != null;
    this.eulaManagerProvider = eulaManagerProvider;
    assert userSettingsObserverProvider != null;
    this.userSettingsObserverProvider = userSettingsObserverProvider;
    assert ignoredAppsManagerProvider != null;
    this.ignoredAppsManagerProvider = ignoredAppsManagerProvider;
    assert batteryNotifierProvider != null;
    this.batteryNotifierProvider = batteryNotifierProvider;
    assert pushInitializerProvider != null;
    this.pushInitializerProvider = pushInitializerProvider;
    // The name and the type disagree here, so go by the declared AdcController type when rewiring
    // this slot.
    assert adcManagerProvider != null;
    this.adcManagerProvider = adcManagerProvider;
    assert geofencingManagerProvider != null;
    this.geofencingManagerProvider = geofencingManagerProvider;
    assert runningAppsAlertPolicyProvider != null;
    this.runningAppsAlertPolicyProvider = runningAppsAlertPolicyProvider;
    assert feedInitializerProvider != null;
    this.feedInitializerProvider = feedInitializerProvider;
    assert stopAppsWidgetManagerProvider != null;
    this.stopAppsWidgetManagerProvider = stopAppsWidgetManagerProvider;
    assert subscriptionProviderProvider != null;
    this.subscriptionProviderProvider = subscriptionProviderProvider;
    assert premiumServiceProvider != null;
    this.premiumServiceProvider = premiumServiceProvider;
    assert chargingControllerProvider != null;
    this.chargingControllerProvider = chargingControllerProvider;
    assert gdprServiceProvider != null;
    this.gdprServiceProvider = gdprServiceProvider;
    assert chargingProvider != null;
    this.chargingProvider = chargingProvider;
  }

  /**
   * Static factory with the same forty-four parameters in the same order, passed unchanged to the
   * constructor.
   */
  public static MembersInjector<BatterySaverApplication> create(
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider,
      Provider<DevSettings> devSettingsProvider,
      Provider<Settings2> settingsProvider,
      Provider<BatteryStatsSettings> batteryStatsSettingsProvider,
      Provider<SaverSettings> saverSettingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeedbackManager> feedbackManagerProvider,
      Provider<BusEventLogger> busEventLoggerProvider,
      Provider<ViewServerLifecycle> viewServerLifecycleProvider,
      Provider<BurgerManager> burgerManagerProvider,
      Provider<PartnerIdInitializer> partnerIdInitializerProvider,
      Provider<PowerEventProducer> powerEventProducerProvider,
      Provider<BatteryPercentageProducer> batteryPercentageProducerProvider,
      Provider<SettingsEventProducer> settingsEventProducerProvider,
      Provider<PowerDisconnectedSubscriber> powerDisconnectedSubscriberProvider,
      Provider<PowerConsumptionScanner> powerConsumptionScannerProvider,
      Provider<ActiveProfileManager> activeProfileManagerProvider,
      Provider<BuiltInProfileUpdater> builtInProfileUpdaterProvider,
      Provider<Tracker> trackerProvider,
      Provider<FacebookTracker> facebookTrackerProvider,
      Provider<BatteryTimeEstimator> batteryTimeEstimatorProvider,
      Provider<InternetConnectivityManager> internetConnectivityManagerProvider,
      Provider<ProfileNotificationManager> profileNotificationManagerProvider,
      Provider<ScreenEventSubscriber> screenEventSubscriberProvider,
      Provider<ProfileSettingsSyncer> profileSettingsSyncerProvider,
      Provider<WififenceManager> wififenceManagerProvider,
      Provider<RunningAppRatingsManager> runningAppRatingsManagerProvider,
      Provider<DrainingAppsManager> drainingAppsManagerProvider,
      Provider<ShepherdInitializer> shepherdInitializerProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UserSettingsObserver> userSettingsObserverProvider,
      Provider<IgnoredAppsManager> ignoredAppsManagerProvider,
      Provider<BatteryNotifier> batteryNotifierProvider,
      Provider<PushInitializer> pushInitializerProvider,
      Provider<AdcController> adcManagerProvider,
      Provider<GeofencingManager> geofencingManagerProvider,
      Provider<RunningAppsAlertPolicy> runningAppsAlertPolicyProvider,
      Provider<FeedInitializer> feedInitializerProvider,
      Provider<StopAppsWidgetManager> stopAppsWidgetManagerProvider,
      Provider<SubscriptionProvider> subscriptionProviderProvider,
      Provider<PremiumService> premiumServiceProvider,
      Provider<ChargingController> chargingControllerProvider,
      Provider<GdprService> gdprServiceProvider,
      Provider<Charging> chargingProvider) {
    return new BatterySaverApplication_MembersInjector(
        networkChangeReceiverProvider,
        devSettingsProvider,
        settingsProvider,
        batteryStatsSettingsProvider,
        saverSettingsProvider,
        eventBusProvider,
        feedbackManagerProvider,
        busEventLoggerProvider,
        viewServerLifecycleProvider,
        burgerManagerProvider,
        partnerIdInitializerProvider,
        powerEventProducerProvider,
        batteryPercentageProducerProvider,
        settingsEventProducerProvider,
        powerDisconnectedSubscriberProvider,
        powerConsumptionScannerProvider,
        activeProfileManagerProvider,
        builtInProfileUpdaterProvider,
        trackerProvider,
        facebookTrackerProvider,
        batteryTimeEstimatorProvider,
        internetConnectivityManagerProvider,
        profileNotificationManagerProvider,
        screenEventSubscriberProvider,
        profileSettingsSyncerProvider,
        wififenceManagerProvider,
        runningAppRatingsManagerProvider,
        drainingAppsManagerProvider,
        shepherdInitializerProvider,
        eulaManagerProvider,
        userSettingsObserverProvider,
        ignoredAppsManagerProvider,
        batteryNotifierProvider,
        pushInitializerProvider,
        adcManagerProvider,
        geofencingManagerProvider,
        runningAppsAlertPolicyProvider,
        feedInitializerProvider,
        stopAppsWidgetManagerProvider,
        subscriptionProviderProvider,
        premiumServiceProvider,
        chargingControllerProvider,
        gdprServiceProvider,
        chargingProvider);
  }

  /**
   * Each call fetches every eager field again and installs new lazy wrappers, replacing whatever
   * the instance held before.
   */
  @Override
  public void injectMembers(BatterySaverApplication instance) {
    // Rejects null before any field is touched, so a null target is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // From here on, fields are set strictly in order on the calling thread. Any work a provider
    // does when get() is called happens during injection, before the Application can read the
    // field.
    instance.mConnectivityChangeReceiver = networkChangeReceiverProvider.get();
    instance.mDevSettings = devSettingsProvider.get();
    instance.mSettings = settingsProvider.get();
    // mSecureSettings receives the BatteryStatsSettings instance; field and provider names differ,
    // so match them by declared type.
    instance.mSecureSettings = batteryStatsSettingsProvider.get();
    // mOldSettings receives SaverSettings, and mSettings above receives Settings2, so the three
    // settings objects are fetched separately.
    instance.mOldSettings = saverSettingsProvider.get();
    // The bus is stored before the producers and subscribers below; this method only assigns
    // references and registers nothing on it.
    instance.mBus = eventBusProvider.get();
    // mFfl2 is filled from the FeedbackManager provider.
    instance.mFfl2 = feedbackManagerProvider.get();
    instance.mBusLogger = busEventLoggerProvider.get();
    // mViewServerActivityCallbacks receives the ViewServerLifecycle.
    instance.mViewServerActivityCallbacks = viewServerLifecycleProvider.get();
    // mBurgerInitializer gets the BurgerManager, and mPartnerInitializer on the next line gets the
    // PartnerIdInitializer.
    instance.mBurgerInitializer = burgerManagerProvider.get();
    instance.mPartnerInitializer = partnerIdInitializerProvider.get();
    instance.mPowerEventProducer = powerEventProducerProvider.get();
    instance.mBatteryPercentageProducer = batteryPercentageProducerProvider.get();
    instance.mSettingsProducer = settingsEventProducerProvider.get();
    instance.mPowerDisconnectedEventSubscriber = powerDisconnectedSubscriberProvider.get();
    // mAppConsumptionSubscriber holds the PowerConsumptionScanner.
    instance.mAppConsumptionSubscriber = powerConsumptionScannerProvider.get();
    // mProfileManager takes ActiveProfileManager, and mProfileInitHelper on the next line takes
    // BuiltInProfileUpdater.
    instance.mProfileManager = activeProfileManagerProvider.get();
    instance.mProfileInitHelper = builtInProfileUpdaterProvider.get();
    instance.mTracker = trackerProvider.get();
    // mFacebookAppEventsLoggerClient is filled from the FacebookTracker provider.
    instance.mFacebookAppEventsLoggerClient = facebookTrackerProvider.get();
    // mBatteryChangeManager holds the BatteryTimeEstimator.
    instance.mBatteryChangeManager = batteryTimeEstimatorProvider.get();
    instance.mInternetConnectivityManager = internetConnectivityManagerProvider.get();
    // First lazy field. DoubleCheck.lazy keeps the provider and calls its get() only on the first
    // Lazy.get(), caching the result under a lock so that later calls from any thread return the
    // same object. No ProfileNotificationManager is built during injection.
    instance.mProfileNotificationManagerLazy = DoubleCheck.lazy(profileNotificationManagerProvider);
    instance.mScreenEventSubscriber = screenEventSubscriberProvider.get();
    // mUserChangesSubscriber holds ProfileSettingsSyncer, while mUserSettingsChangePublisher
    // further down holds UserSettingsObserver.
    instance.mUserChangesSubscriber = profileSettingsSyncerProvider.get();
    instance.mWififenceManager = wififenceManagerProvider.get();
    // mRunningAppsTracker receives the RunningAppRatingsManager.
    instance.mRunningAppsTracker = runningAppRatingsManagerProvider.get();
    // A lazy over DrainingAppsManager. Another injectMembers call installs a new Lazy here, so an
    // instance the old one cached is no longer reachable through this field.
    instance.mDrainingAppsManagerLazy = DoubleCheck.lazy(drainingAppsManagerProvider);
    instance.mShepherdInitializer = shepherdInitializerProvider.get();
    // mEulaHelper gets EulaManager; mIgnoredAppHelper two lines down gets IgnoredAppsManager.
    instance.mEulaHelper = eulaManagerProvider.get();
    instance.mUserSettingsChangePublisher = userSettingsObserverProvider.get();
    instance.mIgnoredAppHelper = ignoredAppsManagerProvider.get();
    // mBatterySoundController is filled with the BatteryNotifier.
    instance.mBatterySoundController = batteryNotifierProvider.get();
    // mAvastPushInitializer gets PushInitializer, and mAdcInitializer on the next line gets the
    // AdcController.
    instance.mAvastPushInitializer = pushInitializerProvider.get();
    instance.mAdcInitializer = adcManagerProvider.get();
    instance.mGeofencingManager = geofencingManagerProvider.get();
    // mAppStateResolver holds the RunningAppsAlertPolicy.
    instance.mAppStateResolver = runningAppsAlertPolicyProvider.get();
    // FeedInitializer is wrapped too, so it is built only when the Application first calls get()
    // on this field.
    instance.mFeedInitializerLazy = DoubleCheck.lazy(feedInitializerProvider);
    instance.mStopAppsWidgetManager = stopAppsWidgetManagerProvider.get();
    // Filled from subscriptionProviderProvider, which supplies a SubscriptionProvider.
    instance.mSubscriptionInitializer = subscriptionProviderProvider.get();
    // The PremiumService instance is built on the first get() of this lazy and then reused.
    instance.mPremiumServiceLazy = DoubleCheck.lazy(premiumServiceProvider);
    // mChargingScreenInitializer has no Lazy suffix but receives a Lazy of ChargingController, so
    // the field must be declared as Lazy and read through get().
    instance.mChargingScreenInitializer = DoubleCheck.lazy(chargingControllerProvider);
    // mGdprService is fetched eagerly, between two lazy fields.
    instance.mGdprService = gdprServiceProvider.get();
    // mCharging is a Lazy as well, over Charging. It is the last assignment, so once it runs, all
    // forty-four fields are set.
    instance.mCharging = DoubleCheck.lazy(chargingProvider);
  }
}
