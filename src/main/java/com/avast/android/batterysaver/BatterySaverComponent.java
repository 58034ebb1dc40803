package com.avast.android.batterysaver;

import android.content.Context;

import com.avast.android.batterysaver.app.dev.DevHomeActivity;
import com.avast.android.batterysaver.app.dev.snapshots.SnapshotsActivity;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.device.settings.DeviceSnapshoter;
import com.avast.android.batterysaver.device.settings.SnapshotModule;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.batterysaver.feed.ProfileLoadAnimationFragment;
import com.avast.android.batterysaver.snapshot.ProfileActivationCheckReceiver;
import com.avast.android.batterysaver.snapshot.SnapshotScheduleService;
import com.avast.android.batterysaver.snapshot.cluster.ClusterActivity;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.app.rating.AppDetailActivity;
import com.avast.android.batterysaver.scanner.consumption.HardwareUsageEvaluator;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.adc.AdcModule;
import com.avast.android.batterysaver.app.apps.AppsKillFragment;
import com.avast.android.batterysaver.app.apps.AppsTabFragment;
import com.avast.android.batterysaver.app.cleanup.CleanupFragment;
import com.avast.android.batterysaver.app.cleanup.CleanupTabFragment;
import com.avast.android.batterysaver.app.eula.AdConsentDialogFragment;
import com.avast.android.batterysaver.app.eula.AdConsentFragment;
import com.avast.android.batterysaver.app.eula.EulaFragment;
import com.avast.android.batterysaver.app.feedback.FeedbackFragment;
import com.avast.android.batterysaver.app.help.HelpFragment;
import com.avast.android.batterysaver.app.main.ExportedRouterActivity;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.main.MainFragment;
import com.avast.android.batterysaver.app.main.dialog.ForceUpdateDialog;
import com.avast.android.batterysaver.app.main.routing.RoutingModule;
import com.avast.android.batterysaver.app.permission.PermissionsActivity;
import com.avast.android.batterysaver.app.permission.PermissionsFragment;
import com.avast.android.batterysaver.app.profiles.ProfileFragment;
import com.avast.android.batterysaver.app.profiles.ProfileMapFragment;
import com.avast.android.batterysaver.app.profiles.ProfileWifiListFragment;
import com.avast.android.batterysaver.app.profiles.ProfilesFragment;
import com.avast.android.batterysaver.app.profiles.ProfilesMasterSwitchFragment;
import com.avast.android.batterysaver.app.profiles.ProfilesTabFragment;
import com.avast.android.batterysaver.app.promo.PromoTabFragment;
import com.avast.android.batterysaver.app.settings.SettingsAboutFragment;
import com.avast.android.batterysaver.app.settings.SettingsChargingScreenFragment;
import com.avast.android.batterysaver.app.settings.SettingsDeveloperFragment;
import com.avast.android.batterysaver.app.settings.SettingsFragment;
import com.avast.android.batterysaver.app.settings.SettingsNotificationsFragment;
import com.avast.android.batterysaver.app.settings.SettingsPermanentNotificationFragment;
import com.avast.android.batterysaver.app.settings.SettingsPrivacyFragment;
import com.avast.android.batterysaver.app.help.HelpUsageStatsFragment;
import com.avast.android.batterysaver.app.subscription.InterstitialRemoveAdsActivity;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.app.tools.ToolsTabFragment;
import com.avast.android.batterysaver.app.tools.consumption.AppRatingListFragment;
import com.avast.android.batterysaver.app.tools.ignored.IgnoredAppsFragment;
import com.avast.android.batterysaver.appwidget.HandleShortcutActivity;
import com.avast.android.batterysaver.appwidget.StopAppsWidgetProvider;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.base.BaseDialogFragment;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.base.BaseListDialogFragment;
import com.avast.android.batterysaver.app.home.dialog.BatteryTemperatureLimitFragment;
import com.avast.android.batterysaver.app.home.dialog.DrainingAppsLimitFragment;
import com.avast.android.batterysaver.promo.AmsPromoActivity;
import com.avast.android.batterysaver.promo.CleanerPromoActivity;
import com.avast.android.batterysaver.promo.CrossPromoManager;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsModule;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsService;
import com.avast.android.batterysaver.battery.BatteryModule;
import com.avast.android.batterysaver.battery.BatteryNotificationReceiver;
import com.avast.android.batterysaver.burger.BurgerModule;
import com.avast.android.batterysaver.bus.BusModule;
import com.avast.android.batterysaver.chargingscreen.BoostRunner;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenModule;
import com.avast.android.batterysaver.connectivity.AutoWifiService;
import com.avast.android.batterysaver.connectivity.ConnectivityModule;
import com.avast.android.batterysaver.connectivity.InternetScheduleService;
import com.avast.android.batterysaver.connectivity.NetworkTrafficService;
import com.avast.android.batterysaver.connectivity.WifiScanAvailableReceiver;
import com.avast.android.batterysaver.db.DbModule;
import com.avast.android.batterysaver.device.settings.DeviceSettingsModule;
import com.avast.android.batterysaver.eula.EulaModule;
import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.feed.AppsFeedFragment;
import com.avast.android.batterysaver.feed.CleanupFeedActivity;
import com.avast.android.batterysaver.feed.CleanupFeedFragment;
import com.avast.android.batterysaver.feed.FeedFragment;
import com.avast.android.batterysaver.feed.FeedModule;
import com.avast.android.batterysaver.feed.ProfileFeedActivity;
import com.avast.android.batterysaver.feed.ProfileFeedFragment;
import com.avast.android.batterysaver.ffl2.Ffl2Module;
import com.avast.android.batterysaver.forcestop.ForceStopModule;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityTaskRootActivity;
import com.avast.android.batterysaver.forcestop.accessibility.ForceStopAccessibilityService;
import com.avast.android.batterysaver.forcestop.overlay.ForceStopAppsAnimationOverlay;
import com.avast.android.batterysaver.gdpr.GdprModule;
import com.avast.android.batterysaver.geofencing.GeofencesTransitionIntentService;
import com.avast.android.batterysaver.notification.BaseNotificationFactory;
import com.avast.android.batterysaver.notification.NotificationCenterModule;
import com.avast.android.batterysaver.overlay.OverlayService;
import com.avast.android.batterysaver.profile.ProfilesModule;
import com.avast.android.batterysaver.profile.notification.ProfileAlertNotificationReceiver;
import com.avast.android.batterysaver.receiver.AirplaneModeReceiver;
import com.avast.android.batterysaver.receiver.AppInstallMonitorReceiver;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.receiver.PowerReceiver;
import com.avast.android.batterysaver.receiver.TimeChangesReceiver;
import com.avast.android.batterysaver.running.RunningAppRatingsLoadTask;
import com.avast.android.batterysaver.running.RunningAppsMeasurementIntentService;
import com.avast.android.batterysaver.running.db.RunningAppsDbModule;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementModule;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementAggregatorIntentService;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementIntentService;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbCleaningService;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbModule;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsCheckReceiver;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsModule;
import com.avast.android.batterysaver.scanner.drainers.DrainingNotificationReceiver;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenReceiver;
import com.avast.android.batterysaver.scanner.rating.AppRatingsEvaluatorLoadTask;
import com.avast.android.batterysaver.scanner.rating.RatingModule;
import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerService;
import com.avast.android.batterysaver.service.CheckCleanupStateJob;
import com.avast.android.batterysaver.service.CleanupService;
import com.avast.android.batterysaver.service.KeepAliveService;
import com.avast.android.batterysaver.service.LastRunUpdaterService;
import com.avast.android.batterysaver.service.notification.KeepAliveNotificationActivity;
import com.avast.android.batterysaver.settings.SettingsModule;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.shepherd.ShepherdModule;
import com.avast.android.batterysaver.stats.StatDbModule;
import com.avast.android.batterysaver.subscription.SubscriptionModule;
import com.avast.android.batterysaver.tracking.TrackingModule;
import com.avast.android.batterysaver.view.PremiumBadgeView;
import com.avast.android.batterysaver.view.ProfileButton;
import com.avast.android.batterysaver.view.TaskKillerAnimationView;
import com.avast.android.batterysaver.wififencing.WifiScanService;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule;
import com.avast.android.dagger.android.modules.ConnectivityAndroidServicesModule;
import com.avast.android.subscription.premium.PremiumService;

