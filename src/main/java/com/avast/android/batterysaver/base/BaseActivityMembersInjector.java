package com.avast.android.batterysaver.base;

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

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {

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

    public BaseActivityMembersInjector(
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
        // Asserts run only with assertions enabled. Otherwise a null provider surfaces as a
        // NullPointerException at the first injection.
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

    @Override
    public void injectMembers(BaseActivity instance) {
        // Same as injectFields, including the null check.
        injectFields(instance);
    }

    /**
     * Factory equivalent to the constructor; the provider order must match it exactly.
     */
    public static MembersInjector<BaseActivity> create(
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
        return new BaseActivityMembersInjector(
                trackerProvider,
                busProvider,
                settingsProvider,
                eulaHelperProvider,
                burgerTrackerProvider,
                facebookClientProvider,
                appStateResolverProvider,
                profileLoaderHelperProvider,
                runningAppsTrackerProvider,
                batteryChangeManagerProvider,
                profileManagerProvider);
    }

    /**
     * Throws on a null instance before touching any provider. Every field is overwritten on each
     * call.
     */
    public void injectFields(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mTracker = trackerProvider.get();
        instance.mBus = busProvider.get();
        instance.mSettings = settingsProvider.get();
        instance.mEulaHelper = eulaHelperProvider.get();
        instance.mBurgerTracker = burgerTrackerProvider.get();
        instance.mFacebookAppEventsLoggerClient = facebookClientProvider.get();
        instance.mAppStateResolver = appStateResolverProvider.get();
        instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
        instance.mRunningAppsTracker = runningAppsTrackerProvider.get();
        instance.mBatteryChangeManager = batteryChangeManagerProvider.get();
        instance.mProfileManager = profileManagerProvider.get();
    }

    /**
     * Single-field setters for injecting one member at a time. They have no explicit null check,
     * so a null instance fails on field access.
     */
    public static void injectTracker(BaseActivity instance, Provider<Tracker> trackerProvider) {
        instance.mTracker = trackerProvider.get();
    }

    public static void injectBus(BaseActivity instance, Provider<EventBus> busProvider) {
        instance.mBus = busProvider.get();
    }

    public static void injectSettings(BaseActivity instance, Provider<Settings2> settingsProvider) {
        instance.mSettings = settingsProvider.get();
    }

    public static void injectEulaHelper(BaseActivity instance, Provider<EulaManager> eulaHelperProvider) {
        instance.mEulaHelper = eulaHelperProvider.get();
    }

    public static void injectBurgerTracker(BaseActivity instance, Provider<BurgerEventTracker> burgerTrackerProvider) {
        instance.mBurgerTracker = burgerTrackerProvider.get();
    }

    public static void injectFacebookClient(BaseActivity instance, Provider<FacebookTracker> facebookClientProvider) {
        instance.mFacebookAppEventsLoggerClient = facebookClientProvider.get();
    }

    public static void injectAppStateResolver(BaseActivity instance, Provider<RunningAppsAlertPolicy> appStateResolverProvider) {
        instance.mAppStateResolver = appStateResolverProvider.get();
    }

    public static void injectProfileLoaderHelper(BaseActivity instance, Provider<ProfileRepository> profileLoaderHelperProvider) {
        instance.mProfileLoaderHelper = profileLoaderHelperProvider.get();
    }

    public static void injectRunningAppsTracker(BaseActivity instance, Provider<RunningAppRatingsManager> runningAppsTrackerProvider) {
        instance.mRunningAppsTracker = runningAppsTrackerProvider.get();
    }

    public static void injectBatteryChangeManager(BaseActivity instance, Provider<BatteryTimeEstimator> batteryChangeManagerProvider) {
        instance.mBatteryChangeManager = batteryChangeManagerProvider.get();
    }

    public static void injectProfileManager(BaseActivity instance, Provider<ActiveProfileManager> profileManagerProvider) {
        instance.mProfileManager = profileManagerProvider.get();
    }
}
