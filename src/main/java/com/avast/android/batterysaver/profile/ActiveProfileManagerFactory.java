package com.avast.android.batterysaver.profile;

import android.content.Context;

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.profile.notification.ProfileNotificationManager;
import com.avast.android.batterysaver.eula.EulaManager;
import com.avast.android.batterysaver.settings.BatteryStatsSettings;
import com.avast.android.batterysaver.settings.Settings2;
import com.avast.android.subscription.premium.PremiumService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ActiveProfileManager from providers. Each get() resolves every provider again and
 * constructs a new instance.
 */
public final class ActiveProfileManagerFactory implements Factory<ActiveProfileManager> {

    private final Provider<Context> contextProvider;

    private final Provider<Settings2> generalSettingsProvider;

    private final Provider<BatteryStatsSettings> profileSettingsProvider;

    private final Provider<ProfileRepository> profileLoaderProvider;

    private final Provider<FileProfileStorage> profileStorageProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<ProfileApplier> profileWatcherProvider;

    private final Provider<ProfileNotificationManager> notificationManagerProvider;

    private final Provider<EulaManager> eulaManagerProvider;

    private final Provider<BuiltInProfileUpdater> profileMonitorProvider;

    private final Provider<PremiumService> subscriptionServiceProvider;

    public ActiveProfileManagerFactory(Provider<Context> contextProvider,
            Provider<Settings2> generalSettingsProvider,
            Provider<BatteryStatsSettings> profileSettingsProvider,
            Provider<ProfileRepository> profileLoaderProvider,
            Provider<FileProfileStorage> profileStorageProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ProfileApplier> profileWatcherProvider,
            Provider<ProfileNotificationManager> notificationManagerProvider,
            Provider<EulaManager> eulaManagerProvider,
            Provider<BuiltInProfileUpdater> profileMonitorProvider,
            Provider<PremiumService> subscriptionServiceProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider fails
        // later, at get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert generalSettingsProvider != null;
        this.generalSettingsProvider = generalSettingsProvider;
        assert profileSettingsProvider != null;
        this.profileSettingsProvider = profileSettingsProvider;
        assert profileLoaderProvider != null;
        this.profileLoaderProvider = profileLoaderProvider;
        assert profileStorageProvider != null;
        this.profileStorageProvider = profileStorageProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert profileWatcherProvider != null;
        this.profileWatcherProvider = profileWatcherProvider;
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert eulaManagerProvider != null;
        this.eulaManagerProvider = eulaManagerProvider;
        assert profileMonitorProvider != null;
        this.profileMonitorProvider = profileMonitorProvider;
        assert subscriptionServiceProvider != null;
        this.subscriptionServiceProvider = subscriptionServiceProvider;
    }

    @Override
    public ActiveProfileManager get() {
        // Argument order must match the constructor parameters one to one.
        return new ActiveProfileManager(
                contextProvider.get(),
                generalSettingsProvider.get(),
                profileSettingsProvider.get(),
                profileLoaderProvider.get(),
                profileStorageProvider.get(),
                eventBusProvider.get(),
                profileWatcherProvider.get(),
                notificationManagerProvider.get(),
                eulaManagerProvider.get(),
                profileMonitorProvider.get(),
                subscriptionServiceProvider.get());
    }

    /**
     * Static entry point; equivalent to calling the constructor.
     */
    public static Factory<ActiveProfileManager> create(Provider<Context> contextProvider,
            Provider<Settings2> generalSettingsProvider,
            Provider<BatteryStatsSettings> profileSettingsProvider,
            Provider<ProfileRepository> profileLoaderProvider,
            Provider<FileProfileStorage> profileStorageProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ProfileApplier> profileWatcherProvider,
            Provider<ProfileNotificationManager> notificationManagerProvider,
            Provider<EulaManager> eulaManagerProvider,
            Provider<BuiltInProfileUpdater> profileMonitorProvider,
            Provider<PremiumService> subscriptionServiceProvider) {
        return new ActiveProfileManagerFactory(contextProvider, generalSettingsProvider, profileSettingsProvider, profileLoaderProvider, profileStorageProvider, eventBusProvider, profileWatcherProvider, notificationManagerProvider, eulaManagerProvider, profileMonitorProvider, subscriptionServiceProvider);
    }

}
