package com.avast.android.batterysaver.app.home;

import com.avast.android.batterysaver.base.BaseActivity;
import com.avast.android.batterysaver.battery.BatteryChangeManager;
import com.avast.android.batterysaver.profile.ProfileManager;
import com.avast.android.batterysaver.profile.ProfileStorage;
import com.avast.android.batterysaver.settings.DrainingAppsNotificationSettingsHelper;
import com.avast.android.batterysaver.settings.SaverStateHelper;
import com.avast.android.batterysaver.settings.Settings;
import com.avast.android.batterysaver.util.TimeUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a HomeActivity. Fields of the base class are filled first, then the
 * fields declared on HomeActivity itself.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<BatteryChangeManager> batteryChangeManagerProvider;
    private final Provider<Bus> busProvider;
    private final Provider<SaverStateHelper> saverStateHelperProvider;
    private final Provider<Settings> settingsProvider;
    private final Provider<TimeUtil> timeUtilProvider;
    private final Provider<ProfileManager> profileManagerProvider;
    private final Provider<ProfileStorage> profileStorageProvider;
    private final Provider<EstimateChangeAnimationHelper> estimateAnimHelperProvider;
    private final Provider<DrainingAppsNotificationSettingsHelper> drainingAppsNotificationSettingsHelperProvider;

    /**
     * Providers are kept rather than instances, so every injectMembers call asks each provider
     * again. The asserts run only when assertions are enabled; otherwise a null provider fails
     * later, at get().
     */
    public HomeActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<BatteryChangeManager> batteryChangeManagerProvider, Provider<Bus> busProvider, Provider<SaverStateHelper> saverStateHelperProvider, Provider<Settings> settingsProvider, Provider<TimeUtil> timeUtilProvider, Provider<ProfileManager> profileManagerProvider, Provider<ProfileStorage> profileStorageProvider, Provider<EstimateChangeAnimationHelper> estimateAnimHelperProvider, Provider<DrainingAppsNotificationSettingsHelper> drainingAppsNotificationSettingsHelperProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert batteryChangeManagerProvider != null;
        this.batteryChangeManagerProvider = batteryChangeManagerProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert saverStateHelperProvider != null;
        this.saverStateHelperProvider = saverStateHelperProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert timeUtilProvider != null;
        this.timeUtilProvider = timeUtilProvider;
        assert profileManagerProvider != null;
        this.profileManagerProvider = profileManagerProvider;
        assert profileStorageProvider != null;
        this.profileStorageProvider = profileStorageProvider;
        assert estimateAnimHelperProvider != null;
        this.estimateAnimHelperProvider = estimateAnimHelperProvider;
        assert drainingAppsNotificationSettingsHelperProvider != null;
        this.drainingAppsNotificationSettingsHelperProvider = drainingAppsNotificationSettingsHelperProvider;
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // A null activity fails here with a clear message rather than somewhere inside the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields must be set before subclass fields, so this call has to stay first.
        baseInjector.injectMembers(instance);
        // Fields are assigned one by one. If a provider throws, the fields after it stay unset.
        instance.mBatteryChangeManager = batteryChangeManagerProvider.get();
        instance.mBus = busProvider.get();
        instance.mSaverStateHelper = saverStateHelperProvider.get();
        instance.mSettings = settingsProvider.get();
        instance.mTimeUtil = timeUtilProvider.get();
        instance.mProfileManager = profileManagerProvider.get();
        instance.mProfileStorage = profileStorageProvider.get();
        instance.mEstimateAnimHelper = estimateAnimHelperProvider.get();
        instance.mDrainingAppsNotificationSettingsHelper = drainingAppsNotificationSettingsHelperProvider.get();
    }

    /**
     * Static factory that takes the same arguments, in the same order, as the constructor.
     */
    public static MembersInjector<HomeActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<BatteryChangeManager> batteryChangeManagerProvider, Provider<Bus> busProvider, Provider<SaverStateHelper> saverStateHelperProvider, Provider<Settings> settingsProvider, Provider<TimeUtil> timeUtilProvider, Provider<ProfileManager> profileManagerProvider, Provider<ProfileStorage> profileStorageProvider, Provider<EstimateChangeAnimationHelper> estimateAnimHelperProvider, Provider<DrainingAppsNotificationSettingsHelper> drainingAppsNotificationSettingsHelperProvider) {
        return new HomeActivity_MembersInjector(baseInjector, batteryChangeManagerProvider, busProvider, saverStateHelperProvider, settingsProvider, timeUtilProvider, profileManagerProvider, profileStorageProvider, estimateAnimHelperProvider, drainingAppsNotificationSettingsHelperProvider);
    }
}
