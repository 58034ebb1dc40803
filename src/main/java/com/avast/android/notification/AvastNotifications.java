package com.avast.android.notification;

import com.avast.android.batterysaver.core.NotificationCenterExtension;
import com.avast.android.notification.internal.config.ConfigHolder;
import com.avast.android.notification.internal.config.ConfigProviderModule;
import com.avast.android.notification.internal.di.ComponentHolder2;
import com.avast.android.notification.internal.di.DaggerNotificationComponent;
import com.avast.android.notification.internal.di.NotificationCenterModule;
import com.avast.android.notification.internal.push.NotificationCommandHandler;
import com.avast.android.notification.internal.push.SafeguardConfig;
import com.avast.android.notification.safeguard.SafeGuardChecker;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * API for sending avast! specific notifications.
 * Use {@link #getInstance()} or {@link #initialize(NotificationConfig)}.
 */
@Singleton
public class AvastNotifications {

    private final ConfigHolder configStore;
    /**
     * Wrapped in Lazy so these objects are only created on the first call to get().
     */
    private final Lazy<NotificationController> notificationCenter;
    private final Lazy<NotificationCommandHandler> pushService;
    private final Lazy<SafeguardConfig> pushHandler;
    private final Lazy<SafeGuardChecker> safeGuardManager;

    /**
     * Volatile as well as guarded by the synchronized static methods below.
     */
    private static volatile boolean initialized = false;

    @Inject
    public AvastNotifications(ConfigHolder configStore,
                              Lazy<NotificationController> notificationCenter, Lazy<NotificationCommandHandler> pushService,
                              Lazy<SafeguardConfig> pushHandler, Lazy<SafeGuardChecker> safeGuardManager) {
        this.configStore = configStore;
        this.notificationCenter = notificationCenter;
        this.pushService = pushService;
        this.pushHandler = pushHandler;
        this.safeGuardManager = safeGuardManager;
    }

    /**
     * Sets new notification library configuration.
     *
     * @param config new configuration
     */
    public void updateConfig(NotificationConfig config) {
        configStore.setConfig(config);
    }

    /**
     * Gets configuration for push messages.
     *
     * @return configuration
     */
    public NotificationCenterExtension getPushConfiguration() {
        // The command handler is returned through its NotificationCenterExtension type.
        return pushService.get();
    }


    public com.avast.android.shepherd.config.ShepherdHandler getShepherdHandler() {
        return pushHandler.get();
    }

    /**
     * Gets instance of notifier.
     *
     * @return instance of the notifier
     * @throws IllegalStateException if it was not initialized by
     *                               {@link AvastNotifications#initialize(NotificationConfig)} first.
     */
    public static synchronized AvastNotifications getInstance() throws IllegalStateException {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized yet!");
        }
        // Relies on initialize having stored the component before the flag was set.
        return ComponentHolder2.getComponent().getNotifier();
    }

    /**
     * Returns information, whether the notifier is initialized.
     *
     * @return true if initialized, false otherwise
     */
    public static synchronized boolean isInitialized() {
        return initialized;
    }

    /**
     * Initializes the notification lib, if it has not been initialized yet.
     *
     * @param config configuration of the library
     * @return initialized notifier
     */
    public static synchronized AvastNotifications initialize(NotificationConfig config) {
        AvastNotifications result;
        // A second call ignores the passed config and returns the existing notifier; use
        // updateConfig to change settings afterwards.
        if (isInitialized()) {
            result = getInstance();
        } else {
            // The component must be stored before the flag is set, because getInstance reads it as
            // soon as initialized is true.
            ComponentHolder2.setComponent(DaggerNotificationComponent.builder()
                .setNotificationCenterModule(
                    new NotificationCenterModule(config.getContext(), config.getTracker(), config.getBurger(),
                        config.getSettings()))
                .setConfigProviderModule(new ConfigProviderModule(new ConfigHolder(config))).build());
            initialized = true;
            result = getInstance();
        }
        return result;
    }

    /**
     * Returns notification center. This object can be used to send visual notifications in the notification bar.
     *
     * @return instance of {@link NotificationController}
     */
    public NotificationController getNotificationCenter() {
        return notificationCenter.get();
    }

}
