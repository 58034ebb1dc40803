package com.avast.android.dagger.android.modules;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ActivityManager that delegates to the module with the Context from the provider.
 */
public final class CommonAndroidServicesModuleActivityManagerFactory implements Factory<ActivityManager> {
    private final CommonAndroidServicesModule module;
    private final Provider<Context> provider;

    public CommonAndroidServicesModuleActivityManagerFactory(CommonAndroidServicesModule module, Provider<Context> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ActivityManager get() {
        // A null from getSystemService fails here with NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNull(this.module.provideActivityManager(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the module and Context provider.
     */
    public static Factory<ActivityManager> create(CommonAndroidServicesModule module, Provider<Context> provider) {
        return new CommonAndroidServicesModuleActivityManagerFactory(module, provider);
    }
}
