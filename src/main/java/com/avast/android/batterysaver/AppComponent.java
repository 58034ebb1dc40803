package com.avast.android.batterysaver;

import android.app.Activity;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.app.ActivityManager;
import android.app.Service;
import android.app.AlarmManager;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

import com.avast.android.batterysaver.adc.AdcController;
import com.avast.android.batterysaver.adc.AdcControllerFactory;
import com.avast.android.batterysaver.adc.AdcModule;
import com.avast.android.batterysaver.adc.AdcModuleFactory;
import com.avast.android.batterysaver.app.apps.AppsKillFragment;
import com.avast.android.batterysaver.app.apps.AppsKillFragmentMembersInjector;
import com.avast.android.batterysaver.app.apps.AppsTabFragment;
import com.avast.android.batterysaver.app.apps.AppsTabFragmentMembersInjector;
import com.avast.android.batterysaver.app.cleanup.CleanupCooldown;
import com.avast.android.batterysaver.app.cleanup.CleanupCooldownFactory;
import com.avast.android.batterysaver.app.cleanup.CleanupFragment;
import com.avast.android.batterysaver.app.cleanup.CleanupFragment_MembersInjector;
import com.avast.android.batterysaver.app.cleanup.CleanupTabFragment;
import com.avast.android.batterysaver.app.cleanup.CleanupTabFragment_MembersInjector;
import com.avast.android.batterysaver.app.eula.AdConsentDialogFragment;
import com.avast.android.batterysaver.app.eula.AdConsentDialogFragment_MembersInjector;
import com.avast.android.batterysaver.app.eula.AdConsentFragment;
import com.avast.android.batterysaver.app.eula.AdConsentFragment_MembersInjector;
import com.avast.android.batterysaver.app.eula.EulaFragment;
import com.avast.android.batterysaver.app.eula.EulaFragment_MembersInjector;
import com.avast.android.batterysaver.app.feedback.FeedbackFragment;
import com.avast.android.batterysaver.app.feedback.FeedbackFragment_MembersInjector;
import com.avast.android.batterysaver.app.help.HelpFragment;
import com.avast.android.batterysaver.app.help.HelpFragment_MembersInjector;
import com.avast.android.batterysaver.app.main.ExportedRouterActivity;
import com.avast.android.batterysaver.app.main.ExportedRouterInjector;
import com.avast.android.batterysaver.app.main.MainActivity;
import com.avast.android.batterysaver.app.main.MainActivityInjector;
import com.avast.android.batterysaver.app.main.MainFragment;
import com.avast.android.batterysaver.app.main.MainFragmentInjector;
import com.avast.android.batterysaver.app.main.dialog.ForceUpdateDialog;
import com.avast.android.batterysaver.app.main.dialog.ForceUpdateDialogMembersInjector;
import com.avast.android.batterysaver.app.main.routing.DefaultRouter;
import com.avast.android.batterysaver.app.main.routing.DefaultRouterFactory;
import com.avast.android.batterysaver.app.main.routing.Router;
import com.avast.android.batterysaver.app.main.routing.RoutingModule;
import com.avast.android.batterysaver.app.main.routing.RoutingModuleRouterFactory;
import com.avast.android.batterysaver.app.permission.PermissionsActivity;
import com.avast.android.batterysaver.app.permission.PermissionsActivity_MembersInjector;
import com.avast.android.batterysaver.app.permission.PermissionsFragment;
import com.avast.android.batterysaver.app.permission.PermissionsFragment_MembersInjector;
import com.avast.android.batterysaver.app.profiles.ProfileFragment;
import com.avast.android.batterysaver.app.profiles.ProfileFragmentMembersInjector;
import com.avast.android.batterysaver.app.profiles.ProfileMapFragment;
import com.avast.android.batterysaver.app.profiles.ProfileMapFragmentMembersInjector;
import com.avast.android.batterysaver.app.profiles.ProfileWifiListFragment;
import com.avast.android.batterysaver.app.profiles.ProfileWifiListFragmentMembersInjector;
import com.avast.android.batterysaver.app.profiles.ProfilesFragment;
import com.avast.android.batterysaver.app.profiles.ProfilesFragmentMembersInjector;
import com.avast.android.batterysaver.app.profiles.ProfilesMasterSwitchFragment;
import com.avast.android.batterysaver.app.profiles.ProfilesMasterSwitchFragmentMembersInjector;
import com.avast.android.batterysaver.app.profiles.ProfilesTabFragment;
import com.avast.android.batterysaver.app.profiles.ProfilesTabFragmentMembersInjector;
import com.avast.android.batterysaver.app.promo.PromoTabFragment;
import com.avast.android.batterysaver.app.promo.PromoTabFragment_MembersInjector;
import com.avast.android.batterysaver.app.settings.SettingsAboutFragment;
import com.avast.android.batterysaver.app.settings.SettingsAboutFragmentMembersInjector;
import com.avast.android.batterysaver.app.settings.SettingsChargingScreenFragment;
import com.avast.android.batterysaver.app.settings.SettingsChargingScreenFragmentInjector;
import com.avast.android.batterysaver.app.settings.SettingsDeveloperFragment;
import com.avast.android.batterysaver.app.settings.SettingsDeveloperFragmentInjector;
import com.avast.android.batterysaver.app.settings.SettingsFragment;
import com.avast.android.batterysaver.app.settings.SettingsFragmentInjector;
import com.avast.android.batterysaver.app.settings.SettingsNotificationsFragment;
import com.avast.android.batterysaver.app.settings.SettingsNotificationsFragmentInjector;
import com.avast.android.batterysaver.app.settings.SettingsPermanentNotificationFragment;
import com.avast.android.batterysaver.app.settings.SettingsPermanentNotificationFragmentInjector;
import com.avast.android.batterysaver.app.settings.SettingsPrivacyFragment;
import com.avast.android.batterysaver.app.settings.SettingsPrivacyFragmentInjector;
import com.avast.android.batterysaver.app.help.HelpUsageStatsFragment;
import com.avast.android.batterysaver.app.help.HelpUsageStatsFragmentInjector;
import com.avast.android.batterysaver.app.subscription.InterstitialRemoveAdsActivity;
import com.avast.android.batterysaver.app.subscription.InterstitialRemoveAdsActivityInjector;
import com.avast.android.batterysaver.app.subscription.PurchaseActivity;
import com.avast.android.batterysaver.app.subscription.PurchaseActivityMembersInjector;
import com.avast.android.batterysaver.app.tools.ToolsTabFragment;
import com.avast.android.batterysaver.app.tools.ToolsTabFragment_MembersInjector;
import com.avast.android.batterysaver.app.tools.consumption.AppRatingListFragment;
import com.avast.android.batterysaver.app.tools.consumption.AppRatingListFragmentInjector;
import com.avast.android.batterysaver.app.tools.ignored.IgnoredAppsFragment;
import com.avast.android.batterysaver.app.tools.ignored.IgnoredAppsFragment_MembersInjector;
import com.avast.android.batterysaver.appwidget.HandleShortcutActivity;
import com.avast.android.batterysaver.appwidget.HandleShortcutActivityMembersInjector;
import com.avast.android.batterysaver.appwidget.StopAppsWidgetManager;
import com.avast.android.batterysaver.appwidget.StopAppsWidgetManagerFactory;
import com.avast.android.batterysaver.appwidget.StopAppsWidgetProvider;
import com.avast.android.batterysaver.appwidget.StopAppsWidgetProviderMembersInjector;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.base.BaseActivityMembersInjector;
import com.avast.android.batterysaver.base.BaseDialogFragment;
import com.avast.android.batterysaver.base.BaseDialogFragmentMembersInjector;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.base.BaseFragmentMembersInjector;
import com.avast.android.batterysaver.base.BaseListDialogFragment;
import com.avast.android.batterysaver.base.BaseListDialogFragmentMembersInjector;
import com.avast.android.batterysaver.battery.BatteryChangeFileStorage;
import com.avast.android.batterysaver.battery.BatteryChangeFileStorageFactory;
import com.avast.android.batterysaver.battery.BatteryControllerFactory;
import com.avast.android.batterysaver.battery.BatteryFileFactory;
import com.avast.android.batterysaver.app.home.dialog.BatteryTemperatureLimitFragment;
import com.avast.android.batterysaver.app.home.dialog.BatteryTemperatureLimitFragment_MembersInjector;
import com.avast.android.batterysaver.app.home.dialog.DrainingAppsLimitFragment;
import com.avast.android.batterysaver.app.home.dialog.DrainingAppsLimitFragment_MembersInjector;
import com.avast.android.batterysaver.battery.BatteryModule;
import com.avast.android.batterysaver.battery.BatteryNotificationManager;
import com.avast.android.batterysaver.battery.BatteryNotificationManager_Factory;
import com.avast.android.batterysaver.battery.BatteryNotificationReceiver;
import com.avast.android.batterysaver.battery.BatteryNotificationReceiver_MembersInjector;
import com.avast.android.batterysaver.battery.BatteryNotifier;
import com.avast.android.batterysaver.battery.BatteryNotifierFactory;
import com.avast.android.batterysaver.battery.BatteryPercentageProducer;
import com.avast.android.batterysaver.battery.BatteryPercentageProducerFactory;
import com.avast.android.batterysaver.battery.BatteryProfileHolder;
import com.avast.android.batterysaver.battery.BatteryProfileHolderFactory;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.battery.PowerEventProducer;
import com.avast.android.batterysaver.battery.PowerEventProducerFactory;
import com.avast.android.batterysaver.burger.BurgerEventTracker;
import com.avast.android.batterysaver.burger.BurgerEventTrackerFactory;
import com.avast.android.batterysaver.burger.BurgerEventTrackerImpl;
import com.avast.android.batterysaver.burger.BurgerEventTrackerImplFactory;
import com.avast.android.batterysaver.burger.BurgerFactory;
import com.avast.android.batterysaver.burger.BurgerManager;
import com.avast.android.batterysaver.burger.BurgerManagerFactory;
import com.avast.android.batterysaver.burger.BurgerModule;
import com.avast.android.batterysaver.burger.PartnerBurgerConfig;
import com.avast.android.batterysaver.bus.BusEventLogger;
import com.avast.android.batterysaver.bus.BusEventLoggerFactory;
import com.avast.android.batterysaver.bus.BusFactory;
import com.avast.android.batterysaver.bus.BusLogEnabledFactory;
import com.avast.android.batterysaver.bus.BusLogFileFactory;
import com.avast.android.batterysaver.bus.BusModule;
import com.avast.android.batterysaver.chargingscreen.BoostRunner;
import com.avast.android.batterysaver.chargingscreen.BoostRunnerFactory;
import com.avast.android.batterysaver.chargingscreen.ChargingController;
import com.avast.android.batterysaver.chargingscreen.ChargingControllerFactory;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenManager;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenManagerFactory;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenModule;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenModuleFactory;
import com.avast.android.batterysaver.connectivity.AutoWifiService;
import com.avast.android.batterysaver.connectivity.AutoWifiServiceMembersInjector;
import com.avast.android.batterysaver.connectivity.ConnectivityModule;
import com.avast.android.batterysaver.connectivity.ConnectivityModuleExecutorFactory;
import com.avast.android.batterysaver.connectivity.ConnectivityModuleProviderFactory;
import com.avast.android.batterysaver.connectivity.InternetConnectivityManager;
import com.avast.android.batterysaver.connectivity.InternetConnectivityManagerFactory;
import com.avast.android.batterysaver.connectivity.InternetScheduleService;
import com.avast.android.batterysaver.connectivity.InternetScheduleServiceMembersInjector;
import com.avast.android.batterysaver.connectivity.NetworkTrafficService;
import com.avast.android.batterysaver.connectivity.NetworkTrafficServiceMembersInjector;
import com.avast.android.batterysaver.connectivity.WifiScanAvailableReceiver;
import com.avast.android.batterysaver.connectivity.WifiScanAvailableReceiverMembersInjector;
import com.avast.android.batterysaver.core.AppListFilter;
import com.avast.android.batterysaver.core.AppListFilterFactory;
import com.avast.android.batterysaver.core.AudioPlaybackChecker;
import com.avast.android.batterysaver.core.AudioPlaybackCheckerFactory;
import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BaseShepherdConfig;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.core.ContextProviderFactory;
import com.avast.android.batterysaver.app.dev.DevHomeActivity;
import com.avast.android.batterysaver.app.dev.DevHomeActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.snapshots.SnapshotsActivity;
import com.avast.android.batterysaver.app.rating.AppDetailActivity;
import com.avast.android.batterysaver.app.rating.AppDetailActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.snapshots.SnapshotsActivity_MembersInjector;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.device.settings.DeviceSnapshoter;
import com.avast.android.batterysaver.device.settings.DeviceSnapshoter_Factory;
import com.avast.android.batterysaver.device.settings.DeviceSnapshoter_MembersInjector;
import com.avast.android.batterysaver.device.settings.SnapshotFileStorage_Factory;
import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.avast.android.batterysaver.device.settings.SnapshotManager_Factory;
import com.avast.android.batterysaver.device.settings.SnapshotManager_MembersInjector;
import com.avast.android.batterysaver.device.settings.SnapshotModule;
import com.avast.android.batterysaver.scanner.foreground.AllApps_Factory;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsModule;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsModule_ProvidesAllAppsFactory;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsModule_ProvidesMessengersFactory;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsModule_ProvidesMusicStreamersFactory;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsService;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsService_MembersInjector;
import com.avast.android.batterysaver.scanner.foreground.MusicStreamers_Factory;
import com.avast.android.batterysaver.util.ForegroundUtil_Factory;
import com.avast.android.batterysaver.device.settings.SnapshotModule_ProvideSnapshotFileStorageFilesDirFactory;
import com.avast.android.batterysaver.device.settings.SnapshotModule_ProvideSnapshotStorageFactory;
import com.avast.android.batterysaver.device.settings.SnapshotModule_ProvideSnapshoterFactory;
import com.avast.android.batterysaver.feed.ProfileLoadAnimationFragment;
import com.avast.android.batterysaver.feed.ProfileLoadAnimationFragmentMembersInjector;
import com.avast.android.batterysaver.snapshot.AllLearningSnapshotsTakenSubscriber_Factory;
import com.avast.android.batterysaver.snapshot.ProfileActivationCheckAlarmManager;
import com.avast.android.batterysaver.snapshot.ProfileActivationCheckAlarmManager_Factory;
import com.avast.android.batterysaver.snapshot.ProfileActivationCheckReceiver;
import com.avast.android.batterysaver.snapshot.ProfileActivationCheckReceiver_MembersInjector;
import com.avast.android.batterysaver.snapshot.SnapshotScheduleService;
import com.avast.android.batterysaver.snapshot.SnapshotScheduleService_MembersInjector;
import com.avast.android.batterysaver.snapshot.cluster.ClusterActivity;
import com.avast.android.batterysaver.snapshot.cluster.ClusterActivity_MembersInjector;
import com.avast.android.batterysaver.snapshot.cluster.ClusterLocationProcessor_Factory;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.GoogleAnalyticsTracker;
import com.avast.android.batterysaver.core.LifecycleDispatcher;
import com.avast.android.batterysaver.core.LifecycleDispatcherFactory;
import com.avast.android.batterysaver.core.LoggingTracker;
import com.avast.android.batterysaver.core.LoggingWriter;
import com.avast.android.batterysaver.core.MasterSyncSettings;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.MusicActiveChecker;
import com.avast.android.batterysaver.core.NotificationCenterExtension;
import com.avast.android.batterysaver.core.PartnerIdInitializer;
import com.avast.android.batterysaver.core.PowerConsumptionScanner;
import com.avast.android.batterysaver.core.PowerConsumptionScannerFactory;
import com.avast.android.batterysaver.core.ProcessCpuMonitor;
import com.avast.android.batterysaver.core.ProcessCpuMonitorFactory;
import com.avast.android.batterysaver.core.ProcessSource;
import com.avast.android.batterysaver.core.PushInitializer;
import com.avast.android.batterysaver.core.PushInitializerFactory;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.db.BatterySaverDbHelper;
import com.avast.android.batterysaver.db.DbModule;
import com.avast.android.batterysaver.db.BatterySaverDbHelperFactory;
import com.avast.android.batterysaver.device.settings.AutoSynchronizationSettingFactory;
import com.avast.android.batterysaver.device.settings.BluetoothSettingFactory;
import com.avast.android.batterysaver.device.settings.DeviceSettingsModule;
import com.avast.android.batterysaver.device.settings.MobileDataSettingFactory;
import com.avast.android.batterysaver.device.settings.ScreenBrightnessModeSettingFactory;
import com.avast.android.batterysaver.device.settings.ScreenBrightnessSettingFactory;
import com.avast.android.batterysaver.device.settings.ScreenRotationSettingFactory;
import com.avast.android.batterysaver.device.settings.ScreenTimeoutSettingFactory;
import com.avast.android.batterysaver.device.settings.VibrationRingerSettingFactory;
import com.avast.android.batterysaver.device.settings.WifiSettingFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronization;
import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronizationFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronizationMembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreBluetooth;
import com.avast.android.batterysaver.device.settings.user.IgnoreBluetoothFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreBluetoothMembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreMobileData;
import com.avast.android.batterysaver.device.settings.user.IgnoreMobileDataFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreMobileDataMembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightness;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessMode;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessModeFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessModeMembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessMembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotation;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotationFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotationMembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeout;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeoutFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeoutMembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRinger;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRingerFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRingerMembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreWifi;
import com.avast.android.batterysaver.device.settings.user.IgnoreWifiFactory;
import com.avast.android.batterysaver.device.settings.user.IgnoreWifiMembersInjector;
import com.avast.android.batterysaver.device.settings.user.UserSettingsObserver;
import com.avast.android.batterysaver.device.settings.user.UserSettingsObserverFactory;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.eula.EulaManagerImpl;
import com.avast.android.batterysaver.eula.EulaManagerImpl_Factory;
import com.avast.android.batterysaver.eula.EulaModule;
import com.avast.android.batterysaver.eula.EulaModule_ProvideEulaManagerFactory;
import com.avast.android.batterysaver.feed.AppsFeedActivity;
import com.avast.android.batterysaver.feed.AppsFeedActivityMembersInjector;
import com.avast.android.batterysaver.feed.AppsFeedFragment;
import com.avast.android.batterysaver.feed.AppsFeedFragmentMembersInjector;
import com.avast.android.batterysaver.feed.ClientFactory;
import com.avast.android.batterysaver.feed.CleanupFeedActivity;
import com.avast.android.batterysaver.feed.CleanupFeedActivityMembersInjector;
import com.avast.android.batterysaver.feed.CleanupFeedFragment;
import com.avast.android.batterysaver.feed.CleanupFeedFragmentMembersInjector;
import com.avast.android.batterysaver.feed.FeedAdHelper;
import com.avast.android.batterysaver.feed.FeedFragment;
import com.avast.android.batterysaver.feed.FeedFragmentMembersInjector;
import com.avast.android.batterysaver.feed.FeedInitializer;
import com.avast.android.batterysaver.feed.FeedInitializer_Factory;
import com.avast.android.batterysaver.feed.FeedModule;
import com.avast.android.batterysaver.feed.FeedModule_FeedFactory;
import com.avast.android.batterysaver.feed.FeedParamsBuilder;
import com.avast.android.batterysaver.feed.FeedParamsBuilderFactory;
import com.avast.android.batterysaver.feed.OkHttpClientFactory;
import com.avast.android.batterysaver.feed.ProfileFeedActivity;
import com.avast.android.batterysaver.feed.ProfileFeedActivityMembersInjector;
import com.avast.android.batterysaver.feed.ProfileFeedFragment;
import com.avast.android.batterysaver.feed.ProfileFeedFragmentMembersInjector;
import com.avast.android.batterysaver.ffl2.Ffl2Module;
import com.avast.android.batterysaver.ffl2.Ffl2Module_ProvideFfl2ServiceFactory;
import com.avast.android.batterysaver.ffl2.Ffl2ServiceProvider;
import com.avast.android.batterysaver.ffl2.Ffl2ServiceProvider_Factory;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper_Factory;
import com.avast.android.batterysaver.forcestop.ForceStopModule;
import com.avast.android.batterysaver.forcestop.ForceStopModuleTaskKillerFactory;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityEnabler;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityEnablerFactory;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityTaskRootActivity;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityTaskRootActivity_MembersInjector;
import com.avast.android.batterysaver.forcestop.accessibility.ForceStopAccessibilityService;
import com.avast.android.batterysaver.forcestop.accessibility.ForceStopAccessibilityService_MembersInjector;
import com.avast.android.batterysaver.forcestop.overlay.ForceStopAppsAnimationOverlay;
import com.avast.android.batterysaver.forcestop.overlay.ForceStopAppsAnimationOverlayInjector;
import com.avast.android.batterysaver.gdpr.GdprModule;
import com.avast.android.batterysaver.gdpr.GdprModuleFactory;
import com.avast.android.batterysaver.gdpr.GdprService;
import com.avast.android.batterysaver.geofencing.GeofencesServiceMembersInjector;
import com.avast.android.batterysaver.geofencing.GeofencesTransitionIntentService;
import com.avast.android.batterysaver.geofencing.GeofencingManager;
import com.avast.android.batterysaver.geofencing.GeofencingManagerFactory;
import com.avast.android.batterysaver.ignored.IgnoredAppDao;
import com.avast.android.batterysaver.ignored.IgnoredAppsFilter;
import com.avast.android.batterysaver.ignored.IgnoredAppsFilterFactory;
import com.avast.android.batterysaver.ignored.IgnoredAppsManager;
import com.avast.android.batterysaver.ignored.IgnoredAppsManagerFactory;
import com.avast.android.batterysaver.notification.BaseNotificationFactory;
import com.avast.android.batterysaver.notification.BaseNotificationFactoryMembersInjector;
import com.avast.android.batterysaver.notification.NotificationCenterManager;
import com.avast.android.batterysaver.notification.NotificationCenterManagerFactory;
import com.avast.android.batterysaver.notification.NotificationCenterModule;
import com.avast.android.batterysaver.notification.NotificationCenterModuleIntoSetFactory;
import com.avast.android.batterysaver.notification.NotificationCenterModuleProvideCenterFactory;
import com.avast.android.batterysaver.notification.NotificationCenterModuleProvideSettingsFactory;
import com.avast.android.batterysaver.notification.NotificationCenterModuleProvideShepherdFactory;
import com.avast.android.batterysaver.overlay.OverlayService;
import com.avast.android.batterysaver.overlay.OverlayServiceMembersInjector;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.ActiveProfileManagerFactory;
import com.avast.android.batterysaver.profile.BuiltInProfileUpdater;
import com.avast.android.batterysaver.profile.BuiltInProfileUpdaterFactory;
import com.avast.android.batterysaver.profile.CachedProfileStorage;
import com.avast.android.batterysaver.profile.CachedProfileStorageFactory;
import com.avast.android.batterysaver.profile.DefaultProfiles;
import com.avast.android.batterysaver.profile.DefaultProfilesFactory;
import com.avast.android.batterysaver.profile.FileProfileStorage;
import com.avast.android.batterysaver.profile.FileProfileStorageFactory;
import com.avast.android.batterysaver.profile.ProfileApplier;
import com.avast.android.batterysaver.profile.ProfileApplierFactory;
import com.avast.android.batterysaver.profile.ProfileRepository;
import com.avast.android.batterysaver.profile.ProfileRepositoryFactory;
import com.avast.android.batterysaver.profile.ProfileSettingsSyncer;
import com.avast.android.batterysaver.profile.ProfileSettingsSyncerFactory;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.profile.ProfilesModule;
import com.avast.android.batterysaver.profile.ProvideDefaultProfileStreamFactory;
import com.avast.android.batterysaver.profile.ProvideDisabledProfileStreamFactory;
import com.avast.android.batterysaver.profile.ProvideHomeProfileStreamFactory;
import com.avast.android.batterysaver.profile.ProvideNightProfileStreamFactory;
import com.avast.android.batterysaver.profile.ProvideProfileFileFactory;
import com.avast.android.batterysaver.profile.ProvideProfileStorageFactory;
import com.avast.android.batterysaver.profile.ProvideSuperSavingProfileStreamFactory;
import com.avast.android.batterysaver.profile.ProvideWorkProfileStreamFactory;
import com.avast.android.batterysaver.profile.notification.ProfileAlertNotificationReceiver;
import com.avast.android.batterysaver.profile.notification.ProfileAlertReceiver_MembersInjector;
import com.avast.android.batterysaver.profile.notification.ProfileNotificationFactory;
import com.avast.android.batterysaver.profile.notification.ProfileNotificationFactory_Factory;
import com.avast.android.batterysaver.profile.notification.ProfileNotificationFactory_MembersInjector;
import com.avast.android.batterysaver.profile.notification.ProfileNotificationManager;
import com.avast.android.batterysaver.profile.notification.ProfileNotificationManager_Factory;
import com.avast.android.batterysaver.receiver.AirplaneModeReceiver;
import com.avast.android.batterysaver.receiver.AirplaneModeReceiverMembersInjector;
import com.avast.android.batterysaver.receiver.AppInstallMonitorReceiver;
import com.avast.android.batterysaver.receiver.AppInstallMonitorReceiverMembersInjector;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiverMembersInjector;
import com.avast.android.batterysaver.receiver.EventBusReceiver;
import com.avast.android.batterysaver.receiver.EventBusReceiverFactory;
import com.avast.android.batterysaver.receiver.NetworkChangeReceiver;
import com.avast.android.batterysaver.receiver.NetworkChangeReceiverFactory;
import com.avast.android.batterysaver.receiver.PowerReceiver;
import com.avast.android.batterysaver.receiver.PowerReceiverMembersInjector;
import com.avast.android.batterysaver.receiver.TimeChangesReceiver;
import com.avast.android.batterysaver.receiver.TimeChangesReceiverMembersInjector;
import com.avast.android.batterysaver.running.RunningAppRatingsLoadTask;
import com.avast.android.batterysaver.running.RunningAppRatingsLoadTask_MembersInjector;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.running.RunningAppRatingsManager_Factory;
import com.avast.android.batterysaver.running.RunningAppsEvaluator;
import com.avast.android.batterysaver.running.RunningAppsEvaluator_Factory;
import com.avast.android.batterysaver.running.RunningAppsMeasurementIntentService;
import com.avast.android.batterysaver.running.RunningAppsMeasurementIntentService_MembersInjector;
import com.avast.android.batterysaver.running.db.RunningAppsDaoFactory;
import com.avast.android.batterysaver.running.db.RunningAppsDbModule;
import com.avast.android.batterysaver.running.db.dao.RunningAppsDao;
import com.avast.android.batterysaver.scanner.consumption.BatteryAwarePowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.BatteryAwarePowerConsumptionEvaluatorFactory;
import com.avast.android.batterysaver.scanner.consumption.DefaultPowerProfileProvider;
import com.avast.android.batterysaver.scanner.consumption.DefaultPowerProfileProviderFactory;
import com.avast.android.batterysaver.scanner.consumption.HardwareUsageEvaluator;
import com.avast.android.batterysaver.scanner.consumption.HardwareUsageEvaluatorFactory;
import com.avast.android.batterysaver.scanner.consumption.HardwareUsageEvaluatorImpl;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule_PowerConsumptionEvaluatorFactory;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule_PowerConsumptionProviderFactory;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule_PowerProfileProviderFactory;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileLoader;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileLoaderFactory;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileProvider;
import com.avast.android.batterysaver.scanner.consumption.XmlPowerProfileReader;
import com.avast.android.batterysaver.scanner.consumption.XmlPowerProfileReaderFactory;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementAggregator;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementAggregatorFactory;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementModule;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementProviderFactory;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementAggregatorIntentService;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementAggregatorServiceInjector;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementIntentService;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementServiceInjector;
import com.avast.android.batterysaver.scanner.db.AppInfoDaoFactory;
import com.avast.android.batterysaver.scanner.db.CleaningServiceMembersInjector;
import com.avast.android.batterysaver.scanner.db.ConsumptionMeasuringChangeDaoFactory;
import com.avast.android.batterysaver.scanner.db.CpuMeasurementDaoFactory;
import com.avast.android.batterysaver.scanner.db.IgnoredAppDaoFactory;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbCleaningService;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbModule;
import com.avast.android.batterysaver.scanner.db.RadioMeasurementDaoFactory;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.ConsumptionMeasuringChangeDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.drainers.DefaultDrainingAppsEvaluator;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsAlarmScheduler;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsAlarmSchedulerFactory;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsCheckReceiver;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsCheckReceiverMembersInjector;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsEvaluator;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsEvaluatorFactory;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsManager;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsManagerFactory;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsModule;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsModuleEvaluatorFactory;
import com.avast.android.batterysaver.scanner.drainers.DrainingNotificationFactory;
import com.avast.android.batterysaver.scanner.drainers.DrainingNotificationFactoryFactory;
import com.avast.android.batterysaver.scanner.drainers.DrainingNotificationFactoryMembersInjector;
import com.avast.android.batterysaver.scanner.drainers.DrainingNotificationReceiver;
import com.avast.android.batterysaver.scanner.drainers.DrainingNotificationReceiverMembersInjector;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenReceiver;
import com.avast.android.batterysaver.chargingscreen.ChargingScreenReceiverMembersInjector;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.AppRatingsEvaluatorLoadTask;
import com.avast.android.batterysaver.scanner.rating.AppRatingsEvaluatorLoadTaskMembersInjector;
import com.avast.android.batterysaver.scanner.rating.ContextPackageSets;
import com.avast.android.batterysaver.scanner.rating.DefaultAppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.DefaultAppRatingEvaluatorFactory;
import com.avast.android.batterysaver.scanner.rating.PackageCategories;
import com.avast.android.batterysaver.scanner.rating.PackageRatingFactory;
import com.avast.android.batterysaver.scanner.rating.PackageSetsProviderFactory;
import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSets;
import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSetsFactory;
import com.avast.android.batterysaver.scanner.rating.RatingModule;
import com.avast.android.batterysaver.scanner.rating.RatingModule_ProvidesPackageCategoriesFactory;
import com.avast.android.batterysaver.scanner.rating.SystemAppCache;
import com.avast.android.batterysaver.scanner.rating.SystemAppCacheFactory;
import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerMembersInjector;
import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerService;
import com.avast.android.batterysaver.service.CheckCleanupStateJob;
import com.avast.android.batterysaver.service.CheckCleanupStateJob_MembersInjector;
import com.avast.android.batterysaver.service.CleanupService;
import com.avast.android.batterysaver.service.CleanupService_MembersInjector;
import com.avast.android.batterysaver.service.KeepAliveService;
import com.avast.android.batterysaver.service.KeepAliveServiceMembersInjector;
import com.avast.android.batterysaver.service.LastRunUpdaterService;
import com.avast.android.batterysaver.service.LastRunUpdaterServiceMembersInjector;
import com.avast.android.batterysaver.service.notification.FileSizeChecker;
import com.avast.android.batterysaver.service.notification.FileSizeCheckerFactory;
import com.avast.android.batterysaver.service.notification.KeepAliveNotificationActivity;
import com.avast.android.batterysaver.service.notification.KeepAliveNotificationActivityMembersInjector;
import com.avast.android.batterysaver.service.notification.NotificationMembersInjector;
import com.avast.android.batterysaver.service.notification.PermanentNotificationFactory;
import com.avast.android.batterysaver.service.notification.PermanentNotificationFactoryFactory;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicy;
import com.avast.android.batterysaver.service.notification.RunningAppsAlertPolicyFactory;
import com.avast.android.batterysaver.settings.AppPreferencesFactory;
import com.avast.android.batterysaver.settings.AppPreferencesImpl;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.ContextPreferencesFactory;
import com.avast.android.batterysaver.settings.DevSettings;
import com.avast.android.batterysaver.settings.DeveloperSettingsFactory;
import com.avast.android.batterysaver.settings.DeveloperSettingsImpl;
import com.avast.android.batterysaver.settings.GeneralSettingsFactory;
import com.avast.android.batterysaver.settings.GeneralSettingsImpl;
import com.avast.android.batterysaver.settings.SaverSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.batterysaver.settings.SettingsEventProducer;
import com.avast.android.batterysaver.settings.SettingsEventProducerFactory;
import com.avast.android.batterysaver.settings.SettingsModule;
import com.avast.android.batterysaver.settings.SettingsModuleProvideFactory;
import com.avast.android.batterysaver.settings.SettingsModuleProvidePreferencesFactory;
import com.avast.android.batterysaver.settings.SettingsModuleProvideSaverFactory;
import com.avast.android.batterysaver.settings.SettingsModuleProvideSecondaryPreferencesFactory;
import com.avast.android.batterysaver.settings.SettingsModuleProvideSettingsFactory;
import com.avast.android.batterysaver.settings.SettingsModuleProvideStatsFactory;
import com.avast.android.batterysaver.settings.SharedPreferencesSettings;
import com.avast.android.batterysaver.settings.SharedPreferencesSettingsFactory;
import com.avast.android.batterysaver.shepherd.ShepherdInitializer;
import com.avast.android.batterysaver.shepherd.ShepherdInitializerFactory;
import com.avast.android.batterysaver.shepherd.ShepherdModule;
import com.avast.android.batterysaver.shepherd.ShepherdModuleBurgerFactory;
import com.avast.android.batterysaver.shepherd.ShepherdModuleShepherdConfigFactory;
import com.avast.android.batterysaver.stats.StatDaoProviderFactory;
import com.avast.android.batterysaver.stats.StatDbModule;
import com.avast.android.batterysaver.stats.dao.StatDao;
import com.avast.android.batterysaver.subscriber.PowerDisconnectedSubscriber;
import com.avast.android.batterysaver.subscriber.PowerDisconnectedSubscriberFactory;
import com.avast.android.batterysaver.subscriber.ScreenEventSubscriber;
import com.avast.android.batterysaver.subscriber.ScreenEventSubscriberFactory;
import com.avast.android.batterysaver.subscriber.ScreenEventSubscriberMembersInjector;
import com.avast.android.batterysaver.subscription.SubscriptionFeedFactory;
import com.avast.android.batterysaver.subscription.SubscriptionListenerFactory;
import com.avast.android.batterysaver.subscription.SubscriptionModule;
import com.avast.android.batterysaver.subscription.PremiumServiceFactory;
import com.avast.android.batterysaver.subscription.SubscriptionProvider;
import com.avast.android.batterysaver.subscription.SubscriptionProviderFactory;
import com.avast.android.batterysaver.tracking.AnalyticsFactory;
import com.avast.android.batterysaver.tracking.FacebookTrackerFactory;
import com.avast.android.batterysaver.tracking.GoogleAnalyticsTrackerFactory;
import com.avast.android.batterysaver.tracking.LoggingTrackerFactory;
import com.avast.android.batterysaver.tracking.TrackerFactory;
import com.avast.android.batterysaver.tracking.TrackingModule;
import com.avast.android.batterysaver.util.ContextBoundFactory;
import com.avast.android.batterysaver.util.LocationProvider2;
import com.avast.android.batterysaver.util.LocationProviderFactory;
import com.avast.android.batterysaver.util.PackageIconCache;
import com.avast.android.batterysaver.util.PackageIconCacheFactory;
import com.avast.android.batterysaver.promo.AmsPromoActivity;
import com.avast.android.batterysaver.promo.AmsPromoActivity_MembersInjector;
import com.avast.android.batterysaver.promo.CleanerPromoActivity;
import com.avast.android.batterysaver.promo.CleanerPromoActivity_MembersInjector;
import com.avast.android.batterysaver.promo.CrossPromoHelper;
import com.avast.android.batterysaver.promo.CrossPromoHelper_Factory;
import com.avast.android.batterysaver.promo.CrossPromoManager;
import com.avast.android.batterysaver.promo.CrossPromoManager_Factory;
import com.avast.android.batterysaver.scanner.db.InstalledAvastAppDaoFactory;
import com.avast.android.batterysaver.scanner.db.dao.InstalledAvastAppDao;
import com.avast.android.batterysaver.util.PackageUtil;
import com.avast.android.batterysaver.util.PackageUtil_Factory;
import com.avast.android.batterysaver.util.PackageUtils;
import com.avast.android.batterysaver.util.PackageUtilsFactory;
import com.avast.android.batterysaver.util.TimeFormatter;
import com.avast.android.batterysaver.util.TimeFormatterFactory;
import com.avast.android.batterysaver.util.ViewServerLifecycle;
import com.avast.android.batterysaver.view.PremiumBadgeView;
import com.avast.android.batterysaver.view.PremiumBadgeView_MembersInjector;
import com.avast.android.batterysaver.view.ProfileButton;
import com.avast.android.batterysaver.view.ProfileButton_MembersInjector;
import com.avast.android.batterysaver.view.TaskKillerAnimationView;
import com.avast.android.batterysaver.view.TaskKillerAnimationView_MembersInjector;
import com.avast.android.batterysaver.wififencing.WifiScanService;
import com.avast.android.batterysaver.wififencing.WifiScanServiceMembersInjector;
import com.avast.android.batterysaver.wififencing.WififenceManager;
import com.avast.android.batterysaver.wififencing.WififenceManagerFactory;
import com.avast.android.burger.Burger;
import com.avast.android.charging.Charging;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModuleActivityManagerFactory;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModuleAlarmManagerFactory;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModuleWindowManagerFactory;
import com.avast.android.dagger.android.modules.ConnectivityAndroidServicesModule;
import com.avast.android.dagger.android.modules.ConnectivityAndroidServicesModuleConnectivityManagerFactory;
import com.avast.android.dagger.android.modules.ConnectivityAndroidServicesModuleWifiManagerFactory;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;
import com.avast.android.feed.Feed;
import com.avast.android.notification.AvastNotifications;
import com.avast.android.notification.NotificationController;
import com.avast.android.shepherd.Config;
import com.avast.android.shepherd.config.ShepherdHandler;
import com.avast.android.subscription.premium.PremiumService;
import com.avast.android.taskkiller.TaskKiller;

