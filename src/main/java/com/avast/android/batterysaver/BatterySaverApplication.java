package com.avast.android.batterysaver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.avast.android.account.AccountConfig;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.batterysaver.adc.AdcController;
import com.avast.android.batterysaver.battery.BatteryNotifier;
import com.avast.android.batterysaver.battery.BatteryPercentageProducer;
import com.avast.android.batterysaver.battery.BatteryTimeEstimator;
import com.avast.android.batterysaver.battery.PowerEventProducer;
import com.avast.android.batterysaver.burger.BurgerManager;
import com.avast.android.batterysaver.bus.BusEventLogger;
import com.avast.android.batterysaver.chargingscreen.ChargingController;
import com.avast.android.batterysaver.connectivity.InternetConnectivityManager;
import com.avast.android.batterysaver.core.CrashlyticsKit;
import com.avast.android.batterysaver.core.DebugLogSwitch;
import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.FacebookTracker;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.MultiDexInstaller;
import com.avast.android.batterysaver.core.OutOfMemoryErrorHandler;
import com.avast.android.batterysaver.core.PartnerIdInitializer;
import com.avast.android.batterysaver.core.PowerConsumptionScanner;
import com.avast.android.batterysaver.core.PushInitializer;
import com.avast.android.batterysaver.core.TaggedLogger;
import com.avast.android.batterysaver.core.Tracker;
import com.avast.android.batterysaver.device.settings.user.UserSettingsObserver;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.feed.FeedInitializer;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityUtils;
import com.avast.android.batterysaver.gdpr.GdprService;
import com.avast.android.batterysaver.geofencing.GeofencingManager;
import com.avast.android.batterysaver.ignored.IgnoredAppsManager;
import com.avast.android.batterysaver.logging.CrashlyticsAlfLogger;
import com.avast.android.batterysaver.logging.FirebaseAlfLogger;
import com.avast.android.batterysaver.logging.LogTags;
import com.avast.android.batterysaver.profile.ActiveProfileManager;
import com.avast.android.batterysaver.profile.BuiltInProfileUpdater;
import com.avast.android.batterysaver.profile.ProfileSettingsSyncer;
import com.avast.android.batterysaver.profile.notification.ProfileNotificationManager;
import com.avast.android.batterysaver.receiver.BatteryMonitorReceiver;
import com.avast.android.batterysaver.receiver.NetworkChangeReceiver;
import com.avast.android.batterysaver.receiver.TimeChangesReceiver;
import com.avast.android.batterysaver.running.RunningAppRatingsManager;
import com.avast.android.batterysaver.running.RunningAppsMeasurementIntentService;
import com.avast.android.batterysaver.scanner.drainers.DrainingAppsManager;
import com.avast.android.batterysaver.service.CheckCleanupStateJob;
import com.avast.android.batterysaver.service.KeepAliveService;
import com.avast.android.batterysaver.service.LastRunUpdaterService;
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
import com.avast.android.batterysaver.subscription.SubscriptionVerificationJob;
import com.avast.android.batterysaver.util.AnalyticsHelper;
import com.avast.android.batterysaver.util.TrackingUtils;
import com.avast.android.batterysaver.util.ViewServerLifecycle;
import com.avast.android.batterysaver.appwidget.StopAppsWidgetManager;
import com.avast.android.batterysaver.wififencing.WififenceManager;
import com.avast.android.charging.Charging;
import com.avast.android.feed.Feed;
import com.avast.android.partner.PartnerIdProvider;
import com.avast.android.partner.PartnerIdReceiver;
import com.avast.android.subscription.premium.PremiumService;
import com.evernote.android.job.JobManager;
import com.facebook.appevents.AppEventsLogger;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import dagger.Lazy;

import eu.inloop.easygcm.GcmListener;
import eu.inmite.android.fw.FrameworkApplication;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Application entry point. It builds the DI graph, runs settings upgrades or migrations, and
 * starts the EULA-gated services.
 */
public class BatterySaverApplication extends FrameworkApplication implements GcmListener {

    private BatterySaverComponent appComponent;

    private RefWatcher refWatcher;

    /**
     * Set by a first run in upgradeSettings and consumed once by initChargingScreen.
     */
    private boolean resetWelcomeCard = false;
    /**
     * Set by migrateSettings on a version bump and consumed once by initFeed.
     */
    private boolean resetRatingCard;

    @Inject
    Tracker mTracker;

    @Inject
    FacebookTracker mFacebookAppEventsLoggerClient;

