package com.avast.android.dagger.android.modules;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for WifiManager that delegates to the module with the Context from the provider on each
 * get.
 */
public final class ConnectivityAndroidServicesModuleWifiManagerFactory implements Factory<WifiManager> {
    private final ConnectivityAndroidServicesModule module;
    private final Provider<Context> provider;

    public ConnectivityAndroidServicesModuleWifiManagerFactory(ConnectivityAndroidServicesModule module, Provider<Context> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public WifiManager get() {
        // A null from getSystemService fails here with NullPointerException rather than being
        // injected.
        return Preconditions.checkNotNull(this.module.provideWifiManager(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that wraps the module and Context provider.
     */
    public static Factory<WifiManager> create(ConnectivityAndroidServicesModule module, Provider<Context> provider) {
        return new ConnectivityAndroidServicesModuleWifiManagerFactory(module, provider);
    }
}