import dagger.Component;

import javax.inject.Singleton;
import com.avast.android.batterysaver.app.dev.battery.BatteryInfoActivity;
import com.avast.android.batterysaver.app.dev.forcestop.DevForceStopActivity;
import com.avast.android.batterysaver.app.dev.switches.SwitchesActivity;
import com.avast.android.batterysaver.app.dev.traffic.TrafficCheckActivity;
import com.avast.android.batterysaver.app.dev.traffic.NetworkTrafficScannerActivity;
import com.avast.android.batterysaver.app.dev.WifiNetworksActivity;

/**
 * Main DI component.
 */
@Singleton
@Component(modules = {
    AdcModule.class,
    AppModule.class,
    BatteryModule.class,
    BurgerModule.class,
    BusModule.class,
    ChargingScreenModule.class,
    CommonAndroidServicesModule.class,
    ConnectivityAndroidServicesModule.class,
    ConnectivityModule.class,
    CpuMeasurementModule.class,
    DbModule.class,
    DeviceSettingsModule.class,
    DrainingAppsModule.class,
    EulaModule.class,
    FeedModule.class,
    Ffl2Module.class,
    ForceStopModule.class,
    GdprModule.class,
    SnapshotModule.class,
    ForegroundAppsModule.class,
    PowerConsumptionModule.class,
    PowerConsumptionScannerDbModule.class,
    ProfilesModule.class,
    RatingModule.class,
    RoutingModule.class,
    RunningAppsDbModule.class,
    SettingsModule.class,
    ShepherdModule.class,
    StatDbModule.class,
    SubscriptionModule.class,
    TrackingModule.class,
    NotificationCenterModule.class
})
public interface BatterySaverComponent {