    @Inject
    ViewServerLifecycle mViewServerActivityCallbacks;

    @Inject
    EulaManager mEulaHelper;

    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    PowerEventProducer mPowerEventProducer;

    @Inject
    BatteryPercentageProducer mBatteryPercentageProducer;

    @Inject
    SettingsEventProducer mSettingsProducer;

    @Inject
    ScreenEventSubscriber mScreenEventSubscriber;

    @Inject
    Settings2 mSettings;

    @Inject
    IgnoredAppsManager mIgnoredAppHelper;

    @Inject
    WififenceManager mWififenceManager;

    @Inject
    NetworkChangeReceiver mConnectivityChangeReceiver;

    @Inject
    SaverSettings mOldSettings;

    @Inject
    BatteryStatsSettings mSecureSettings;

    @Inject
    BuiltInProfileUpdater mProfileInitHelper;

    @Inject
    GeofencingManager mGeofencingManager;

    @Inject
    GdprService mGdprService;

    @Inject
    PartnerIdInitializer mPartnerInitializer;

    @Inject
    AdcController mAdcInitializer;

    @Inject
    Lazy<ChargingController> mChargingScreenInitializer;

    @Inject
    FeedbackManager mFfl2;

    @Inject
    PushInitializer mAvastPushInitializer;

    @Inject
    BatteryTimeEstimator mBatteryChangeManager;

    @Inject
    Lazy<DrainingAppsManager> mDrainingAppsManagerLazy;

    @Inject
    Lazy<ProfileNotificationManager> mProfileNotificationManagerLazy;

    @Inject
    StopAppsWidgetManager mStopAppsWidgetManager;

    @Inject
    SubscriptionProvider mSubscriptionInitializer;

    @Inject
    Lazy<PremiumService> mPremiumServiceLazy;

    @Inject
    BatteryNotifier mBatterySoundController;

    @Inject
    BurgerManager mBurgerInitializer;

    @Inject
    ShepherdInitializer mShepherdInitializer;

    @Inject
    EventBus mBus;

    @Inject
    PowerConsumptionScanner mAppConsumptionSubscriber;

    @Inject
    PowerDisconnectedSubscriber mPowerDisconnectedEventSubscriber;

    @Inject
    ActiveProfileManager mProfileManager;

    @Inject
    BusEventLogger mBusLogger;

    @Inject
    RunningAppsAlertPolicy mAppStateResolver;

    @Inject
    ProfileSettingsSyncer mUserChangesSubscriber;

    @Inject
    InternetConnectivityManager mInternetConnectivityManager;

    @Inject
    RunningAppRatingsManager mRunningAppsTracker;

    @Inject
    DevSettings mDevSettings;

    @Inject
    Lazy<Charging> mCharging;

    @Inject
    Lazy<FeedInitializer> mFeedInitializerLazy;

    public static BatterySaverApplication fromContext(Context context) {
        // Throws ClassCastException if the application context is not this class.
        return (BatterySaverApplication) context.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so whatever MultiDexInstaller sets up is in place before any other
        // init here.
        super.attachBaseContext(base);
        MultiDexInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        enableStrictMode();
        initCoreServices();
        initShepherd();
        initLoggers();
        initComponent(); //initializes appComponent, inject() method and trigger DI
        // All @Inject fields are null before initComponent. Every step from here on depends on it
        // having run.
        initPartner();
        initAdc();
        initAccount();
        initTrackingAndPartner();
        initCrashlytics();
        initGdpr();
        // Initialization and config listeners come after initGdpr and the tracking setup.
        mShepherdInitializer.initialize();
        mShepherdInitializer.registerConfigListeners();
        initBurger();
        registerActivityLifecycleCallbacks(mViewServerActivityCallbacks);
        mViewServerActivityCallbacks.setViewServerEnabled(mDevSettings.isViewServerEnabled());
        initFonts();
        // true means mSettings needed an upgrade. Migration, saving and onFirstRunComplete run
        // only when it is false.
        boolean firstRun = upgradeSettings();
        if (!firstRun) {
            migrateSettings();
            saveSettings();
            onFirstRunComplete();
        }

        // initPush receives the same flag, so it can tell a run that upgraded settings from a
        // normal start.
        initPush(firstRun);

        JobManager.create(this).addJobCreator(new com.avast.android.batterysaver.core.JobCreator());

        // Until the EULA is accepted, no receivers, subscribers, jobs, feed or charging screen are
        // started.
        if (mEulaHelper.isAccepted()) {
            initAfterEulaAccepted();
        }
    }