import com.avast.android.batterysaver.util.NotificationUtils_Factory;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import com.avast.android.batterysaver.connectivity.music.LocalMusicStreamMonitor_Factory;
import com.avast.android.batterysaver.util.TimeUtil_Factory;
import com.avast.android.device.settings.toggle.GpsSetting_Factory;
import com.avast.android.device.settings.toggle.VibrationHapticSetting_Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit.client.Client;
import com.avast.android.batterysaver.app.dev.battery.BatteryInfoActivity;
import com.avast.android.batterysaver.app.dev.battery.BatteryInfoActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.forcestop.DevForceStopActivity;
import com.avast.android.batterysaver.app.dev.forcestop.DevForceStopActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.switches.SwitchesActivity;
import com.avast.android.batterysaver.app.dev.switches.SwitchesActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.traffic.TrafficCheckActivity;
import com.avast.android.batterysaver.app.dev.traffic.TrafficCheckActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.traffic.NetworkTrafficScannerActivity;
import com.avast.android.batterysaver.app.dev.traffic.NetworkTrafficScannerActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.WifiNetworksActivity;
import com.avast.android.batterysaver.app.dev.WifiNetworksActivity_MembersInjector;

/**
 * The Dagger component for the whole application. Every binding is held as a Provider field. Those
 * wrapped in DoubleCheck are created once per component on their first get() and then shared, and
 * concurrent first calls still yield one instance. The rest build or look up a new value on every
 * get(). One MembersInjector field backs each inject overload.
 */