    // Provision methods hand out bindings to code that is not itself injected. Each call goes
    // through the binding's scope: an unscoped binding gives a new instance per call, while a
    // @Singleton binding returns the same instance for as long as this component instance lives.
    // Every type reached here must be bound in one of the listed modules or have an @Inject
    // constructor, and a type bound twice across modules fails the build.
    BoostRunner chargingScreen();

    DevSettings settings();

    PremiumService premiumSubscription();

    // For the developer screens' own components (ProfilesActivityComponent, AppScannerActivityComponent).
    Context context();

    Settings2 generalSettings();

    Tracker tracker();

    LocationProvider2 locationProvider();

    EventBus eventBus();

    // Registered on the bus with the other subscribers (BatterySaverApplication.registerSubscribers).
    CrossPromoManager crossPromoManager();

    ProfileRepository profileRepository();

    ActiveProfileManager activeProfileManager();

    ProfileStorage profileStorage();

    PowerConsumptionEvaluator powerConsumptionEvaluator();

    CpuMeasurementDao cpuMeasurementDao();

    RadioMeasurementDao radioMeasurementDao();

    // The application object is created by Android, not by Dagger, so its @Inject members can only
    // be filled by passing the existing instance to this method.
    void inject(BatterySaverApplication app);

    // Dagger resolves members injection by the declared parameter type. Only @Inject fields and
    // methods on that type and its superclasses are set. Each concrete fragment below needs its
    // own overload for its own fields to be filled.
    void inject(AppsKillFragment target);

    void inject(AppsTabFragment target);

    void inject(CleanupFragment target);

    void inject(CleanupTabFragment target);

    void inject(AdConsentDialogFragment target);

    void inject(AdConsentFragment target);

    void inject(EulaFragment target);

    void inject(FeedbackFragment target);

    void inject(HelpFragment target);

    // Activities are instantiated by the framework with no-argument constructors, so they receive
    // field injection through these methods rather than constructor injection. Their fields stay
    // null until inject has run.
    void inject(ExportedRouterActivity target);

    void inject(MainActivity target);

    void inject(MainFragment target);

    void inject(ForceUpdateDialog target);

    void inject(PermissionsActivity target);

    void inject(PermissionsFragment target);

    void inject(ProfileFragment target);

    void inject(ProfileMapFragment target);

    void inject(ProfileWifiListFragment target);

    void inject(ProfilesFragment target);

    void inject(ProfilesMasterSwitchFragment target);

    void inject(ProfilesTabFragment target);

    void inject(PromoTabFragment target);

    void inject(SettingsAboutFragment target);

    void inject(SettingsChargingScreenFragment target);

    void inject(SettingsDeveloperFragment target);

    void inject(SettingsFragment target);

    void inject(SettingsNotificationsFragment target);

    void inject(SettingsPermanentNotificationFragment target);

    void inject(SettingsPrivacyFragment target);

    void inject(HelpUsageStatsFragment target);

    void inject(InterstitialRemoveAdsActivity target);

    void inject(PurchaseActivity target);

    void inject(ToolsTabFragment target);

    void inject(AppRatingListFragment target);

    void inject(IgnoredAppsFragment target);