    /**
     * Expects the EULA to be accepted; onCreate calls it only in that case. Bus registration comes
     * before the managers and receivers that post events start.
     */
    public void initAfterEulaAccepted() {

        LogTags.COMMON.debug("initAfterEulaAccepted");
        registerPowerProducers();
        registerSubscribers();
        mProfileManager.start();
        startReceivers();
        startKeepAlive();
        LastRunUpdaterService.start(BatterySaverApplication.this);
        mRunningAppsTracker.start();

        mUserSettingsChangePublisher.start();
        RunningAppsMeasurementIntentService.startScheduling(this, true);
        initSubscription();
        startCleanupJobs();
        initFeed();
        initChargingScreen();
    }

    @Override
    protected void enableStrictMode() {
    }

    private void initCoreServices() {
        OutOfMemoryErrorHandler.install(this, false);
    }

    private void initShepherd() {
        ShepherdInitializer.sendDeviceIdentifiers(this);

        refWatcher = installLeakCanary();
    }

    private void initLoggers() {
        TaggedLogger.addLogger(new FirebaseAlfLogger());
        TaggedLogger.addLogger(new DebugLogSwitch(false));
    }

    private void initTrackingAndPartner() {

        // Read once. Changes to the settings or tracking state later in this process do not switch
        // trackers on or off.
        final boolean isTrackingAllowed = mSecureSettings.isAnalyticsEnabled() && TrackingUtils.isTrackingAllowed();
        PartnerIdProvider.getInstance().register(new PartnerIdReceiver() {

            @Override
            public int getType() {
                return 0;
            }

            @Override
            public void setPartnerId(String partnerId) {
                // report the partner id as custom dimension 5
                mTracker.setCustomDimension(5, partnerId);
            }
        });

        // Custom dimension 10 gets "true" or "false" from the accessibility service state.
        mTracker.setCustomDimension(10, String.valueOf(AccessibilityUtils.isServiceEnabled(this)));

        // When tracking is not allowed, the Facebook and AppsFlyer setups are skipped and the
        // opt-out flag is set instead.
        if (isTrackingAllowed) {
            AppEventsLogger.activateApp(this);

            AnalyticsHelper.initAppsFlyer(this);
        } else {
            AnalyticsHelper.setOptOut(this, true);
        }
    }

    private void initCrashlytics() {
        Fabric.with(getApplicationContext(), new CrashlyticsKit());
        if (mSecureSettings.isCrashReportingEnabled()) {
            CrashlyticsKit.setEnabled(mSecureSettings.getProfileId());
        }

        //initialize crashlytics logger once Crashlytics kit is enabled
        TaggedLogger.addLogger(new CrashlyticsAlfLogger());
        TaggedLogger.addLogger(new FirebaseAlfLogger());
    }

    private void initBurger() {
        mBurgerInitializer.initialize();
    }

    private void initAdc() {
        // The same three-part condition gates initChargingScreen. Any one of them false makes both
        // use the mFfl2 variant.
        if (mSettings.isCloudEnabled() && mFfl2.isAccountsRequired() && mFfl2.isEnabled()) {
            mAdcInitializer.initAdc();
        } else {
            mAdcInitializer.register(mFfl2);
        }
    }

    private void initChargingScreen() {
        if (mSettings.isCloudEnabled() && mFfl2.isAccountsRequired() && mFfl2.isEnabled()) {
            mChargingScreenInitializer.get().initialize();
        } else {
            mChargingScreenInitializer.get().register(mFfl2);
        }

        // Cleared right after use, so the welcome card is reset at most once per upgrade. If the
        // EULA is still unaccepted, the flag waits until initAfterEulaAccepted runs.
        if (resetWelcomeCard) {
            Charging.getInstance().getSettings().setWelcomeCardDismissed(false);
            resetWelcomeCard = false;
        }
    }

    private void initAccount() {

        //initialize the AvastAccountManager
        AccountConfig config = AccountConfig.builder()
                .setContext(this)
                .setIdentityProvider(mFfl2)
                .setClientId("http://identity.example")
                .setClientSecret("http://config.example")
                .build();
        // A RuntimeException here is logged and swallowed, so startup continues without an
        // initialized account manager.
        try {
            // Initializes account manager
            AvastAccountManager.getInstance().initialize(config);
        } catch (RuntimeException ex) {
            LogTags.COMMON.error(ex, "Possible read of UUID on FFL2 account. See ABS-798.");
        }
    }

