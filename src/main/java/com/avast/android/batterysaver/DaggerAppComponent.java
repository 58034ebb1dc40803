package com.avast.android.batterysaver;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.WindowManager;

import com.avast.android.batterysaver.app.about.AboutActivity;
import com.avast.android.batterysaver.app.about.AboutActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.DevHomeActivity;
import com.avast.android.batterysaver.app.dev.DevHomeActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.DevSettingsActivity;
import com.avast.android.batterysaver.app.dev.DevSettingsActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.WifiNetworksActivity;
import com.avast.android.batterysaver.app.dev.WifiNetworksActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.battery.BatteryInfoActivity;
import com.avast.android.batterysaver.app.dev.battery.BatteryInfoActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.forcestop.DevForceStopActivity;
import com.avast.android.batterysaver.app.dev.forcestop.DevForceStopActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.snapshots.SnapshotsActivity;
import com.avast.android.batterysaver.app.dev.snapshots.SnapshotsActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.switches.SwitchesActivity;
import com.avast.android.batterysaver.app.dev.switches.SwitchesActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.traffic.NetworkTrafficScannerActivity;
import com.avast.android.batterysaver.app.dev.traffic.NetworkTrafficScannerActivity_MembersInjector;
import com.avast.android.batterysaver.app.dev.traffic.TrafficCheckActivity;
import com.avast.android.batterysaver.app.dev.traffic.TrafficCheckActivity_MembersInjector;
import com.avast.android.batterysaver.app.home.EstimateChangeAnimationHelper;
import com.avast.android.batterysaver.app.home.EstimateChangeAnimationHelper_Factory;
import com.avast.android.batterysaver.app.home.HomeActivity;
import com.avast.android.batterysaver.app.home.HomeActivity_MembersInjector;
import com.avast.android.batterysaver.app.home.OnboardingActivity;
import com.avast.android.batterysaver.app.home.OnboardingActivity_MembersInjector;
import com.avast.android.batterysaver.app.home.RateUsDialogActivity;
import com.avast.android.batterysaver.app.home.RateUsDialogActivity_MembersInjector;
import com.avast.android.batterysaver.app.home.dialog.BatteryTemperatureLimitFragment;
import com.avast.android.batterysaver.app.home.dialog.BatteryTemperatureLimitFragment_MembersInjector;
import com.avast.android.batterysaver.app.home.dialog.DrainingAppsLimitFragment;
import com.avast.android.batterysaver.app.home.dialog.DrainingAppsLimitFragment_MembersInjector;
import com.avast.android.batterysaver.app.learning.LearningHelper;
import com.avast.android.batterysaver.app.learning.LearningHelper_Factory;
import com.avast.android.batterysaver.app.rating.AppDetailActivity;
import com.avast.android.batterysaver.app.rating.AppDetailActivity_MembersInjector;
import com.avast.android.batterysaver.app.rating.AppRatingAccessibilityHelper;
import com.avast.android.batterysaver.app.rating.AppRatingAccessibilityHelper_Factory;
import com.avast.android.batterysaver.app.rating.AppRatingOverviewActivity;
import com.avast.android.batterysaver.app.rating.AppRatingOverviewActivity_MembersInjector;
import com.avast.android.batterysaver.app.rating.AppRatingsLoader;
import com.avast.android.batterysaver.app.rating.AppRatingsLoader_Factory;
import com.avast.android.batterysaver.app.rating.ForceStopResultActivity;
import com.avast.android.batterysaver.app.rating.ForceStopResultActivity_MembersInjector;
import com.avast.android.batterysaver.app.rating.StopAppsDialogActivity;
import com.avast.android.batterysaver.app.rating.StopAppsDialogActivity_MembersInjector;
import com.avast.android.batterysaver.appwidget.StopAppsWidgetProvider;
import com.avast.android.batterysaver.appwidget.StopAppsWidgetProvider_MembersInjector;
import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.base.BaseActivity_MembersInjector;
import com.avast.android.batterysaver.base.BaseDialogFragment;
import com.avast.android.batterysaver.base.BaseDialogFragment_MembersInjector;
import com.avast.android.batterysaver.base.BaseFragment;
import com.avast.android.batterysaver.base.BaseFragment_MembersInjector;
import com.avast.android.batterysaver.battery.BatteryChangeFileStorage;
import com.avast.android.batterysaver.battery.BatteryChangeFileStorage_Factory;
import com.avast.android.batterysaver.battery.BatteryChangeManager;
import com.avast.android.batterysaver.battery.BatteryChangeManager_Factory;
import com.avast.android.batterysaver.battery.BatteryEstimateHelper;
import com.avast.android.batterysaver.battery.BatteryEstimateHelper_Factory;
import com.avast.android.batterysaver.battery.BatteryModule;
import com.avast.android.batterysaver.battery.BatteryModule_ProvideBatteryChangeFileStorageFilesDirFactory;
import com.avast.android.batterysaver.battery.BatteryNotificationManager;
import com.avast.android.batterysaver.battery.BatteryNotificationManager_Factory;
import com.avast.android.batterysaver.battery.BatteryNotificationReceiver;
import com.avast.android.batterysaver.battery.BatteryNotificationReceiver_MembersInjector;
import com.avast.android.batterysaver.battery.BatteryPercentageProducer;
import com.avast.android.batterysaver.battery.BatteryPercentageProducer_Factory;
import com.avast.android.batterysaver.burger.AbsBurgerSettings;
import com.avast.android.batterysaver.burger.AbsBurgerSettings_Factory;
import com.avast.android.batterysaver.burger.AbsBurgerTracker;
import com.avast.android.batterysaver.burger.AbsBurgerTracker_Factory;
import com.avast.android.batterysaver.burger.BurgerModule;
import com.avast.android.batterysaver.burger.BurgerModule_ProvideBurgerSettingsFactory;
import com.avast.android.batterysaver.burger.BurgerModule_ProvideBurgerTrackerFactory;
import com.avast.android.batterysaver.burger.BurgerSettings;
import com.avast.android.batterysaver.burger.BurgerTracker;
import com.avast.android.batterysaver.connectivity.AutoWifiService;
import com.avast.android.batterysaver.connectivity.AutoWifiService_MembersInjector;
import com.avast.android.batterysaver.connectivity.ConnectivityModule;
import com.avast.android.batterysaver.connectivity.ConnectivityModule_ProvideExecutorFactory;
import com.avast.android.batterysaver.connectivity.ConnectivityModule_ProvideMusicStreamMonitorFactory;
import com.avast.android.batterysaver.connectivity.InternetConnectivityManager;
import com.avast.android.batterysaver.connectivity.InternetConnectivityManager_Factory;
import com.avast.android.batterysaver.connectivity.InternetScheduleService;
import com.avast.android.batterysaver.connectivity.InternetScheduleService_MembersInjector;
import com.avast.android.batterysaver.connectivity.NetworkTrafficService;
import com.avast.android.batterysaver.connectivity.NetworkTrafficService_MembersInjector;
import com.avast.android.batterysaver.connectivity.WifiScanAvailableReceiver;
import com.avast.android.batterysaver.connectivity.WifiScanAvailableReceiver_MembersInjector;
import com.avast.android.batterysaver.connectivity.music.LocalMusicStreamMonitor;
import com.avast.android.batterysaver.connectivity.music.LocalMusicStreamMonitor_Factory;
import com.avast.android.batterysaver.connectivity.music.MusicStreamMonitor;
import com.avast.android.batterysaver.dagger.BusModule;
import com.avast.android.batterysaver.dagger.BusModule_ProvideBusLogEnabledFactory;
import com.avast.android.batterysaver.dagger.BusModule_ProvideBusLogFileFactory;
import com.avast.android.batterysaver.dagger.BusModule_ProvideEventBusFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideAutoSynchronizationFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideBluetoothFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideGpsFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideMobileDataFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideScreenBrightnessFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideScreenBrightnessModeFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideScreenRotationFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideScreenTimeoutFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideVibrationHapticFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideVibrationRingerFactory;
import com.avast.android.batterysaver.dagger.DeviceSettingsModule_ProvideWifiFactory;
import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper;
import com.avast.android.batterysaver.db.BatterySaverDatabaseHelper_Factory;
import com.avast.android.batterysaver.device.settings.DeviceSettingsRestorer;
import com.avast.android.batterysaver.device.settings.DeviceSettingsRestorer_Factory;
import com.avast.android.batterysaver.device.settings.DeviceSnapshoter;
import com.avast.android.batterysaver.device.settings.DeviceSnapshoter_Factory;
import com.avast.android.batterysaver.device.settings.DeviceSnapshoter_MembersInjector;
import com.avast.android.batterysaver.device.settings.SnapshotFileStorage;
import com.avast.android.batterysaver.device.settings.SnapshotFileStorage_Factory;
import com.avast.android.batterysaver.device.settings.SnapshotManager;
import com.avast.android.batterysaver.device.settings.SnapshotManager_Factory;
import com.avast.android.batterysaver.device.settings.SnapshotManager_MembersInjector;
import com.avast.android.batterysaver.device.settings.SnapshotModule;
import com.avast.android.batterysaver.device.settings.SnapshotModule_ProvideSnapshotFileStorageFilesDirFactory;
import com.avast.android.batterysaver.device.settings.SnapshotModule_ProvideSnapshotStorageFactory;
import com.avast.android.batterysaver.device.settings.SnapshotModule_ProvideSnapshoterFactory;
import com.avast.android.batterysaver.device.settings.SnapshotStorage;
import com.avast.android.batterysaver.device.settings.Snapshoter;
import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronization;
import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronization_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronization_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreBluetooth;
import com.avast.android.batterysaver.device.settings.user.IgnoreBluetooth_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreBluetooth_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreMobileData;
import com.avast.android.batterysaver.device.settings.user.IgnoreMobileData_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreMobileData_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightness;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessMode;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessMode_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessMode_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightness_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightness_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotation;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotation_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotation_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeout;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeout_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeout_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationHaptic;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationHaptic_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationHaptic_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRinger;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRinger_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRinger_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.IgnoreWifi;
import com.avast.android.batterysaver.device.settings.user.IgnoreWifi_Factory;
import com.avast.android.batterysaver.device.settings.user.IgnoreWifi_MembersInjector;
import com.avast.android.batterysaver.device.settings.user.UserSettingsChangePublisher;
import com.avast.android.batterysaver.device.settings.user.UserSettingsChangePublisher_Factory;
import com.avast.android.batterysaver.forcestop.AutomaticForceStopper;
import com.avast.android.batterysaver.forcestop.ForceStopButtonScreenHelper;
import com.avast.android.batterysaver.forcestop.ForceStopModule;
import com.avast.android.batterysaver.forcestop.ForceStopModule_ProvideForceStopButtonScreenHelperFactory;
import com.avast.android.batterysaver.forcestop.ForceStopModule_ProviderAutomaticForceStopperFactory;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityEventHandler;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityForceStopper;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityForceStopper_Factory;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityGuideActivity;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityGuideActivity_MembersInjector;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityModule;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityModule_ProvideAccessibilityServiceEnablerFactory;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityModule_ProvideForceStopperFactory;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityNodeInfoHelper_Factory;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityServiceEnabler;
import com.avast.android.batterysaver.forcestop.accessibility.AppDetailButtonHelper;
import com.avast.android.batterysaver.forcestop.accessibility.AppDetailButtonHelper_Factory;
import com.avast.android.batterysaver.forcestop.accessibility.AssistedAccessibilityServiceEnabler;
import com.avast.android.batterysaver.forcestop.accessibility.AssistedAccessibilityServiceEnabler_Factory;
import com.avast.android.batterysaver.forcestop.accessibility.ForceStopTaskRootActivity;
import com.avast.android.batterysaver.forcestop.accessibility.ForceStopTaskRootActivity_MembersInjector;
import com.avast.android.batterysaver.forcestop.accessibility.SettingsAccessibilityService;
import com.avast.android.batterysaver.forcestop.accessibility.SettingsAccessibilityService_MembersInjector;
import com.avast.android.batterysaver.forcestop.assisted.CheckSettingsTimerTask;
import com.avast.android.batterysaver.forcestop.assisted.CheckSettingsTimerTask_MembersInjector;
import com.avast.android.batterysaver.forcestop.assisted.DefaultForceStopButtonScreenHelper;
import com.avast.android.batterysaver.forcestop.assisted.DefaultForceStopButtonScreenHelper_Factory;
import com.avast.android.batterysaver.geofencing.GeofenceManager;
import com.avast.android.batterysaver.geofencing.GeofenceManager_Factory;
import com.avast.android.batterysaver.geofencing.GeofencesTransitionIntentService;
import com.avast.android.batterysaver.geofencing.GeofencesTransitionIntentService_MembersInjector;
import com.avast.android.batterysaver.overlay.OverlayService;
import com.avast.android.batterysaver.overlay.OverlayService_MembersInjector;
import com.avast.android.batterysaver.producer.PowerEventProducer;
import com.avast.android.batterysaver.producer.PowerEventProducer_Factory;
import com.avast.android.batterysaver.profile.BuiltInProfileFactory;
import com.avast.android.batterysaver.profile.BuiltInProfileFactory_Factory;
import com.avast.android.batterysaver.profile.CachedProfileStorage;
import com.avast.android.batterysaver.profile.CachedProfileStorage_Factory;
import com.avast.android.batterysaver.profile.DeviceProfileChanger;
import com.avast.android.batterysaver.profile.DeviceProfileChanger_Factory;
import com.avast.android.batterysaver.profile.MusicNotificationManager;
import com.avast.android.batterysaver.profile.MusicNotificationManager_Factory;
import com.avast.android.batterysaver.profile.MusicNotificationReceiver;
import com.avast.android.batterysaver.profile.MusicNotificationReceiver_MembersInjector;
import com.avast.android.batterysaver.profile.ProfileCouldActivateNotificationReceiver;
import com.avast.android.batterysaver.profile.ProfileCouldActivateNotificationReceiver_MembersInjector;
import com.avast.android.batterysaver.profile.ProfileFileStorage;
import com.avast.android.batterysaver.profile.ProfileFileStorage_Factory;
import com.avast.android.batterysaver.profile.ProfileInitHelper;
import com.avast.android.batterysaver.profile.ProfileInitHelper_Factory;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper;
import com.avast.android.batterysaver.profile.ProfileLoaderHelper_Factory;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.profile.ProfileManager_Factory;
import com.avast.android.batterysaver.profile.ProfileNotificationDismissReceiver;
import com.avast.android.batterysaver.profile.ProfileNotificationDismissReceiver_MembersInjector;
import com.avast.android.batterysaver.profile.ProfileNotificationManager;
import com.avast.android.batterysaver.profile.ProfileNotificationManager_Factory;
import com.avast.android.batterysaver.profile.ProfileNotificationManager_MembersInjector;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.profile.ProfilesModule;
import com.avast.android.batterysaver.profile.ProfilesModule_ProvideProfileFileStorageFilesDirFactory;
import com.avast.android.batterysaver.profile.ProfilesModule_ProvideProfilePropertiesDefaultFactory;
import com.avast.android.batterysaver.profile.ProfilesModule_ProvideProfilePropertiesHomeFactory;
import com.avast.android.batterysaver.profile.ProfilesModule_ProvideProfilePropertiesNightFactory;
import com.avast.android.batterysaver.profile.ProfilesModule_ProvideProfilePropertiesSuperSavingFactory;
import com.avast.android.batterysaver.profile.ProfilesModule_ProvideProfilePropertiesWorkFactory;
import com.avast.android.batterysaver.profile.ProfilesModule_ProvideProfileStorageFactory;
import com.avast.android.batterysaver.profile.SuperSavingDialogHelper;
import com.avast.android.batterysaver.profile.SuperSavingDialogHelper_Factory;
import com.avast.android.batterysaver.profile.SuperSavingNotificationDialog;
import com.avast.android.batterysaver.profile.SuperSavingNotificationDialog_MembersInjector;
import com.avast.android.batterysaver.profile.SuperSavingNotificationReceiver;
import com.avast.android.batterysaver.profile.SuperSavingNotificationReceiver_MembersInjector;
import com.avast.android.batterysaver.profile.UserChangesSubscriber;
import com.avast.android.batterysaver.profile.UserChangesSubscriber_Factory;
import com.avast.android.batterysaver.promo.AmsPromoActivity;
import com.avast.android.batterysaver.promo.AmsPromoActivity_MembersInjector;
import com.avast.android.batterysaver.promo.CleanerPromoActivity;
import com.avast.android.batterysaver.promo.CleanerPromoActivity_MembersInjector;
import com.avast.android.batterysaver.promo.CrossPromoHelper;
import com.avast.android.batterysaver.promo.CrossPromoHelper_Factory;
import com.avast.android.batterysaver.promo.CrossPromoManager;
import com.avast.android.batterysaver.promo.CrossPromoManager_Factory;
import com.avast.android.batterysaver.promo.PackageActionReceiver;
import com.avast.android.batterysaver.promo.PackageActionReceiver_MembersInjector;
import com.avast.android.batterysaver.promo.adfeed.AppFeedConfigurator;
import com.avast.android.batterysaver.promo.adfeed.AppFeedConfigurator_MembersInjector;
import com.avast.android.batterysaver.promo.adfeed.FacebookAdsService;
import com.avast.android.batterysaver.promo.adfeed.FacebookAdsService_Factory;
import com.avast.android.batterysaver.promo.adfeed.ShepherdService;
import com.avast.android.batterysaver.promo.adfeed.ShepherdService_Factory;
import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService;
import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService_Factory;
import com.avast.android.batterysaver.promo.adfeed.view.BaseFeedCardView;
import com.avast.android.batterysaver.promo.adfeed.view.BaseFeedCardView_MembersInjector;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver_MembersInjector;
import com.avast.android.batterysaver.receiver.PowerReceiver;
import com.avast.android.batterysaver.receiver.PowerReceiver_MembersInjector;
import com.avast.android.batterysaver.receiver.RadioChangeReceiver;
import com.avast.android.batterysaver.receiver.RadioChangeReceiver_MembersInjector;
import com.avast.android.batterysaver.receiver.ScreenReceiver;
import com.avast.android.batterysaver.receiver.ScreenReceiver_Factory;
import com.avast.android.batterysaver.receiver.TimeChangesReceiver;
import com.avast.android.batterysaver.receiver.TimeChangesReceiver_MembersInjector;
import com.avast.android.batterysaver.scanner.AppConsumptionSubscriber;
import com.avast.android.batterysaver.scanner.AppConsumptionSubscriber_Factory;
import com.avast.android.batterysaver.scanner.consumption.FrameworkPowerProfileParser;
import com.avast.android.batterysaver.scanner.consumption.FrameworkPowerProfileParser_Factory;
import com.avast.android.batterysaver.scanner.consumption.HardwareUsageEvaluator;
import com.avast.android.batterysaver.scanner.consumption.LocalHardwareUsageEvaluator;
import com.avast.android.batterysaver.scanner.consumption.LocalHardwareUsageEvaluator_Factory;
import com.avast.android.batterysaver.scanner.consumption.LocalPowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.LocalPowerConsumptionEvaluator_Factory;
import com.avast.android.batterysaver.scanner.consumption.LocalPowerProfileProvider;
import com.avast.android.batterysaver.scanner.consumption.LocalPowerProfileProvider_Factory;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionEvaluator;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule_ProvideHardwareUsageEvaluatorFactory;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule_ProvidePowerConsumptionEvaluatorFactory;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule_ProvidePowerProfileManagerFactory;
import com.avast.android.batterysaver.scanner.consumption.PowerConsumptionModule_ProvidePowerProfileParserFactory;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileParser;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileProvider;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementAggregator;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementModule;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementModule_ProvideCpuMeasurementAggregatorFactory;
import com.avast.android.batterysaver.scanner.cpu.CpuMeasurementModule_ProvideCpuMeasurementProviderFactory;
import com.avast.android.batterysaver.scanner.cpu.measurement.CpuMeasurementProvider;
import com.avast.android.batterysaver.scanner.cpu.measurement.JiffMeasurementSetProvider;
import com.avast.android.batterysaver.scanner.cpu.measurement.JiffMeasurementSetProvider_Factory;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementAggregatorIntentService;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementAggregatorIntentService_MembersInjector;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementIntentService;
import com.avast.android.batterysaver.scanner.cpu.service.CpuMeasurementIntentService_MembersInjector;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbCleaningService;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbCleaningService_MembersInjector;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbModule;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbModule_ProvideAppInfoDaoFactory;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbModule_ProvideCpuMeasurementDaoFactory;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbModule_ProvideIgnoredAppDaoFactory;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbModule_ProvideInstalledAvastAppDaoFactory;
import com.avast.android.batterysaver.scanner.db.PowerConsumptionScannerDbModule_ProvideRadioMeasurementDaoFactory;
import com.avast.android.batterysaver.scanner.db.dao.AppInfoDao;
import com.avast.android.batterysaver.scanner.db.dao.CpuMeasurementDao;
import com.avast.android.batterysaver.scanner.db.dao.IgnoredAppDao;
import com.avast.android.batterysaver.scanner.db.dao.InstalledAvastAppDao;
import com.avast.android.batterysaver.scanner.db.dao.RadioMeasurementDao;
import com.avast.android.batterysaver.scanner.drainers.DefaultDrainingAppsEvaluator;
import com.avast.android.batterysaver.scanner.drainers.DefaultDrainingAppsEvaluator_Factory;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsCheckReceiver;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsCheckReceiver_MembersInjector;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsCheckScheduler;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsCheckScheduler_Factory;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsEvaluator;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsManager;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsManager_Factory;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsModule;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsModule_ProvidesDrainingAppsEvaluatorFactory;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsNotificationManager;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsNotificationManager_Factory;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsNotificationReceiver;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsNotificationReceiver_MembersInjector;
import com.avast.android.batterysaver.scanner.foreground.AllApps;
import com.avast.android.batterysaver.scanner.foreground.AllApps_Factory;
import com.avast.android.batterysaver.scanner.foreground.ForegroundApps;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsManager;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsManager_Factory;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsModule;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsModule_ProvidesAllAppsFactory;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsModule_ProvidesMessengersFactory;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsModule_ProvidesMusicStreamersFactory;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsService;
import com.avast.android.batterysaver.scanner.foreground.ForegroundAppsService_MembersInjector;
import com.avast.android.batterysaver.scanner.foreground.MusicStreamers;
import com.avast.android.batterysaver.scanner.foreground.MusicStreamers_Factory;
import com.avast.android.batterysaver.scanner.rating.AppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.DefaultAppRatingEvaluator;
import com.avast.android.batterysaver.scanner.rating.DefaultAppRatingEvaluator_Factory;
import com.avast.android.batterysaver.scanner.rating.PackageCategories;
import com.avast.android.batterysaver.scanner.rating.RatingModule;
import com.avast.android.batterysaver.scanner.rating.RatingModule_ProvideSystemPackageProcessesFactory;
import com.avast.android.batterysaver.scanner.rating.RatingModule_ProvidesDefaultAppRatingEvaluatorFactory;
import com.avast.android.batterysaver.scanner.rating.RatingModule_ProvidesPackageCategoriesFactory;
import com.avast.android.batterysaver.scanner.rating.SystemPackageProcesses;
import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerService;
import com.avast.android.batterysaver.scanner.traffic.NetworkTrafficScannerService_MembersInjector;
import com.avast.android.batterysaver.service.KeepAliveService;
import com.avast.android.batterysaver.service.KeepAliveService_MembersInjector;
import com.avast.android.batterysaver.settings.BatterySaverSettings;
import com.avast.android.batterysaver.settings.BatterySaverSettings_Factory;
import com.avast.android.batterysaver.settings.DrainingAppsNotificationSettingsHelper;
import com.avast.android.batterysaver.settings.DrainingAppsNotificationSettingsHelper_Factory;
import com.avast.android.batterysaver.settings.SaverStateHelper;
import com.avast.android.batterysaver.settings.SaverStateHelper_Factory;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.settings.SettingsModule;
import com.avast.android.batterysaver.settings.SettingsModule_ProvideSettingsFactory;
import com.avast.android.batterysaver.settings.SettingsProducer;
import com.avast.android.batterysaver.settings.SettingsProducer_Factory;
import com.avast.android.batterysaver.snapshot.AllLearningSnapshotsTakenSubscriber;
import com.avast.android.batterysaver.snapshot.AllLearningSnapshotsTakenSubscriber_Factory;
import com.avast.android.batterysaver.snapshot.ProfileActivationCheckAlarmManager;
import com.avast.android.batterysaver.snapshot.ProfileActivationCheckAlarmManager_Factory;
import com.avast.android.batterysaver.snapshot.ProfileActivationCheckReceiver;
import com.avast.android.batterysaver.snapshot.ProfileActivationCheckReceiver_MembersInjector;
import com.avast.android.batterysaver.snapshot.SnapshotScheduleService;
import com.avast.android.batterysaver.snapshot.SnapshotScheduleService_MembersInjector;
import com.avast.android.batterysaver.snapshot.cluster.ClusterActivity;
import com.avast.android.batterysaver.snapshot.cluster.ClusterActivity_MembersInjector;
import com.avast.android.batterysaver.snapshot.cluster.ClusterLocationProcessor;
import com.avast.android.batterysaver.snapshot.cluster.ClusterLocationProcessor_Factory;
import com.avast.android.batterysaver.subscriber.BusLogger;
import com.avast.android.batterysaver.subscriber.BusLogger_Factory;
import com.avast.android.batterysaver.subscriber.PowerDisconnectedEventSubscriber;
import com.avast.android.batterysaver.subscriber.PowerDisconnectedEventSubscriber_Factory;
import com.avast.android.batterysaver.subscriber.ScreenEventSubscriber;
import com.avast.android.batterysaver.subscriber.ScreenEventSubscriber_Factory;
import com.avast.android.batterysaver.subscriber.ScreenEventSubscriber_MembersInjector;
import com.avast.android.batterysaver.tracking.TrackingModule;
import com.avast.android.batterysaver.tracking.TrackingModule_ProvideGoogleAnalyticsClientFactory;
import com.avast.android.batterysaver.tracking.TrackingModule_ProvideGoogleAnalyticsPremiumClientFactory;
import com.avast.android.batterysaver.tracking.TrackingModule_ProvideTrackerFactory;
import com.avast.android.batterysaver.tracking.TrackingModule_ProvideTrackingLoggingClientFactory;
import com.avast.android.batterysaver.util.ForegroundUtil;
import com.avast.android.batterysaver.util.ForegroundUtil_Factory;
import com.avast.android.batterysaver.util.LocationUtil;
import com.avast.android.batterysaver.util.LocationUtil_Factory;
import com.avast.android.batterysaver.util.NotificationUtils;
import com.avast.android.batterysaver.util.NotificationUtils_Factory;
import com.avast.android.batterysaver.util.PackageUtil;
import com.avast.android.batterysaver.util.PackageUtil_Factory;
import com.avast.android.batterysaver.util.TimeUtil;
import com.avast.android.batterysaver.util.TimeUtil_Factory;
import com.avast.android.batterysaver.view.ChartView;
import com.avast.android.batterysaver.view.ChartView_MembersInjector;
import com.avast.android.batterysaver.view.ForceStopAnimationOverlay;
import com.avast.android.batterysaver.view.ForceStopAnimationOverlay_MembersInjector;
import com.avast.android.batterysaver.view.ProfileCardSettingsView;
import com.avast.android.batterysaver.view.ProfileCardSettingsView_MembersInjector;
import com.avast.android.batterysaver.view.ViewModule;
import com.avast.android.batterysaver.wififencing.WifiScanService;
import com.avast.android.batterysaver.wififencing.WifiScanService_MembersInjector;
import com.avast.android.batterysaver.wififencing.WififenceManager;
import com.avast.android.batterysaver.wififencing.WififenceManager_Factory;
import com.avast.android.dagger.android.modules.CommonAndroidFroyoServicesModule;
import com.avast.android.dagger.android.modules.CommonAndroidGingerbreadServicesModule;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule_ProvideActivityManagerFactory;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule_ProvideAlarmManagerFactory;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule_ProvideNotificationManagerFactory;
import com.avast.android.dagger.android.modules.CommonAndroidServicesModule_ProvideWindowManagerFactory;
import com.avast.android.dagger.android.modules.ConnectivityAndroidServicesModule;
import com.avast.android.dagger.android.modules.ConnectivityAndroidServicesModule_ProvideConnectivityManagerFactory;
import com.avast.android.dagger.android.modules.ConnectivityAndroidServicesModule_ProvideWifiManagerFactory;
import com.avast.android.device.settings.toggle.AutoSynchronization;
import com.avast.android.device.settings.toggle.Bluetooth;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.GpsSetting;
import com.avast.android.device.settings.toggle.GpsSetting_Factory;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.toggle.ScreenRotation;
import com.avast.android.device.settings.toggle.VibrationHaptic;
import com.avast.android.device.settings.toggle.VibrationRinger;
import com.avast.android.device.settings.toggle.Wifi;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.avast.android.device.settings.value.ScreenTimeout;
import com.avast.android.tracking.Tracker;
import com.avast.android.tracking.clients.GoogleAnalyticsClient;
import com.avast.android.tracking.clients.TrackingLoggingClient;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Wires the application's object graph. It holds one provider or members injector per binding,
 * fills them once in the constructor, and hands them out through the inject() overloads and the
 * getters. A scoped binding yields one instance per component object.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Every field below is assigned exactly once, in initialize, initialize2 or initialize3, and
   * never reassigned.
   */
  private Provider<LocationUtil> locationUtilProvider;
  private MembersInjector<SnapshotManager> snapshotManagerMembersInjector;
  private MembersInjector<IgnoreMobileData> ignoreMobileDataMembersInjector;
  private Provider<IgnoreMobileData> ignoreMobileDataProvider;
  private Provider<MobileData> mobileDataProvider;
  private MembersInjector<IgnoreScreenBrightness> ignoreScreenBrightnessMembersInjector;
  private Provider<IgnoreScreenBrightness> ignoreScreenBrightnessProvider;
  private Provider<ScreenBrightness> screenBrightnessProvider;
  private MembersInjector<IgnoreScreenBrightnessMode> ignoreScreenBrightnessModeMembersInjector;
  private Provider<IgnoreScreenBrightnessMode> ignoreScreenBrightnessModeProvider;
  private Provider<ScreenBrightnessMode> screenBrightnessModeProvider;
  private MembersInjector<IgnoreScreenRotation> ignoreScreenRotationMembersInjector;
  private Provider<IgnoreScreenRotation> ignoreScreenRotationProvider;
  private Provider<ScreenRotation> screenRotationProvider;
  private MembersInjector<IgnoreScreenTimeout> ignoreScreenTimeoutMembersInjector;
  private Provider<IgnoreScreenTimeout> ignoreScreenTimeoutProvider;
  private Provider<ScreenTimeout> screenTimeoutProvider;
  private MembersInjector<IgnoreAutoSynchronization> ignoreAutoSynchronizationMembersInjector;
  private Provider<IgnoreAutoSynchronization> ignoreAutoSynchronizationProvider;
  private Provider<AutoSynchronization> autoSynchronizationProvider;
  private MembersInjector<IgnoreVibrationHaptic> ignoreVibrationHapticMembersInjector;
  private Provider<IgnoreVibrationHaptic> ignoreVibrationHapticProvider;
  private Provider<VibrationHaptic> vibrationHapticProvider;
  private MembersInjector<IgnoreVibrationRinger> ignoreVibrationRingerMembersInjector;
  private Provider<IgnoreVibrationRinger> ignoreVibrationRingerProvider;
  private Provider<VibrationRinger> vibrationRingerProvider;
  private Provider<TrackingLoggingClient> trackingLoggingClientProvider;
  /**
   * Two fields of type GoogleAnalyticsClient. Only the field, and its position in the tracker
   * factory call, tells the regular client from the premium one.
   */
  private Provider<GoogleAnalyticsClient> googleAnalyticsClientProvider;
  private Provider<GoogleAnalyticsClient> googleAnalyticsPremiumClientProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<NotificationUtils> notificationUtilsProvider;
  private MembersInjector<ProfileNotificationManager> profileNotificationManagerMembersInjector;
  private Provider<ProfileNotificationManager> profileNotificationManagerProvider;
  private Provider<PowerEventProducer> powerEventProducerProvider;
  private Provider<SettingsProducer> settingsProducerProvider;
  private Provider<BatteryPercentageProducer> batteryPercentageProducerProvider;
  /**
   * Several File fields follow. The type does not say which directory each one is, only the field
   * name does.
   */
  private Provider<File> busLogFileProvider;
  private Provider<Boolean> busLogEnabledProvider;
  private Provider<BusLogger> busLoggerProvider;
  private Provider<File> batteryChangeFileStorageFilesDirProvider;
  private Provider<BatteryChangeFileStorage> batteryChangeFileStorageProvider;
  private Provider<BatteryEstimateHelper> batteryEstimateHelperProvider;
  private Provider<BatteryNotificationManager> batteryNotificationManagerProvider;
  private Provider<BatteryChangeManager> batteryChangeManagerProvider;
  private Provider<ProfileInitHelper> profileInitHelperProvider;
  private Provider<LearningHelper> learningHelperProvider;
  private Provider<DeviceSettingsRestorer> deviceSettingsRestorerProvider;
  private Provider<AppConsumptionSubscriber> appConsumptionSubscriberProvider;
  private Provider<ForegroundAppsManager> foregroundAppsManagerProvider;
  private Provider<DrainingAppsCheckScheduler> drainingAppsCheckSchedulerProvider;
  private Provider<FrameworkPowerProfileParser> frameworkPowerProfileParserProvider;
  private Provider<PowerProfileParser> powerProfileParserProvider;
  private MembersInjector<IgnoreWifi> ignoreWifiMembersInjector;
  private Provider<IgnoreWifi> ignoreWifiProvider;
  private Provider<Wifi> wifiProvider;
  private MembersInjector<DeviceSnapshoter> deviceSnapshoterMembersInjector;
  private Provider<DeviceSnapshoter> deviceSnapshoterProvider;
  private Provider<Snapshoter> snapshoterProvider;
  private Provider<File> snapshotFileStorageFilesDirProvider;
  private Provider<SnapshotFileStorage> snapshotFileStorageProvider;
  private Provider<SnapshotStorage> snapshotStorageProvider;
  private Provider<SnapshotManager> snapshotManagerProvider;
  private Provider<ClusterLocationProcessor> clusterLocationProcessorProvider;
  private Provider<AllLearningSnapshotsTakenSubscriber> allLearningSnapshotsTakenSubscriberProvider;
  private Provider<DeviceProfileChanger> deviceProfileChangerProvider;
  private Provider<AbsBurgerSettings> absBurgerSettingsProvider;
  private Provider<BurgerSettings> burgerSettingsProvider;
  private Provider<PackageUtil> packageUtilProvider;
  private Provider<AbsBurgerTracker> absBurgerTrackerProvider;
  private Provider<BurgerTracker> burgerTrackerProvider;
  private Provider<ProfileManager> profileManagerProvider;
  /**
   * Three fields share the type ForegroundApps: this one, allForegroundAppsProvider and
   * musicStreamerAppsProvider.
   */
  private Provider<ForegroundApps> messengersProvider;
  private Provider<LocalMusicStreamMonitor> localMusicStreamMonitorProvider;
  private Provider<MusicStreamMonitor> musicStreamMonitorProvider;
  private Provider<InternetConnectivityManager> internetConnectivityManagerProvider;
  private Provider<UserChangesSubscriber> userChangesSubscriberProvider;
  private Provider<GeofenceManager> geofenceManagerProvider;
  private Provider<WififenceManager> wififenceManagerProvider;
  private Provider<Context> provideContextProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;
  private MembersInjector<AboutActivity> aboutActivityMembersInjector;
  private Provider<AccessibilityEventHandler> accessibilityEventHandlerProvider;
  private MembersInjector<SettingsAccessibilityService> settingsAccessibilityServiceMembersInjector;
  private Provider<AssistedAccessibilityServiceEnabler> assistedAccessibilityServiceEnablerProvider;
  private MembersInjector<AccessibilityGuideActivity> accessibilityGuideActivityMembersInjector;
  private Provider<AllApps> allAppsProvider;
  private Provider<ForegroundApps> allForegroundAppsProvider;
  private Provider<SystemPackageProcesses> systemPackageProcessesProvider;
  private Provider<JiffMeasurementSetProvider> jiffMeasurementSetProviderProvider;
  private Provider<CpuMeasurementProvider> cpuMeasurementProviderProvider;
  private Provider<CpuMeasurementAggregator> cpuMeasurementAggregatorProvider;
  private MembersInjector<CpuMeasurementIntentService> cpuMeasurementIntentServiceMembersInjector;
  private MembersInjector<CpuMeasurementAggregatorIntentService> cpuMeasurementAggregatorIntentServiceMembersInjector;
  private Provider<ActivityManager> provideActivityManagerProvider;
  private MembersInjector<NetworkTrafficScannerService> networkTrafficScannerServiceMembersInjector;
  private MembersInjector<PowerConsumptionScannerDbCleaningService> powerConsumptionScannerDbCleaningServiceMembersInjector;
  private Provider<DrainingAppsNotificationSettingsHelper> drainingAppsNotificationSettingsHelperProvider;
  private Provider<SaverStateHelper> saverStateHelperProvider;
  private Provider<DefaultForceStopButtonScreenHelper> defaultForceStopButtonScreenHelperProvider;
  private Provider<ForceStopButtonScreenHelper> forceStopButtonScreenHelperProvider;
  private Provider<DefaultAppRatingEvaluator> defaultAppRatingEvaluatorProvider;
  private Provider<AppRatingEvaluator> appRatingEvaluatorProvider;
  private Provider<AppRatingsLoader> appRatingsLoaderProvider;
  private Provider<LocalPowerProfileProvider> localPowerProfileProviderProvider;
  private Provider<PowerProfileProvider> powerProfileManagerProvider;
  private Provider<BatterySaverDatabaseHelper> batterySaverDatabaseHelperProvider;
  private Provider<AppInfoDao> appInfoDaoProvider;
  private Provider<CpuMeasurementDao> cpuMeasurementDaoProvider;
  private Provider<RadioMeasurementDao> radioMeasurementDaoProvider;
  private Provider<LocalHardwareUsageEvaluator> localHardwareUsageEvaluatorProvider;
  private Provider<HardwareUsageEvaluator> hardwareUsageEvaluatorProvider;
  private Provider<LocalPowerConsumptionEvaluator> localPowerConsumptionEvaluatorProvider;
  private Provider<PowerConsumptionEvaluator> powerConsumptionEvaluatorProvider;
  private Provider<DefaultDrainingAppsEvaluator> defaultDrainingAppsEvaluatorProvider;
  private Provider<DrainingAppsEvaluator> drainingAppsEvaluatorProvider;
  private Provider<PackageCategories> packageCategoriesProvider;
  private Provider<IgnoredAppDao> ignoredAppDaoProvider;
  private Provider<AppDetailButtonHelper> appDetailButtonHelperProvider;
  private Provider<AccessibilityForceStopper> accessibilityForceStopperProvider;
  private Provider<AutomaticForceStopper> automaticForceStopperProvider;
  private Provider<DrainingAppsNotificationManager> drainingAppsNotificationManagerProvider;
  private Provider<DrainingAppsManager> drainingAppsManagerProvider;
  private Provider<PowerDisconnectedEventSubscriber> powerDisconnectedEventSubscriberProvider;
  private Provider<InstalledAvastAppDao> installedAvastAppDaoProvider;
  private Provider<CrossPromoHelper> crossPromoHelperProvider;
  private Provider<CrossPromoManager> crossPromoManagerProvider;
  private Provider<MusicNotificationManager> musicNotificationManagerProvider;
  private MembersInjector<BatterySaverApplication> batterySaverApplicationMembersInjector;
  private Provider<ThumbnailLoaderService> thumbnailLoaderServiceProvider;
  private Provider<BatterySaverSettings> batterySaverSettingsProvider;
  private MembersInjector<DevForceStopActivity> devForceStopActivityMembersInjector;
  private MembersInjector<SnapshotsActivity> snapshotsActivityMembersInjector;
  private MembersInjector<SwitchesActivity> switchesActivityMembersInjector;
  private MembersInjector<NetworkTrafficScannerActivity> networkTrafficScannerActivityMembersInjector;
  private MembersInjector<TrafficCheckActivity> trafficCheckActivityMembersInjector;
  private MembersInjector<DrainingAppsCheckReceiver> drainingAppsCheckReceiverMembersInjector;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private MembersInjector<DrainingAppsNotificationReceiver> drainingAppsNotificationReceiverMembersInjector;
  private MembersInjector<DrainingAppsLimitFragment> drainingAppsLimitFragmentMembersInjector;
  private Provider<MusicStreamers> musicStreamersProvider;
  private Provider<ForegroundApps> musicStreamerAppsProvider;
  private MembersInjector<ForegroundAppsService> foregroundAppsServiceMembersInjector;
  private MembersInjector<BatteryTemperatureLimitFragment> batteryTemperatureLimitFragmentMembersInjector;
  private MembersInjector<BatteryNotificationReceiver> batteryNotificationReceiverMembersInjector;
  private MembersInjector<GeofencesTransitionIntentService> geofencesTransitionIntentServiceMembersInjector;
  private Provider<EstimateChangeAnimationHelper> estimateChangeAnimationHelperProvider;
  private MembersInjector<HomeActivity> homeActivityMembersInjector;
  private MembersInjector<OnboardingActivity> onboardingActivityMembersInjector;
  private MembersInjector<CleanerPromoActivity> cleanerPromoActivityMembersInjector;
  private MembersInjector<AmsPromoActivity> amsPromoActivityMembersInjector;
  private MembersInjector<KeepAliveService> keepAliveServiceMembersInjector;
  private Provider<WindowManager> provideWindowManagerProvider;
  private MembersInjector<OverlayService> overlayServiceMembersInjector;
  private MembersInjector<ProfileNotificationDismissReceiver> profileNotificationDismissReceiverMembersInjector;
  private Provider<SuperSavingDialogHelper> superSavingDialogHelperProvider;
  private MembersInjector<SuperSavingNotificationDialog> superSavingNotificationDialogMembersInjector;
  private MembersInjector<AppRatingOverviewActivity> appRatingOverviewActivityMembersInjector;
  private Provider<TimeUtil> timeUtilProvider;
  private MembersInjector<AppDetailActivity> appDetailActivityMembersInjector;
  private Provider<AccessibilityServiceEnabler> accessibilityServiceEnablerProvider;
  private Provider<AppRatingAccessibilityHelper> appRatingAccessibilityHelperProvider;
  private Provider<ShepherdService> shepherdServiceProvider;
  private Provider<FacebookAdsService> facebookAdsServiceProvider;
  private MembersInjector<StopAppsDialogActivity> stopAppsDialogActivityMembersInjector;
  private MembersInjector<StopAppsWidgetProvider> stopAppsWidgetProviderMembersInjector;
  private MembersInjector<ForceStopResultActivity> forceStopResultActivityMembersInjector;
  private MembersInjector<ForceStopTaskRootActivity> forceStopTaskRootActivityMembersInjector;
  private Provider<ForegroundUtil> foregroundUtilProvider;
  private MembersInjector<CheckSettingsTimerTask> checkSettingsTimerTaskMembersInjector;
  private Provider<Executor> provideExecutorProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  private Provider<WifiManager> provideWifiManagerProvider;
  private Provider<AlarmManager> provideAlarmManagerProvider;
  private MembersInjector<AutoWifiService> autoWifiServiceMembersInjector;
  private MembersInjector<WifiScanAvailableReceiver> wifiScanAvailableReceiverMembersInjector;
  private MembersInjector<InternetScheduleService> internetScheduleServiceMembersInjector;
  private MembersInjector<NetworkTrafficService> networkTrafficServiceMembersInjector;
  private MembersInjector<ClusterActivity> clusterActivityMembersInjector;
  private MembersInjector<DevHomeActivity> devHomeActivityMembersInjector;
  private MembersInjector<DevSettingsActivity> devSettingsActivityMembersInjector;
  private MembersInjector<WifiNetworksActivity> wifiNetworksActivityMembersInjector;
  private MembersInjector<BatteryInfoActivity> batteryInfoActivityMembersInjector;
  private Provider<Settings> settingsProvider;
  private MembersInjector<SuperSavingNotificationReceiver> superSavingNotificationReceiverMembersInjector;
  private MembersInjector<ProfileCouldActivateNotificationReceiver> profileCouldActivateNotificationReceiverMembersInjector;
  private MembersInjector<MusicNotificationReceiver> musicNotificationReceiverMembersInjector;
  private MembersInjector<PowerReceiver> powerReceiverMembersInjector;
  private MembersInjector<TimeChangesReceiver> timeChangesReceiverMembersInjector;
  private MembersInjector<RadioChangeReceiver> radioChangeReceiverMembersInjector;
  private MembersInjector<BatteryMonitorReceiver> batteryMonitorReceiverMembersInjector;
  private MembersInjector<PackageActionReceiver> packageActionReceiverMembersInjector;
  private MembersInjector<RateUsDialogActivity> rateUsDialogActivityMembersInjector;
  private MembersInjector<SnapshotScheduleService> snapshotScheduleServiceMembersInjector;
  private MembersInjector<ProfileActivationCheckReceiver> profileActivationCheckReceiverMembersInjector;
  private MembersInjector<ChartView> chartViewMembersInjector;
  private MembersInjector<ProfileCardSettingsView> profileCardSettingsViewMembersInjector;
  private MembersInjector<ForceStopAnimationOverlay> forceStopAnimationOverlayMembersInjector;
  private MembersInjector<WifiScanService> wifiScanServiceMembersInjector;
  private MembersInjector<AppFeedConfigurator> appFeedConfiguratorMembersInjector;
  private MembersInjector<BaseFeedCardView> baseFeedCardViewMembersInjector;
  private Provider<Bus> busProvider;
  private Provider<GpsSetting> gpsSettingProvider;
  private Provider<Gps> gpsProvider;
  private Provider<UserSettingsChangePublisher> userSettingsChangePublisherProvider;
  private MembersInjector<IgnoreBluetooth> ignoreBluetoothMembersInjector;
  private Provider<IgnoreBluetooth> ignoreBluetoothProvider;
  private Provider<Bluetooth> bluetoothProvider;
  private MembersInjector<ScreenEventSubscriber> screenEventSubscriberMembersInjector;
  private Provider<ScreenReceiver> screenReceiverProvider;
  private Provider<ScreenEventSubscriber> screenEventSubscriberProvider;
  private Provider<File> profileFileStorageFilesDirProvider;
  private Provider<ProfileFileStorage> profileFileStorageProvider;
  private Provider<CachedProfileStorage> cachedProfileStorageProvider;
  private Provider<ProfileStorage> profileStorageProvider;
  private Provider<InputStream> defaultProfilePropertiesProvider;
  private Provider<InputStream> homeProfilePropertiesProvider;
  private Provider<InputStream> workProfilePropertiesProvider;
  private Provider<InputStream> nightProfilePropertiesProvider;
  private Provider<InputStream> superSavingProfilePropertiesProvider;
  private Provider<BuiltInProfileFactory> builtInProfileFactoryProvider;
  private Provider<ProfileLoaderHelper> profileLoaderHelperProvider;
  private Provider<ProfileActivationCheckAlarmManager> profileActivationCheckAlarmManagerProvider;

  @SuppressWarnings("unchecked")
  private DaggerAppComponent(Builder builder) {
    // The constructor is private and only reached from Builder.build(), which passes itself, so
    // builder is never null here. The assert only runs when assertions are enabled.
    assert builder != null;
    // initialize2 reads fields that initialize sets, such as
    // profileNotificationManagerMembersInjector and profileLoaderHelperProvider, and initialize3
    // reads fields from both, so these three calls must stay in this order. Nothing is constructed
    // while they run. Scoped providers create their instance on the first get(), which only
    // happens when an injector or getter asks.
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments in this method and the next two matters. Each factory keeps the
   * Provider reference it receives at create time, so a field must be assigned before any line
   * that passes it on. Passing a field that is still null stores null, and the failure only shows
   * later, when that factory is first asked for an instance. For example,
   * userSettingsChangePublisherProvider is assigned before the eight Ignore* injectors that take
   * it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    // ScopedProvider keeps the first instance it creates and returns it from every later get().
    // That gives one BatterySaverSettings per component, not per process; a second component built
    // from a builder gets its own.
    this.batterySaverSettingsProvider = ScopedProvider.create(BatterySaverSettings_Factory.create(provideContextProvider));
    // Not scoped itself. Every get() calls the settings module again, always with the single
    // BatterySaverSettings held above. Most of the graph reads Settings, so this must be assigned
    // before almost everything else.
    this.settingsProvider = SettingsModule_ProvideSettingsFactory.create(builder.settingsModule, batterySaverSettingsProvider);
    // One Bus per component. Every producer, subscriber and screen below is handed this same
    // provider, so they all post and subscribe on one instance.
    this.busProvider = ScopedProvider.create(BusModule_ProvideEventBusFactory.create(builder.busModule));
    // GPS is built from GpsSetting with only a Context. The other toggles go through an Ignore*
    // wrapper that is injected with the UserSettingsChangePublisher.
    this.gpsSettingProvider = GpsSetting_Factory.create(provideContextProvider);
    this.gpsProvider = ScopedProvider.create(DeviceSettingsModule_ProvideGpsFactory.create(builder.deviceSettingsModule, gpsSettingProvider));
    // Scoped, so the eight Ignore* setting wrappers below share one publisher.
    this.userSettingsChangePublisherProvider = ScopedProvider.create(UserSettingsChangePublisher_Factory.create(MembersInjectors.noOp(), provideContextProvider, busProvider));
    // noOp() stands for a supertype with nothing to inject. IgnoreBluetooth_Factory runs this
    // injector on each instance it builds, so the publisher is set right after construction.
    this.ignoreBluetoothMembersInjector = IgnoreBluetooth_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    // Unscoped, so each get() builds a new IgnoreBluetooth. Its only consumer is the scoped
    // Bluetooth provider on the next line, so one is made per component.
    this.ignoreBluetoothProvider = IgnoreBluetooth_Factory.create(ignoreBluetoothMembersInjector);
    this.bluetoothProvider = ScopedProvider.create(DeviceSettingsModule_ProvideBluetoothFactory.create(builder.deviceSettingsModule, ignoreBluetoothProvider));
    // ScreenEventSubscriber receives Gps and Bluetooth by member injection after it is
    // constructed, so both providers must be assigned above this line.
    this.screenEventSubscriberMembersInjector = ScreenEventSubscriber_MembersInjector.create(gpsProvider, bluetoothProvider);
    // Unscoped. A ScreenReceiver is built each time ScreenEventSubscriber is constructed, and that
    // is scoped, so it happens once per component.
    this.screenReceiverProvider = ScreenReceiver_Factory.create(MembersInjectors.noOp(), busProvider);
    this.screenEventSubscriberProvider = ScopedProvider.create(ScreenEventSubscriber_Factory.create(screenEventSubscriberMembersInjector, provideContextProvider, screenReceiverProvider));
    // Four providers here hand out a File: this one, busLogFileProvider,
    // batteryChangeFileStorageFilesDirProvider and snapshotFileStorageFilesDirProvider. The type
    // cannot tell them apart, so the field passed to each factory is the only thing that picks the
    // directory.
    this.profileFileStorageFilesDirProvider = ProfilesModule_ProvideProfileFileStorageFilesDirFactory.create(builder.profilesModule, provideContextProvider);
    this.profileFileStorageProvider = ScopedProvider.create(ProfileFileStorage_Factory.create(profileFileStorageFilesDirProvider));
    this.cachedProfileStorageProvider = ScopedProvider.create(CachedProfileStorage_Factory.create(profileFileStorageProvider));
    // Unscoped wrapper. Each get() calls the profiles module again with the one
    // CachedProfileStorage held above, so every ProfileStorage user reaches the same cache.
    this.profileStorageProvider = ProfilesModule_ProvideProfileStorageFactory.create(builder.profilesModule, cachedProfileStorageProvider);
    // The five profile property streams share the type InputStream.
    // BuiltInProfileFactory_Factory.create tells them apart only by argument position: default,
    // home, work, night, super saving. None of them is scoped, so every get() calls the module
    // method again.
    this.defaultProfilePropertiesProvider = ProfilesModule_ProvideProfilePropertiesDefaultFactory.create(builder.profilesModule, provideContextProvider);
    this.homeProfilePropertiesProvider = ProfilesModule_ProvideProfilePropertiesHomeFactory.create(builder.profilesModule, provideContextProvider);
    this.workProfilePropertiesProvider = ProfilesModule_ProvideProfilePropertiesWorkFactory.create(builder.profilesModule, provideContextProvider);
    this.nightProfilePropertiesProvider = ProfilesModule_ProvideProfilePropertiesNightFactory.create(builder.profilesModule, provideContextProvider);
    this.superSavingProfilePropertiesProvider = ProfilesModule_ProvideProfilePropertiesSuperSavingFactory.create(builder.profilesModule, provideContextProvider);
    // Scoped, so BuiltInProfileFactory is constructed once per component from a single set of the
    // five streams.
    this.builtInProfileFactoryProvider = ScopedProvider.create(BuiltInProfileFactory_Factory.create(defaultProfilePropertiesProvider, homeProfilePropertiesProvider, workProfilePropertiesProvider, nightProfilePropertiesProvider, superSavingProfilePropertiesProvider));
    // Unscoped. Every injection site and every getProfileLoaderHelper() call gets a new
    // ProfileLoaderHelper, all backed by the same profile storage and built-in profile factory.
    this.profileLoaderHelperProvider = ProfileLoaderHelper_Factory.create(profileStorageProvider, builtInProfileFactoryProvider);
    // Takes the scoped BatterySaverSettings directly rather than going through the Settings
    // interface, so both paths reach the same settings object.
    this.profileActivationCheckAlarmManagerProvider = ScopedProvider.create(ProfileActivationCheckAlarmManager_Factory.create(provideContextProvider, batterySaverSettingsProvider));
    this.locationUtilProvider = ScopedProvider.create(LocationUtil_Factory.create(provideContextProvider, busProvider));
    // SnapshotManager receives LocationUtil by member injection after construction.
    // SnapshotManager_Factory runs this injector, so locationUtilProvider must be assigned first.
    this.snapshotManagerMembersInjector = SnapshotManager_MembersInjector.create(locationUtilProvider);
    // The pattern repeats for each device setting down to Wifi. An unscoped Ignore* wrapper is
    // injected with the shared publisher and wrapped by a scoped toggle from DeviceSettingsModule.
    // Only the scoped toggle reaches consumers, so there is one toggle of each kind per component.
    // Every wrapper except AutoSynchronization and Bluetooth also takes a Context.
    this.ignoreMobileDataMembersInjector = IgnoreMobileData_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    this.ignoreMobileDataProvider = IgnoreMobileData_Factory.create(ignoreMobileDataMembersInjector, provideContextProvider);
    this.mobileDataProvider = ScopedProvider.create(DeviceSettingsModule_ProvideMobileDataFactory.create(builder.deviceSettingsModule, ignoreMobileDataProvider));
    this.ignoreScreenBrightnessMembersInjector = IgnoreScreenBrightness_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    this.ignoreScreenBrightnessProvider = IgnoreScreenBrightness_Factory.create(ignoreScreenBrightnessMembersInjector, provideContextProvider);
    this.screenBrightnessProvider = ScopedProvider.create(DeviceSettingsModule_ProvideScreenBrightnessFactory.create(builder.deviceSettingsModule, ignoreScreenBrightnessProvider));
    this.ignoreScreenBrightnessModeMembersInjector = IgnoreScreenBrightnessMode_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    this.ignoreScreenBrightnessModeProvider = IgnoreScreenBrightnessMode_Factory.create(ignoreScreenBrightnessModeMembersInjector, provideContextProvider);
    this.screenBrightnessModeProvider = ScopedProvider.create(DeviceSettingsModule_ProvideScreenBrightnessModeFactory.create(builder.deviceSettingsModule, ignoreScreenBrightnessModeProvider));
    this.ignoreScreenRotationMembersInjector = IgnoreScreenRotation_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    this.ignoreScreenRotationProvider = IgnoreScreenRotation_Factory.create(ignoreScreenRotationMembersInjector, provideContextProvider);
    this.screenRotationProvider = ScopedProvider.create(DeviceSettingsModule_ProvideScreenRotationFactory.create(builder.deviceSettingsModule, ignoreScreenRotationProvider));
    this.ignoreScreenTimeoutMembersInjector = IgnoreScreenTimeout_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    this.ignoreScreenTimeoutProvider = IgnoreScreenTimeout_Factory.create(ignoreScreenTimeoutMembersInjector, provideContextProvider);
    this.screenTimeoutProvider = ScopedProvider.create(DeviceSettingsModule_ProvideScreenTimeoutFactory.create(builder.deviceSettingsModule, ignoreScreenTimeoutProvider));
    this.ignoreAutoSynchronizationMembersInjector = IgnoreAutoSynchronization_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    // AutoSynchronization, like Bluetooth, gets no Context at construction.
    this.ignoreAutoSynchronizationProvider = IgnoreAutoSynchronization_Factory.create(ignoreAutoSynchronizationMembersInjector);
    this.autoSynchronizationProvider = ScopedProvider.create(DeviceSettingsModule_ProvideAutoSynchronizationFactory.create(builder.deviceSettingsModule, ignoreAutoSynchronizationProvider));
    this.ignoreVibrationHapticMembersInjector = IgnoreVibrationHaptic_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    this.ignoreVibrationHapticProvider = IgnoreVibrationHaptic_Factory.create(ignoreVibrationHapticMembersInjector, provideContextProvider);
    this.vibrationHapticProvider = ScopedProvider.create(DeviceSettingsModule_ProvideVibrationHapticFactory.create(builder.deviceSettingsModule, ignoreVibrationHapticProvider));
    this.ignoreVibrationRingerMembersInjector = IgnoreVibrationRinger_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    this.ignoreVibrationRingerProvider = IgnoreVibrationRinger_Factory.create(ignoreVibrationRingerMembersInjector, provideContextProvider);
    this.vibrationRingerProvider = ScopedProvider.create(DeviceSettingsModule_ProvideVibrationRingerFactory.create(builder.deviceSettingsModule, ignoreVibrationRingerProvider));
    this.ignoreWifiMembersInjector = IgnoreWifi_MembersInjector.create(MembersInjectors.noOp(), userSettingsChangePublisherProvider);
    this.ignoreWifiProvider = IgnoreWifi_Factory.create(ignoreWifiMembersInjector, provideContextProvider);
    this.wifiProvider = ScopedProvider.create(DeviceSettingsModule_ProvideWifiFactory.create(builder.deviceSettingsModule, ignoreWifiProvider));
    // DeviceSnapshoter takes twelve providers by member injection: the eleven toggles and
    // LocationUtil. All of them must be assigned before this line. The same injector also serves
    // inject(DeviceSnapshoter) for instances created elsewhere.
    this.deviceSnapshoterMembersInjector = DeviceSnapshoter_MembersInjector.create(bluetoothProvider, gpsProvider, mobileDataProvider, screenBrightnessProvider, screenBrightnessModeProvider, screenRotationProvider, screenTimeoutProvider, autoSynchronizationProvider, vibrationHapticProvider, vibrationRingerProvider, wifiProvider, locationUtilProvider);
    // Unscoped, but its only consumer is the scoped Snapshoter on the next line, so this path
    // makes one DeviceSnapshoter per component.
    this.deviceSnapshoterProvider = DeviceSnapshoter_Factory.create(deviceSnapshoterMembersInjector, provideContextProvider);
    this.snapshoterProvider = ScopedProvider.create(SnapshotModule_ProvideSnapshoterFactory.create(builder.snapshotModule, deviceSnapshoterProvider));
    this.snapshotFileStorageFilesDirProvider = SnapshotModule_ProvideSnapshotFileStorageFilesDirFactory.create(builder.snapshotModule, provideContextProvider);
    // Unscoped. Only the scoped SnapshotStorage on the next line asks for it, so one
    // SnapshotFileStorage is made.
    this.snapshotFileStorageProvider = SnapshotFileStorage_Factory.create(snapshotFileStorageFilesDirProvider);
    this.snapshotStorageProvider = ScopedProvider.create(SnapshotModule_ProvideSnapshotStorageFactory.create(builder.snapshotModule, snapshotFileStorageProvider));
    // Scoped, because the cluster processor, the settings restorer, the saver state helper, the
    // application and the snapshots screen must all work on one SnapshotManager. Settings,
    // Snapshoter and SnapshotStorage must be assigned before this line.
    this.snapshotManagerProvider = ScopedProvider.create(SnapshotManager_Factory.create(snapshotManagerMembersInjector, busProvider, settingsProvider, snapshoterProvider, snapshotStorageProvider));
    // Unscoped. AllLearningSnapshotsTakenSubscriber and ClusterActivity each get their own
    // ClusterLocationProcessor, both backed by the one SnapshotManager.
    this.clusterLocationProcessorProvider = ClusterLocationProcessor_Factory.create(snapshotManagerProvider);
    // Needs profileActivationCheckAlarmManagerProvider and clusterLocationProcessorProvider, so it
    // must come after both.
    this.allLearningSnapshotsTakenSubscriberProvider = ScopedProvider.create(AllLearningSnapshotsTakenSubscriber_Factory.create(profileLoaderHelperProvider, profileStorageProvider, busProvider, settingsProvider, profileActivationCheckAlarmManagerProvider, clusterLocationProcessorProvider));
    // Scoped, and built from the same scoped toggle objects that DeviceSnapshoter reads, so
    // changing a profile and taking a snapshot act on one object per setting.
    this.deviceProfileChangerProvider = ScopedProvider.create(DeviceProfileChanger_Factory.create(provideContextProvider, bluetoothProvider, gpsProvider, mobileDataProvider, screenBrightnessProvider, screenBrightnessModeProvider, screenTimeoutProvider, vibrationRingerProvider, wifiProvider, screenRotationProvider, autoSynchronizationProvider));
    this.absBurgerSettingsProvider = AbsBurgerSettings_Factory.create(provideContextProvider);
    // BurgerSettings and BurgerTracker follow the interface-over-implementation pattern. An
    // unscoped Abs* factory is wrapped by a scoped module provider, which gives one instance of
    // each per component.
    this.burgerSettingsProvider = ScopedProvider.create(BurgerModule_ProvideBurgerSettingsFactory.create(builder.burgerModule, absBurgerSettingsProvider));
    // Unscoped. Every consumer of PackageUtil gets its own instance.
    this.packageUtilProvider = PackageUtil_Factory.create(provideContextProvider);
    this.absBurgerTrackerProvider = AbsBurgerTracker_Factory.create(provideContextProvider, settingsProvider, burgerSettingsProvider, packageUtilProvider);
    this.burgerTrackerProvider = ScopedProvider.create(BurgerModule_ProvideBurgerTrackerFactory.create(builder.burgerModule, absBurgerTrackerProvider));
    // ProfileManager needs DeviceProfileChanger and BurgerTracker, so it comes after both.
    this.profileManagerProvider = ScopedProvider.create(ProfileManager_Factory.create(settingsProvider, profileLoaderHelperProvider, busProvider, deviceProfileChangerProvider, burgerTrackerProvider));
    // messengersProvider, allForegroundAppsProvider and musicStreamerAppsProvider all supply
    // ForegroundApps. Only the field name tells them apart, so passing one where another is
    // expected still compiles.
    this.messengersProvider = ScopedProvider.create(ForegroundAppsModule_ProvidesMessengersFactory.create(builder.foregroundAppsModule));
    this.localMusicStreamMonitorProvider = ScopedProvider.create(LocalMusicStreamMonitor_Factory.create(provideContextProvider));
    // Unscoped wrapper over the scoped LocalMusicStreamMonitor. InternetConnectivityManager and
    // TrafficCheckActivity reach the same monitor through it.
    this.musicStreamMonitorProvider = ConnectivityModule_ProvideMusicStreamMonitorFactory.create(builder.connectivityModule, localMusicStreamMonitorProvider);
    // Takes nine providers, including ProfileManager, Wifi and MobileData, which must all be
    // assigned above this line.
    this.internetConnectivityManagerProvider = ScopedProvider.create(InternetConnectivityManager_Factory.create(provideContextProvider, settingsProvider, busProvider, profileManagerProvider, profileLoaderHelperProvider, wifiProvider, mobileDataProvider, messengersProvider, musicStreamMonitorProvider));
    this.userChangesSubscriberProvider = ScopedProvider.create(UserChangesSubscriber_Factory.create(profileManagerProvider, profileLoaderHelperProvider));
    this.geofenceManagerProvider = ScopedProvider.create(GeofenceManager_Factory.create(provideContextProvider, busProvider, profileLoaderHelperProvider));
    this.wififenceManagerProvider = ScopedProvider.create(WififenceManager_Factory.create(provideContextProvider, profileLoaderHelperProvider, busProvider));
    this.trackingLoggingClientProvider = ScopedProvider.create(TrackingModule_ProvideTrackingLoggingClientFactory.create(builder.trackingModule));
    this.googleAnalyticsClientProvider = ScopedProvider.create(TrackingModule_ProvideGoogleAnalyticsClientFactory.create(builder.trackingModule, provideContextProvider));
    // Same type as the client above. Only the argument position in the tracker's create call tells
    // the regular and premium Google Analytics clients apart.
    this.googleAnalyticsPremiumClientProvider = ScopedProvider.create(TrackingModule_ProvideGoogleAnalyticsPremiumClientFactory.create(builder.trackingModule, provideContextProvider));
    this.trackerProvider = ScopedProvider.create(TrackingModule_ProvideTrackerFactory.create(builder.trackingModule, trackingLoggingClientProvider, googleAnalyticsClientProvider, googleAnalyticsPremiumClientProvider));
    // Unscoped. Each consumer gets its own NotificationUtils.
    this.notificationUtilsProvider = NotificationUtils_Factory.create(provideContextProvider);
    // This injector is the first thing initialize2 reads, so it must be assigned here and not
    // later.
    this.profileNotificationManagerMembersInjector = ProfileNotificationManager_MembersInjector.create(trackerProvider, notificationUtilsProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Uses the members injector assigned at the end of initialize. ProfileNotificationManager gets
    // Tracker and NotificationUtils after construction.
    this.profileNotificationManagerProvider = ScopedProvider.create(ProfileNotificationManager_Factory.create(profileNotificationManagerMembersInjector, provideContextProvider, settingsProvider));
    this.powerEventProducerProvider = ScopedProvider.create(PowerEventProducer_Factory.create(provideContextProvider));
    this.settingsProducerProvider = ScopedProvider.create(SettingsProducer_Factory.create(settingsProvider));
    this.batteryPercentageProducerProvider = BatteryPercentageProducer_Factory.create(provideContextProvider);
    // Unscoped. BusLogger and DevHomeActivity each cause a separate call to the bus module for the
    // log File.
    this.busLogFileProvider = BusModule_ProvideBusLogFileFactory.create(builder.busModule, provideContextProvider);
    // Unscoped. Each get() calls the bus module again with the Settings of that moment.
    this.busLogEnabledProvider = BusModule_ProvideBusLogEnabledFactory.create(builder.busModule, settingsProvider);
    this.busLoggerProvider = ScopedProvider.create(BusLogger_Factory.create(busLogFileProvider, busLogEnabledProvider));
    this.batteryChangeFileStorageFilesDirProvider = BatteryModule_ProvideBatteryChangeFileStorageFilesDirFactory.create(builder.batteryModule, provideContextProvider);
    // Unscoped. Only the scoped BatteryChangeManager asks for it.
    this.batteryChangeFileStorageProvider = BatteryChangeFileStorage_Factory.create(batteryChangeFileStorageFilesDirProvider);
    this.batteryEstimateHelperProvider = ScopedProvider.create(BatteryEstimateHelper_Factory.create());
    // Unscoped. BatteryChangeManager, BatteryTemperatureLimitFragment and
    // BatteryNotificationReceiver each get their own BatteryNotificationManager, so state kept
    // inside one instance is not seen by the others.
    this.batteryNotificationManagerProvider = BatteryNotificationManager_Factory.create(provideContextProvider, trackerProvider, notificationUtilsProvider, settingsProvider);
    // Scoped, and shared by the application, HomeActivity, BatteryInfoActivity and
    // KeepAliveService. Needs ProfileManager and the profile loader from initialize.
    this.batteryChangeManagerProvider = ScopedProvider.create(BatteryChangeManager_Factory.create(provideContextProvider, busProvider, batteryChangeFileStorageProvider, batteryEstimateHelperProvider, settingsProvider, profileManagerProvider, profileLoaderHelperProvider, batteryNotificationManagerProvider));
    this.profileInitHelperProvider = ProfileInitHelper_Factory.create(profileLoaderHelperProvider, profileStorageProvider, busProvider, screenRotationProvider, mobileDataProvider, autoSynchronizationProvider, settingsProvider);
    this.learningHelperProvider = LearningHelper_Factory.create(provideContextProvider, profileLoaderHelperProvider, settingsProvider, busProvider);
    // Restores through the same scoped toggle objects that DeviceSnapshoter reads when taking
    // snapshots.
    this.deviceSettingsRestorerProvider = ScopedProvider.create(DeviceSettingsRestorer_Factory.create(snapshotManagerProvider, bluetoothProvider, gpsProvider, mobileDataProvider, screenBrightnessProvider, screenBrightnessModeProvider, screenTimeoutProvider, vibrationHapticProvider, vibrationRingerProvider, wifiProvider));
    this.appConsumptionSubscriberProvider = ScopedProvider.create(AppConsumptionSubscriber_Factory.create(provideContextProvider, settingsProvider));
    this.foregroundAppsManagerProvider = ScopedProvider.create(ForegroundAppsManager_Factory.create(provideContextProvider));
    this.drainingAppsCheckSchedulerProvider = ScopedProvider.create(DrainingAppsCheckScheduler_Factory.create(provideContextProvider, settingsProvider));
    this.frameworkPowerProfileParserProvider = FrameworkPowerProfileParser_Factory.create(provideContextProvider);
    this.powerProfileParserProvider = PowerConsumptionModule_ProvidePowerProfileParserFactory.create(builder.powerConsumptionModule, frameworkPowerProfileParserProvider);
    this.localPowerProfileProviderProvider = LocalPowerProfileProvider_Factory.create(powerProfileParserProvider);
    this.powerProfileManagerProvider = ScopedProvider.create(PowerConsumptionModule_ProvidePowerProfileManagerFactory.create(builder.powerConsumptionModule, localPowerProfileProviderProvider));
    // One database helper per component. The five scoped DAO providers below are all built from
    // this one helper.
    this.batterySaverDatabaseHelperProvider = ScopedProvider.create(BatterySaverDatabaseHelper_Factory.create(MembersInjectors.noOp(), provideContextProvider));
    this.appInfoDaoProvider = ScopedProvider.create(PowerConsumptionScannerDbModule_ProvideAppInfoDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDatabaseHelperProvider));
    this.cpuMeasurementDaoProvider = ScopedProvider.create(PowerConsumptionScannerDbModule_ProvideCpuMeasurementDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDatabaseHelperProvider));
    this.radioMeasurementDaoProvider = ScopedProvider.create(PowerConsumptionScannerDbModule_ProvideRadioMeasurementDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDatabaseHelperProvider));
    // Unscoped. The scoped HardwareUsageEvaluator on the next line holds one instance, but
    // AppDetailActivity takes this provider directly and gets a fresh LocalHardwareUsageEvaluator
    // on every injection, not the shared one.
    this.localHardwareUsageEvaluatorProvider = LocalHardwareUsageEvaluator_Factory.create(appInfoDaoProvider, cpuMeasurementDaoProvider, radioMeasurementDaoProvider);
    this.hardwareUsageEvaluatorProvider = ScopedProvider.create(PowerConsumptionModule_ProvideHardwareUsageEvaluatorFactory.create(builder.powerConsumptionModule, localHardwareUsageEvaluatorProvider));
    // Same pattern as the hardware evaluator: an unscoped local class that is only reached through
    // the scoped PowerConsumptionEvaluator on the next line.
    this.localPowerConsumptionEvaluatorProvider = LocalPowerConsumptionEvaluator_Factory.create(provideContextProvider, powerProfileManagerProvider, hardwareUsageEvaluatorProvider);
    this.powerConsumptionEvaluatorProvider = ScopedProvider.create(PowerConsumptionModule_ProvidePowerConsumptionEvaluatorFactory.create(builder.powerConsumptionModule, localPowerConsumptionEvaluatorProvider));
    this.defaultDrainingAppsEvaluatorProvider = ScopedProvider.create(DefaultDrainingAppsEvaluator_Factory.create(provideContextProvider, settingsProvider, powerConsumptionEvaluatorProvider));
    this.drainingAppsEvaluatorProvider = ScopedProvider.create(DrainingAppsModule_ProvidesDrainingAppsEvaluatorFactory.create(builder.drainingAppsModule, defaultDrainingAppsEvaluatorProvider));
    this.packageCategoriesProvider = ScopedProvider.create(RatingModule_ProvidesPackageCategoriesFactory.create(builder.ratingModule));
    this.ignoredAppDaoProvider = ScopedProvider.create(PowerConsumptionScannerDbModule_ProvideIgnoredAppDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDatabaseHelperProvider));
    // AccessibilityNodeInfoHelper_Factory.create() is called inline here and again in the next
    // statement instead of being kept in a field. Neither use is scoped, so AppDetailButtonHelper
    // and AccessibilityForceStopper do not share a helper.
    this.appDetailButtonHelperProvider = AppDetailButtonHelper_Factory.create(provideContextProvider, AccessibilityNodeInfoHelper_Factory.create());
    // One AccessibilityForceStopper per component. Both automaticForceStopperProvider and
    // accessibilityEventHandlerProvider are built from this scoped provider, so force-stop callers
    // and the accessibility service start from the same stopper.
    this.accessibilityForceStopperProvider = ScopedProvider.create(AccessibilityForceStopper_Factory.create(MembersInjectors.noOp(), provideContextProvider,
        AccessibilityNodeInfoHelper_Factory.create(), appDetailButtonHelperProvider, busProvider, screenRotationProvider, settingsProvider));
    // Unscoped. Each get() calls the force-stop module again with the one scoped
    // AccessibilityForceStopper. Many screens and receivers take this provider.
    this.automaticForceStopperProvider = ForceStopModule_ProviderAutomaticForceStopperFactory.create(builder.forceStopModule, accessibilityForceStopperProvider);
    // Unscoped. Its only consumer is the scoped DrainingAppsManager on the next line.
    this.drainingAppsNotificationManagerProvider = DrainingAppsNotificationManager_Factory.create(provideContextProvider, packageUtilProvider, packageCategoriesProvider, ignoredAppDaoProvider, trackerProvider, automaticForceStopperProvider);
    this.drainingAppsManagerProvider = ScopedProvider.create(DrainingAppsManager_Factory.create(settingsProvider, drainingAppsCheckSchedulerProvider, drainingAppsEvaluatorProvider, drainingAppsNotificationManagerProvider));
    this.powerDisconnectedEventSubscriberProvider = ScopedProvider.create(PowerDisconnectedEventSubscriber_Factory.create(settingsProvider));
    this.installedAvastAppDaoProvider = ScopedProvider.create(PowerConsumptionScannerDbModule_ProvideInstalledAvastAppDaoFactory.create(builder.powerConsumptionScannerDbModule, batterySaverDatabaseHelperProvider));
    // Unscoped. The application, the cross-promo manager, the promo and detail screens and the
    // feed configurator each get their own CrossPromoHelper, all over the one
    // InstalledAvastAppDao.
    this.crossPromoHelperProvider = CrossPromoHelper_Factory.create(provideContextProvider, installedAvastAppDaoProvider);
    this.crossPromoManagerProvider = ScopedProvider.create(CrossPromoManager_Factory.create(provideContextProvider, settingsProvider, crossPromoHelperProvider, trackerProvider, packageUtilProvider));
    this.musicNotificationManagerProvider = ScopedProvider.create(MusicNotificationManager_Factory.create(provideContextProvider, settingsProvider, trackerProvider, notificationUtilsProvider));
    // The application takes 31 providers, so this has to come after every binding it lists.
    // Injecting the application calls get() on each of them, and that is when the scoped ones
    // among them are first created, unless something asked earlier or a field is declared as a
    // Provider or Lazy.
    this.batterySaverApplicationMembersInjector = BatterySaverApplication_MembersInjector.create(MembersInjectors.noOp(), settingsProvider, busProvider, screenEventSubscriberProvider, allLearningSnapshotsTakenSubscriberProvider, internetConnectivityManagerProvider, profileManagerProvider, userChangesSubscriberProvider, geofenceManagerProvider, wififenceManagerProvider, profileNotificationManagerProvider, powerEventProducerProvider,
        settingsProducerProvider, batteryPercentageProducerProvider, snapshotManagerProvider, busLoggerProvider, batteryChangeManagerProvider, profileInitHelperProvider, learningHelperProvider, profileActivationCheckAlarmManagerProvider, deviceSettingsRestorerProvider, userSettingsChangePublisherProvider, appConsumptionSubscriberProvider, foregroundAppsManagerProvider, drainingAppsManagerProvider, powerDisconnectedEventSubscriberProvider, crossPromoManagerProvider, musicNotificationManagerProvider, trackerProvider, packageUtilProvider, burgerTrackerProvider, crossPromoHelperProvider);
    this.thumbnailLoaderServiceProvider = ScopedProvider.create(ThumbnailLoaderService_Factory.create(provideContextProvider));
    // BaseActivity's injector is passed as the supertype injector to every screen built on it:
    // About, AccessibilityGuide, AppRatingOverview, AppDetail, StopAppsDialog, ForceStopResult,
    // Home, Onboarding, the two promo screens and RateUsDialog. Those screens therefore also get
    // the tracker, burger tracker and thumbnail loader. It must be assigned before any of their
    // injectors.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), trackerProvider, burgerTrackerProvider, thumbnailLoaderServiceProvider);
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), trackerProvider);
    this.baseDialogFragmentMembersInjector = BaseDialogFragment_MembersInjector.create(MembersInjectors.noOp(), trackerProvider);
    this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(baseActivityMembersInjector, settingsProvider, busProvider, packageUtilProvider);
    // Built from the same scoped AccessibilityForceStopper as automaticForceStopperProvider.
    this.accessibilityEventHandlerProvider = AccessibilityModule_ProvideForceStopperFactory.create(builder.accessibilityModule, accessibilityForceStopperProvider);
    this.settingsAccessibilityServiceMembersInjector = SettingsAccessibilityService_MembersInjector.create(MembersInjectors.noOp(), accessibilityEventHandlerProvider, busProvider);
    this.assistedAccessibilityServiceEnablerProvider = ScopedProvider.create(AssistedAccessibilityServiceEnabler_Factory.create(provideContextProvider, busProvider, trackerProvider));
    // Takes the concrete enabler. AppRatingAccessibilityHelper goes through the
    // AccessibilityServiceEnabler interface instead, but both come from the same scoped provider.
    this.accessibilityGuideActivityMembersInjector = AccessibilityGuideActivity_MembersInjector.create(baseActivityMembersInjector, assistedAccessibilityServiceEnablerProvider);
    // Unscoped, but only the scoped all-apps ForegroundApps on the next line uses it.
    this.allAppsProvider = AllApps_Factory.create(busProvider);
    this.allForegroundAppsProvider = ScopedProvider.create(ForegroundAppsModule_ProvidesAllAppsFactory.create(builder.foregroundAppsModule, allAppsProvider));
    this.systemPackageProcessesProvider = ScopedProvider.create(RatingModule_ProvideSystemPackageProcessesFactory.create(builder.ratingModule));
    // Takes the all-apps ForegroundApps, not the messengers one of the same type.
    this.jiffMeasurementSetProviderProvider = ScopedProvider.create(JiffMeasurementSetProvider_Factory.create(provideContextProvider, allForegroundAppsProvider, systemPackageProcessesProvider, packageUtilProvider));
    this.cpuMeasurementProviderProvider = ScopedProvider.create(CpuMeasurementModule_ProvideCpuMeasurementProviderFactory.create(builder.cpuMeasurementModule, jiffMeasurementSetProviderProvider));
    // One aggregator shared by CpuMeasurementIntentService and
    // CpuMeasurementAggregatorIntentService.
    this.cpuMeasurementAggregatorProvider = ScopedProvider.create(CpuMeasurementModule_ProvideCpuMeasurementAggregatorFactory.create(builder.cpuMeasurementModule));
    this.cpuMeasurementIntentServiceMembersInjector = CpuMeasurementIntentService_MembersInjector.create(MembersInjectors.noOp(), settingsProvider, cpuMeasurementProviderProvider, cpuMeasurementAggregatorProvider, cpuMeasurementDaoProvider);
    this.cpuMeasurementAggregatorIntentServiceMembersInjector = CpuMeasurementAggregatorIntentService_MembersInjector.create(MembersInjectors.noOp(), settingsProvider, cpuMeasurementAggregatorProvider, batterySaverDatabaseHelperProvider, appInfoDaoProvider, cpuMeasurementDaoProvider);
    // Unscoped. Each get() asks CommonAndroidServicesModule for the ActivityManager again.
    this.provideActivityManagerProvider = CommonAndroidServicesModule_ProvideActivityManagerFactory.create(builder.commonAndroidServicesModule, provideContextProvider);
    this.networkTrafficScannerServiceMembersInjector = NetworkTrafficScannerService_MembersInjector.create(MembersInjectors.noOp(), busProvider, settingsProvider, batterySaverDatabaseHelperProvider, appInfoDaoProvider, radioMeasurementDaoProvider, provideActivityManagerProvider, allForegroundAppsProvider);
    this.powerConsumptionScannerDbCleaningServiceMembersInjector = PowerConsumptionScannerDbCleaningService_MembersInjector.create(MembersInjectors.noOp(), batterySaverDatabaseHelperProvider, cpuMeasurementDaoProvider, radioMeasurementDaoProvider);
    this.drainingAppsNotificationSettingsHelperProvider = ScopedProvider.create(DrainingAppsNotificationSettingsHelper_Factory.create(settingsProvider, busProvider));
    this.saverStateHelperProvider = ScopedProvider.create(SaverStateHelper_Factory.create(busProvider, settingsProvider, snapshotManagerProvider));
    // Unscoped, like the ForceStopButtonScreenHelper built from it on the next line, so each
    // injection site gets a new helper.
    this.defaultForceStopButtonScreenHelperProvider = DefaultForceStopButtonScreenHelper_Factory.create(provideContextProvider);
    this.forceStopButtonScreenHelperProvider = ForceStopModule_ProvideForceStopButtonScreenHelperFactory.create(builder.forceStopModule, defaultForceStopButtonScreenHelperProvider);
    this.defaultAppRatingEvaluatorProvider = DefaultAppRatingEvaluator_Factory.create(provideContextProvider, powerConsumptionEvaluatorProvider, ignoredAppDaoProvider);
    this.appRatingEvaluatorProvider = ScopedProvider.create(RatingModule_ProvidesDefaultAppRatingEvaluatorFactory.create(builder.ratingModule, defaultAppRatingEvaluatorProvider));
    // Unscoped. AppRatingOverviewActivity and StopAppsDialogActivity each get a new
    // AppRatingsLoader on every injection.
    this.appRatingsLoaderProvider = AppRatingsLoader_Factory.create(MembersInjectors.noOp(), provideContextProvider, appRatingEvaluatorProvider, packageCategoriesProvider, systemPackageProcessesProvider, packageUtilProvider, cpuMeasurementDaoProvider, radioMeasurementDaoProvider, ignoredAppDaoProvider);
    this.appRatingOverviewActivityMembersInjector = AppRatingOverviewActivity_MembersInjector.create(baseActivityMembersInjector, settingsProvider, busProvider, drainingAppsNotificationSettingsHelperProvider, saverStateHelperProvider, automaticForceStopperProvider, forceStopButtonScreenHelperProvider, packageCategoriesProvider, appRatingsLoaderProvider, packageUtilProvider);
    // Scoped. One TimeUtil is shared by the home, chart, traffic and detail screens and
    // KeepAliveService.
    this.timeUtilProvider = ScopedProvider.create(TimeUtil_Factory.create(provideContextProvider));
    this.appDetailActivityMembersInjector = AppDetailActivity_MembersInjector.create(baseActivityMembersInjector, busProvider, settingsProvider, packageCategoriesProvider, automaticForceStopperProvider, forceStopButtonScreenHelperProvider, packageUtilProvider, crossPromoHelperProvider, ignoredAppDaoProvider, localHardwareUsageEvaluatorProvider, timeUtilProvider);
    this.accessibilityServiceEnablerProvider = AccessibilityModule_ProvideAccessibilityServiceEnablerFactory.create(builder.accessibilityModule, assistedAccessibilityServiceEnablerProvider);
    this.appRatingAccessibilityHelperProvider = AppRatingAccessibilityHelper_Factory.create(provideContextProvider, accessibilityServiceEnablerProvider, automaticForceStopperProvider);
    // Takes no dependencies. The scoped wrapper makes one ShepherdService, shared by
    // FacebookAdsService and ForceStopResultActivity.
    this.shepherdServiceProvider = ScopedProvider.create(ShepherdService_Factory.create());
    this.facebookAdsServiceProvider = ScopedProvider.create(FacebookAdsService_Factory.create(provideContextProvider, shepherdServiceProvider, thumbnailLoaderServiceProvider, trackerProvider));
  }

  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {
    // Needs appRatingAccessibilityHelperProvider and facebookAdsServiceProvider, which are
    // assigned at the end of initialize2.
    this.stopAppsDialogActivityMembersInjector = StopAppsDialogActivity_MembersInjector.create(baseActivityMembersInjector, settingsProvider, busProvider, drainingAppsNotificationSettingsHelperProvider, saverStateHelperProvider, automaticForceStopperProvider, forceStopButtonScreenHelperProvider, packageCategoriesProvider, packageUtilProvider, appRatingsLoaderProvider, ignoredAppDaoProvider, appRatingAccessibilityHelperProvider, facebookAdsServiceProvider);
    this.stopAppsWidgetProviderMembersInjector = StopAppsWidgetProvider_MembersInjector.create(MembersInjectors.noOp(), settingsProvider, burgerTrackerProvider);
    this.forceStopResultActivityMembersInjector = ForceStopResultActivity_MembersInjector.create(baseActivityMembersInjector, automaticForceStopperProvider, facebookAdsServiceProvider, shepherdServiceProvider, thumbnailLoaderServiceProvider, trackerProvider);
    this.forceStopTaskRootActivityMembersInjector = ForceStopTaskRootActivity_MembersInjector.create(MembersInjectors.noOp(), automaticForceStopperProvider);
    // Unscoped. CheckSettingsTimerTask and ForegroundAppsService each get their own
    // ForegroundUtil.
    this.foregroundUtilProvider = ForegroundUtil_Factory.create(provideContextProvider, packageUtilProvider);
    this.checkSettingsTimerTaskMembersInjector = CheckSettingsTimerTask_MembersInjector.create(MembersInjectors.noOp(), foregroundUtilProvider);
    // Scoped, so every AutoWifiService injection receives the same Executor.
    this.provideExecutorProvider = ScopedProvider.create(ConnectivityModule_ProvideExecutorFactory.create(builder.connectivityModule));
    // Unscoped system-service lookups. Each get() asks the module again for the
    // ConnectivityManager, WifiManager or AlarmManager.
    this.provideConnectivityManagerProvider = ConnectivityAndroidServicesModule_ProvideConnectivityManagerFactory.create(builder.connectivityAndroidServicesModule, provideContextProvider);
    this.provideWifiManagerProvider = ConnectivityAndroidServicesModule_ProvideWifiManagerFactory.create(builder.connectivityAndroidServicesModule, provideContextProvider);
    this.provideAlarmManagerProvider = CommonAndroidServicesModule_ProvideAlarmManagerFactory.create(builder.commonAndroidServicesModule, provideContextProvider);
    this.autoWifiServiceMembersInjector = AutoWifiService_MembersInjector.create(MembersInjectors.noOp(), wifiProvider, busProvider, provideExecutorProvider, provideConnectivityManagerProvider, provideWifiManagerProvider, provideAlarmManagerProvider);
    this.wifiScanAvailableReceiverMembersInjector = WifiScanAvailableReceiver_MembersInjector.create(MembersInjectors.noOp(), wifiProvider, busProvider, provideWifiManagerProvider);
    this.internetScheduleServiceMembersInjector = InternetScheduleService_MembersInjector.create(MembersInjectors.noOp(), internetConnectivityManagerProvider);
    this.networkTrafficServiceMembersInjector = NetworkTrafficService_MembersInjector.create(MembersInjectors.noOp(), busProvider, packageUtilProvider);
    this.clusterActivityMembersInjector = ClusterActivity_MembersInjector.create(MembersInjectors.noOp(), clusterLocationProcessorProvider);
    this.devHomeActivityMembersInjector = DevHomeActivity_MembersInjector.create(MembersInjectors.noOp(), busProvider, profileManagerProvider, busLogFileProvider, settingsProvider, locationUtilProvider, profileStorageProvider, drainingAppsManagerProvider);
    this.devSettingsActivityMembersInjector = DevSettingsActivity_MembersInjector.create(MembersInjectors.noOp(), settingsProvider, busProvider, busLoggerProvider);
    this.wifiNetworksActivityMembersInjector = WifiNetworksActivity_MembersInjector.create(MembersInjectors.noOp(), wifiProvider);
    this.batteryInfoActivityMembersInjector = BatteryInfoActivity_MembersInjector.create(MembersInjectors.noOp(), busProvider, batteryChangeManagerProvider);
    this.devForceStopActivityMembersInjector = DevForceStopActivity_MembersInjector.create(MembersInjectors.noOp(), automaticForceStopperProvider);
    this.snapshotsActivityMembersInjector = SnapshotsActivity_MembersInjector.create(MembersInjectors.noOp(), settingsProvider, busProvider, snapshotManagerProvider);
    this.switchesActivityMembersInjector = SwitchesActivity_MembersInjector.create(MembersInjectors.noOp(), wifiProvider, bluetoothProvider, mobileDataProvider, gpsProvider, screenBrightnessProvider, screenBrightnessModeProvider, vibrationHapticProvider, vibrationRingerProvider, screenTimeoutProvider);
    this.networkTrafficScannerActivityMembersInjector = NetworkTrafficScannerActivity_MembersInjector.create(MembersInjectors.noOp(), busProvider, timeUtilProvider);
    this.trafficCheckActivityMembersInjector = TrafficCheckActivity_MembersInjector.create(MembersInjectors.noOp(), busProvider, settingsProvider, musicStreamMonitorProvider);
    this.drainingAppsCheckReceiverMembersInjector = DrainingAppsCheckReceiver_MembersInjector.create(MembersInjectors.noOp(), drainingAppsManagerProvider);
    this.provideNotificationManagerProvider = CommonAndroidServicesModule_ProvideNotificationManagerFactory.create(builder.commonAndroidServicesModule, provideContextProvider);
    // Twelve providers. This is the only members injector in the component that receives the
    // Context directly.
    this.drainingAppsNotificationReceiverMembersInjector = DrainingAppsNotificationReceiver_MembersInjector.create(MembersInjectors.noOp(), drainingAppsNotificationSettingsHelperProvider, provideNotificationManagerProvider, automaticForceStopperProvider, forceStopButtonScreenHelperProvider, appRatingAccessibilityHelperProvider, trackerProvider, appInfoDaoProvider, ignoredAppDaoProvider,
        settingsProvider, burgerTrackerProvider, provideContextProvider);
    this.drainingAppsLimitFragmentMembersInjector = DrainingAppsLimitFragment_MembersInjector.create(MembersInjectors.noOp(), settingsProvider, drainingAppsNotificationSettingsHelperProvider, trackerProvider);
    this.musicStreamersProvider = MusicStreamers_Factory.create(busProvider);
    // Third ForegroundApps provider. ForegroundAppsService's injector takes messengers, music
    // streamers and all apps in that order, and swapping any two of them would still compile.
    this.musicStreamerAppsProvider = ScopedProvider.create(ForegroundAppsModule_ProvidesMusicStreamersFactory.create(builder.foregroundAppsModule, musicStreamersProvider));
    this.foregroundAppsServiceMembersInjector = ForegroundAppsService_MembersInjector.create(MembersInjectors.noOp(), messengersProvider, musicStreamerAppsProvider, allForegroundAppsProvider, foregroundUtilProvider);
    this.batteryTemperatureLimitFragmentMembersInjector = BatteryTemperatureLimitFragment_MembersInjector.create(MembersInjectors.noOp(), settingsProvider, trackerProvider, batteryNotificationManagerProvider);
    this.batteryNotificationReceiverMembersInjector = BatteryNotificationReceiver_MembersInjector.create(MembersInjectors.noOp(), trackerProvider, settingsProvider, batteryNotificationManagerProvider);
    this.geofencesTransitionIntentServiceMembersInjector = GeofencesTransitionIntentService_MembersInjector.create(MembersInjectors.noOp(), geofenceManagerProvider);
    // Unscoped. Each HomeActivity injection gets a new EstimateChangeAnimationHelper.
    this.estimateChangeAnimationHelperProvider = EstimateChangeAnimationHelper_Factory.create(provideContextProvider, timeUtilProvider);
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(baseActivityMembersInjector, batteryChangeManagerProvider, busProvider, saverStateHelperProvider, settingsProvider, timeUtilProvider, profileManagerProvider, profileStorageProvider, estimateChangeAnimationHelperProvider, drainingAppsNotificationSettingsHelperProvider);
    this.onboardingActivityMembersInjector = OnboardingActivity_MembersInjector.create(baseActivityMembersInjector, settingsProvider);
    this.cleanerPromoActivityMembersInjector = CleanerPromoActivity_MembersInjector.create(baseActivityMembersInjector, settingsProvider, crossPromoHelperProvider);
    this.amsPromoActivityMembersInjector = AmsPromoActivity_MembersInjector.create(baseActivityMembersInjector, settingsProvider, crossPromoHelperProvider);
    this.keepAliveServiceMembersInjector = KeepAliveService_MembersInjector.create(MembersInjectors.noOp(), busProvider, settingsProvider, profileManagerProvider, profileLoaderHelperProvider, notificationUtilsProvider, batteryChangeManagerProvider, timeUtilProvider);
    this.provideWindowManagerProvider = CommonAndroidServicesModule_ProvideWindowManagerFactory.create(builder.commonAndroidServicesModule, provideContextProvider);
    this.overlayServiceMembersInjector = OverlayService_MembersInjector.create(MembersInjectors.noOp(), provideWindowManagerProvider);
    this.profileNotificationDismissReceiverMembersInjector = ProfileNotificationDismissReceiver_MembersInjector.create(MembersInjectors.noOp(), trackerProvider);
    // Unscoped. The super saving dialog and the super saving receiver each get their own
    // SuperSavingDialogHelper.
    this.superSavingDialogHelperProvider = SuperSavingDialogHelper_Factory.create(profileLoaderHelperProvider, profileStorageProvider, profileManagerProvider, busProvider);
    this.superSavingNotificationDialogMembersInjector = SuperSavingNotificationDialog_MembersInjector.create(MembersInjectors.noOp(), profileNotificationManagerProvider, superSavingDialogHelperProvider, trackerProvider, burgerTrackerProvider);
    this.superSavingNotificationReceiverMembersInjector = SuperSavingNotificationReceiver_MembersInjector.create(MembersInjectors.noOp(), profileNotificationManagerProvider, superSavingDialogHelperProvider, trackerProvider, burgerTrackerProvider);
    this.profileCouldActivateNotificationReceiverMembersInjector = ProfileCouldActivateNotificationReceiver_MembersInjector.create(MembersInjectors.noOp(), profileNotificationManagerProvider, profileLoaderHelperProvider, profileStorageProvider, profileManagerProvider, busProvider, trackerProvider,
        burgerTrackerProvider);
    this.musicNotificationReceiverMembersInjector = MusicNotificationReceiver_MembersInjector.create(MembersInjectors.noOp(), trackerProvider, profileManagerProvider);
    this.powerReceiverMembersInjector = PowerReceiver_MembersInjector.create(MembersInjectors.noOp(), settingsProvider, busProvider);
    this.timeChangesReceiverMembersInjector = TimeChangesReceiver_MembersInjector.create(MembersInjectors.noOp(), busProvider, profileLoaderHelperProvider);
    this.radioChangeReceiverMembersInjector = RadioChangeReceiver_MembersInjector.create(MembersInjectors.noOp(), busProvider, provideWifiManagerProvider, provideConnectivityManagerProvider);
    this.batteryMonitorReceiverMembersInjector = BatteryMonitorReceiver_MembersInjector.create(MembersInjectors.noOp(), busProvider, settingsProvider);
    this.packageActionReceiverMembersInjector = PackageActionReceiver_MembersInjector.create(MembersInjectors.noOp(), busProvider);
    this.rateUsDialogActivityMembersInjector = RateUsDialogActivity_MembersInjector.create(baseActivityMembersInjector, crossPromoHelperProvider, settingsProvider);
    this.snapshotScheduleServiceMembersInjector = SnapshotScheduleService_MembersInjector.create(MembersInjectors.noOp(), snapshotManagerProvider, busProvider, settingsProvider, provideAlarmManagerProvider);
    this.profileActivationCheckReceiverMembersInjector = ProfileActivationCheckReceiver_MembersInjector.create(MembersInjectors.noOp(), profileLoaderHelperProvider, busProvider, profileActivationCheckAlarmManagerProvider);
    this.chartViewMembersInjector = ChartView_MembersInjector.create(MembersInjectors.noOp(), trackerProvider, timeUtilProvider);
    this.profileCardSettingsViewMembersInjector = ProfileCardSettingsView_MembersInjector.create(MembersInjectors.noOp(), mobileDataProvider);
    this.forceStopAnimationOverlayMembersInjector = ForceStopAnimationOverlay_MembersInjector.create(MembersInjectors.noOp(), busProvider);
    this.wifiScanServiceMembersInjector = WifiScanService_MembersInjector.create(MembersInjectors.noOp(), wififenceManagerProvider, wifiProvider);
    // Unlike the other injectors in this method, this one is given no supertype injector.
    this.appFeedConfiguratorMembersInjector = AppFeedConfigurator_MembersInjector.create(crossPromoHelperProvider, packageUtilProvider, facebookAdsServiceProvider);
    this.baseFeedCardViewMembersInjector = BaseFeedCardView_MembersInjector.create(MembersInjectors.noOp(), thumbnailLoaderServiceProvider, trackerProvider);
  }

  /**
   * Fills the application's 31 injected fields. Calling it again reassigns them all: scoped values
   * come back the same, while unscoped ones such as ProfileLoaderHelper, ProfileInitHelper,
   * LearningHelper, PackageUtil and CrossPromoHelper are new objects.
   */
  @Override public void inject(BatterySaverApplication application) {
    batterySaverApplicationMembersInjector.injectMembers(application);
  }

  /**
   * Java picks an overload by the static type of the argument. Code that calls inject(this)
   * through a BaseActivity reference lands here even when the object is a subclass that has its
   * own overload. Only the BaseActivity fields (tracker, burger tracker, thumbnail loader) are
   * filled then, and the subclass fields stay null.
   */
  @Override public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Resolved by the static type of the argument, like inject(BaseActivity). Calling it through a
   * BaseFragment reference fills only the tracker.
   */
  @Override public void inject(BaseFragment fragment) {
    baseFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills only the tracker, the one field BaseDialogFragment's injector knows.
   */
  @Override public void inject(BaseDialogFragment fragment) {
    baseDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override public void inject(AboutActivity activity) {
    aboutActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The event handler comes from the same scoped AccessibilityForceStopper that the force-stop
   * screens use.
   */
  @Override public void inject(SettingsAccessibilityService service) {
    settingsAccessibilityServiceMembersInjector.injectMembers(service);
  }

  @Override public void inject(AccessibilityGuideActivity activity) {
    accessibilityGuideActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(CpuMeasurementIntentService service) {
    cpuMeasurementIntentServiceMembersInjector.injectMembers(service);
  }

  @Override public void inject(CpuMeasurementAggregatorIntentService service) {
    cpuMeasurementAggregatorIntentServiceMembersInjector.injectMembers(service);
  }

  @Override public void inject(NetworkTrafficScannerService service) {
    networkTrafficScannerServiceMembersInjector.injectMembers(service);
  }

  @Override public void inject(PowerConsumptionScannerDbCleaningService service) {
    powerConsumptionScannerDbCleaningServiceMembersInjector.injectMembers(service);
  }

  /**
   * Each call injects a new AppRatingsLoader.
   */
  @Override public void inject(AppRatingOverviewActivity activity) {
    appRatingOverviewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets a fresh LocalHardwareUsageEvaluator on every call, not the scoped HardwareUsageEvaluator
   * that getHardwareUsageEvaluator() returns.
   */
  @Override public void inject(AppDetailActivity activity) {
    appDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each call injects a new AppRatingsLoader, separate from the one AppRatingOverviewActivity
   * holds.
   */
  @Override public void inject(StopAppsDialogActivity activity) {
    stopAppsDialogActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(StopAppsWidgetProvider provider) {
    stopAppsWidgetProviderMembersInjector.injectMembers(provider);
  }

  @Override public void inject(ForceStopResultActivity activity) {
    forceStopResultActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(ForceStopTaskRootActivity activity) {
    forceStopTaskRootActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(CheckSettingsTimerTask task) {
    checkSettingsTimerTaskMembersInjector.injectMembers(task);
  }

  /**
   * Shares the scoped Executor and Wifi toggle with every other AutoWifiService injection.
   */
  @Override public void inject(AutoWifiService service) {
    autoWifiServiceMembersInjector.injectMembers(service);
  }

  @Override public void inject(WifiScanAvailableReceiver receiver) {
    wifiScanAvailableReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(InternetScheduleService service) {
    internetScheduleServiceMembersInjector.injectMembers(service);
  }

  @Override public void inject(NetworkTrafficService service) {
    networkTrafficServiceMembersInjector.injectMembers(service);
  }

  /**
   * Each call gives the activity its own ClusterLocationProcessor over the shared SnapshotManager.
   */
  @Override public void inject(ClusterActivity activity) {
    clusterActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The bus log File it receives comes from its own call to the bus module, not from BusLogger.
   */
  @Override public void inject(DevHomeActivity activity) {
    devHomeActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(DevSettingsActivity activity) {
    devSettingsActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(WifiNetworksActivity activity) {
    wifiNetworksActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(BatteryInfoActivity activity) {
    batteryInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(DevForceStopActivity activity) {
    devForceStopActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(SnapshotsActivity activity) {
    snapshotsActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(SwitchesActivity activity) {
    switchesActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(NetworkTrafficScannerActivity activity) {
    networkTrafficScannerActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(TrafficCheckActivity activity) {
    trafficCheckActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(DrainingAppsCheckReceiver receiver) {
    drainingAppsCheckReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(DrainingAppsNotificationReceiver receiver) {
    drainingAppsNotificationReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(DrainingAppsLimitFragment fragment) {
    drainingAppsLimitFragmentMembersInjector.injectMembers(fragment);
  }

  @Override public void inject(ForegroundAppsService service) {
    foregroundAppsServiceMembersInjector.injectMembers(service);
  }

  /**
   * Gets its own BatteryNotificationManager, separate from the one inside BatteryChangeManager.
   */
  @Override public void inject(BatteryTemperatureLimitFragment fragment) {
    batteryTemperatureLimitFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Gets its own BatteryNotificationManager on each call, separate from the one inside
   * BatteryChangeManager.
   */
  @Override public void inject(BatteryNotificationReceiver receiver) {
    batteryNotificationReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(GeofencesTransitionIntentService service) {
    geofencesTransitionIntentServiceMembersInjector.injectMembers(service);
  }

  /**
   * Fills BaseActivity's fields through the chained injector, then HomeActivity's own ten fields.
   */
  @Override public void inject(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(OnboardingActivity activity) {
    onboardingActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(CleanerPromoActivity activity) {
    cleanerPromoActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(AmsPromoActivity activity) {
    amsPromoActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(KeepAliveService service) {
    keepAliveServiceMembersInjector.injectMembers(service);
  }

  @Override public void inject(OverlayService service) {
    overlayServiceMembersInjector.injectMembers(service);
  }

  @Override public void inject(ProfileNotificationDismissReceiver receiver) {
    profileNotificationDismissReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(SuperSavingNotificationDialog dialog) {
    superSavingNotificationDialogMembersInjector.injectMembers(dialog);
  }

  @Override public void inject(SuperSavingNotificationReceiver receiver) {
    superSavingNotificationReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(ProfileCouldActivateNotificationReceiver receiver) {
    profileCouldActivateNotificationReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(MusicNotificationReceiver receiver) {
    musicNotificationReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(PowerReceiver receiver) {
    powerReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(TimeChangesReceiver receiver) {
    timeChangesReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(RadioChangeReceiver receiver) {
    radioChangeReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(BatteryMonitorReceiver receiver) {
    batteryMonitorReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(PackageActionReceiver receiver) {
    packageActionReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(RateUsDialogActivity activity) {
    rateUsDialogActivityMembersInjector.injectMembers(activity);
  }

  @Override public void inject(SnapshotScheduleService service) {
    snapshotScheduleServiceMembersInjector.injectMembers(service);
  }

  /**
   * For DeviceSnapshoter objects that deviceSnapshoterProvider did not create. Fills the eleven
   * toggles and LocationUtil.
   */
  @Override public void inject(DeviceSnapshoter snapshoter) {
    deviceSnapshoterMembersInjector.injectMembers(snapshoter);
  }

  @Override public void inject(ProfileActivationCheckReceiver receiver) {
    profileActivationCheckReceiverMembersInjector.injectMembers(receiver);
  }

  @Override public void inject(ChartView view) {
    chartViewMembersInjector.injectMembers(view);
  }

  @Override public void inject(ProfileCardSettingsView view) {
    profileCardSettingsViewMembersInjector.injectMembers(view);
  }

  @Override public void inject(ForceStopAnimationOverlay overlay) {
    forceStopAnimationOverlayMembersInjector.injectMembers(overlay);
  }

  @Override public void inject(WifiScanService service) {
    wifiScanServiceMembersInjector.injectMembers(service);
  }

  @Override public void inject(AppFeedConfigurator configurator) {
    appFeedConfiguratorMembersInjector.injectMembers(configurator);
  }

  @Override public void inject(BaseFeedCardView view) {
    baseFeedCardViewMembersInjector.injectMembers(view);
  }

  /**
   * Scoped. Every call returns the same evaluator.
   */
  @Override public AppRatingEvaluator getAppRatingEvaluator() {
    return appRatingEvaluatorProvider.get();
  }

  @Override public BurgerTracker getBurgerTracker() {
    return burgerTrackerProvider.get();
  }

  /**
   * The same Bus that every injected object posts to and subscribes on.
   */
  @Override public Bus getBus() {
    return busProvider.get();
  }

  /**
   * Unscoped. Every call goes back to AppModule.
   */
  @Override public Context getContext() {
    return provideContextProvider.get();
  }

  @Override public CpuMeasurementDao getCpuMeasurementDao() {
    return cpuMeasurementDaoProvider.get();
  }

  /**
   * Scoped. This is not the object AppDetailActivity gets, because that screen takes
   * LocalHardwareUsageEvaluator directly.
   */
  @Override public HardwareUsageEvaluator getHardwareUsageEvaluator() {
    return hardwareUsageEvaluatorProvider.get();
  }

  @Override public IgnoredAppDao getIgnoredAppDao() {
    return ignoredAppDaoProvider.get();
  }

  @Override public LocationUtil getLocationUtil() {
    return locationUtilProvider.get();
  }

  @Override public MobileData getMobileData() {
    return mobileDataProvider.get();
  }

  @Override public PowerConsumptionEvaluator getPowerConsumptionEvaluator() {
    return powerConsumptionEvaluatorProvider.get();
  }

  /**
   * Unscoped. Every call constructs a new ProfileLoaderHelper, so two calls never return the same
   * object.
   */
  @Override public ProfileLoaderHelper getProfileLoaderHelper() {
    return profileLoaderHelperProvider.get();
  }

  @Override public ProfileManager getProfileManager() {
    return profileManagerProvider.get();
  }

  /**
   * Each call asks the profiles module again, always with the one CachedProfileStorage.
   */
  @Override public ProfileStorage getProfileStorage() {
    return profileStorageProvider.get();
  }

  @Override public RadioMeasurementDao getRadioMeasurementDao() {
    return radioMeasurementDaoProvider.get();
  }

  @Override public SaverStateHelper getSaverStateHelper() {
    return saverStateHelperProvider.get();
  }

  @Override public ScreenBrightness getScreenBrightness() {
    return screenBrightnessProvider.get();
  }

  @Override public ScreenBrightnessMode getScreenBrightnessMode() {
    return screenBrightnessModeProvider.get();
  }

  /**
   * Each call asks the settings module again, always with the one BatterySaverSettings.
   */
  @Override public Settings getSettings() {
    return settingsProvider.get();
  }

  @Override public ThumbnailLoaderService getThumbnailLoaderService() {
    return thumbnailLoaderServiceProvider.get();
  }

  @Override public Tracker getTracker() {
    return trackerProvider.get();
  }

  @Override public Wifi getWifi() {
    return wifiProvider.get();
  }

  /**
   * Only AppModule is required. Two other modules can be supplied through setters, and build()
   * default-constructs every module that was not set.
   */
  public static final class Builder {
    private AppModule appModule;
    private BatteryModule batteryModule;
    private BurgerModule burgerModule;
    private BusModule busModule;
    private CommonAndroidGingerbreadServicesModule commonAndroidGingerbreadServicesModule;
    private ConnectivityAndroidServicesModule connectivityAndroidServicesModule;
    private ConnectivityModule connectivityModule;
    private DeviceSettingsModule deviceSettingsModule;
    private DrainingAppsModule drainingAppsModule;
    private ProfilesModule profilesModule;
    private SnapshotModule snapshotModule;
    private SettingsModule settingsModule;
    private TrackingModule trackingModule;
    private ViewModule viewModule;
    private PowerConsumptionScannerDbModule powerConsumptionScannerDbModule;
    private PowerConsumptionModule powerConsumptionModule;
    private CpuMeasurementModule cpuMeasurementModule;
    private RatingModule ratingModule;
    private ForegroundAppsModule foregroundAppsModule;
    private ForceStopModule forceStopModule;
    private CommonAndroidFroyoServicesModule commonAndroidFroyoServicesModule;
    private AccessibilityModule accessibilityModule;
    private CommonAndroidServicesModule commonAndroidServicesModule;

    /**
     * Only reached through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Each call returns a new component with its own scoped instances. Default modules created
     * here are kept in the builder's fields, so a second build() reuses those same module objects.
     */
    public AppComponent build() {
      // AppModule supplies the Context that nearly every provider depends on, and there is no
      // default for it.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (batteryModule == null) {
        this.batteryModule = new BatteryModule();
      }
      if (burgerModule == null) {
        this.burgerModule = new BurgerModule();
      }
      if (busModule == null) {
        this.busModule = new BusModule();
      }
      if (commonAndroidGingerbreadServicesModule == null) {
        this.commonAndroidGingerbreadServicesModule = new CommonAndroidGingerbreadServicesModule();
      }
      if (connectivityAndroidServicesModule == null) {
        this.connectivityAndroidServicesModule = new ConnectivityAndroidServicesModule();
      }
      if (connectivityModule == null) {
        this.connectivityModule = new ConnectivityModule();
      }
      if (deviceSettingsModule == null) {
        this.deviceSettingsModule = new DeviceSettingsModule();
      }
      if (drainingAppsModule == null) {
        this.drainingAppsModule = new DrainingAppsModule();
      }
      if (profilesModule == null) {
        this.profilesModule = new ProfilesModule();
      }
      if (snapshotModule == null) {
        this.snapshotModule = new SnapshotModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (viewModule == null) {
        this.viewModule = new ViewModule();
      }
      if (powerConsumptionScannerDbModule == null) {
        this.powerConsumptionScannerDbModule = new PowerConsumptionScannerDbModule();
      }
      if (powerConsumptionModule == null) {
        this.powerConsumptionModule = new PowerConsumptionModule();
      }
      if (cpuMeasurementModule == null) {
        this.cpuMeasurementModule = new CpuMeasurementModule();
      }
      if (ratingModule == null) {
        this.ratingModule = new RatingModule();
      }
      if (foregroundAppsModule == null) {
        this.foregroundAppsModule = new ForegroundAppsModule();
      }
      if (forceStopModule == null) {
        this.forceStopModule = new ForceStopModule();
      }
      if (commonAndroidFroyoServicesModule == null) {
        this.commonAndroidFroyoServicesModule = new CommonAndroidFroyoServicesModule();
      }
      if (accessibilityModule == null) {
        this.accessibilityModule = new AccessibilityModule();
      }
      if (commonAndroidServicesModule == null) {
        this.commonAndroidServicesModule = new CommonAndroidServicesModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected here rather than in build(), so the exception points at the caller that
     * passed it. Calling this again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    /**
     * Optional. build() creates a default one when this is not called.
     */
    public Builder commonAndroidGingerbreadServicesModule(CommonAndroidGingerbreadServicesModule commonAndroidGingerbreadServicesModule) {
      if (commonAndroidGingerbreadServicesModule == null) {
        throw new NullPointerException("commonAndroidGingerbreadServicesModule");
      }
      this.commonAndroidGingerbreadServicesModule = commonAndroidGingerbreadServicesModule;
      return this;
    }

    /**
     * Optional. The ConnectivityManager and WifiManager providers are built from this module, and
     * build() creates a default one when it is not set.
     */
    public Builder connectivityAndroidServicesModule(ConnectivityAndroidServicesModule connectivityAndroidServicesModule) {
      if (connectivityAndroidServicesModule == null) {
        throw new NullPointerException("connectivityAndroidServicesModule");
      }
      this.connectivityAndroidServicesModule = connectivityAndroidServicesModule;
      return this;
    }
  }
}