    void inject(HandleShortcutActivity target);

    // A widget provider is a broadcast receiver created by the system, so it is injected the same
    // way as the receivers further down.
    void inject(StopAppsWidgetProvider target);

    // Injecting through a base type fills only the base class's members. A subclass passed here
    // keeps its own @Inject fields null, and Dagger reports no error. Java picks the overload from
    // the argument's static type, so inject(this) written inside a base class always binds to this
    // base overload. A subclass with its own fields needs an overload taking its exact type.
    void inject(BaseActivity target);

    void inject(BaseDialogFragment target);

    void inject(BaseFragment target);

    void inject(BaseListDialogFragment target);

    // Services, intent services and receivers are built by the system, so injection happens after
    // creation through these methods. It must run before any injected field is read.
    void inject(AutoWifiService target);

    void inject(InternetScheduleService target);

    void inject(NetworkTrafficService target);

    void inject(WifiScanAvailableReceiver target);

    void inject(AppsFeedActivity target);

    void inject(AppsFeedFragment target);

    void inject(CleanupFeedActivity target);

    void inject(CleanupFeedFragment target);

    void inject(FeedFragment target);

    void inject(ProfileFeedActivity target);

    void inject(ProfileFeedFragment target);

    void inject(AccessibilityTaskRootActivity target);

    void inject(ForceStopAccessibilityService target);

    void inject(ForceStopAppsAnimationOverlay target);

    void inject(GeofencesTransitionIntentService target);

    // BaseNotificationFactory is also taken by its base type. Members declared only in a subclass
    // are not injected through this method.
    void inject(BaseNotificationFactory target);

    void inject(OverlayService target);

    void inject(ProfileAlertNotificationReceiver target);

    void inject(AirplaneModeReceiver target);

    void inject(AppInstallMonitorReceiver target);

    void inject(BatteryMonitorReceiver target);

    void inject(PowerReceiver target);

    void inject(TimeChangesReceiver target);

    // These load tasks are injected by field rather than by constructor. An instance passed here
    // gets the same scoped bindings as the rest of the component.
    void inject(RunningAppRatingsLoadTask target);

    void inject(RunningAppsMeasurementIntentService target);

    void inject(CpuMeasurementAggregatorIntentService target);

    void inject(CpuMeasurementIntentService target);

    void inject(PowerConsumptionScannerDbCleaningService target);

    void inject(DrainingAppsCheckReceiver target);

    void inject(DrainingNotificationReceiver target);

    void inject(ChargingScreenReceiver target);

    void inject(BatteryNotificationReceiver target);

    void inject(BatteryTemperatureLimitFragment target);

    void inject(DrainingAppsLimitFragment target);

    void inject(AmsPromoActivity target);

    void inject(CleanerPromoActivity target);

    void inject(ForegroundAppsService target);

    void inject(AppRatingsEvaluatorLoadTask target);

    void inject(NetworkTrafficScannerService target);

    void inject(CheckCleanupStateJob target);

    void inject(CleanupService target);

    void inject(KeepAliveService target);

    void inject(LastRunUpdaterService target);

    void inject(KeepAliveNotificationActivity target);

    // Views get field injection the same way, because Dagger does not call their constructors.
    void inject(PremiumBadgeView target);

    void inject(ProfileButton target);

    void inject(TaskKillerAnimationView target);

    void inject(WifiScanService target);

    // The older generation's screens and handlers that have no current twin (no route reaches them).
    void inject(BatteryInfoActivity target);
    void inject(DevForceStopActivity target);
    void inject(SwitchesActivity target);
    void inject(TrafficCheckActivity target);
    void inject(NetworkTrafficScannerActivity target);
    void inject(WifiNetworksActivity target);

    void inject(DevHomeActivity target);

    // The G2 profile loading screen (switches the profile, then shows its feed).
    void inject(ProfileLoadAnimationFragment target);

    // The learning snapshots: the developer snapshots screen, its schedule service, the clustering screen and the
    // snapshoter that reads the device settings.
    void inject(SnapshotsActivity target);

    void inject(SnapshotScheduleService target);

    void inject(ClusterActivity target);

    void inject(ProfileActivationCheckReceiver target);

    void inject(DeviceSnapshoter target);

    // The app detail screen (no current screen opens it) and the evaluators its loader reads.
    void inject(AppDetailActivity target);

    AppRatingEvaluator getRatingEvaluator();

    HardwareUsageEvaluator getHardwareUsageEvaluator();
}