    /**
     * Can be overridden in a subclass to provide a custom {@link RefWatcher} instance.
     *
     * @return The {@link RefWatcher} instance to be used by the app.
     */
    protected RefWatcher installLeakCanary() {
        return LeakCanary.install(this);
    }

    private void initComponent() {
        appComponent = buildComponent();
        // Fills every @Inject field of this application from the new component.
        appComponent.inject(this);
    }

    private void initPartner() {
        mPartnerInitializer.initialize();

    }

    private void initFonts() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Semibold.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    private void initGdpr() {
        mGdprService.initIfNeeded();
    }

    private void initPush(boolean firstRun) {
        mAvastPushInitializer.initialize(firstRun);
    }

    /**
     * Only premium users get geofencing enabled. mPremiumServiceLazy is first resolved here.
     */
    private void initSubscription() {
        if (mEulaHelper.isAccepted()) {
            mSubscriptionInitializer.initialize();
            //initialize geofencing
            if (mPremiumServiceLazy.get().isPremium()) {
                mGeofencingManager.enableGeofencing();
            }
        }
    }

    private void initFeed() {
        LogTags.FEED.debug("inits feed from application");
        final Feed feed = mFeedInitializerLazy.get().getFeed();
        //reset old settings of feed
        if (resetRatingCard) {
            feed.getConsumedCardsManager().resetBatch(".*rating.*");
            resetRatingCard = false;
        }
    }

