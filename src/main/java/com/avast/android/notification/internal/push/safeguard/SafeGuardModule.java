package com.avast.android.notification.internal.push.safeguard;

import com.avast.android.notification.internal.push.SafeguardConfig;
import com.avast.android.notification.safeguard.SafeGuardChecker;

import dagger.Module;
import dagger.Provides;

/**
 * SafeGuardManager is a singleton, so the checker and the tracker are the same instance:
 * timestamps recorded through the tracker are the ones the checker counts.
 */
@Module
public class SafeGuardModule {
    @Provides
    public SafeGuardChecker provideChecker(SafeGuardManager manager) {
        return manager;
    }

    @Provides
    public SafeGuardTracker provideTracker(SafeGuardManager manager) {
        return manager;
    }

    @Provides
    public SafeGuardConfig provideConfig(SafeguardConfig config) {
        return config;
    }
}
