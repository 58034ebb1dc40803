package com.avast.android.dagger.android.modules;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AlarmManager that delegates to the module with the Context from the provider.
 */
public final class CommonAndroidServicesModuleAlarmManagerFactory implements Factory<AlarmManager> {
    private final CommonAndroidServicesModule module;
    private final Provider<Context> provider;

    public CommonAndroidServicesModuleAlarmManagerFactory(CommonAndroidServicesModule module, Provider<Context> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AlarmManager get() {
        // A null from getSystemService fails here with NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNull(this.module.provideAlarmManager(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the module and Context provider.
     */
    public static Factory<AlarmManager> create(CommonAndroidServicesModule module, Provider<Context> provider) {
        return new CommonAndroidServicesModuleAlarmManagerFactory(module, provider);
    }
}
