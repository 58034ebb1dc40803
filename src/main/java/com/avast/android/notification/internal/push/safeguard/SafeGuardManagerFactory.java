package com.avast.android.notification.internal.push.safeguard;

import com.avast.android.burger.EventTracker;
import com.avast.android.notification.internal.config.ConfigSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() constructs a new SafeGuardManager from fresh provider values. No instance is kept
 * here.
 */
public final class SafeGuardManagerFactory implements Factory<SafeGuardManager> {
    private final Provider<EventTracker> trackerProvider;
    private final Provider<ConfigSource> notificationConfigProvider;
    private final Provider<TimestampStore> timestampStoreProvider;
    private final Provider<SafeGuardConfig> safeGuardConfigProvider;

    @Override
    public SafeGuardManager get() {
        return create();
    }

    public SafeGuardManagerFactory(Provider<EventTracker> trackerProvider,
            Provider<ConfigSource> notificationConfigProvider,
            Provider<TimestampStore> timestampStoreProvider,
            Provider<SafeGuardConfig> safeGuardConfigProvider) {
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert notificationConfigProvider != null;
        this.notificationConfigProvider = notificationConfigProvider;
        assert timestampStoreProvider != null;
        this.timestampStoreProvider = timestampStoreProvider;
        assert safeGuardConfigProvider != null;
        this.safeGuardConfigProvider = safeGuardConfigProvider;
    }

    public SafeGuardManager create() {
        // Argument order must match the SafeGuardManager constructor: tracker, config source,
        // timestamp store, safeguard config.
        return new SafeGuardManager(trackerProvider.get(), notificationConfigProvider.get(), timestampStoreProvider.get(), safeGuardConfigProvider.get());
    }

    public static Factory<SafeGuardManager> create(Provider<EventTracker> trackerProvider,
            Provider<ConfigSource> notificationConfigProvider,
            Provider<TimestampStore> timestampStoreProvider,
            Provider<SafeGuardConfig> safeGuardConfigProvider) {
        return new SafeGuardManagerFactory(trackerProvider, notificationConfigProvider, timestampStoreProvider, safeGuardConfigProvider);
    }
}
