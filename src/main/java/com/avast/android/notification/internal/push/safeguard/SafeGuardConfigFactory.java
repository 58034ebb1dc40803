package com.avast.android.notification.internal.push.safeguard;

import com.avast.android.notification.internal.push.SafeguardConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * provideConfig throws if the module returns null. The asserts guard the constructor arguments
 * only when assertions are enabled.
 */
public final class SafeGuardConfigFactory implements Factory<SafeGuardConfig> {
    private final SafeGuardModule module;
    private final Provider<SafeguardConfig> provider;

    @Override
    public SafeGuardConfig get() {
        return provideConfig();
    }

    public SafeGuardConfigFactory(SafeGuardModule module,
            Provider<SafeguardConfig> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public SafeGuardConfig provideConfig() {
        // Each call asks the provider again and wraps the result in a null check.
        return Preconditions.checkNotNull(module.provideConfig(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SafeGuardConfig> create(SafeGuardModule module,
            Provider<SafeguardConfig> provider) {
        return new SafeGuardConfigFactory(module, provider);
    }
}