public final class AppComponent implements BatterySaverComponent {
  private Provider<Context> contextProvider;
  private Provider<ConnectivityManager> connectivityManagerProvider;
  private Provider<WifiManager> wifiManagerProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<NetworkChangeReceiver> networkChangeReceiverProvider;
  private Provider<SharedPreferences> contextPreferencesProvider;
  private Provider<DeveloperSettingsImpl> developerSettingsProvider;
  private Provider<DevSettings> devSettingsProvider;
  private Provider<SharedPreferences> secondaryPreferencesProvider;
  private Provider<SharedPreferencesSettings> sharedPreferencesSettingsProvider;
  private Provider<Settings2> settingsProvider;
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<GeneralSettingsImpl> generalSettingsImplProvider;
  private Provider<SaverSettings> saverSettingsProvider;
  private Provider<AppPreferencesImpl> appPreferencesProvider;
  private Provider<BatteryStatsSettings> batteryStatsSettingsProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Ffl2ServiceProvider> ffl2ServiceProvider;
  private Provider<FeedbackManager> feedbackManagerProvider;
  private Provider<File> busLogFileProvider;
  private Provider<Boolean> busLogEnabledProvider;
  private Provider<BusEventLogger> busEventLoggerProvider;
  private Provider<ViewServerLifecycle> viewServerLifecycleProvider;
  private Provider<LoggingTracker> loggingTrackerProvider;
  private Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider;
  private Provider<BaseShepherdConfig> baseShepherdConfigProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<Burger> burgerProvider;
  private Provider<NotificationCenterManager> notificationCenterManagerProvider;
  private Provider<AvastNotifications> avastNotificationsProvider;
  private Provider<ShepherdHandler> shepherdProvider;
  private Provider<Map<String, Provider<Config.OnConfigChangedListener>>> shepherdProviderMapProvider;
  private Provider<Map<String, Config.OnConfigChangedListener>> shepherdProviderMap;
  private Provider<ShepherdInitializer> shepherdInitializerProvider;
  private Provider<PartnerBurgerConfig> partnerBurgerConfigProvider;
  private Provider<BurgerManager> burgerManagerProvider;
  private Provider<PartnerIdInitializer> partnerIdInitializerProvider;
  private Provider<PowerEventProducer> powerEventProducerProvider;
  private Provider<BatteryPercentageProducer> batteryPercentageProducerProvider;
  private Provider<SettingsEventProducer> settingsEventProducerProvider;
  private Provider<PowerDisconnectedSubscriber> powerDisconnectedSubscriberProvider;
  private Provider<BatterySaverDbHelper> batterySaverDbHelperProvider;
  private Provider<ConsumptionMeasuringChangeDao> consumptionMeasuringChangeDaoProvider;
  private Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;
  private Provider<RadioMeasurementDao> radioMeasurementDaoProvider;
  private Provider<PowerConsumptionScanner> powerConsumptionScannerProvider;
  private Provider<File> profileFileProvider;
  private Provider<FileProfileStorage> fileProfileStorageProvider;
  private Provider<CachedProfileStorage> cachedProfileStorageProvider;
  private Provider<ProfileStorage> profileStorageProvider;
  private Provider<InputStream> defaultProfileStreamProvider;
  private Provider<InputStream> homeProfileStreamProvider;
  private Provider<InputStream> workProfileStreamProvider;
  private Provider<InputStream> nightProfileStreamProvider;
  private Provider<InputStream> superSavingProfileStreamProvider;
  private Provider<InputStream> disabledProfileStreamProvider;
  private Provider<DefaultProfiles> defaultProfilesProvider;
  private Provider<ProfileRepository> profileRepositoryProvider;
  private Provider<UserSettingsObserver> userSettingsObserverProvider;
  private MembersInjector<IgnoreBluetooth> ignoreBluetoothMembersInjector;
  private Provider<IgnoreBluetooth> ignoreBluetoothProvider;
  private Provider<BluetoothController> bluetoothControllerProvider;
  private MembersInjector<IgnoreMobileData> ignoreMobileDataMembersInjector;
  private Provider<IgnoreMobileData> ignoreMobileDataProvider;
  private Provider<MobileDataController> mobileDataControllerProvider;
  private MembersInjector<IgnoreScreenBrightness> ignoreScreenBrightnessMembersInjector;
  private Provider<IgnoreScreenBrightness> ignoreScreenBrightnessProvider;
  private Provider<ScreenBrightnessSettings> screenBrightnessSettingsProvider;
  private MembersInjector<IgnoreScreenBrightnessMode> ignoreScreenBrightnessModeMembersInjector;
  private Provider<IgnoreScreenBrightnessMode> ignoreScreenBrightnessModeProvider;
  private Provider<AutoBrightnessController> autoBrightnessControllerProvider;
  private MembersInjector<IgnoreScreenTimeout> ignoreScreenTimeoutMembersInjector;
  private Provider<IgnoreScreenTimeout> ignoreScreenTimeoutProvider;
  private Provider<ScreenTimeoutSettings> screenTimeoutSettingsProvider;
  private MembersInjector<IgnoreVibrationRinger> ignoreVibrationRingerMembersInjector;
  private Provider<IgnoreVibrationRinger> ignoreVibrationRingerProvider;
  private Provider<RingVibrationController> ringVibrationControllerProvider;
  private MembersInjector<IgnoreWifi> ignoreWifiMembersInjector;
  private Provider<IgnoreWifi> ignoreWifiProvider;
  private Provider<WifiController> wifiControllerProvider;
  private MembersInjector<IgnoreScreenRotation> ignoreScreenRotationMembersInjector;
  private Provider<IgnoreScreenRotation> ignoreScreenRotationProvider;
  private Provider<RotationController> rotationControllerProvider;
  private MembersInjector<IgnoreAutoSynchronization> ignoreAutoSynchronizationMembersInjector;
  private Provider<IgnoreAutoSynchronization> ignoreAutoSynchronizationProvider;
  private Provider<MasterSyncSettings> masterSyncSettingsProvider;
  private Provider<ProfileApplier> profileApplierProvider;
  private Provider<NotificationController> notificationControllerProvider;
  private MembersInjector<ProfileNotificationFactory> profileNotificationFactoryMembersInjector;
  private Provider<BatteryNotifier> batteryNotifierProvider;
  private Provider<ProfileNotificationFactory> profileNotificationFactoryProvider;
  private Provider<Client> retrofitClientProvider;
  private Provider<FacebookTracker> facebookTrackerProvider;
  private Provider<EulaManagerImpl> eulaManagerImplProvider;
  private Provider<EulaManager> eulaManagerProvider;
  private Provider<ChargingScreenManager> chargingScreenManagerProvider;
  private Provider<LoggingWriter> loggingWriterProvider;
  private Provider<SubscriptionProvider> subscriptionProviderProvider;
  private Provider<PremiumService> premiumServiceProvider;
  private Provider<DefaultRouter> defaultRouterProvider;
  private Provider<Router> routerProvider;
  private Provider<FeedAdHelper> feedAdHelperProvider;
  private Provider<FeedParamsBuilder> feedParamsBuilderProvider;
  private Provider<ChargingController> chargingControllerProvider;
  private Provider<Charging> chargingProvider;
  private Provider<FeedInitializer> feedInitializerProvider;
  private Provider<Feed> feedProvider;
  private Provider<ProfileNotificationManager> profileNotificationManagerProvider;
  private Provider<BuiltInProfileUpdater> builtInProfileUpdaterProvider;
  private Provider<ActiveProfileManager> activeProfileManagerProvider;
  private Provider<File> batteryChangeStorageDirProvider;
  private Provider<BatteryChangeFileStorage> batteryChangeFileStorageProvider;
  private Provider<BatteryProfileHolder> batteryProfileHolderProvider;
  private Provider<StatDao> statDaoProvider;
  private Provider<BatteryTimeEstimator> batteryTimeEstimatorProvider;
  private Provider<AudioPlaybackChecker> audioPlaybackCheckerProvider;
  private Provider<MusicActiveChecker> musicActiveCheckerProvider;
  private Provider<InternetConnectivityManager> internetConnectivityManagerProvider;
  private MembersInjector<ScreenEventSubscriber> screenEventSubscriberMembersInjector;
  private Provider<EventBusReceiver> eventBusReceiverProvider;
  private Provider<ScreenEventSubscriber> screenEventSubscriberProvider;
  private Provider<ProfileSettingsSyncer> profileSettingsSyncerProvider;
  private Provider<WififenceManager> wififenceManagerProvider;
  private Provider<IgnoredAppDao> ignoredAppDaoProvider;
  private Provider<RunningAppRatingsManager> runningAppRatingsManagerProvider;
  private Provider<DrainingAppsAlarmScheduler> drainingAppsAlarmSchedulerProvider;
  private Provider<XmlPowerProfileReader> xmlPowerProfileReaderProvider;
  private Provider<PowerProfileLoader> powerProfileLoaderProvider;
  private Provider<DefaultPowerProfileProvider> defaultPowerProfileProvider;
  private Provider<PowerProfileProvider> powerProfileProvider;
  private Provider<AppInfoDao> appInfoDaoProvider;
  private Provider<HardwareUsageEvaluatorImpl> hardwareUsageEvaluatorImplProvider;
  private Provider<HardwareUsageEvaluator> hardwareUsageEvaluatorProvider;
  private Provider<BatteryAwarePowerConsumptionEvaluator> batteryAwarePowerConsumptionEvaluatorProvider;
  private Provider<PowerConsumptionEvaluator> powerConsumptionEvaluatorProvider;
  private Provider<DefaultDrainingAppsEvaluator> defaultDrainingAppsEvaluatorProvider;
  private Provider<DrainingAppsEvaluator> drainingAppsEvaluatorProvider;
  private MembersInjector<DrainingNotificationFactory> drainingNotificationFactoryMembersInjector;
  private Provider<PackageIconCache> packageIconCacheProvider;
  private Provider<DrainingNotificationFactory> drainingNotificationFactoryProvider;
  private Provider<PackageUtils> packageUtilsProvider;
  private Provider<PackageUtil> packageUtilProvider;
  private Provider<InstalledAvastAppDao> installedAvastAppDaoProvider;
  private Provider<CrossPromoHelper> crossPromoHelperProvider;
  private Provider<CrossPromoManager> crossPromoManagerProvider;
  private MembersInjector<AmsPromoActivity> amsPromoActivityMembersInjector;
  private MembersInjector<CleanerPromoActivity> cleanerPromoActivityMembersInjector;
  private MembersInjector<ForegroundAppsService> foregroundAppsServiceMembersInjector;
  private Provider<ContextPackageSets> contextPackageSetsProvider;
  private Provider<ProtectedPackageSets> protectedPackageSetsProvider;
  private Provider<SystemAppCache> systemAppCacheProvider;
  private Provider<AppListFilter> appListFilterProvider;
  private Provider<ActivityManager> activityManagerProvider;
  private Provider<DrainingAppsManager> drainingAppsManagerProvider;
  private Provider<IgnoredAppsManager> ignoredAppsManagerProvider;
  private Provider<NotificationCenterExtension> adcNotificationExtensionProvider;
  private Provider<NotificationCenterExtension> subscriptionNotificationExtensionProvider;
  private Provider<NotificationCenterExtension> notificationCenterExtensionProvider;
  private Provider<Set<NotificationCenterExtension>> notificationExtensionsProvider;
  private Provider<PushInitializer> pushInitializerProvider;
  private Provider<AdcController> adcManagerProvider;
  private Provider<GeofencingManager> geofencingManagerProvider;
  private Provider<RunningAppsAlertPolicy> runningAppsAlertPolicyProvider;
  private Provider<StopAppsWidgetManager> stopAppsWidgetManagerProvider;
  private Provider<GdprService> gdprServiceProvider;
  private MembersInjector<BatterySaverApplication> batterySaverApplicationMembersInjector;
  private MembersInjector<CheckCleanupStateJob> checkCleanupStateJobMembersInjector;
  private Provider<BurgerEventTrackerImpl> burgerEventTrackerImplProvider;
  private Provider<BurgerEventTracker> burgerEventTrackerProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<BaseListDialogFragment> baseListDialogFragmentMembersInjector;
  private MembersInjector<BaseNotificationFactory> baseNotificationFactoryMembersInjector;
  private MembersInjector<EulaFragment> eulaFragmentMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<AccessibilityEnabler> accessibilityEnablerProvider;
  private MembersInjector<AccessibilityTaskRootActivity> accessibilityTaskRootActivityMembersInjector;
  private MembersInjector<CleanupFeedActivity> cleanupFeedActivityMembersInjector;
  private MembersInjector<ExportedRouterActivity> exportedRouterActivityMembersInjector;
  private Provider<TaskKiller> taskKillerProvider;
  private Provider<LifecycleDispatcher> lifecycleDispatcherProvider;
  private Provider<AutomaticForceStopper> automaticForceStopperProvider;
  private MembersInjector<AppsFeedActivity> appsFeedActivityMembersInjector;
  private MembersInjector<HandleShortcutActivity> handleShortcutActivityMembersInjector;
  private MembersInjector<InterstitialRemoveAdsActivity> interstitialRemoveAdsActivityMembersInjector;
  private MembersInjector<KeepAliveNotificationActivity> keepAliveNotificationActivityMembersInjector;
  private MembersInjector<PermissionsActivity> permissionsActivityMembersInjector;
  private MembersInjector<ProfileFeedActivity> profileFeedActivityMembersInjector;
  private MembersInjector<PurchaseActivity> purchaseActivityMembersInjector;
  private MembersInjector<ForceUpdateDialog> forceUpdateDialogMembersInjector;
  private MembersInjector<AdConsentDialogFragment> adConsentDialogFragmentMembersInjector;
  private MembersInjector<AdConsentFragment> adConsentFragmentMembersInjector;
  private MembersInjector<AppRatingListFragment> appRatingListFragmentMembersInjector;
  private Provider<TimeFormatter> timeFormatterProvider;
  private MembersInjector<AppsFeedFragment> appsFeedFragmentMembersInjector;
  private Provider<DefaultAppRatingEvaluator> defaultAppRatingEvaluatorProvider;
  private Provider<AppRatingEvaluator> appRatingEvaluatorProvider;
  private MembersInjector<AppsTabFragment> appsTabFragmentMembersInjector;
  private MembersInjector<AppsKillFragment> appsKillFragmentMembersInjector;
  private Provider<CleanupCooldown> cleanupCooldownProvider;
  private MembersInjector<CleanupFeedFragment> cleanupFeedFragmentMembersInjector;
  private MembersInjector<CleanupFragment> cleanupFragmentMembersInjector;
  private MembersInjector<CleanupTabFragment> cleanupTabFragmentMembersInjector;
  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;
  private MembersInjector<FeedFragment> feedFragmentMembersInjector;
  private Provider<IgnoredAppsFilter> ignoredAppsFilterProvider;
  private MembersInjector<IgnoredAppsFragment> ignoredAppsFragmentMembersInjector;
  private MembersInjector<MainFragment> mainFragmentMembersInjector;
  private MembersInjector<PermissionsFragment> permissionsFragmentMembersInjector;
  private MembersInjector<ProfileFeedFragment> profileFeedFragmentMembersInjector;
  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
  private Provider<LocationProvider2> locationProviderProvider;
  private MembersInjector<ProfileMapFragment> profileMapFragmentMembersInjector;
  private MembersInjector<ProfilesMasterSwitchFragment> profilesMasterSwitchFragmentMembersInjector;
  private MembersInjector<ProfilesFragment> profilesFragmentMembersInjector;
  private MembersInjector<ProfilesTabFragment> profilesTabFragmentMembersInjector;
  private MembersInjector<ProfileWifiListFragment> profileWifiListFragmentMembersInjector;
  private MembersInjector<PromoTabFragment> promoTabFragmentMembersInjector;
  private MembersInjector<SettingsAboutFragment> settingsAboutFragmentMembersInjector;
  private MembersInjector<SettingsChargingScreenFragment> settingsChargingScreenFragmentMembersInjector;
  private MembersInjector<SettingsDeveloperFragment> settingsDeveloperFragmentMembersInjector;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  private MembersInjector<HelpFragment> helpFragmentMembersInjector;
  private MembersInjector<SettingsPrivacyFragment> settingsPrivacyFragmentMembersInjector;
  private MembersInjector<HelpUsageStatsFragment> helpUsageStatsFragmentMembersInjector;
  private MembersInjector<SettingsNotificationsFragment> settingsNotificationsFragmentMembersInjector;
  private MembersInjector<SettingsPermanentNotificationFragment> settingsPermanentNotificationFragmentMembersInjector;
  private MembersInjector<ToolsTabFragment> toolsTabFragmentMembersInjector;
  private MembersInjector<StopAppsWidgetProvider> stopAppsWidgetProviderMembersInjector;
  private MembersInjector<AppRatingsEvaluatorLoadTask> appRatingsEvaluatorLoadTaskMembersInjector;
  private Provider<RunningAppsEvaluator> runningAppsEvaluatorProvider;
  private MembersInjector<RunningAppRatingsLoadTask> runningAppRatingsLoadTaskMembersInjector;
  private MembersInjector<TaskKillerAnimationView> taskKillerAnimationViewMembersInjector;
  private MembersInjector<PremiumBadgeView> premiumBadgeViewMembersInjector;
  private MembersInjector<ProfileButton> profileButtonMembersInjector;
  private MembersInjector<ForceStopAppsAnimationOverlay> forceStopAppsAnimationOverlayMembersInjector;
  private MembersInjector<AirplaneModeReceiver> airplaneModeReceiverMembersInjector;
  private MembersInjector<AppInstallMonitorReceiver> appInstallMonitorReceiverMembersInjector;
  private MembersInjector<BatteryMonitorReceiver> batteryMonitorReceiverMembersInjector;
  private MembersInjector<DrainingAppsCheckReceiver> drainingAppsCheckReceiverMembersInjector;
  private MembersInjector<DrainingNotificationReceiver> drainingNotificationReceiverMembersInjector;
  private Provider<BatteryNotificationManager> batteryNotificationManagerProvider;
  private MembersInjector<BatteryNotificationReceiver> batteryNotificationReceiverMembersInjector;
  private MembersInjector<BatteryTemperatureLimitFragment> batteryTemperatureLimitFragmentMembersInjector;
  private MembersInjector<DrainingAppsLimitFragment> drainingAppsLimitFragmentMembersInjector;
  private MembersInjector<ChargingScreenReceiver> chargingScreenReceiverMembersInjector;
  private MembersInjector<NetworkTrafficScannerService> networkTrafficScannerServiceMembersInjector;
  private MembersInjector<PowerReceiver> powerReceiverMembersInjector;
  private MembersInjector<ProfileAlertNotificationReceiver> profileAlertNotificationReceiverMembersInjector;
  private MembersInjector<TimeChangesReceiver> timeChangesReceiverMembersInjector;
  private MembersInjector<WifiScanAvailableReceiver> wifiScanAvailableReceiverMembersInjector;
  private Provider<Executor> executorProvider;
  private Provider<AlarmManager> alarmManagerProvider;
  private MembersInjector<AutoWifiService> autoWifiServiceMembersInjector;
  private MembersInjector<CleanupService> cleanupServiceMembersInjector;
  private Provider<CpuMeasurementAggregator> cpuMeasurementAggregatorProvider;
  private MembersInjector<CpuMeasurementAggregatorIntentService> cpuMeasurementAggregatorIntentServiceMembersInjector;
  private Provider<ProcessCpuMonitor> processCpuMonitorProvider;
  private Provider<ProcessSource> processSourceProvider;
  private MembersInjector<CpuMeasurementIntentService> cpuMeasurementIntentServiceMembersInjector;
  private MembersInjector<ForceStopAccessibilityService> forceStopAccessibilityServiceMembersInjector;
  private MembersInjector<GeofencesTransitionIntentService> geofencesServiceMembersInjector;
  private MembersInjector<InternetScheduleService> internetScheduleServiceMembersInjector;
  private MembersInjector<PermanentNotificationFactory> permanentNotificationFactoryMembersInjector;
  private Provider<FileSizeChecker> fileSizeCheckerProvider;
  private Provider<PermanentNotificationFactory> permanentNotificationFactoryProvider;
  private MembersInjector<KeepAliveService> keepAliveServiceMembersInjector;
  private MembersInjector<LastRunUpdaterService> lastRunUpdaterServiceMembersInjector;
  private MembersInjector<NetworkTrafficService> networkTrafficServiceMembersInjector;
  private Provider<WindowManager> windowManagerProvider;
  private MembersInjector<OverlayService> overlayServiceMembersInjector;
  private MembersInjector<PowerConsumptionScannerDbCleaningService> powerConsumptionScannerDbCleaningServiceMembersInjector;
  private Provider<RunningAppsDao> runningAppsDaoProvider;
  private MembersInjector<RunningAppsMeasurementIntentService> runningAppsMeasurementIntentServiceMembersInjector;
  private MembersInjector<WifiScanService> wifiScanServiceMembersInjector;
  private MembersInjector<BatteryInfoActivity> batteryInfoActivityMembersInjector;
  private MembersInjector<DevForceStopActivity> devForceStopActivityMembersInjector;
  private MembersInjector<SwitchesActivity> switchesActivityMembersInjector;
  private MembersInjector<TrafficCheckActivity> trafficCheckActivityMembersInjector;
  private MembersInjector<NetworkTrafficScannerActivity> networkTrafficScannerActivityMembersInjector;
  private MembersInjector<WifiNetworksActivity> wifiNetworksActivityMembersInjector;
  private MembersInjector<DevHomeActivity> devHomeActivityMembersInjector;
  private MembersInjector<ProfileLoadAnimationFragment> profileLoadAnimationFragmentMembersInjector;
  private MembersInjector<DeviceSnapshoter> deviceSnapshoterMembersInjector;
  private Provider<SnapshotManager> snapshotManagerProvider;
  private MembersInjector<SnapshotsActivity> snapshotsActivityMembersInjector;
  private MembersInjector<SnapshotScheduleService> snapshotScheduleServiceMembersInjector;
  private MembersInjector<ClusterActivity> clusterActivityMembersInjector;
  private MembersInjector<AppDetailActivity> appDetailActivityMembersInjector;
  private Provider<ProfileActivationCheckAlarmManager> profileActivationCheckAlarmManagerProvider;
  private MembersInjector<ProfileActivationCheckReceiver> profileActivationCheckReceiverMembersInjector;
  private Provider<BoostRunner> boostRunnerProvider;

