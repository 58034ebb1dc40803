package com.avast.android.dagger.android.modules;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for WindowManager that delegates to the module with the Context from the provider.
 */
public final class CommonAndroidServicesModuleWindowManagerFactory implements Factory<WindowManager> {
    private final CommonAndroidServicesModule module;
    private final Provider<Context> provider;

    public CommonAndroidServicesModuleWindowManagerFactory(CommonAndroidServicesModule module, Provider<Context> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public WindowManager get() {
        // A null from getSystemService fails here with NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNull(this.module.provideWindowManager(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the module and Context provider.
     */
    public static Factory<WindowManager> create(CommonAndroidServicesModule module, Provider<Context> provider) {
        return new CommonAndroidServicesModuleWindowManagerFactory(module, provider);
    }
}
