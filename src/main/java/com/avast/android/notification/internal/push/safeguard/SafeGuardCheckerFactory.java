package com.avast.android.notification.internal.push.safeguard;

import com.avast.android.notification.safeguard.SafeGuardChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns the SafeGuardManager from the provider as a SafeGuardChecker. A null from the module
 * throws with the given message.
 */
public final class SafeGuardCheckerFactory implements Factory<SafeGuardChecker> {
    private final SafeGuardModule module;
    private final Provider<SafeGuardManager> provider;

    @Override
    public SafeGuardChecker get() {
        return provideChecker();
    }

    public SafeGuardCheckerFactory(SafeGuardModule module,
            Provider<SafeGuardManager> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public SafeGuardChecker provideChecker() {
        return Preconditions.checkNotNull(module.provideChecker(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SafeGuardChecker> create(SafeGuardModule module,
            Provider<SafeGuardManager> provider) {
        return new SafeGuardCheckerFactory(module, provider);
    }
}