  /**
   * Reachable only through Builder.build(), which passes itself with every module field set. The
   * assert is checked only when assertions are enabled.
   */
  private AppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating the component. appModule must be set before build() is called.
   */
  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Root of the graph: most bindings below take the Context. It is not memoized, so each get()
    // calls into AppModule again.
    this.contextProvider = ContextFactory.create(builder.appModule);
    // System service lookups are not memoized. Each get() asks the module again with the Context.
    this.connectivityManagerProvider = ConnectivityAndroidServicesModuleConnectivityManagerFactory.create(builder.connectivityAndroidServicesModule, contextProvider);
    this.wifiManagerProvider = ConnectivityAndroidServicesModuleWifiManagerFactory.create(builder.connectivityAndroidServicesModule, contextProvider);
    // One EventBus per component. Nearly every producer, subscriber and injector below is handed
    // this same provider, so they all share one bus.
    this.eventBusProvider = DoubleCheck.provider(BusFactory.create(builder.busModule));
    // A no-op members injector, because NetworkChangeReceiver needs only constructor arguments. It
    // is memoized, so all its consumers share one receiver.
    this.networkChangeReceiverProvider = DoubleCheck.provider(NetworkChangeReceiverFactory.create(MembersInjectors.<NetworkChangeReceiver>noOp(), connectivityManagerProvider, wifiManagerProvider, eventBusProvider));
    // SettingsModule supplies three separate SharedPreferences bindings: this one, the secondary
    // one and the plain one. Each backs a different settings object. Passing a different one to a
    // factory below changes which preferences binding that object reads.
    this.contextPreferencesProvider = DoubleCheck.provider(ContextPreferencesFactory.create(builder.settingsModule, contextProvider));
    this.developerSettingsProvider = DoubleCheck.provider(DeveloperSettingsFactory.newInstance(contextProvider, contextPreferencesProvider, eventBusProvider));
    // An interface binding over the memoized DeveloperSettingsImpl. It is not memoized itself, so
    // each get() goes through SettingsModule again, always over the same implementation.
    // Settings2, SaverSettings, BatteryStatsSettings and EulaManager follow the same pattern
    // below.
    this.devSettingsProvider = SettingsModuleProvideFactory.create(builder.settingsModule, developerSettingsProvider);
    this.secondaryPreferencesProvider = DoubleCheck.provider(SettingsModuleProvideSecondaryPreferencesFactory.create(builder.settingsModule, contextProvider));
    this.sharedPreferencesSettingsProvider = DoubleCheck.provider(SharedPreferencesSettingsFactory.create(secondaryPreferencesProvider, eventBusProvider));
    this.settingsProvider = SettingsModuleProvideSettingsFactory.create(builder.settingsModule, sharedPreferencesSettingsProvider);
    this.preferencesProvider = DoubleCheck.provider(SettingsModuleProvidePreferencesFactory.create(builder.settingsModule, contextProvider));
    this.generalSettingsImplProvider = DoubleCheck.provider(GeneralSettingsFactory.newInstance(contextProvider));
    this.saverSettingsProvider = SettingsModuleProvideSaverFactory.create(builder.settingsModule, generalSettingsImplProvider);
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesFactory.newInstance(preferencesProvider, saverSettingsProvider));
    // BatteryStatsSettings comes from the same memoized AppPreferencesImpl that holds the plain
    // preferences and SaverSettings. It is one of the most widely passed bindings in this graph.
    this.batteryStatsSettingsProvider = SettingsModuleProvideStatsFactory.create(builder.settingsModule, appPreferencesProvider);
    // Not memoized. Ffl2ServiceProvider and FeedInitializer each take their own client from
    // FeedModule when they are first built.
    this.okHttpClientProvider = OkHttpClientFactory.create(builder.feedModule, contextProvider);
    this.ffl2ServiceProvider = DoubleCheck.provider(Ffl2ServiceProvider_Factory.create(contextProvider, settingsProvider, eventBusProvider, okHttpClientProvider));
    this.feedbackManagerProvider = DoubleCheck.provider(Ffl2Module_ProvideFfl2ServiceFactory.create(builder.ffl2Module, ffl2ServiceProvider));
    this.busLogFileProvider = BusLogFileFactory.create(builder.busModule, contextProvider);
    // The flag comes from DevSettings through an unmemoized provider, so it is read at each get(),
    // not fixed when this line runs.
    this.busLogEnabledProvider = BusLogEnabledFactory.create(builder.busModule, devSettingsProvider);
    this.busEventLoggerProvider = DoubleCheck.provider(BusEventLoggerFactory.create(busLogFileProvider, busLogEnabledProvider));
    this.viewServerLifecycleProvider = DoubleCheck.provider(ContextBoundFactory.create(contextProvider));
    this.loggingTrackerProvider = DoubleCheck.provider(LoggingTrackerFactory.create(builder.trackingModule));
    // Memoized and shared by the Tracker built below and by EulaManagerImpl.
    this.googleAnalyticsTrackerProvider = DoubleCheck.provider(GoogleAnalyticsTrackerFactory.create(builder.trackingModule, contextProvider, batteryStatsSettingsProvider));
    // Placeholder for the first cycle. ShepherdInitializer needs the shepherd listener map. That
    // map reaches the notification center, NotificationCenterManager and the Tracker. The Tracker
    // needs BaseShepherdConfig, which needs ShepherdInitializer. It must exist before the next
    // line, because the config factory keeps whatever object it receives. Nothing may call get()
    // on it before setDelegatedProvider runs further down, or the DelegateFactory throws
    // IllegalStateException.
    this.shepherdInitializerProvider = new DelegateFactory<ShepherdInitializer>();
    // This keeps the placeholder, not the memoized provider assigned later. Every config lookup
    // therefore passes through the delegate for the life of the component.
    this.baseShepherdConfigProvider = ShepherdModuleShepherdConfigFactory.create(builder.shepherdModule, shepherdInitializerProvider);
    // Built from the logging and Google Analytics trackers, the shepherd config and
    // BatteryStatsSettings. Almost every injector below takes this provider, so the first
    // injection that reads it also resolves the shepherd cycle.
    this.trackerProvider = DoubleCheck.provider(AnalyticsFactory.create(builder.trackingModule, loggingTrackerProvider, googleAnalyticsTrackerProvider, baseShepherdConfigProvider, batteryStatsSettingsProvider));
    // Placeholder for the second cycle. Burger needs BurgerManager, and BurgerManager needs
    // PartnerBurgerConfig. That config comes from ShepherdInitializer, whose chain reaches
    // NotificationCenterManager, and NotificationCenterManager needs Burger.
    this.burgerManagerProvider = new DelegateFactory<BurgerManager>();
    // The Burger is built only on its first get(). By then the BurgerManager delegate must have
    // been set, which holds only because nothing inside initialize calls get().
    this.burgerProvider = DoubleCheck.provider(BurgerFactory.create(builder.burgerModule, burgerManagerProvider));
    // It needs both the Tracker and the Burger, which is why both cycles pass through the
    // notification center.
    this.notificationCenterManagerProvider = DoubleCheck.provider(NotificationCenterManagerFactory.create(contextProvider, trackerProvider, burgerProvider, settingsProvider));
    // One notification center object per component. The shepherd listener, NotificationController
    // and the notification center extension are all derived from it through
    // NotificationCenterModule.
    this.avastNotificationsProvider = DoubleCheck.provider(NotificationCenterModuleProvideCenterFactory.create(builder.notificationCenterModule, notificationCenterManagerProvider));
    // An unmemoized module call over the single notification center object. Its result is the only
    // listener put into the shepherd map below.
    this.shepherdProvider = NotificationCenterModuleProvideShepherdFactory.create(builder.notificationCenterModule, avastNotificationsProvider);
    // A one-entry map keyed by "shepherd". The 1 is the number of put calls and must follow them.
    // ShepherdInitializer sees listeners only under the keys registered here.
    this.shepherdProviderMapProvider = MapProviderFactory.<String, Config.OnConfigChangedListener>builder(1).put("shepherd", (Provider) shepherdProvider).build();
    // Turns the map of providers into a map of instances. It is not memoized, so each get() calls
    // every entry's provider again and builds a new map.
    this.shepherdProviderMap = MapFactory.create(shepherdProviderMapProvider);
    // Dependency cycles are closed by pointing the placeholder delegates at the real providers.
    DelegateFactory<ShepherdInitializer> shepherdInitializerDelegate = (DelegateFactory<ShepherdInitializer>) shepherdInitializerProvider;
    // From here the field holds the real memoized provider. Everything wired after this line uses
    // it directly, including the partner config below and the application injector. The delegate
    // kept by the shepherd config leads to the same single instance. If building this initializer
    // re-enters itself through the delegate and gets a different result, DoubleCheck throws
    // IllegalStateException.
    this.shepherdInitializerProvider = DoubleCheck.provider(ShepherdInitializerFactory.create(batteryStatsSettingsProvider, eventBusProvider, shepherdProviderMap));
    // Each delegate can be set only once; a second call throws IllegalStateException.
    shepherdInitializerDelegate.setDelegatedProvider(shepherdInitializerProvider);
    // Wired from the real initializer provider. This config is the BurgerManager dependency that
    // closes the Burger loop.
    this.partnerBurgerConfigProvider = DoubleCheck.provider(ShepherdModuleBurgerFactory.create(builder.shepherdModule, shepherdInitializerProvider));
    // The local keeps the placeholder that burgerProvider already holds, so it can still be
    // reached after the field is reassigned on the next line.
    DelegateFactory<BurgerManager> burgerManagerDelegate = (DelegateFactory<BurgerManager>) burgerManagerProvider;
    this.burgerManagerProvider = DoubleCheck.provider(BurgerManagerFactory.create(contextProvider, batteryStatsSettingsProvider, partnerBurgerConfigProvider));
    // After this, the Burger built through the placeholder and every later consumer, such as the
    // application injector, get the same single BurgerManager.
    burgerManagerDelegate.setDelegatedProvider(burgerManagerProvider);
    this.partnerIdInitializerProvider = DoubleCheck.provider(ContextProviderFactory.create(contextProvider));
    this.powerEventProducerProvider = DoubleCheck.provider(PowerEventProducerFactory.create(contextProvider));
    // Not memoized. Its only consumer is the application injector, which gets a new producer on
    // each get().
    this.batteryPercentageProducerProvider = BatteryPercentageProducerFactory.create(contextProvider);
    this.settingsEventProducerProvider = DoubleCheck.provider(SettingsEventProducerFactory.create(settingsProvider));
    this.powerDisconnectedSubscriberProvider = DoubleCheck.provider(PowerDisconnectedSubscriberFactory.create(settingsProvider));
    // One database helper for the whole component. Every DAO below, including the ignored apps,
    // stats and running apps DAOs, is opened from it.
    this.batterySaverDbHelperProvider = DoubleCheck.provider(BatterySaverDbHelperFactory.create(MembersInjectors.<BatterySaverDbHelper>noOp(), contextProvider));
    this.consumptionMeasuringChangeDaoProvider = DoubleCheck.provider(ConsumptionMeasuringChangeDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDbHelperProvider));
    this.cpuMeasurementDaoProvider = DoubleCheck.provider(CpuMeasurementDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDbHelperProvider));
    this.radioMeasurementDaoProvider = DoubleCheck.provider(RadioMeasurementDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDbHelperProvider));
    this.powerConsumptionScannerProvider = DoubleCheck.provider(PowerConsumptionScannerFactory.create(contextProvider, batteryStatsSettingsProvider, consumptionMeasuringChangeDaoProvider, cpuMeasurementDaoProvider, radioMeasurementDaoProvider));
    // The profile file location is not memoized, but the single FileProfileStorage is its only
    // reader.
    this.profileFileProvider = ProvideProfileFileFactory.create(builder.profilesModule, contextProvider);
    this.fileProfileStorageProvider = DoubleCheck.provider(FileProfileStorageFactory.create(profileFileProvider));
    // The cache wraps the single file storage. ProfileStorage and the repository go through this
    // cache, while ActiveProfileManager also receives the file storage directly.
    this.cachedProfileStorageProvider = DoubleCheck.provider(CachedProfileStorageFactory.create(fileProfileStorageProvider));
    this.profileStorageProvider = ProvideProfileStorageFactory.create(builder.profilesModule, cachedProfileStorageProvider);
    // Six unmemoized stream providers, one per built-in profile.
    // The single DefaultProfiles is their only consumer here. Adding a built-in profile means a
    // new stream binding and a new argument to that factory.
    this.defaultProfileStreamProvider = ProvideDefaultProfileStreamFactory.create(builder.profilesModule, contextProvider);
    this.homeProfileStreamProvider = ProvideHomeProfileStreamFactory.create(builder.profilesModule, contextProvider);
    this.workProfileStreamProvider = ProvideWorkProfileStreamFactory.create(builder.profilesModule, contextProvider);
    this.nightProfileStreamProvider = ProvideNightProfileStreamFactory.create(builder.profilesModule, contextProvider);
    this.superSavingProfileStreamProvider = ProvideSuperSavingProfileStreamFactory.create(builder.profilesModule, contextProvider);
    this.disabledProfileStreamProvider = ProvideDisabledProfileStreamFactory.create(builder.profilesModule, contextProvider);
    this.defaultProfilesProvider = DoubleCheck.provider(DefaultProfilesFactory.create(defaultProfileStreamProvider, homeProfileStreamProvider, workProfileStreamProvider, nightProfileStreamProvider, superSavingProfileStreamProvider, disabledProfileStreamProvider));
    // Not memoized. Each consumer gets its own ProfileRepository, while the ProfileStorage and
    // DefaultProfiles behind it are shared. Anything held inside one repository instance is not
    // seen by the others.
    this.profileRepositoryProvider = ProfileRepositoryFactory.create(profileStorageProvider, defaultProfilesProvider);
    // One observer shared by all eight Ignore* setting wrappers below.
    this.userSettingsObserverProvider = DoubleCheck.provider(UserSettingsObserverFactory.create(MembersInjectors.<UserSettingsObserver>noOp(), contextProvider, eventBusProvider));
    // Each device setting follows the same pattern. A members injector hands the shared
    // UserSettingsObserver to the Ignore* wrapper. The wrapper's unmemoized factory runs that
    // injector right after the constructor. A memoized controller then comes from
    // DeviceSettingsModule. The observer field is set only after the constructor returns, so the
    // constructor cannot use it. Since each controller is its wrapper's only consumer, each
    // wrapper is built once per component.
    this.ignoreBluetoothMembersInjector = IgnoreBluetoothMembersInjector.create(userSettingsObserverProvider);
    // IgnoreBluetooth and IgnoreAutoSynchronization are the two wrappers built without the
    // Context.
    this.ignoreBluetoothProvider = IgnoreBluetoothFactory.create(ignoreBluetoothMembersInjector);
    this.bluetoothControllerProvider = DoubleCheck.provider(BluetoothSettingFactory.create(builder.deviceSettingsModule, ignoreBluetoothProvider));
    this.ignoreMobileDataMembersInjector = IgnoreMobileDataMembersInjector.create(userSettingsObserverProvider);
    this.ignoreMobileDataProvider = IgnoreMobileDataFactory.create(ignoreMobileDataMembersInjector, contextProvider);
    this.mobileDataControllerProvider = DoubleCheck.provider(MobileDataSettingFactory.create(builder.deviceSettingsModule, ignoreMobileDataProvider));
    this.ignoreScreenBrightnessMembersInjector = IgnoreScreenBrightnessMembersInjector.create(userSettingsObserverProvider);
    this.ignoreScreenBrightnessProvider = IgnoreScreenBrightnessFactory.create(ignoreScreenBrightnessMembersInjector, contextProvider);
    this.screenBrightnessSettingsProvider = DoubleCheck.provider(ScreenBrightnessSettingFactory.create(builder.deviceSettingsModule, ignoreScreenBrightnessProvider));
    // The brightness-mode wrapper is the only one whose injector also receives Settings2.
    this.ignoreScreenBrightnessModeMembersInjector = IgnoreScreenBrightnessModeMembersInjector.create(userSettingsObserverProvider, settingsProvider);
    this.ignoreScreenBrightnessModeProvider = IgnoreScreenBrightnessModeFactory.create(ignoreScreenBrightnessModeMembersInjector, contextProvider);
    this.autoBrightnessControllerProvider = DoubleCheck.provider(ScreenBrightnessModeSettingFactory.create(builder.deviceSettingsModule, ignoreScreenBrightnessModeProvider));
    this.ignoreScreenTimeoutMembersInjector = IgnoreScreenTimeoutMembersInjector.create(userSettingsObserverProvider);
    this.ignoreScreenTimeoutProvider = IgnoreScreenTimeoutFactory.create(ignoreScreenTimeoutMembersInjector, contextProvider);
    this.screenTimeoutSettingsProvider = DoubleCheck.provider(ScreenTimeoutSettingFactory.create(builder.deviceSettingsModule, ignoreScreenTimeoutProvider));
    this.ignoreVibrationRingerMembersInjector = IgnoreVibrationRingerMembersInjector.create(userSettingsObserverProvider);
    this.ignoreVibrationRingerProvider = IgnoreVibrationRingerFactory.create(ignoreVibrationRingerMembersInjector, contextProvider);
    this.ringVibrationControllerProvider = DoubleCheck.provider(VibrationRingerSettingFactory.create(builder.deviceSettingsModule, ignoreVibrationRingerProvider));
    this.ignoreWifiMembersInjector = IgnoreWifiMembersInjector.create(userSettingsObserverProvider);
    this.ignoreWifiProvider = IgnoreWifiFactory.create(ignoreWifiMembersInjector, contextProvider);
    this.wifiControllerProvider = DoubleCheck.provider(WifiSettingFactory.create(builder.deviceSettingsModule, ignoreWifiProvider));
    this.ignoreScreenRotationMembersInjector = IgnoreScreenRotationMembersInjector.create(userSettingsObserverProvider);
    this.ignoreScreenRotationProvider = IgnoreScreenRotationFactory.create(ignoreScreenRotationMembersInjector, contextProvider);
    this.rotationControllerProvider = DoubleCheck.provider(ScreenRotationSettingFactory.create(builder.deviceSettingsModule, ignoreScreenRotationProvider));
    this.ignoreAutoSynchronizationMembersInjector = IgnoreAutoSynchronizationMembersInjector.create(userSettingsObserverProvider);
    this.ignoreAutoSynchronizationProvider = IgnoreAutoSynchronizationFactory.create(ignoreAutoSynchronizationMembersInjector);
    this.masterSyncSettingsProvider = DoubleCheck.provider(AutoSynchronizationSettingFactory.create(builder.deviceSettingsModule, ignoreAutoSynchronizationProvider));
    // ProfileApplier receives exactly these nine setting controllers. A new device setting has to
    // be added to this argument list for ProfileApplier to reach it.
    this.profileApplierProvider = DoubleCheck.provider(ProfileApplierFactory.create(contextProvider, bluetoothControllerProvider, mobileDataControllerProvider, screenBrightnessSettingsProvider, autoBrightnessControllerProvider, screenTimeoutSettingsProvider, ringVibrationControllerProvider, wifiControllerProvider, rotationControllerProvider, masterSyncSettingsProvider));
    // Derived from the same notification center object and memoized separately, so the module
    // method runs once per component.
    this.notificationControllerProvider = DoubleCheck.provider(NotificationCenterModuleProvideSettingsFactory.create(builder.notificationCenterModule, avastNotificationsProvider));
    this.profileNotificationFactoryMembersInjector = ProfileNotificationFactory_MembersInjector.create(devSettingsProvider);
    this.batteryNotifierProvider = DoubleCheck.provider(BatteryNotifierFactory.create(builder.batteryModule, contextProvider, settingsProvider, profileRepositoryProvider));
    // Not memoized, but ProfileNotificationManager is its only consumer, so one factory is built
    // per component. DevSettings is set by field after construction.
    this.profileNotificationFactoryProvider = ProfileNotificationFactory_Factory.create(profileNotificationFactoryMembersInjector, contextProvider, batteryNotifierProvider);
    this.retrofitClientProvider = ClientFactory.create(builder.feedModule);
    this.facebookTrackerProvider = DoubleCheck.provider(FacebookTrackerFactory.create(builder.trackingModule, contextProvider));
    this.eulaManagerImplProvider = DoubleCheck.provider(EulaManagerImpl_Factory.create(contextProvider, eventBusProvider, settingsProvider, trackerProvider, facebookTrackerProvider, googleAnalyticsTrackerProvider));
    this.eulaManagerProvider = EulaModule_ProvideEulaManagerFactory.create(builder.eulaModule, eulaManagerImplProvider);
    // Placeholders for two linked cycles. Charging is made from ChargingController. That
    // controller needs ChargingScreenManager and FeedParamsBuilder, and both of those need
    // Charging. Feed is made from FeedInitializer, which needs Charging, while
    // ChargingScreenManager needs Feed.
    this.chargingProvider = new DelegateFactory<Charging>();
    // ChargingScreenManager on the next line is the only binding that keeps this Feed placeholder;
    // everything after the reassignment below gets the real provider.
    this.feedProvider = new DelegateFactory<Feed>();
    this.chargingScreenManagerProvider = DoubleCheck.provider(ChargingScreenManagerFactory.create(contextProvider, chargingProvider, settingsProvider, notificationControllerProvider, feedProvider, trackerProvider));
    this.loggingWriterProvider = DoubleCheck.provider(TrackerFactory.create(builder.trackingModule, trackerProvider));
    this.subscriptionProviderProvider = DoubleCheck.provider(SubscriptionProviderFactory.create(contextProvider, batteryStatsSettingsProvider, trackerProvider, loggingWriterProvider));
    this.premiumServiceProvider = DoubleCheck.provider(PremiumServiceFactory.create(builder.subscriptionModule, subscriptionProviderProvider));
    // DefaultRouter is not memoized, but it feeds only the memoized Router. RoutingModule builds
    // that Router once, from the Context and this default.
    this.defaultRouterProvider = DefaultRouterFactory.create(batteryStatsSettingsProvider, premiumServiceProvider);
    this.routerProvider = DoubleCheck.provider(RoutingModuleRouterFactory.create(builder.routingModule, contextProvider, defaultRouterProvider));
    this.feedAdHelperProvider = DoubleCheck.provider(SubscriptionFeedFactory.create(builder.subscriptionModule, premiumServiceProvider, batteryStatsSettingsProvider));
    // Not memoized, and it keeps the Charging placeholder. Every get() builds a new
    // FeedParamsBuilder that reaches Charging through the delegate.
    this.feedParamsBuilderProvider = FeedParamsBuilderFactory.create(settingsProvider, chargingProvider, premiumServiceProvider);
    // ChargingController takes ten bindings, among them the Charging-dependent FeedParamsBuilder
    // and the Burger. It is memoized, and this single instance is what the Charging binding is
    // made from.
    this.chargingControllerProvider = DoubleCheck.provider(ChargingControllerFactory.create(contextProvider, eulaManagerProvider, chargingScreenManagerProvider, trackerProvider, routerProvider, settingsProvider, facebookTrackerProvider, feedAdHelperProvider, feedParamsBuilderProvider, burgerProvider));
    DelegateFactory<Charging> chargingDelegate = (DelegateFactory<Charging>) chargingProvider;
    // The real Charging binding is not memoized. Each get() calls ChargingScreenModule again,
    // always with the same single ChargingController behind it.
    this.chargingProvider = ChargingScreenModuleFactory.create(builder.chargingScreenModule, chargingControllerProvider);
    // Closes the Charging cycle. ChargingScreenManager and FeedParamsBuilder keep the delegate,
    // and every consumer wired from here on holds the real provider.
    chargingDelegate.setDelegatedProvider(chargingProvider);
    // This receives the real Charging provider, not the delegate, because the field was reassigned
    // two lines above.
    this.feedInitializerProvider = DoubleCheck.provider(FeedInitializer_Factory.create(contextProvider, burgerProvider, retrofitClientProvider, okHttpClientProvider, batteryStatsSettingsProvider, chargingProvider, eulaManagerProvider, premiumServiceProvider));
    DelegateFactory<Feed> feedDelegate = (DelegateFactory<Feed>) feedProvider;
    this.feedProvider = DoubleCheck.provider(FeedModule_FeedFactory.create(builder.feedModule, feedInitializerProvider));
    // Closes the Feed cycle. Consumers wired after this, such as ProfileNotificationManager,
    // DrainingAppsManager and the feed fragments, hold the memoized provider itself.
    feedDelegate.setDelegatedProvider(feedProvider);
    this.profileNotificationManagerProvider = DoubleCheck.provider(ProfileNotificationManager_Factory.create(notificationControllerProvider, profileNotificationFactoryProvider, settingsProvider, devSettingsProvider, feedProvider));
    // Not memoized. The application injector and ActiveProfileManager each get a separate
    // BuiltInProfileUpdater over the same shared controllers and storage.
    this.builtInProfileUpdaterProvider = BuiltInProfileUpdaterFactory.create(profileRepositoryProvider, profileStorageProvider, eventBusProvider, rotationControllerProvider, mobileDataControllerProvider, contextProvider, masterSyncSettingsProvider, bluetoothControllerProvider, ringVibrationControllerProvider, screenBrightnessSettingsProvider, autoBrightnessControllerProvider, screenTimeoutSettingsProvider, settingsProvider);
    // Many profile consumers depend on this object. Building it fetches
    // ProfileNotificationManager, which needs the real Feed. That pulls in FeedInitializer,
    // Charging, ChargingController and ChargingScreenManager, so the first get() here can
    // construct most of the graph.
    this.activeProfileManagerProvider = DoubleCheck.provider(ActiveProfileManagerFactory.create(contextProvider, settingsProvider, batteryStatsSettingsProvider, profileRepositoryProvider, fileProfileStorageProvider, eventBusProvider, profileApplierProvider, profileNotificationManagerProvider, eulaManagerProvider, builtInProfileUpdaterProvider, premiumServiceProvider));
    // The directory and the file storage are not memoized. The memoized BatteryTimeEstimator is
    // their only consumer, so each is built once.
    this.batteryChangeStorageDirProvider = BatteryFileFactory.create(builder.batteryModule, contextProvider);
    this.batteryChangeFileStorageProvider = BatteryChangeFileStorageFactory.create(batteryChangeStorageDirProvider);
    this.batteryProfileHolderProvider = DoubleCheck.provider(BatteryProfileHolderFactory.create());
    this.statDaoProvider = DoubleCheck.provider(StatDaoProviderFactory.create(builder.statDbModule, batterySaverDbHelperProvider));
    this.batteryTimeEstimatorProvider = DoubleCheck.provider(BatteryControllerFactory.create(contextProvider, eventBusProvider, batteryChangeFileStorageProvider, batteryProfileHolderProvider, settingsProvider, activeProfileManagerProvider, profileRepositoryProvider, statDaoProvider));
    this.audioPlaybackCheckerProvider = DoubleCheck.provider(AudioPlaybackCheckerFactory.create(contextProvider));
    // MusicActiveChecker is bound through ConnectivityModule to the single AudioPlaybackChecker.
    this.musicActiveCheckerProvider = ConnectivityModuleProviderFactory.create(builder.connectivityModule, audioPlaybackCheckerProvider);
    this.internetConnectivityManagerProvider = DoubleCheck.provider(InternetConnectivityManagerFactory.create(contextProvider, settingsProvider, eventBusProvider, activeProfileManagerProvider, profileRepositoryProvider, wifiControllerProvider, mobileDataControllerProvider, musicActiveCheckerProvider));
    // ScreenEventSubscriber gets its BluetoothController by field after construction. Its
    // EventBusReceiver is not memoized, but it is built only once, together with the memoized
    // subscriber.
    this.screenEventSubscriberMembersInjector = ScreenEventSubscriberMembersInjector.create(bluetoothControllerProvider);
    this.eventBusReceiverProvider = EventBusReceiverFactory.create(MembersInjectors.<EventBusReceiver>noOp(), eventBusProvider);
    this.screenEventSubscriberProvider = DoubleCheck.provider(ScreenEventSubscriberFactory.create(screenEventSubscriberMembersInjector, contextProvider, eventBusReceiverProvider));
    this.profileSettingsSyncerProvider = DoubleCheck.provider(ProfileSettingsSyncerFactory.create(activeProfileManagerProvider, profileRepositoryProvider));
    this.wififenceManagerProvider = DoubleCheck.provider(WififenceManagerFactory.create(contextProvider, profileRepositoryProvider, eventBusProvider));
    this.ignoredAppDaoProvider = DoubleCheck.provider(IgnoredAppDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDbHelperProvider));
    this.runningAppRatingsManagerProvider = DoubleCheck.provider(RunningAppRatingsManager_Factory.create(contextProvider, eventBusProvider, cpuMeasurementDaoProvider, radioMeasurementDaoProvider, ignoredAppDaoProvider, batteryStatsSettingsProvider, devSettingsProvider));
    this.drainingAppsAlarmSchedulerProvider = DoubleCheck.provider(DrainingAppsAlarmSchedulerFactory.create(contextProvider, settingsProvider));
    this.xmlPowerProfileReaderProvider = XmlPowerProfileReaderFactory.create(contextProvider);
    // PowerProfileProvider is memoized at the end of an unmemoized chain: XML reader, loader, then
    // default provider. The reader and loader are constructed only when that single provider is
    // first built.
    this.powerProfileLoaderProvider = PowerProfileLoaderFactory.create(builder.powerConsumptionModule, xmlPowerProfileReaderProvider);
    this.defaultPowerProfileProvider = DefaultPowerProfileProviderFactory.create(powerProfileLoaderProvider);
    this.powerProfileProvider = DoubleCheck.provider(PowerConsumptionModule_PowerProfileProviderFactory.create(builder.powerConsumptionModule, defaultPowerProfileProvider));
    this.appInfoDaoProvider = DoubleCheck.provider(AppInfoDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDbHelperProvider));
    // The same shape applies here. The unmemoized implementation is built once because only the
    // memoized interface binding uses it.
    this.hardwareUsageEvaluatorImplProvider = HardwareUsageEvaluatorFactory.create(appInfoDaoProvider, cpuMeasurementDaoProvider, radioMeasurementDaoProvider);
    this.hardwareUsageEvaluatorProvider = DoubleCheck.provider(PowerConsumptionModule_PowerConsumptionProviderFactory.create(builder.powerConsumptionModule, hardwareUsageEvaluatorImplProvider));
    this.batteryAwarePowerConsumptionEvaluatorProvider = BatteryAwarePowerConsumptionEvaluatorFactory.create(contextProvider, powerProfileProvider, hardwareUsageEvaluatorProvider);
    this.powerConsumptionEvaluatorProvider = DoubleCheck.provider(PowerConsumptionModule_PowerConsumptionEvaluatorFactory.create(builder.powerConsumptionModule, batteryAwarePowerConsumptionEvaluatorProvider));
    // Memoized both as the default implementation and as the DrainingAppsModule interface binding,
    // so the module method runs once.
    this.defaultDrainingAppsEvaluatorProvider = DoubleCheck.provider(DrainingAppsEvaluatorFactory.create(contextProvider, settingsProvider, powerConsumptionEvaluatorProvider));
    this.drainingAppsEvaluatorProvider = DoubleCheck.provider(DrainingAppsModuleEvaluatorFactory.create(builder.drainingAppsModule, defaultDrainingAppsEvaluatorProvider));
    this.drainingNotificationFactoryMembersInjector = DrainingNotificationFactoryMembersInjector.create(devSettingsProvider);
    // Not memoized. DrainingNotificationFactory, the app rating list, the apps tab, the ignored
    // apps list and TaskKillerAnimationView each get their own PackageIconCache. An icon cached by
    // one of them is not seen by the others.
    this.packageIconCacheProvider = PackageIconCacheFactory.create(contextProvider);
    this.drainingNotificationFactoryProvider = DrainingNotificationFactoryFactory.create(drainingNotificationFactoryMembersInjector, contextProvider, packageIconCacheProvider);
    this.packageUtilsProvider = PackageUtilsFactory.create(contextProvider);
    this.contextPackageSetsProvider = DoubleCheck.provider(PackageSetsProviderFactory.create(builder.ratingModule));
    this.protectedPackageSetsProvider = DoubleCheck.provider(ProtectedPackageSetsFactory.create(builder.ratingModule));
    this.systemAppCacheProvider = DoubleCheck.provider(SystemAppCacheFactory.create(contextProvider));
    // Not memoized. DrainingAppsManager, the ignored apps fragment and every RunningAppsEvaluator
    // each get a new AppListFilter over the same shared package sets, system app cache and ignored
    // app DAO.
    this.appListFilterProvider = AppListFilterFactory.newInstance(contextProvider, packageUtilsProvider, contextPackageSetsProvider, protectedPackageSetsProvider, systemAppCacheProvider, ignoredAppDaoProvider);
    this.activityManagerProvider = CommonAndroidServicesModuleActivityManagerFactory.create(builder.commonAndroidServicesModule, contextProvider);
    // DrainingAppsManager combines nine bindings. It receives the real Feed provider, wired after
    // the Feed cycle was closed.
    this.drainingAppsManagerProvider = DoubleCheck.provider(DrainingAppsManagerFactory.create(settingsProvider, devSettingsProvider, drainingAppsAlarmSchedulerProvider, drainingAppsEvaluatorProvider, notificationControllerProvider, drainingNotificationFactoryProvider, appListFilterProvider, feedProvider, activityManagerProvider));
    // Not memoized. The application, the app rating list, the apps feed and the ignored apps
    // fragment each get their own IgnoredAppsManager, all built over the same database helper and
    // DAOs.
    this.ignoredAppsManagerProvider = IgnoredAppsManagerFactory.create(contextProvider, batterySaverDbHelperProvider, appInfoDaoProvider, ignoredAppDaoProvider, contextPackageSetsProvider);
    this.adcNotificationExtensionProvider = AdcModuleFactory.create(builder.adcModule);
    this.subscriptionNotificationExtensionProvider = SubscriptionListenerFactory.create(builder.subscriptionModule, premiumServiceProvider, notificationControllerProvider);
    this.notificationCenterExtensionProvider = NotificationCenterModuleIntoSetFactory.create(builder.notificationCenterModule, avastNotificationsProvider);
    // A set built from three single-value contributions and no collection contributions. The two
    // counts passed to builder must match the addProvider calls. The set is not memoized, so each
    // get() queries all three providers again and returns a new set. Elements that are equal
    // collapse into one.
    this.notificationExtensionsProvider = SetFactory.<NotificationCenterExtension>builder(3, 0).addProvider(adcNotificationExtensionProvider).addProvider(subscriptionNotificationExtensionProvider).addProvider(notificationCenterExtensionProvider).build();
    // Not memoized. The application and MainActivity each get their own PushInitializer, and with
    // it a freshly built extension set.
    this.pushInitializerProvider = PushInitializerFactory.create(contextProvider, batteryStatsSettingsProvider, notificationExtensionsProvider);
    this.adcManagerProvider = AdcControllerFactory.create(contextProvider, batteryStatsSettingsProvider);
    this.geofencingManagerProvider = DoubleCheck.provider(GeofencingManagerFactory.create(contextProvider, eventBusProvider, profileRepositoryProvider));
    this.runningAppsAlertPolicyProvider = DoubleCheck.provider(RunningAppsAlertPolicyFactory.create(settingsProvider, eventBusProvider, devSettingsProvider));
    this.stopAppsWidgetManagerProvider = DoubleCheck.provider(StopAppsWidgetManagerFactory.create(contextProvider));
    this.gdprServiceProvider = DoubleCheck.provider(GdprModuleFactory.create(builder.gdprModule, contextProvider, batteryStatsSettingsProvider, settingsProvider, premiumServiceProvider));
    // The application receives 44 bindings here, including the real ShepherdInitializer,
    // BurgerManager and Charging providers. Each memoized binding among them is created on its
    // first get(), whether that happens here or elsewhere, and is then shared with every other
    // consumer of this component.
    this.batterySaverApplicationMembersInjector = BatterySaverApplication_MembersInjector.create(networkChangeReceiverProvider, devSettingsProvider, settingsProvider, batteryStatsSettingsProvider, saverSettingsProvider, eventBusProvider, feedbackManagerProvider, busEventLoggerProvider, viewServerLifecycleProvider, burgerManagerProvider, partnerIdInitializerProvider, powerEventProducerProvider, batteryPercentageProducerProvider, settingsEventProducerProvider, powerDisconnectedSubscriberProvider, powerConsumptionScannerProvider, activeProfileManagerProvider, builtInProfileUpdaterProvider, trackerProvider, facebookTrackerProvider, batteryTimeEstimatorProvider, internetConnectivityManagerProvider, profileNotificationManagerProvider, screenEventSubscriberProvider, profileSettingsSyncerProvider, wififenceManagerProvider, runningAppRatingsManagerProvider, drainingAppsManagerProvider, shepherdInitializerProvider, eulaManagerProvider, userSettingsObserverProvider, ignoredAppsManagerProvider, batteryNotifierProvider, pushInitializerProvider, adcManagerProvider, geofencingManagerProvider, runningAppsAlertPolicyProvider, feedInitializerProvider, stopAppsWidgetManagerProvider, subscriptionProviderProvider, premiumServiceProvider, chargingControllerProvider, gdprServiceProvider, chargingProvider);
    this.checkCleanupStateJobMembersInjector = CheckCleanupStateJob_MembersInjector.create(eventBusProvider, settingsProvider, devSettingsProvider);
    // The implementation is not memoized, but only the memoized interface binding uses it, so one
    // exists per component.
    this.burgerEventTrackerImplProvider = BurgerEventTrackerImplFactory.create(burgerProvider);
    this.burgerEventTrackerProvider = DoubleCheck.provider(BurgerEventTrackerFactory.create(builder.burgerModule, burgerEventTrackerImplProvider));
    // These are the eleven bindings every BaseActivity injector starts with. The per-activity
    // injectors below repeat them in the same order and then add their own.
    this.baseActivityMembersInjector = BaseActivityMembersInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider);
    // the cross-promotion after an install or uninstall: the pop-ups and the promoted apps once installed
    this.packageUtilProvider = PackageUtil_Factory.create(contextProvider);
    this.installedAvastAppDaoProvider = DoubleCheck.provider(InstalledAvastAppDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDbHelperProvider));
    this.crossPromoHelperProvider = CrossPromoHelper_Factory.create(contextProvider, installedAvastAppDaoProvider);
    this.crossPromoManagerProvider = DoubleCheck.provider(CrossPromoManager_Factory.create(contextProvider, settingsProvider, crossPromoHelperProvider, trackerProvider, packageUtilProvider));
    this.amsPromoActivityMembersInjector = AmsPromoActivity_MembersInjector.create(baseActivityMembersInjector, settingsProvider, crossPromoHelperProvider);
    this.cleanerPromoActivityMembersInjector = CleanerPromoActivity_MembersInjector.create(baseActivityMembersInjector, settingsProvider, crossPromoHelperProvider);
    // the foreground-app poller's recorders (messengers, music streamers, all apps, in the injector's order)
    this.foregroundAppsServiceMembersInjector = ForegroundAppsService_MembersInjector.create(MembersInjectors.<Service>noOp(),
        DoubleCheck.provider(ForegroundAppsModule_ProvidesMessengersFactory.create(builder.foregroundAppsModule)),
        DoubleCheck.provider(ForegroundAppsModule_ProvidesMusicStreamersFactory.create(builder.foregroundAppsModule, MusicStreamers_Factory.create(eventBusProvider))),
        DoubleCheck.provider(ForegroundAppsModule_ProvidesAllAppsFactory.create(builder.foregroundAppsModule, AllApps_Factory.create(eventBusProvider))),
        ForegroundUtil_Factory.create(contextProvider, packageUtilProvider));
    this.baseDialogFragmentMembersInjector = BaseDialogFragmentMembersInjector.create(trackerProvider);
    this.baseFragmentMembersInjector = BaseFragmentMembersInjector.create(trackerProvider);
    this.baseListDialogFragmentMembersInjector = BaseListDialogFragmentMembersInjector.create(trackerProvider);
    this.baseNotificationFactoryMembersInjector = BaseNotificationFactoryMembersInjector.create(devSettingsProvider);
    this.eulaFragmentMembersInjector = EulaFragment_MembersInjector.create(trackerProvider, eulaManagerProvider);
    // The eleven base bindings plus stats settings, premium service, Router and a new
    // PushInitializer, fifteen in all.
    this.mainActivityMembersInjector = MainActivityInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider, batteryStatsSettingsProvider, premiumServiceProvider, routerProvider, pushInitializerProvider);
    // A single AccessibilityEnabler shared by AccessibilityTaskRootActivity and the apps tab.
    this.accessibilityEnablerProvider = DoubleCheck.provider(AccessibilityEnablerFactory.create(contextProvider, eventBusProvider));
    this.accessibilityTaskRootActivityMembersInjector = AccessibilityTaskRootActivity_MembersInjector.create(accessibilityEnablerProvider);
    this.cleanupFeedActivityMembersInjector = CleanupFeedActivityMembersInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider);
    this.exportedRouterActivityMembersInjector = ExportedRouterInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider, routerProvider, chargingScreenManagerProvider);
    // One TaskKiller shared by AutomaticForceStopper and ForceStopAccessibilityService.
    this.taskKillerProvider = DoubleCheck.provider(ForceStopModuleTaskKillerFactory.create(builder.forceStopModule, contextProvider));
    // Has no dependencies. The single LifecycleDispatcher is shared by AutomaticForceStopper, the
    // kill fragment, KeepAliveService and every BoostRunner.
    this.lifecycleDispatcherProvider = DoubleCheck.provider(LifecycleDispatcherFactory.create());
    // One shared AutomaticForceStopper. It reaches the apps feed activity and fragment, the
    // shortcut handler, the keep-alive notification activity, the app rating list, the apps tab,
    // the widget provider and the draining notification receiver.
    this.automaticForceStopperProvider = DoubleCheck.provider(AutomaticForceStopper_Factory.create(contextProvider, taskKillerProvider, devSettingsProvider, eventBusProvider, statDaoProvider, trackerProvider, burgerEventTrackerProvider, batteryTimeEstimatorProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, lifecycleDispatcherProvider, rotationControllerProvider, batteryStatsSettingsProvider));
    this.appsFeedActivityMembersInjector = AppsFeedActivityMembersInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider, automaticForceStopperProvider);
    this.handleShortcutActivityMembersInjector = HandleShortcutActivityMembersInjector.create(settingsProvider, runningAppRatingsManagerProvider, routerProvider, automaticForceStopperProvider);
    this.interstitialRemoveAdsActivityMembersInjector = InterstitialRemoveAdsActivityInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider, premiumServiceProvider, batteryStatsSettingsProvider);
    this.keepAliveNotificationActivityMembersInjector = KeepAliveNotificationActivityMembersInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider, routerProvider, automaticForceStopperProvider, feedProvider, feedAdHelperProvider, feedParamsBuilderProvider);
    this.permissionsActivityMembersInjector = PermissionsActivity_MembersInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider);
    this.profileFeedActivityMembersInjector = ProfileFeedActivityMembersInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider);
    this.purchaseActivityMembersInjector = PurchaseActivityMembersInjector.create(trackerProvider, eventBusProvider, settingsProvider, eulaManagerProvider, burgerEventTrackerProvider, facebookTrackerProvider, runningAppsAlertPolicyProvider, profileRepositoryProvider, runningAppRatingsManagerProvider, batteryTimeEstimatorProvider, activeProfileManagerProvider, loggingWriterProvider, premiumServiceProvider);
    this.forceUpdateDialogMembersInjector = ForceUpdateDialogMembersInjector.create(trackerProvider);
    this.adConsentDialogFragmentMembersInjector = AdConsentDialogFragment_MembersInjector.create(premiumServiceProvider, batteryStatsSettingsProvider, trackerProvider, burgerEventTrackerProvider);
    this.adConsentFragmentMembersInjector = AdConsentFragment_MembersInjector.create(batteryStatsSettingsProvider, premiumServiceProvider);
    this.appRatingListFragmentMembersInjector = AppRatingListFragmentInjector.create(trackerProvider, eventBusProvider, packageIconCacheProvider, runningAppRatingsManagerProvider, routerProvider, packageUtilsProvider, ignoredAppsManagerProvider, automaticForceStopperProvider);
    this.timeFormatterProvider = DoubleCheck.provider(TimeFormatterFactory.create(contextProvider));
    this.appsFeedFragmentMembersInjector = AppsFeedFragmentMembersInjector.create(trackerProvider, feedProvider, feedAdHelperProvider, settingsProvider, batteryStatsSettingsProvider, premiumServiceProvider, facebookTrackerProvider, feedParamsBuilderProvider, runningAppRatingsManagerProvider, automaticForceStopperProvider, routerProvider, ignoredAppsManagerProvider, timeFormatterProvider);
    this.defaultAppRatingEvaluatorProvider = DefaultAppRatingEvaluatorFactory.create(contextProvider, powerConsumptionEvaluatorProvider, batteryTimeEstimatorProvider, consumptionMeasuringChangeDaoProvider);
    // Memoized over an unmemoized default evaluator, so one evaluator serves the apps tab, the
    // ignored apps list, the load task and RunningAppsEvaluator.
    this.appRatingEvaluatorProvider = DoubleCheck.provider(PackageRatingFactory.create(builder.ratingModule, defaultAppRatingEvaluatorProvider));
    this.appsTabFragmentMembersInjector = AppsTabFragmentMembersInjector.create(trackerProvider, appRatingEvaluatorProvider, protectedPackageSetsProvider, contextPackageSetsProvider, packageUtilsProvider, automaticForceStopperProvider, accessibilityEnablerProvider, packageIconCacheProvider, settingsProvider, batteryTimeEstimatorProvider, eventBusProvider, timeFormatterProvider, routerProvider, runningAppRatingsManagerProvider, feedProvider, feedAdHelperProvider, feedParamsBuilderProvider, batteryStatsSettingsProvider, runningAppsAlertPolicyProvider, chargingScreenManagerProvider, chargingProvider);
    this.appsKillFragmentMembersInjector = AppsKillFragmentMembersInjector.create(trackerProvider, statDaoProvider, batteryTimeEstimatorProvider, burgerEventTrackerProvider, lifecycleDispatcherProvider);
    // Not memoized. The cleanup feed fragment and PermanentNotificationFactory each get a separate
    // CleanupCooldown over the same bus and stats settings.
    this.cleanupCooldownProvider = CleanupCooldownFactory.create(eventBusProvider, batteryStatsSettingsProvider);
    this.cleanupFeedFragmentMembersInjector = CleanupFeedFragmentMembersInjector.create(trackerProvider, feedProvider, feedAdHelperProvider, settingsProvider, batteryStatsSettingsProvider, premiumServiceProvider, facebookTrackerProvider, feedParamsBuilderProvider, cleanupCooldownProvider);
    this.cleanupFragmentMembersInjector = CleanupFragment_MembersInjector.create(trackerProvider, facebookTrackerProvider);
    this.cleanupTabFragmentMembersInjector = CleanupTabFragment_MembersInjector.create(trackerProvider, eventBusProvider, feedProvider, feedAdHelperProvider, feedParamsBuilderProvider, settingsProvider, routerProvider);
    this.feedbackFragmentMembersInjector = FeedbackFragment_MembersInjector.create(trackerProvider, batteryStatsSettingsProvider, notificationControllerProvider, premiumServiceProvider);
    this.feedFragmentMembersInjector = FeedFragmentMembersInjector.create(trackerProvider, feedProvider, feedAdHelperProvider, settingsProvider, batteryStatsSettingsProvider, premiumServiceProvider, facebookTrackerProvider, feedParamsBuilderProvider);
    this.ignoredAppsFilterProvider = IgnoredAppsFilterFactory.create(contextProvider, protectedPackageSetsProvider, contextPackageSetsProvider, packageUtilsProvider, systemAppCacheProvider);
    this.ignoredAppsFragmentMembersInjector = IgnoredAppsFragment_MembersInjector.create(trackerProvider, packageIconCacheProvider, appInfoDaoProvider, ignoredAppDaoProvider, ignoredAppsManagerProvider, packageUtilsProvider, appRatingEvaluatorProvider, appListFilterProvider, burgerEventTrackerProvider, ignoredAppsFilterProvider);
    this.mainFragmentMembersInjector = MainFragmentInjector.create(trackerProvider, eventBusProvider, runningAppRatingsManagerProvider, premiumServiceProvider, settingsProvider, batteryStatsSettingsProvider);
    this.permissionsFragmentMembersInjector = PermissionsFragment_MembersInjector.create(trackerProvider);
    this.profileFeedFragmentMembersInjector = ProfileFeedFragmentMembersInjector.create(trackerProvider, feedProvider, feedAdHelperProvider, settingsProvider, batteryStatsSettingsProvider, premiumServiceProvider, facebookTrackerProvider, feedParamsBuilderProvider, profileRepositoryProvider);
    this.profileFragmentMembersInjector = ProfileFragmentMembersInjector.create(trackerProvider, profileRepositoryProvider, eventBusProvider, profileStorageProvider, screenBrightnessSettingsProvider, autoBrightnessControllerProvider, premiumServiceProvider, mobileDataControllerProvider, settingsProvider, devSettingsProvider);
    this.locationProviderProvider = DoubleCheck.provider(LocationProviderFactory.create(contextProvider, eventBusProvider));
    this.profileMapFragmentMembersInjector = ProfileMapFragmentMembersInjector.create(trackerProvider, locationProviderProvider);
    this.profilesMasterSwitchFragmentMembersInjector = ProfilesMasterSwitchFragmentMembersInjector.create(trackerProvider, activeProfileManagerProvider);
    this.profilesFragmentMembersInjector = ProfilesFragmentMembersInjector.create(trackerProvider, eventBusProvider, activeProfileManagerProvider);
    this.profilesTabFragmentMembersInjector = ProfilesTabFragmentMembersInjector.create(trackerProvider, eventBusProvider, activeProfileManagerProvider);
    this.profileWifiListFragmentMembersInjector = ProfileWifiListFragmentMembersInjector.create(trackerProvider, settingsProvider, eventBusProvider, wifiControllerProvider);
    this.promoTabFragmentMembersInjector = PromoTabFragment_MembersInjector.create(trackerProvider, eventBusProvider, settingsProvider);
    this.settingsAboutFragmentMembersInjector = SettingsAboutFragmentMembersInjector.create(trackerProvider, settingsProvider);
    this.settingsChargingScreenFragmentMembersInjector = SettingsChargingScreenFragmentInjector.create(chargingScreenManagerProvider);
    this.settingsDeveloperFragmentMembersInjector = SettingsDeveloperFragmentInjector.create(trackerProvider, eventBusProvider, batteryStatsSettingsProvider);
    this.settingsFragmentMembersInjector = SettingsFragmentInjector.create(trackerProvider, batteryStatsSettingsProvider, routerProvider, premiumServiceProvider, batteryNotifierProvider, chargingProvider, activeProfileManagerProvider);
    this.helpFragmentMembersInjector = HelpFragment_MembersInjector.create(trackerProvider, routerProvider, contextProvider, eventBusProvider, premiumServiceProvider);
    this.settingsPrivacyFragmentMembersInjector = SettingsPrivacyFragmentInjector.create(trackerProvider, batteryStatsSettingsProvider, gdprServiceProvider);
    this.helpUsageStatsFragmentMembersInjector = HelpUsageStatsFragmentInjector.create(trackerProvider, batteryStatsSettingsProvider);
    this.settingsNotificationsFragmentMembersInjector = SettingsNotificationsFragmentInjector.create(trackerProvider, settingsProvider, premiumServiceProvider, notificationCenterManagerProvider, eventBusProvider, gdprServiceProvider, chargingScreenManagerProvider);
    this.settingsPermanentNotificationFragmentMembersInjector = SettingsPermanentNotificationFragmentInjector.create(trackerProvider, settingsProvider, eventBusProvider);
    this.toolsTabFragmentMembersInjector = ToolsTabFragment_MembersInjector.create(trackerProvider, routerProvider, statDaoProvider, premiumServiceProvider, timeFormatterProvider);
    this.stopAppsWidgetProviderMembersInjector = StopAppsWidgetProviderMembersInjector.create(settingsProvider, runningAppRatingsManagerProvider, stopAppsWidgetManagerProvider, automaticForceStopperProvider, routerProvider, trackerProvider);
    this.appRatingsEvaluatorLoadTaskMembersInjector = AppRatingsEvaluatorLoadTaskMembersInjector.create(appRatingEvaluatorProvider);
    // Not memoized. Each RunningAppRatingsLoadTask injection and each
    // RunningAppsMeasurementIntentService injection gets a new evaluator.
    this.runningAppsEvaluatorProvider = RunningAppsEvaluator_Factory.create(appRatingEvaluatorProvider, appListFilterProvider, runningAppsAlertPolicyProvider, batteryTimeEstimatorProvider, activityManagerProvider);
    this.runningAppRatingsLoadTaskMembersInjector = RunningAppRatingsLoadTask_MembersInjector.create(runningAppsEvaluatorProvider);
    this.taskKillerAnimationViewMembersInjector = TaskKillerAnimationView_MembersInjector.create(packageIconCacheProvider);
    this.premiumBadgeViewMembersInjector = PremiumBadgeView_MembersInjector.create(loggingWriterProvider, facebookTrackerProvider, premiumServiceProvider, trackerProvider);
    this.profileButtonMembersInjector = ProfileButton_MembersInjector.create(profileRepositoryProvider, activeProfileManagerProvider, eventBusProvider, trackerProvider);
    this.forceStopAppsAnimationOverlayMembersInjector = ForceStopAppsAnimationOverlayInjector.create(timeFormatterProvider, devSettingsProvider);
    // Receivers get field injection only. Each call fills the fields of a receiver the platform
    // created, and the memoized bus is shared with everything else.
    this.airplaneModeReceiverMembersInjector = AirplaneModeReceiverMembersInjector.create(eventBusProvider);
    this.appInstallMonitorReceiverMembersInjector = AppInstallMonitorReceiverMembersInjector.create(eventBusProvider);
    this.batteryMonitorReceiverMembersInjector = BatteryMonitorReceiverMembersInjector.create(eventBusProvider, devSettingsProvider);
    this.drainingAppsCheckReceiverMembersInjector = DrainingAppsCheckReceiverMembersInjector.create(drainingAppsManagerProvider);
    this.drainingNotificationReceiverMembersInjector = DrainingNotificationReceiverMembersInjector.create(routerProvider, automaticForceStopperProvider, drainingAppsManagerProvider, feedProvider, settingsProvider);
    this.chargingScreenReceiverMembersInjector = ChargingScreenReceiverMembersInjector.create(routerProvider, chargingScreenManagerProvider);
    // Unscoped: the temperature receiver and dialog each get their own BatteryNotificationManager.
    this.batteryNotificationManagerProvider = BatteryNotificationManager_Factory.create(contextProvider, trackerProvider, NotificationUtils_Factory.create(contextProvider), settingsProvider);
    this.batteryNotificationReceiverMembersInjector = BatteryNotificationReceiver_MembersInjector.create(MembersInjectors.<BroadcastReceiver>noOp(), trackerProvider, settingsProvider, batteryNotificationManagerProvider);
    this.batteryTemperatureLimitFragmentMembersInjector = BatteryTemperatureLimitFragment_MembersInjector.create(MembersInjectors.<SimpleDialogFragment>noOp(), settingsProvider, trackerProvider, batteryNotificationManagerProvider);
    this.drainingAppsLimitFragmentMembersInjector = DrainingAppsLimitFragment_MembersInjector.create(MembersInjectors.<SimpleDialogFragment>noOp(), settingsProvider, trackerProvider);
    this.networkTrafficScannerServiceMembersInjector = NetworkTrafficScannerMembersInjector.create(eventBusProvider, batteryStatsSettingsProvider, batterySaverDbHelperProvider, appInfoDaoProvider, radioMeasurementDaoProvider, activityManagerProvider);
    this.powerReceiverMembersInjector = PowerReceiverMembersInjector.create(devSettingsProvider, eventBusProvider);
    this.profileAlertNotificationReceiverMembersInjector = ProfileAlertReceiver_MembersInjector.create(activeProfileManagerProvider, profileNotificationManagerProvider, batteryStatsSettingsProvider, premiumServiceProvider);
    this.timeChangesReceiverMembersInjector = TimeChangesReceiverMembersInjector.create(eventBusProvider, profileRepositoryProvider);
    this.wifiScanAvailableReceiverMembersInjector = WifiScanAvailableReceiverMembersInjector.create(wifiControllerProvider, eventBusProvider, wifiManagerProvider);
    // One Executor per component, shared by every AutoWifiService injected from it.
    this.executorProvider = DoubleCheck.provider(ConnectivityModuleExecutorFactory.create(builder.connectivityModule));
    this.alarmManagerProvider = CommonAndroidServicesModuleAlarmManagerFactory.create(builder.commonAndroidServicesModule, contextProvider);
    this.autoWifiServiceMembersInjector = AutoWifiServiceMembersInjector.create(wifiControllerProvider, eventBusProvider, executorProvider, connectivityManagerProvider, wifiManagerProvider, alarmManagerProvider);
    this.cleanupServiceMembersInjector = CleanupService_MembersInjector.create(eventBusProvider, settingsProvider);
    this.cpuMeasurementAggregatorProvider = DoubleCheck.provider(CpuMeasurementAggregatorFactory.create(builder.cpuMeasurementModule));
    this.cpuMeasurementAggregatorIntentServiceMembersInjector = CpuMeasurementAggregatorServiceInjector.create(batteryStatsSettingsProvider, cpuMeasurementAggregatorProvider, batterySaverDbHelperProvider, appInfoDaoProvider, cpuMeasurementDaoProvider);
    this.processCpuMonitorProvider = DoubleCheck.provider(ProcessCpuMonitorFactory.newInstance(contextProvider, protectedPackageSetsProvider));
    // Both the monitor and the source built on it are memoized, so CPU measurement services
    // injected at different times read from the same process source.
    this.processSourceProvider = DoubleCheck.provider(CpuMeasurementProviderFactory.create(builder.cpuMeasurementModule, processCpuMonitorProvider));
    this.cpuMeasurementIntentServiceMembersInjector = CpuMeasurementServiceInjector.create(batteryStatsSettingsProvider, processSourceProvider, cpuMeasurementAggregatorProvider, cpuMeasurementDaoProvider);
    this.forceStopAccessibilityServiceMembersInjector = ForceStopAccessibilityService_MembersInjector.create(trackerProvider, eventBusProvider, taskKillerProvider);
    this.geofencesServiceMembersInjector = GeofencesServiceMembersInjector.create(geofencingManagerProvider);
    this.internetScheduleServiceMembersInjector = InternetScheduleServiceMembersInjector.create(internetConnectivityManagerProvider);
    this.permanentNotificationFactoryMembersInjector = NotificationMembersInjector.create(devSettingsProvider);
    this.fileSizeCheckerProvider = DoubleCheck.provider(FileSizeCheckerFactory.create(devSettingsProvider));
    // Not memoized, and the KeepAliveService injector is its only consumer. Each injected service
    // gets its own PermanentNotificationFactory, whose DevSettings field is set right after
    // construction.
    this.permanentNotificationFactoryProvider = PermanentNotificationFactoryFactory.create(permanentNotificationFactoryMembersInjector, contextProvider, settingsProvider, timeFormatterProvider, batteryNotifierProvider, runningAppsAlertPolicyProvider, fileSizeCheckerProvider, runningAppRatingsManagerProvider, cleanupCooldownProvider, activeProfileManagerProvider);
    this.keepAliveServiceMembersInjector = KeepAliveServiceMembersInjector.create(eventBusProvider, feedProvider, settingsProvider, permanentNotificationFactoryProvider, activeProfileManagerProvider, profileRepositoryProvider, notificationControllerProvider, batteryTimeEstimatorProvider, runningAppRatingsManagerProvider, runningAppsAlertPolicyProvider, lifecycleDispatcherProvider);
    this.lastRunUpdaterServiceMembersInjector = LastRunUpdaterServiceMembersInjector.create(batteryStatsSettingsProvider);
    this.networkTrafficServiceMembersInjector = NetworkTrafficServiceMembersInjector.create(eventBusProvider, activityManagerProvider);
    // Not memoized. OverlayService gets the WindowManager from the module on each injection.
    this.windowManagerProvider = CommonAndroidServicesModuleWindowManagerFactory.create(builder.commonAndroidServicesModule, contextProvider);
    this.overlayServiceMembersInjector = OverlayServiceMembersInjector.create(windowManagerProvider);
    this.powerConsumptionScannerDbCleaningServiceMembersInjector = CleaningServiceMembersInjector.create(batterySaverDbHelperProvider, cpuMeasurementDaoProvider, radioMeasurementDaoProvider, consumptionMeasuringChangeDaoProvider);
    this.runningAppsDaoProvider = DoubleCheck.provider(RunningAppsDaoFactory.create(builder.runningAppsDbModule, batterySaverDbHelperProvider));
    this.runningAppsMeasurementIntentServiceMembersInjector = RunningAppsMeasurementIntentService_MembersInjector.create(runningAppsEvaluatorProvider, runningAppsDaoProvider, batterySaverDbHelperProvider, eventBusProvider);
    this.wifiScanServiceMembersInjector = WifiScanServiceMembersInjector.create(wififenceManagerProvider, wifiControllerProvider);
    this.boostRunnerProvider = BoostRunnerFactory.create(contextProvider, runningAppRatingsManagerProvider, lifecycleDispatcherProvider, statDaoProvider, burgerEventTrackerProvider);
    this.batteryInfoActivityMembersInjector = BatteryInfoActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), eventBusProvider, batteryTimeEstimatorProvider);
    this.devForceStopActivityMembersInjector = DevForceStopActivity_MembersInjector.create(MembersInjectors.<ListActivity>noOp(), automaticForceStopperProvider);
    this.switchesActivityMembersInjector = SwitchesActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), wifiControllerProvider, bluetoothControllerProvider, mobileDataControllerProvider, (Provider) GpsSetting_Factory.create(contextProvider), screenBrightnessSettingsProvider, autoBrightnessControllerProvider, (Provider) VibrationHapticSetting_Factory.create(contextProvider), ringVibrationControllerProvider, screenTimeoutSettingsProvider);
    this.trafficCheckActivityMembersInjector = TrafficCheckActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), eventBusProvider, (Provider) LocalMusicStreamMonitor_Factory.create(contextProvider), settingsProvider);
    this.networkTrafficScannerActivityMembersInjector = NetworkTrafficScannerActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), eventBusProvider, TimeUtil_Factory.create(contextProvider));
    this.wifiNetworksActivityMembersInjector = WifiNetworksActivity_MembersInjector.create(MembersInjectors.<ListActivity>noOp(), wifiControllerProvider);
    this.profileLoadAnimationFragmentMembersInjector = ProfileLoadAnimationFragmentMembersInjector.create(trackerProvider, activeProfileManagerProvider, feedProvider, profileRepositoryProvider, settingsProvider, feedParamsBuilderProvider);
    this.devHomeActivityMembersInjector = DevHomeActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), eventBusProvider, activeProfileManagerProvider, busLogFileProvider, devSettingsProvider, locationProviderProvider, profileStorageProvider, drainingAppsManagerProvider);
    // The learning snapshots (SnapshotModule): DeviceSnapshoter reads the device settings through the same
    // controllers the profiles use, and the snapshots go to a file of their own.
    this.deviceSnapshoterMembersInjector = DeviceSnapshoter_MembersInjector.create(bluetoothControllerProvider, (Provider) GpsSetting_Factory.create(contextProvider), mobileDataControllerProvider, screenBrightnessSettingsProvider, autoBrightnessControllerProvider, rotationControllerProvider, screenTimeoutSettingsProvider, masterSyncSettingsProvider, (Provider) VibrationHapticSetting_Factory.create(contextProvider), ringVibrationControllerProvider, wifiControllerProvider, locationProviderProvider);
    this.snapshotManagerProvider = DoubleCheck.provider(SnapshotManager_Factory.create(SnapshotManager_MembersInjector.create(locationProviderProvider), eventBusProvider, settingsProvider,
        DoubleCheck.provider(SnapshotModule_ProvideSnapshoterFactory.create(builder.snapshotModule, DeviceSnapshoter_Factory.create(deviceSnapshoterMembersInjector, contextProvider))),
        DoubleCheck.provider(SnapshotModule_ProvideSnapshotStorageFactory.create(builder.snapshotModule, SnapshotFileStorage_Factory.create(SnapshotModule_ProvideSnapshotFileStorageFilesDirFactory.create(builder.snapshotModule, contextProvider))))));
    this.snapshotsActivityMembersInjector = SnapshotsActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), settingsProvider, eventBusProvider, snapshotManagerProvider);
    // Once all snapshots are taken, the learning sets up the home and work profiles from the clustered locations and
    // checks them again a few days later.
    this.profileActivationCheckAlarmManagerProvider = DoubleCheck.provider(ProfileActivationCheckAlarmManager_Factory.create(contextProvider, settingsProvider));
    this.snapshotScheduleServiceMembersInjector = SnapshotScheduleService_MembersInjector.create(MembersInjectors.<IntentService>noOp(), snapshotManagerProvider, eventBusProvider, settingsProvider, alarmManagerProvider,
        DoubleCheck.provider(AllLearningSnapshotsTakenSubscriber_Factory.create(profileRepositoryProvider, profileStorageProvider, eventBusProvider, settingsProvider, profileActivationCheckAlarmManagerProvider, ClusterLocationProcessor_Factory.create(snapshotManagerProvider))));
    this.profileActivationCheckReceiverMembersInjector = ProfileActivationCheckReceiver_MembersInjector.create(MembersInjectors.<BroadcastReceiver>noOp(), profileRepositoryProvider, eventBusProvider, profileActivationCheckAlarmManagerProvider);
    this.clusterActivityMembersInjector = ClusterActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), ClusterLocationProcessor_Factory.create(snapshotManagerProvider));
    // The app detail screen (no current screen opens it): its loader reads the rating and usage evaluators through the
    // getters below; the security app it warns about comes from the package categories.
    this.appDetailActivityMembersInjector = AppDetailActivity_MembersInjector.create(baseActivityMembersInjector, eventBusProvider, settingsProvider,
        DoubleCheck.provider(RatingModule_ProvidesPackageCategoriesFactory.create(builder.ratingModule)), automaticForceStopperProvider, routerProvider,
        packageUtilProvider, crossPromoHelperProvider, ignoredAppDaoProvider, TimeUtil_Factory.create(contextProvider));
  }

  /**
   * Each inject overload fills the fields of an object that already exists. The first get() a
   * members injector makes on a memoized binding creates that shared object.
   */
  @Override
  public void inject(BatterySaverApplication app) {  
    batterySaverApplicationMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(CheckCleanupStateJob job) {  
    checkCleanupStateJobMembersInjector.injectMembers(job);
  }

  @Override
  public void inject(BaseActivity activity) {  
    // Overloads are chosen by the argument's static type when the call is compiled. An activity
    // passed as BaseActivity gets only these eleven bindings, even if its own class has a more
    // specific inject overload with more.
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseDialogFragment instance) {  
    baseDialogFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(BaseFragment instance) {  
    // This fills only the Tracker. A fragment with its own overload must be passed under its own
    // type to get its other fields.
    baseFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(BaseListDialogFragment instance) {  
    baseListDialogFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(BaseNotificationFactory instance) {  
    baseNotificationFactoryMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(EulaFragment instance) {  
    eulaFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(MainActivity activity) {  
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccessibilityTaskRootActivity instance) {  
    accessibilityTaskRootActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(CleanupFeedActivity activity) {  
    cleanupFeedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ExportedRouterActivity instance) {  
    exportedRouterActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AppsFeedActivity activity) {  
    appsFeedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HandleShortcutActivity instance) {  
    handleShortcutActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(InterstitialRemoveAdsActivity activity) {  
    interstitialRemoveAdsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(KeepAliveNotificationActivity activity) {  
    keepAliveNotificationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PermissionsActivity activity) {  
    permissionsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileFeedActivity activity) {  
    profileFeedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PurchaseActivity activity) {  
    purchaseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForceUpdateDialog instance) {  
    forceUpdateDialogMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AdConsentDialogFragment instance) {  
    adConsentDialogFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AdConsentFragment instance) {  
    adConsentFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AppRatingListFragment instance) {  
    appRatingListFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AppsFeedFragment instance) {  
    appsFeedFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AppsTabFragment instance) {  
    appsTabFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AppsKillFragment instance) {  
    appsKillFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(CleanupFeedFragment instance) {  
    cleanupFeedFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(CleanupFragment instance) {  
    cleanupFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(CleanupTabFragment instance) {  
    cleanupTabFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(FeedbackFragment instance) {  
    feedbackFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(FeedFragment instance) {  
    feedFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(IgnoredAppsFragment instance) {  
    ignoredAppsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(MainFragment instance) {  
    mainFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(PermissionsFragment instance) {  
    permissionsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfileFeedFragment instance) {  
    profileFeedFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfileFragment instance) {  
    profileFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfileMapFragment instance) {  
    profileMapFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfilesMasterSwitchFragment instance) {  
    profilesMasterSwitchFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfilesFragment instance) {  
    profilesFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfilesTabFragment instance) {  
    profilesTabFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfileWifiListFragment instance) {  
    profileWifiListFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(PromoTabFragment instance) {  
    promoTabFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SettingsAboutFragment instance) {  
    settingsAboutFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SettingsChargingScreenFragment instance) {  
    settingsChargingScreenFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SettingsDeveloperFragment instance) {  
    settingsDeveloperFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SettingsFragment fragment) {  
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HelpFragment instance) {  
    helpFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SettingsPrivacyFragment instance) {  
    settingsPrivacyFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(HelpUsageStatsFragment instance) {
    helpUsageStatsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SettingsNotificationsFragment instance) {  
    settingsNotificationsFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SettingsPermanentNotificationFragment instance) {  
    settingsPermanentNotificationFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ToolsTabFragment instance) {  
    toolsTabFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(StopAppsWidgetProvider instance) {  
    stopAppsWidgetProviderMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AppRatingsEvaluatorLoadTask instance) {  
    appRatingsEvaluatorLoadTaskMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(RunningAppRatingsLoadTask instance) {  
    runningAppRatingsLoadTaskMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(TaskKillerAnimationView instance) {  
    taskKillerAnimationViewMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(PremiumBadgeView instance) {  
    premiumBadgeViewMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfileButton instance) {  
    profileButtonMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ForceStopAppsAnimationOverlay instance) {  
    forceStopAppsAnimationOverlayMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(BatteryNotificationReceiver instance) {
    batteryNotificationReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(BatteryTemperatureLimitFragment instance) {
    batteryTemperatureLimitFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(DrainingAppsLimitFragment instance) {
    drainingAppsLimitFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AirplaneModeReceiver instance) {  
    airplaneModeReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AppInstallMonitorReceiver instance) {  
    appInstallMonitorReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(BatteryMonitorReceiver instance) {  
    batteryMonitorReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(DrainingAppsCheckReceiver instance) {  
    drainingAppsCheckReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(DrainingNotificationReceiver instance) {  
    drainingNotificationReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ChargingScreenReceiver instance) {
    chargingScreenReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(NetworkTrafficScannerService instance) {  
    networkTrafficScannerServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(PowerReceiver instance) {  
    powerReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfileAlertNotificationReceiver instance) {  
    profileAlertNotificationReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(TimeChangesReceiver instance) {  
    timeChangesReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(WifiScanAvailableReceiver instance) {  
    wifiScanAvailableReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AutoWifiService instance) {  
    autoWifiServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(CleanupService instance) {  
    cleanupServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(CpuMeasurementAggregatorIntentService instance) {  
    cpuMeasurementAggregatorIntentServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(CpuMeasurementIntentService instance) {  
    cpuMeasurementIntentServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ForceStopAccessibilityService accessibilityService) {  
    forceStopAccessibilityServiceMembersInjector.injectMembers(accessibilityService);
  }

  @Override
  public void inject(GeofencesTransitionIntentService service) {  
    geofencesServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(InternetScheduleService instance) {  
    internetScheduleServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(KeepAliveService instance) {  
    keepAliveServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(LastRunUpdaterService instance) {  
    lastRunUpdaterServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(NetworkTrafficService instance) {  
    networkTrafficServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(OverlayService instance) {  
    overlayServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(PowerConsumptionScannerDbCleaningService powerConsumptionScannerDbCleaningService) {  
    powerConsumptionScannerDbCleaningServiceMembersInjector.injectMembers(powerConsumptionScannerDbCleaningService);
  }

  @Override
  public void inject(RunningAppsMeasurementIntentService instance) {  
    runningAppsMeasurementIntentServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(WifiScanService instance) {  
    wifiScanServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public BoostRunner chargingScreen() {  
    // Builds a new BoostRunner on every call. The ratings manager, lifecycle dispatcher, stat DAO
    // and Burger event tracker passed in are component-wide singletons. The Context is fetched
    // from AppModule on each call.
    return new BoostRunner(contextProvider.get(), runningAppRatingsManagerProvider.get(), lifecycleDispatcherProvider.get(), statDaoProvider.get(), burgerEventTrackerProvider.get());
  }

  @Override
  public DevSettings settings() {  
    // Returns the single DeveloperSettingsImpl through the SettingsModule binding. The first call
    // anywhere creates it.
    return devSettingsProvider.get();
  }

  @Override
  public PremiumService premiumSubscription() {  
    // The first call builds the SubscriptionProvider and the PremiumService made from it. Later
    // calls return that same PremiumService.
    return premiumServiceProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public Settings2 generalSettings() {
    return settingsProvider.get();
  }

  @Override
  public Tracker tracker() {
    return trackerProvider.get();
  }

  @Override
  public LocationProvider2 locationProvider() {
    return locationProviderProvider.get();
  }

  @Override
  public EventBus eventBus() {
    return eventBusProvider.get();
  }

  @Override
  public CrossPromoManager crossPromoManager() {
    return crossPromoManagerProvider.get();
  }

  @Override
  public void inject(ForegroundAppsService service) {
    foregroundAppsServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(AmsPromoActivity activity) {
    amsPromoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CleanerPromoActivity activity) {
    cleanerPromoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public ProfileRepository profileRepository() {
    return profileRepositoryProvider.get();
  }

  @Override
  public ActiveProfileManager activeProfileManager() {
    return activeProfileManagerProvider.get();
  }

  @Override
  public ProfileStorage profileStorage() {
    return profileStorageProvider.get();
  }

  @Override
  public PowerConsumptionEvaluator powerConsumptionEvaluator() {
    return powerConsumptionEvaluatorProvider.get();
  }

  @Override
  public CpuMeasurementDao cpuMeasurementDao() {
    return cpuMeasurementDaoProvider.get();
  }

  @Override
  public RadioMeasurementDao radioMeasurementDao() {
    return radioMeasurementDaoProvider.get();
  }

  @Override
  public void inject(BatteryInfoActivity instance) {  
    batteryInfoActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(DevForceStopActivity instance) {  
    devForceStopActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SwitchesActivity instance) {  
    switchesActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(TrafficCheckActivity instance) {  
    trafficCheckActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(NetworkTrafficScannerActivity instance) {  
    networkTrafficScannerActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(WifiNetworksActivity instance) {  
    wifiNetworksActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfileLoadAnimationFragment instance) {
    profileLoadAnimationFragmentMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(DevHomeActivity instance) {  
    devHomeActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SnapshotsActivity instance) {
    snapshotsActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(SnapshotScheduleService instance) {
    snapshotScheduleServiceMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ProfileActivationCheckReceiver instance) {
    profileActivationCheckReceiverMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(ClusterActivity instance) {
    clusterActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(DeviceSnapshoter instance) {
    deviceSnapshoterMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(AppDetailActivity instance) {
    appDetailActivityMembersInjector.injectMembers(instance);
  }

  @Override
  public AppRatingEvaluator getRatingEvaluator() {
    return appRatingEvaluatorProvider.get();
  }

  @Override
  public HardwareUsageEvaluator getHardwareUsageEvaluator() {
    return hardwareUsageEvaluatorProvider.get();
  }

  /**
   * AppModule is the only module that can be supplied. Every other module is created with its
   * no-argument constructor in build(). Each build() call returns an independent component: its
   * memoized objects are not shared with any component built earlier, although the module objects
   * may be.
   */
  public static final class Builder {
    private ForceStopModule forceStopModule;
    private CpuMeasurementModule cpuMeasurementModule;
    private RunningAppsDbModule runningAppsDbModule;
    private AppModule appModule;
    private ConnectivityAndroidServicesModule connectivityAndroidServicesModule;
    private BusModule busModule;
    private SettingsModule settingsModule;
    private FeedModule feedModule;
    private Ffl2Module ffl2Module;
    private TrackingModule trackingModule;
    private ShepherdModule shepherdModule;
    private BurgerModule burgerModule;
    private NotificationCenterModule notificationCenterModule;
    private PowerConsumptionScannerDbModule powerConsumptionScannerDbModule;
    private ProfilesModule profilesModule;
    private DeviceSettingsModule deviceSettingsModule;
    private BatteryModule batteryModule;
    private EulaModule eulaModule;
    private SubscriptionModule subscriptionModule;
    private RoutingModule routingModule;
    private ChargingScreenModule chargingScreenModule;
    private StatDbModule statDbModule;
    private ConnectivityModule connectivityModule;
    private PowerConsumptionModule powerConsumptionModule;
    private DrainingAppsModule drainingAppsModule;
    private RatingModule ratingModule;
    private CommonAndroidServicesModule commonAndroidServicesModule;
    private AdcModule adcModule;
    private GdprModule gdprModule;
    private SnapshotModule snapshotModule;
    private ForegroundAppsModule foregroundAppsModule;
    
    private Builder() {  
    }
    
    public BatterySaverComponent build() {  
      // AppModule is the one required module because the Context, and with it nearly every
      // binding, comes from it. Leaving it unset fails here with IllegalStateException, not later
      // as a null inside a factory.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A default is filled in only where a field is still null. A second build() on the same
      // Builder reuses the module instances created by the first.
      if (connectivityAndroidServicesModule == null) {
        this.connectivityAndroidServicesModule = new ConnectivityAndroidServicesModule();
      }
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (feedModule == null) {
        this.feedModule = new FeedModule();
      }
      if (ffl2Module == null) {
        this.ffl2Module = new Ffl2Module();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (shepherdModule == null) {
        this.shepherdModule = new ShepherdModule();
      }
      if (burgerModule == null) {
        this.burgerModule = new BurgerModule();
      }
      if (notificationCenterModule == null) {
        this.notificationCenterModule = new NotificationCenterModule();
      }
      if (powerConsumptionScannerDbModule == null) {
        this.powerConsumptionScannerDbModule = new PowerConsumptionScannerDbModule();
      }
      if (profilesModule == null) {
        this.profilesModule = new ProfilesModule();
      }
      if (deviceSettingsModule == null) {
        this.deviceSettingsModule = new DeviceSettingsModule();
      }
      if (batteryModule == null) {
        this.batteryModule = new BatteryModule();
      }
      if (eulaModule == null) {
        this.eulaModule = new EulaModule();
      }
      if (subscriptionModule == null) {
        this.subscriptionModule = new SubscriptionModule();
      }
      if (routingModule == null) {
        this.routingModule = new RoutingModule();
      }
      if (chargingScreenModule == null) {
        this.chargingScreenModule = new ChargingScreenModule();
      }
      if (statDbModule == null) {
        this.statDbModule = new StatDbModule();
      }
      if (connectivityModule == null) {
        this.connectivityModule = new ConnectivityModule();
      }
      if (powerConsumptionModule == null) {
        this.powerConsumptionModule = new PowerConsumptionModule();
      }
      if (drainingAppsModule == null) {
        this.drainingAppsModule = new DrainingAppsModule();
      }
      if (ratingModule == null) {
        this.ratingModule = new RatingModule();
      }
      if (commonAndroidServicesModule == null) {
        this.commonAndroidServicesModule = new CommonAndroidServicesModule();
      }
      if (adcModule == null) {
        this.adcModule = new AdcModule();
      }
      if (gdprModule == null) {
        this.gdprModule = new GdprModule();
      }
      if (snapshotModule == null) {
        this.snapshotModule = new SnapshotModule();
      }
      if (foregroundAppsModule == null) {
        this.foregroundAppsModule = new ForegroundAppsModule();
      }
      if (forceStopModule == null) {
        this.forceStopModule = new ForceStopModule();
      }
      if (cpuMeasurementModule == null) {
        this.cpuMeasurementModule = new CpuMeasurementModule();
      }
      if (runningAppsDbModule == null) {
        this.runningAppsDbModule = new RunningAppsDbModule();
      }
      // The constructor wires every provider, but no bound object exists until something calls
      // get() or one of the inject overloads.
      return new AppComponent(this);
    }
    
    /**
     * A null module is rejected at once with NullPointerException, not at build time. Calling this
     * again replaces the module used by the next build().
     */
    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated DbModule is declared by the component but provides nothing, so no instance is
     *     used.
     */
    @Deprecated
    public Builder dbModule(DbModule dbModule) {
      Preconditions.checkNotNull(dbModule);
      return this;
    }
  }
}
