package com.avast.android.notification.internal.push.safeguard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same manager as the checker factory, exposed as SafeGuardTracker. A null result from the module
 * throws.
 */
public final class SafeGuardTrackerFactory implements Factory<SafeGuardTracker> {
    private final SafeGuardModule module;
    private final Provider<SafeGuardManager> provider;

    @Override
    public SafeGuardTracker get() {
        return provideTracker();
    }

    public SafeGuardTrackerFactory(SafeGuardModule module,
            Provider<SafeGuardManager> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public SafeGuardTracker provideTracker() {
        return Preconditions.checkNotNull(module.provideTracker(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SafeGuardTracker> create(SafeGuardModule module,
            Provider<SafeGuardManager> provider) {
        return new SafeGuardTrackerFactory(module, provider);
    }
}