    protected BatterySaverComponent buildComponent() {
        return AppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Runs the full first-run setup when mSettings reports it needs an upgrade. The current
     * version code is stored and saved at the end.
     */
    private boolean upgradeSettings() {
        final boolean firstRun = mSettings.isFirstLaunch();
        if (firstRun) {
            // Must precede the version write below. It may copy an old version into mSettings, and
            // that value is then overwritten.
            resetOldSettingsIfNeeded();

            mProfileInitHelper.applyInitialDeviceStates();
            mProfileInitHelper.applyHardwareAvailability();
            mProfileInitHelper.applyAdvancedSettings();
            mProfileInitHelper.updateProfileNames();

            mIgnoredAppHelper.ignoreDefaultApps();
            mIgnoredAppHelper.ignoreHomeApps();
            mIgnoredAppHelper.ignoreWallpaperApps();
            mIgnoredAppHelper.ignoreAvastApps();
            mIgnoredAppHelper.ignoreOemDefinedApps();

            mSettings.setLastVersionCode(getVersionCode(this));
            mSettings.markFirstLaunch();
            // Consumed later by initChargingScreen, and only after the EULA is accepted.
            resetWelcomeCard = true;
        }
        return firstRun;
    }

    /**
     * An old-settings version of -1 means there is nothing to carry over. An older version below
     * 2000 goes to resetEula. Example: 1900 to 3100 calls resetEula; 2100 to 3100 does not.
     */
    private void resetOldSettingsIfNeeded() {
        final int oldVersionCode = takeOldSettingsVersion();
        if (oldVersionCode > -1) {
            //it is upgrade from older version
            if (getVersionCode(this) > oldVersionCode) {
                if (oldVersionCode < 2000) {
                    resetEula();
                }
            }
        }
    }

    /**
     * Applies each step whose threshold the stored version is at or below. Example: stored 2300
     * and current 3100 run wallpaper, Avast and OEM-defined ignores, enableAllProfiles, the view
     * server flag and the bluetooth replacement. They skip default apps (2300 > 2217) and home
     * apps (2300 > 2290).
     */
    private void migrateSettings() {
        final int bumpedVersionCode = getVersionCode(this);
        final int originalVersion = mSettings.getLastVersionCode();
        // A stored code of -1 skips every step. So does a current code that is not greater,
        // including the -1 from a failed getVersionCode.
        if (originalVersion > -1) {
            if (bumpedVersionCode > originalVersion) {
                if (originalVersion <= 2217) {
                    mIgnoredAppHelper.ignoreDefaultApps();
                }
                if (originalVersion <= 2290) {
                    mIgnoredAppHelper.ignoreHomeApps();
                }
                if (originalVersion <= 2348) {
                    mIgnoredAppHelper.ignoreWallpaperApps();
                }

                if (originalVersion <= 2348) {
                    mIgnoredAppHelper.ignoreAvastApps();
                }
                if (originalVersion <= 3067) {
                    mIgnoredAppHelper.ignoreOemDefinedApps();
                }
                if (originalVersion <= 2348) {
                    mProfileInitHelper.enableAllProfiles();
                }

                if (originalVersion <= 2607) {
                    mDevSettings.setViewServerEnabled(true);
                }
                if (originalVersion <= 2977) {
                    mProfileInitHelper.replaceBluetoothOnIfConnected();
                }
                resetRatingCard = true;
            }
        }
        // Written even when no step ran, so the steps above run only on the first start after a
        // bump.
        mSettings.setLastVersionCode(bumpedVersionCode);
    }

    /**
     * Moves the old version into mSettings and writes -1 back, so a later call finds nothing to
     * move.
     */
    private int takeOldSettingsVersion() {
        final int version = mOldSettings.getLastVersionCode();
        if (version > -1) {
            //copy old version code to new preferences
            mSettings.setLastVersionCode(version);
            mOldSettings.setLastVersionCode(-1);
        }
        return version;
    }

    private void resetEula() {
        if (mOldSettings.isEulaAccepted()) {
            mEulaHelper.markAccepted();
        }
    }

    private void saveSettings() {
        mSettings.storeLastSdkVersion();
    }

    private void onFirstRunComplete() {
    }

    private void registerPowerProducers() {
        mBus.register(mPowerEventProducer);
        mBus.register(mBatteryPercentageProducer);
        mBus.register(mSettingsProducer);
    }

    private void registerSubscribers() {


        // This application is registered on the bus too, ahead of the other subscribers.
        mBus.register(this);
        mBus.register(mAppConsumptionSubscriber);
        mBus.register(mBatteryChangeManager);
        mBus.register(mBusLogger);
        mBus.register(mInternetConnectivityManager);
        mBus.register(mPowerDisconnectedEventSubscriber);
        mBus.register(mProfileManager);
        // The first get() creates the lazy instance. The same instance is registered here and
        // reused afterwards.
        mBus.register(mProfileNotificationManagerLazy.get());
        mBus.register(mScreenEventSubscriber);
        mBus.register(mUserChangesSubscriber);
        mBus.register(mWififenceManager);
        mBus.register(mRunningAppsTracker);
        mBus.register(mDrainingAppsManagerLazy.get());
        mBus.register(mBatterySoundController);
        mBus.register(mGeofencingManager);
        mBus.register(mStopAppsWidgetManager);
        mBus.register(mAppStateResolver);
        mBus.register(appComponent.crossPromoManager());
    }

    private void startReceivers() {
        BatteryMonitorReceiver.register(this);
        mConnectivityChangeReceiver.register(this);
        TimeChangesReceiver.register(this);
    }

    private void startKeepAlive() {
        KeepAliveService.start(this);
    }

    private void startCleanupJobs() {
        if (mSettings.isJunkDataNotificationEnabled()) {
            CheckCleanupStateJob.scheduleDelayedScan();
        }

        SubscriptionVerificationJob.scheduleVerification();
    }

    public static int getVersionCode(Context context) {
        final PackageManager pm = context.getPackageManager();
        // Stays -1 when the package lookup fails, and callers compare against it as a version
        // code.
        int versionCode = -1;
        try {
            versionCode = pm.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Should not happen.
            LogTags.COMMON.fatal(e, "Can't read own versionCode.");
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionName = null;
        try {
            versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogTags.COMMON.fatal(e, "Can't read own versionName.");
        }
        return versionName;
    }

    public BatterySaverComponent getComponent() {
        return appComponent;
    }

    public static boolean isDevBuild() {
        return false;
    }

    /**
     * Stetho's network inspection (GdprService's client) goes with the developer build.
     */
    public static boolean isStethoEnabled() {
        return isDevBuild();
    }

    public RefWatcher getRefWatcher() {
        return refWatcher;
    }

    @Override
    public void onRegistrationResult(String s) {
    }

    @Override
    public void onMessage(String s, Bundle bundle) {
    }

    @Override
    public void startActivity(Intent intent) {
        // mCharging is injected, so this needs initComponent to have run. If Charging handles the
        // intent, the normal start is skipped.
        final boolean handled = mCharging.get().handleApplicationStartActivity(intent, null);
        LogTags.COMMON.debug("[BatterySaverApplication] startActivity: intent = " + intent + "; handled = " + handled);

        if (!handled) {
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        // Same rule as the single-argument version; the options are passed to Charging and, when
        // unhandled, to the normal start.
        final boolean handled = mCharging.get().handleApplicationStartActivity(intent, options);
        LogTags.COMMON.debug("[BatterySaverApplication] startActivity: intent = " + intent + "; options = " + options +
                "; handled = " + handled);

        if (!handled) {
            super.startActivity(intent, options);
        }
    }
}
